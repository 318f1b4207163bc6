/*
 * Declares the binding for the parent_property_comment_display_layout layout. It exposes eight
 * views for one comment card: profile picture, verified badge, username, date and body inside
 * nested linear layouts in a card. Two bindable values, a CommentKotlin and the property owner's
 * id, are held in protected fields. Those fields are read through the getters and written only by
 * the abstract setters. The static inflate and bind overloads end in ViewDataBinding calls with
 * the layout id, and the shorter ones fill in DataBindingUtil.getDefaultComponent().
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.comments.CommentKotlin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ParentPropertyCommentDisplayLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivProfilePic;

  @NonNull
  public final ImageView ivVerifiedRealtor;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final CardView propertyCommentCardView;

  @NonNull
  public final LinearLayout senderCredentialsLinearLayout;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvUsername;

  /**
   * Stays null until setComment is called.
   */
  @Bindable
  protected CommentKotlin mComment;

  /**
   * A boxed Integer, so no owner id can be expressed as null rather than as a number.
   */
  @Bindable
  protected Integer mPropertyOwnerId;

  /**
   * The view arguments follow the declaration order of the fields, and each is stored unchanged.
   */
  protected ParentPropertyCommentDisplayLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView ivProfilePic, ImageView ivVerifiedRealtor,
      LinearLayout linearLayout, CardView propertyCommentCardView,
      LinearLayout senderCredentialsLinearLayout, TextView tvBody, TextView tvDate,
      TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProfilePic = ivProfilePic;
    this.ivVerifiedRealtor = ivVerifiedRealtor;
    this.linearLayout = linearLayout;
    this.propertyCommentCardView = propertyCommentCardView;
    this.senderCredentialsLinearLayout = senderCredentialsLinearLayout;
    this.tvBody = tvBody;
    this.tvDate = tvDate;
    this.tvUsername = tvUsername;
  }

  @Nullable
  public CommentKotlin getComment() {
    return mComment;
  }

  @Nullable
  public Integer getPropertyOwnerId() {
    return mPropertyOwnerId;
  }

  @NonNull
  public static ParentPropertyCommentDisplayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ParentPropertyCommentDisplayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the card is added to root on inflation. Otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<ParentPropertyCommentDisplayLayoutBinding>inflateInternal(inflater, R.layout.parent_property_comment_display_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ParentPropertyCommentDisplayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ParentPropertyCommentDisplayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the card detached, with no parent and no parent layout parameters.
    return ViewDataBinding.<ParentPropertyCommentDisplayLayoutBinding>inflateInternal(inflater, R.layout.parent_property_comment_display_layout, null, false, component);
  }

  public static ParentPropertyCommentDisplayLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ParentPropertyCommentDisplayLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a parent_property_comment_display_layout, or the cast fails.
    return (ParentPropertyCommentDisplayLayoutBinding)bind(component, view, R.layout.parent_property_comment_display_layout);
  }

  /**
   * The generated subclass stores the comment here and decides how the views are refreshed from
   * it.
   */
  public abstract void setComment(@Nullable CommentKotlin comment);

  /**
   * Pairs with getPropertyOwnerId, and null is allowed.
   */
  public abstract void setPropertyOwnerId(@Nullable Integer propertyOwnerId);
}
