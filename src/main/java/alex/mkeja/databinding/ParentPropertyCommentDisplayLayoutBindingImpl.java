/*
 * Binds one comment card from two inputs, a comment object and a property-owner id. On each rebind
 * it copies the comment's sender picture, name, body, date and a reply-count label into the card's
 * views. It shows the verified-realtor badge according to whether the comment's sender id equals
 * the owner id. Each setter stores its value, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views that
 * depend on the inputs that changed.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ParentPropertyCommentDisplayLayoutBindingImpl extends ParentPropertyCommentDisplayLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no binding expression are registered here at slots 7 and 8 of
        // the bindings array so mapBindings can place them; the views with expressions are found
        // through their binding tags, which the constructor clears with setTag(null).
        sViewsWithIds.put(R.id.linear_layout, 7);
        sViewsWithIds.put(R.id.sender_credentials_linear_layout, 8);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView5;

    public ParentPropertyCommentDisplayLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the bindings array size, slots 0 to 8, matching the highest index 8 read in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ParentPropertyCommentDisplayLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, so onFieldChange has
        // nothing to mark dirty; the casts fix which slot holds which view, with slot 0 being the
        // root card.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.ivProfilePic.setTag(null);
        this.ivVerifiedRealtor.setTag(null);
        // The reply-count TextView is slot 5 and has no field in the base class, so it is kept
        // here.
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.propertyCommentCardView.setTag(null);
        this.tvBody.setTag(null);
        this.tvDate.setTag(null);
        this.tvUsername.setTag(null);
        setRootTag(root);
        // invalidateAll sets only the initial-bind bit 0x4, which every mask in executeBindings
        // includes, so the first bind fills all views even if no setter is called; with a null
        // comment the reply label becomes "0" plus the plural word.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, replaces any pending bits; nothing is lost because 0x4
                // lies inside both 0x5 and 0x7.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until the next executeBindings clears
            // mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare; a known id with an object of the
        // wrong type fails at the cast.
        boolean variableSet = true;
        if (2 == variableId) {
            setComment((alex.mkeja.comments.CommentKotlin) variable);
        }
        else if (20 == variableId) {
            setPropertyOwnerId((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComment(@Nullable alex.mkeja.comments.CommentKotlin Comment) {
        // The field is written before the dirty bit is set, so the rebind that the bit triggers
        // reads the new comment; requestRebind only schedules executeBindings.
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setPropertyOwnerId(@Nullable java.lang.Integer PropertyOwnerId) {
        this.mPropertyOwnerId = PropertyOwnerId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the same lock means a setter that runs during a bind adds
            // a fresh bit and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        alex.mkeja.comments.CommentKotlin comment = mComment;
        java.lang.Integer propertyOwnerId = mPropertyOwnerId;
        java.lang.String commentRepliesText = null;
        java.lang.String commentRepliesWord = null;
        boolean commentNoOfRepliesIsOne = false;
        boolean commentSenderIdIsPropertyOwnerId = false;
        java.lang.String commentCreatedAt = null;
        java.lang.String commentBody = null;
        java.lang.String commentSenderName = null;
        java.lang.String commentSenderProfilePicture = null;
        int commentNoOfReplies = 0;

        // 0x7 covers comment, owner id and initial bind, because the badge depends on both inputs.
        if ((dirtyFlags & 0x7L) != 0) {

            // 0x5 covers comment and initial bind, so a change of owner id alone skips re-reading
            // the comment's text fields.
            if ((dirtyFlags & 0x5L) != 0) {

                if (comment != null) {
                    // read comment.createdAt
                    commentCreatedAt = comment.getCreatedAt();
                    // read comment.body
                    commentBody = comment.getBody();
                    // read comment.noOfReplies
                    commentNoOfReplies = comment.getNoOfReplies();
                    // read comment.senderName
                    commentSenderName = comment.getSenderName();
                    // read comment.senderProfilePicture
                    commentSenderProfilePicture = comment.getSenderProfilePicture();
                }

                // read comment.noOfReplies == 1
                commentNoOfRepliesIsOne = (commentNoOfReplies) == (1);
                // The chosen branch is recorded in the local copy of the flags only; mDirtyFlags
                // is not touched.
                if(commentNoOfRepliesIsOne) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }

                // read ((comment.noOfReplies == 1) ? (@string/reply) : (@string/replies)).toLowerCase()
                commentRepliesWord = ((commentNoOfRepliesIsOne) ? (mboundView5.getResources().getString(R.string.reply)) : (mboundView5.getResources().getString(R.string.replies))).toLowerCase();

                // read comment.noOfReplies + @string/space + @string/space.concat(repliesWord)
                commentRepliesText = java.lang.String.valueOf(commentNoOfReplies) + (mboundView5.getResources().getString(R.string.space))
                        + (mboundView5.getResources().getString(R.string.space).concat(commentRepliesWord));
            }

            // read comment.senderId == propertyOwnerId
            commentSenderIdIsPropertyOwnerId = (((comment) != (null)) ? (comment.getSenderId()) : (0)) == androidx.databinding.ViewDataBinding.safeUnbox(propertyOwnerId);
        }
        // The picture and all four texts come only from the comment, so they are skipped when only
        // the owner id changed.
        if ((dirtyFlags & 0x5L) != 0) {

            alex.mkeja.userpackage.accountedit.AccountEditBindingUtilKt.displayProfilePicture(this.ivProfilePic, commentSenderProfilePicture);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, commentRepliesText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBody, commentBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, commentCreatedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, commentSenderName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The badge uses both inputs, hence the wider 0x7 mask.
            alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.showView(this.ivVerifiedRealtor, commentSenderIdIsPropertyOwnerId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): comment
        flag 1 (0x2L): propertyOwnerId
        flag 2 (0x4L): initial bind
        flag 3 (0x8L): comment.noOfReplies == 1 is false
        flag 4 (0x10L): comment.noOfReplies == 1 is true
    flag mapping end*/
}
