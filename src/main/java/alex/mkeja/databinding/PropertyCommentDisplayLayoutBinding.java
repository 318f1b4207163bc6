/*
 * Declares the typed view references and the four bindable variables of a single comment row: the
 * comment, the property owner's id, a click listener and the row position. Subclasses implement
 * the setters, which store the value and schedule a rebind; the getters return the last stored
 * value. The static inflate methods build an instance from the property_comment_display_layout
 * resource, and the bind methods attach one to a view already inflated from it. Overloads without
 * a component use the default binding component.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.comments.CommentKotlin;
import alex.mkeja.propertycomments.CommentKotlinPagedAdapter;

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

public abstract class PropertyCommentDisplayLayoutBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView ivProfilePic;
    @NonNull
    public final ImageView ivReply;
    @NonNull
    public final ImageView ivVerifiedRealtor;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final LinearLayout propertyCommentActionButtonsLinearLayout;
    @NonNull
    public final CardView propertyCommentCardView;
    @NonNull
    public final LinearLayout senderCredentialsLinearLayout;
    @NonNull
    public final TextView tvBody;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvNoOfReplies;
    @NonNull
    public final TextView tvUsername;
    /**
     * The comment whose sender, body, date and reply data fill the row; it is set only through
     * setComment.
     */
    @Bindable
    protected CommentKotlin mComment;
    /**
     * Compared with the comment's sender id to decide whether the verified-realtor icon is shown.
     */
    @Bindable
    protected Integer mPropertyOwnerId;
    /**
     * Receives the comment and position when the row is clicked; a null listener means clicks do
     * nothing.
     */
    @Bindable
    protected CommentKotlinPagedAdapter.CommentClickListener mClickListener;
    /**
     * Handed back through the click listener so the handler knows which row was clicked.
     */
    @Bindable
    protected Integer mPosition;

    /**
     * _localFieldCount tells the base class how many observable fields to track; the views are
     * stored as given in final fields.
     */
    protected PropertyCommentDisplayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView ivProfilePic, ImageView ivReply, ImageView ivVerifiedRealtor,
        LinearLayout linearLayout, LinearLayout propertyCommentActionButtonsLinearLayout,
        CardView propertyCommentCardView, LinearLayout senderCredentialsLinearLayout,
        TextView tvBody, TextView tvDate, TextView tvNoOfReplies, TextView tvUsername) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivProfilePic = ivProfilePic;
        this.ivReply = ivReply;
        this.ivVerifiedRealtor = ivVerifiedRealtor;
        this.linearLayout = linearLayout;
        this.propertyCommentActionButtonsLinearLayout = propertyCommentActionButtonsLinearLayout;
        this.propertyCommentCardView = propertyCommentCardView;
        this.senderCredentialsLinearLayout = senderCredentialsLinearLayout;
        this.tvBody = tvBody;
        this.tvDate = tvDate;
        this.tvNoOfReplies = tvNoOfReplies;
        this.tvUsername = tvUsername;
    }

    public abstract void setComment(@Nullable CommentKotlin comment);
    @Nullable
    public CommentKotlin getComment() {
        return mComment;
    }

    public abstract void setPropertyOwnerId(@Nullable Integer propertyOwnerId);
    @Nullable
    public Integer getPropertyOwnerId() {
        return mPropertyOwnerId;
    }

    public abstract void setClickListener(@Nullable CommentKotlinPagedAdapter.CommentClickListener clickListener);
    @Nullable
    public CommentKotlinPagedAdapter.CommentClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setPosition(@Nullable Integer position);
    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    @NonNull
    public static PropertyCommentDisplayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PropertyCommentDisplayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource and returns the binding associated with the
        // new view tree.
        return ViewDataBinding.<PropertyCommentDisplayLayoutBinding>inflateInternal(inflater, R.layout.property_comment_display_layout, root, attachToRoot, component);
    }
    @NonNull
    public static PropertyCommentDisplayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PropertyCommentDisplayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so no parent layout parameters are applied and the caller must
        // attach the root view itself.
        return ViewDataBinding.<PropertyCommentDisplayLayoutBinding>inflateInternal(inflater, R.layout.property_comment_display_layout, null, false, component);
    }
    @NonNull
    public static PropertyCommentDisplayLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PropertyCommentDisplayLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding for an existing view to this type; the view must come from
        // property_comment_display_layout.
        return (PropertyCommentDisplayLayoutBinding)bind(component, view, R.layout.property_comment_display_layout);
    }
}
