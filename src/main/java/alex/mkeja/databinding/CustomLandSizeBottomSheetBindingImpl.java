/*
 * Maps the bottom sheet's views into binding fields and sends taps on the submit button to the
 * view model's validate method. setViewModel stores the model, sets flag 0x1, notifies observers
 * and requests a rebind. executeBindings attaches the submit listener, and only on a full rebind
 * (0x2). The listener reads mViewModel when the tap happens, so a later view model is used without
 * reattaching anything.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.generated.callback.OnClickListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CustomLandSizeBottomSheetBindingImpl extends CustomLandSizeBottomSheetBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps layout ids to binding slots 2 to 6. Slot 1, the submit button, is not listed here;
        // the constructor clears its tag after mapping.
        sViewsWithIds.put(R.id.square_feet_linear_layout, 2);
        sViewsWithIds.put(R.id.sqft_length_text_input_layout, 3);
        sViewsWithIds.put(R.id.sqft_width_text_input_layout, 4);
        sViewsWithIds.put(R.id.acres_linear_layout, 5);
        sViewsWithIds.put(R.id.acres_text_input_layout, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CustomLandSizeBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the submit button and the five views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CustomLandSizeBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are in the superclass constructor's order: acres container 5, acres input 6,
        // length input 3, width input 4, square feet container 2, submit button 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-rebind bit 0x2, the only bit that leads executeBindings to
                // attach the submit listener.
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
        // Only variable id 30, the view model, belongs to this layout; any other id returns false.
        if (30 == variableId) {
            setViewModel((alex.mkeja.propertylistingkotlin.landsize.CustomLandSizeBottomSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable alex.mkeja.propertylistingkotlin.landsize.CustomLandSizeBottomSheetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2 from the constructor, so the first pass still attaches the
            // listener even if a view model is set first.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 30, the view model, changed.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so this is always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside the lock lets a setter that runs during the
            // pass set a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        alex.mkeja.propertylistingkotlin.landsize.CustomLandSizeBottomSheetViewModel viewModel = mViewModel;

        // Example: after setViewModel alone the flags are 0x1, and 0x1 & 0x2 = 0, so nothing is
        // reattached; taps still reach the new model because the handler reads mViewModel when it
        // runs.
        if ((dirtyFlags & 0x2L) != 0) {
            this.submitButton.setOnClickListener(mCallback30);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        alex.mkeja.propertylistingkotlin.landsize.CustomLandSizeBottomSheetViewModel viewModel = mViewModel;

        // With no view model set, a tap on submit does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.validate();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
