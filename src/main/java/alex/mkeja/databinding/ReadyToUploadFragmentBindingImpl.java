/*
 * Binds a ready-to-upload screen layout to a ReadyToUploadViewModel. The constructor maps the
 * inflated view tree into a bindings array, passes the views to the superclass and queues a first
 * rebind. setViewModel and setVariable store the view model and set a dirty bit. executeBindings
 * later reads and clears those bits under a lock, copies the view model's button text onto the
 * button and, on a full refresh, attaches a click callback. A button click lands in
 * _internalCallbackOnClick, which forwards to the view model's onClick when one is set.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ReadyToUploadFragmentBindingImpl extends ReadyToUploadFragmentBinding implements alex.mkeja.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression get fixed slots 2 to 4. Slots 0 and 1
        // hold the scroll view root and the button, so the array size passed to mapBindings is 5.
        sViewsWithIds.put(R.id.constraint_layout, 2);
        sViewsWithIds.put(R.id.iv_ready_to_upload_icon, 3);
        sViewsWithIds.put(R.id.tv_ready_to_upload_message, 4);
    }
    /**
     * A single reusable click listener with source id 1, which routes clicks back to
     * _internalCallbackOnClick on this binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    /**
     * Dirty bits follow the flag mapping at the bottom: 0x1 means the view model changed and 0x2
     * means a full refresh. The starting value -1 marks every bit dirty until the constructor's
     * invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public ReadyToUploadFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ReadyToUploadFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        this.btListProperty.setTag(null);
        this.nestedScrollView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new alex.mkeja.generated.callback.OnClickListener(this, 1);
        // Queues the first binding pass; without it the button would never get its text or its
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit 0x2 is set. executeBindings still rereads the text
                // because its text check masks 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts as an unbound change, including the full-refresh bit set at
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the variable id this binding uses for its view model. Any other id returns false,
        // so the caller can tell the variable does not belong to this layout.
        if (30 == variableId) {
            setViewModel((alex.mkeja.propertylistingkotlin.upload.ReadyToUploadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable alex.mkeja.propertylistingkotlin.upload.ReadyToUploadViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 30, then schedules executeBindings instead of updating
        // the button at once.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks anything dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and reset in one locked step. A change that arrives during the
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelButtonText = null;
        alex.mkeja.propertylistingkotlin.upload.ReadyToUploadViewModel viewModel = mViewModel;

        // Mask 0x3 covers both the view model bit and the full refresh. For example, after
        // setViewModel alone the flags are 0x1: the text is reread but the listener branch (0x2)
        // is skipped. A null view model leaves the text null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.buttonText
                    viewModelButtonText = viewModel.getButtonText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btListProperty, viewModelButtonText);
        }
        // The click listener never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btListProperty.setOnClickListener(mCallback23);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // viewModel
        alex.mkeja.propertylistingkotlin.upload.ReadyToUploadViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because only one callback (id 1) exists; with no view model the
        // click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick();
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
