/*
 * Fills one comment row from a CommentKotlin: sender name and picture, body, date, reply count,
 * reply icon and a verified-realtor badge, and forwards row clicks to a listener. Each of the four
 * setters stores its value, sets a dirty bit and schedules a rebind. executeBindings then
 * recomputes only the views whose inputs changed, testing masks that combine input bits with the
 * catch-all bit set by invalidateAll. The click callback reads the comment, position and listener
 * at click time, not at bind time.
 */
package alex.mkeja.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PropertyCommentDisplayLayoutBindingImpl extends PropertyCommentDisplayLayoutBinding implements alex.mkeja.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The two linear layouts without expressions are found by
        // id into slots 9 and 10.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(alex.mkeja.R.id.sender_credentials_linear_layout, 9);
        sViewsWithIds.put(alex.mkeja.R.id.property_comment_action_buttons_linear_layout, 10);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public PropertyCommentDisplayLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: 0 is the card root, 1 to 8 are views with expressions, and 9 and 10 are the
        // id-only layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PropertyCommentDisplayLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, so onFieldChange never has anything to handle and
        // returns false.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        this.ivProfilePic.setTag(null);
        this.ivReply.setTag(null);
        this.ivVerifiedRealtor.setTag(null);
        this.linearLayout.setTag(null);
        this.propertyCommentCardView.setTag(null);
        this.tvBody.setTag(null);
        this.tvDate.setTag(null);
        this.tvNoOfReplies.setTag(null);
        this.tvUsername.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new alex.mkeja.generated.callback.OnClickListener(this, 1);
        // Runs after the callback is created, so the first binding pass can attach that callback
        // to the linear layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the catch-all bit, and every mask in executeBindings (0x12, 0x16, 0x10)
                // includes it, so a full invalidation rebinds all views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 18, 2, 20 and 1 match the ids each setter passes to notifyPropertyChanged; an
        // unknown id returns false.
        if (18 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (2 == variableId) {
            setComment((alex.mkeja.comments.CommentKotlin) variable);
        }
        else if (20 == variableId) {
            setPropertyOwnerId((java.lang.Integer) variable);
        }
        else if (1 == variableId) {
            setClickListener((alex.mkeja.propertycomments.CommentKotlinPagedAdapter.CommentClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // No mask in executeBindings includes 0x1, so a new position redraws nothing; it is
            // only read when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setComment(@Nullable alex.mkeja.comments.CommentKotlin Comment) {
        this.mComment = Comment;
        synchronized(this) {
            // 0x2 is part of both 0x12 (text, picture and reply views) and 0x16 (the realtor
            // badge), so a new comment refreshes all of them.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setPropertyOwnerId(@Nullable java.lang.Integer PropertyOwnerId) {
        this.mPropertyOwnerId = PropertyOwnerId;
        synchronized(this) {
            // 0x4 is part of only the 0x16 mask, so a new owner id re-evaluates just the badge.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable alex.mkeja.propertycomments.CommentKotlinPagedAdapter.CommentClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Like position, the listener bit is tested by no mask; the listener is read at click
            // time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so changes made while binding set new
        // bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        alex.mkeja.comments.CommentKotlin comment = mComment;
        java.lang.Integer propertyOwnerId = mPropertyOwnerId;
        alex.mkeja.propertycomments.CommentKotlinPagedAdapter.CommentClickListener clickListener = mClickListener;
        java.lang.String commentCreatedAt = null;
        java.lang.String commentNoOfReplies = null;
        boolean viewIsReplyPropertyCommentReply = false;
        int commentSenderId = 0;
        java.lang.String commentBody = null;
        java.lang.String commentSenderName = null;
        int commentNoOfRepliesInt = 0;
        boolean commentNoOfRepliesInt0 = false;
        boolean viewIsRealtorIntCommentSenderIdPropertyOwnerId = false;
        java.lang.String commentSenderProfilePicture = null;
        boolean showNoOfReplies = false;

        // 0x12 means the comment changed or everything was invalidated. A null comment leaves the
        // strings null and the count 0, so the reply count text becomes "0" and, after the
        // negation below, the reply icon is shown.
        if ((dirtyFlags & 0x12L) != 0) {

                    if (comment != null) {
                        // read comment.createdAt
                        commentCreatedAt = comment.getCreatedAt();
                        // read comment.body
                        commentBody = comment.getBody();
                        // read comment.noOfReplies
                        commentNoOfRepliesInt = comment.getNoOfReplies();
                        // read comment.reply
                        viewIsReplyPropertyCommentReply = comment.isReply();
                        // read comment.senderName
                        commentSenderName = comment.getSenderName();
                        // read comment.senderProfilePicture
                        commentSenderProfilePicture = comment.getSenderProfilePicture();
                    }


                    // read String.valueOf(comment.noOfReplies)
                    commentNoOfReplies = java.lang.String.valueOf(commentNoOfRepliesInt);


                    // read !comment.reply
                    viewIsReplyPropertyCommentReply = !viewIsReplyPropertyCommentReply;
                // From here on the variable holds !comment.reply. Non-reply comments set 0x40,
                // which enables the reply-count test below; replies set 0x20.
                if((dirtyFlags & 0x12L) != 0) {
                    if(viewIsReplyPropertyCommentReply) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }

            // safeUnbox turns a null owner id into 0. Example: sender 42 with owner 42 gives true
            // and shows the badge. With no owner id, only a sender id of 0 matches.
            if ((dirtyFlags & 0x16L) != 0) {
                    if (comment != null) {
                        // read comment.senderId
                        commentSenderId = comment.getSenderId();
                    }


                    // read (comment.senderId) == (safeUnbox(propertyOwnerId))
                    viewIsRealtorIntCommentSenderIdPropertyOwnerId = ((commentSenderId) == (ViewDataBinding.safeUnbox(propertyOwnerId)));
            }
            // The count test runs only for non-reply comments; for replies commentNoOfRepliesInt0
            // stays false.
            if (((dirtyFlags & 0x40L) != 0)) {
                    // read comment.noOfReplies > 0

                    commentNoOfRepliesInt0 = (commentNoOfRepliesInt) > (0);
            }

        // Example: a non-reply comment with 3 replies sets 0x40, 3 > 0 is true, and the count is
        // shown. A reply comment gives false here, so its count stays hidden.
        if ((dirtyFlags & 0x12L) != 0) {

                // read !comment.reply && comment.noOfReplies > 0
                showNoOfReplies = (viewIsReplyPropertyCommentReply) && (commentNoOfRepliesInt0);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            alex.mkeja.userpackage.accountedit.AccountEditBindingUtilKt.displayProfilePicture(this.ivProfilePic, commentSenderProfilePicture);
            // The reply icon is visible for non-reply comments, because the flag here already
            // holds the negated value.
            alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.showView(this.ivReply, viewIsReplyPropertyCommentReply);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBody, commentBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, commentCreatedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoOfReplies, commentNoOfReplies);
            alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.showView(this.tvNoOfReplies, showNoOfReplies);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, commentSenderName);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // The badge is re-evaluated whenever the comment, the owner id, or everything changes.
            alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.showView(this.ivVerifiedRealtor, viewIsRealtorIntCommentSenderIdPropertyOwnerId);
        }
        // The click callback is a fixed object, so it is attached only on full invalidation and
        // never re-set when variables change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.linearLayout.setOnClickListener(mCallback18);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // position
        java.lang.Integer position = mPosition;
        // comment
        alex.mkeja.comments.CommentKotlin comment = mComment;
        // clickListener
        alex.mkeja.propertycomments.CommentKotlinPagedAdapter.CommentClickListener clickListener = mClickListener;



        // With a null listener the click is dropped; otherwise the comment and position current at
        // click time are passed, even if either is null.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            clickListener.onClick(comment, position);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): comment
        flag 2 (0x4L): propertyOwnerId
        flag 3 (0x8L): clickListener
        flag 4 (0x10L): null
        flag 5 (0x20L): comment.reply
        flag 6 (0x40L): !comment.reply
    flag mapping end*/
}
