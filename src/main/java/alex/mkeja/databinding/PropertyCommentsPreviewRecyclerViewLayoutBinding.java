/*
 * Declares the binding for one row of the comment-preview list, the
 * property_comments_preview_recycler_view_layout layout. The row holds a ConstraintLayout and two
 * TextViews for a comment's body and sender, plus two bindable variables: the CommentKotlin shown
 * and a ClickListener from PropertyCommentPreviewAdapterKotlin. The concrete subclass implements
 * both setters and fills the views. The static inflate and bind methods create or attach instances
 * with a given component or the default one.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.comments.CommentKotlin;
import alex.mkeja.propertycomments.PropertyCommentPreviewAdapterKotlin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PropertyCommentsPreviewRecyclerViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout propertyCommentsPreviewRecyclerViewLayoutConstraintLayout;

  @NonNull
  public final TextView tvPropertyCommentPreviewBody;

  @NonNull
  public final TextView tvPropertyCommentPreviewUsername;

  @Bindable
  protected CommentKotlin mComment;

  @Bindable
  protected PropertyCommentPreviewAdapterKotlin.ClickListener mClickListener;

  protected PropertyCommentsPreviewRecyclerViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ConstraintLayout propertyCommentsPreviewRecyclerViewLayoutConstraintLayout,
      TextView tvPropertyCommentPreviewBody, TextView tvPropertyCommentPreviewUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.propertyCommentsPreviewRecyclerViewLayoutConstraintLayout = propertyCommentsPreviewRecyclerViewLayoutConstraintLayout;
    this.tvPropertyCommentPreviewBody = tvPropertyCommentPreviewBody;
    this.tvPropertyCommentPreviewUsername = tvPropertyCommentPreviewUsername;
  }

  public abstract void setComment(@Nullable CommentKotlin comment);

  @Nullable
  public CommentKotlin getComment() {
    return mComment;
  }

  public abstract void setClickListener(@Nullable PropertyCommentPreviewAdapterKotlin.ClickListener clickListener);

  @Nullable
  public PropertyCommentPreviewAdapterKotlin.ClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static PropertyCommentsPreviewRecyclerViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the row
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyCommentsPreviewRecyclerViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<PropertyCommentsPreviewRecyclerViewLayoutBinding>inflateInternal(inflater, R.layout.property_comments_preview_recycler_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PropertyCommentsPreviewRecyclerViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row view is not attached and gets no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyCommentsPreviewRecyclerViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PropertyCommentsPreviewRecyclerViewLayoutBinding>inflateInternal(inflater, R.layout.property_comments_preview_recycler_view_layout, null, false, component);
  }

  public static PropertyCommentsPreviewRecyclerViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PropertyCommentsPreviewRecyclerViewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a property_comments_preview_recycler_view_layout layout for the
    // cast to this type to hold.
    return (PropertyCommentsPreviewRecyclerViewLayoutBinding)bind(component, view, R.layout.property_comments_preview_recycler_view_layout);
  }
}
