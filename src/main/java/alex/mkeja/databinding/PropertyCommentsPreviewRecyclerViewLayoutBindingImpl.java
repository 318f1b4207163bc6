/*
 * Implements the comment row binding. executeBindings writes the comment's preview body and sender
 * name into the two TextViews and lets a helper color the sender name. A single click callback,
 * created once, is attached to the ConstraintLayout. Clicks come back through
 * _internalCallbackOnClick, which reads the listener and the comment at that moment, so rebinding
 * a row to another comment needs no new click setup. The binding observes no fields; only the two
 * setters and invalidateAll mark it dirty.
 */
package alex.mkeja.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PropertyCommentsPreviewRecyclerViewLayoutBindingImpl extends PropertyCommentsPreviewRecyclerViewLayoutBinding implements alex.mkeja.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The CardView root, slot 0 of the bindings array; only its tag is cleared, and no data is
     * bound to it.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * One listener for the binding's lifetime, with source id 1, that forwards clicks to
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback1;

    // State field.
    private long mDirtyFlags = -1L;

    public PropertyCommentsPreviewRecyclerViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Four views are mapped: 0 the CardView, 1 the ConstraintLayout, 2 the body TextView and 3
        // the username TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PropertyCommentsPreviewRecyclerViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero local fields means nothing is observed, so onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.propertyCommentsPreviewRecyclerViewLayoutConstraintLayout.setTag(null);
        this.tvPropertyCommentPreviewBody.setTag(null);
        this.tvPropertyCommentPreviewUsername.setTag(null);
        setRootTag(root);
        mCallback1 = new alex.mkeja.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Variable id 1 is the click listener and 2 the comment; any other id returns false.
        if (1 == variableId) {
            setClickListener((alex.mkeja.propertycomments.PropertyCommentPreviewAdapterKotlin.ClickListener) variable);
        }
        else if (2 == variableId) {
            setComment((alex.mkeja.comments.CommentKotlin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable alex.mkeja.propertycomments.PropertyCommentPreviewAdapterKotlin.ClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 lies outside every mask executeBindings tests, so a new listener changes no
            // views; it is read at click time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setComment(@Nullable alex.mkeja.comments.CommentKotlin Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        alex.mkeja.comments.CommentKotlin comment1 = mComment;
        java.lang.String commentPreviewBody = null;
        java.lang.String commentSenderName = null;

        // Mask 0x6 means the texts are refreshed when the comment is set or everything is
        // invalidated. A null comment leaves both strings null, so both TextViews are set to null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (comment1 != null) {
                    // read comment.previewBody
                    commentPreviewBody = comment1.getPreviewBody();
                    // read comment.senderName
                    commentSenderName = comment1.getSenderName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on full invalidation, normally the first pass, since mCallback1 never
            // changes.
            this.propertyCommentsPreviewRecyclerViewLayoutConstraintLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPropertyCommentPreviewBody, commentPreviewBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPropertyCommentPreviewUsername, commentSenderName);
            // The helper receives the whole comment, which may be null.
            alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.setPropertyCommentPreviewSenderNameColor(this.tvPropertyCommentPreviewUsername, comment1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickListener
        alex.mkeja.propertycomments.PropertyCommentPreviewAdapterKotlin.ClickListener clickListener = mClickListener;
        // comment
        alex.mkeja.comments.CommentKotlin comment = mComment;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;

        clickListenerJavaLangObjectNull = (clickListener) != (null);
        // With no listener set, the click does nothing; a null comment is passed on as is.
        // sourceId is not checked, because this binding creates only callback 1.
        if (clickListenerJavaLangObjectNull) {

            clickListener.onCommentClick(comment);
        }
    }
}
