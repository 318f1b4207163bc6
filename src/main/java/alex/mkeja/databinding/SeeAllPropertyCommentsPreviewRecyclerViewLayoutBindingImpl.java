/*
 * Wires the "see all" card: on a full rebind the constraint layout gets one fixed click listener.
 * Each click calls onSeeAll on whichever listener is set at that moment, and does nothing if none
 * is set. In mDirtyFlags, 0x1 marks a new listener and 0x2 a full rebind.
 */
package alex.mkeja.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SeeAllPropertyCommentsPreviewRecyclerViewLayoutBindingImpl extends SeeAllPropertyCommentsPreviewRecyclerViewLayoutBinding implements alex.mkeja.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The image view is found by id into slot 2; the card root and the constraint layout are
        // found through binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(alex.mkeja.R.id.iv_see_all, 2);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    private final android.view.View.OnClickListener mCallback12;

    public SeeAllPropertyCommentsPreviewRecyclerViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 card root, 1 constraint layout, 2 image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SeeAllPropertyCommentsPreviewRecyclerViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.propertyCommentsPreviewRecyclerViewLayoutSeeAllConstraintLayout.setTag(null);
        setRootTag(root);
        // Source id 1 is the only callback, so _internalCallbackOnClick does not check sourceId.
        mCallback12 = new alex.mkeja.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so this is what attaches the click
                // listener.
                mDirtyFlags = 0x2L;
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
        // 1: clickListener
        if (1 == variableId) {
            setClickListener((alex.mkeja.propertycomments.PropertyCommentPreviewAdapterKotlin.ClickListener) variable);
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
            // Bit 0x1 changes no view, because the attached callback reads mClickListener each
            // time a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        alex.mkeja.propertycomments.PropertyCommentPreviewAdapterKotlin.ClickListener clickListener = mClickListener;
        // Only a full rebind attaches the callback; swapping the listener later needs no
        // reattaching.
        if ((dirtyFlags & 0x2L) != 0) {

            this.propertyCommentsPreviewRecyclerViewLayoutSeeAllConstraintLayout.setOnClickListener(mCallback12);
        }
    }
    /**
     * Every click lands here whatever the sourceId, and goes to the current listener's onSeeAll.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        alex.mkeja.propertycomments.PropertyCommentPreviewAdapterKotlin.ClickListener clickListener = mClickListener;
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        // With no listener set, the click is ignored.
        if (clickListenerJavaLangObjectNull) {


            clickListener.onSeeAll();
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
