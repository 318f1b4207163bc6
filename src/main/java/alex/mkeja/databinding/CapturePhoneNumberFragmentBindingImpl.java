/*
 * Binds the capture_phone_number_fragment layout so the next button's appearance follows the
 * countdown LiveData of the ValidatePhoneNumberViewModel. Setting that model marks bit 0x2 and
 * requests a rebind. executeBindings then reads getNextCodeCountDown, registers the LiveData as
 * local field 0 and passes its current value to
 * SignBindingAdapterKt.nextCodeCountDownNextButtonAppearance. Each later emission arrives through
 * onFieldChange, which marks bit 0x1 so the button refreshes on the next pass. The
 * CapturePhoneNumberViewModel is stored but no binding here reads it.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.verifyphonenumber.CapturePhoneNumberViewModel;
import alex.mkeja.verifyphonenumber.ValidatePhoneNumberViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CapturePhoneNumberFragmentBindingImpl extends CapturePhoneNumberFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These three views are found by id. Slots 0 and 1, the root and the next button, are
        // located without an id entry and have their tags cleared below.
        sViewsWithIds.put(R.id.phone_number_authentication_constraint_layout, 2);
        sViewsWithIds.put(R.id.tv_phone_number, 3);
        sViewsWithIds.put(R.id.phone_number_text_input_layout, 4);
    }

    public CapturePhoneNumberFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CapturePhoneNumberFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the countdown LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.coordinatorLayout.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 marks a full rebind and falls inside mask 0xb. So the first pass
                // evaluates the countdown even before any model is set, and the adapter receives
                // null.
                mDirtyFlags = 0x8L;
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
        // Ids 29 and 30 route to the two setters; any other id returns false.
        if (29 == variableId) {
            setValidatePhoneNumberViewModel((ValidatePhoneNumberViewModel) variable);
        }
        else if (30 == variableId) {
            setViewModel((CapturePhoneNumberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValidatePhoneNumberViewModel(@Nullable ValidatePhoneNumberViewModel ValidatePhoneNumberViewModel) {
        this.mValidatePhoneNumberViewModel = ValidatePhoneNumberViewModel;
        synchronized(this) {
            // Bit 0x2 tells executeBindings to re-read the countdown from the new model and move
            // the LiveData registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CapturePhoneNumberViewModel viewModel) {
        // Only stores the model. No flag is set and no rebind is requested, so the screen does not
        // change.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed field and matches the registration index used
                // in executeBindings.
                return onChangeValidatePhoneNumberViewModelNextCodeCountDown((androidx.lifecycle.LiveData<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeValidatePhoneNumberViewModelNextCodeCountDown(androidx.lifecycle.LiveData<java.lang.Long> ValidatePhoneNumberViewModelNextCodeCountDown, int fieldId) {
        // Only field id 0 marks the countdown dirty. Returning true asks the base class to
        // schedule a rebind; other ids return false and cause none.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps any change that arrives during
            // this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long validatePhoneNumberViewModelNextCodeCountDownGetValue = null;
        alex.mkeja.verifyphonenumber.ValidatePhoneNumberViewModel validatePhoneNumberViewModel = mValidatePhoneNumberViewModel;
        androidx.lifecycle.LiveData<java.lang.Long> validatePhoneNumberViewModelNextCodeCountDown = null;

        // 0xb is 0x8 | 0x2 | 0x1, so a full rebind, a new model or a new countdown value each
        // re-read it. For example, after only a LiveData emission dirtyFlags is 0x1, and 0x1 & 0xb
        // is nonzero.
        if ((dirtyFlags & 0xbL) != 0) {



                if (validatePhoneNumberViewModel != null) {
                    // read ValidatePhoneNumberViewModel.nextCodeCountDown
                    validatePhoneNumberViewModelNextCodeCountDown = validatePhoneNumberViewModel.getNextCodeCountDown();
                }
                // Runs even when the LiveData is null, so any earlier registration is dropped when
                // the model is cleared or replaced.
                updateLiveDataRegistration(0, validatePhoneNumberViewModelNextCodeCountDown);


                if (validatePhoneNumberViewModelNextCodeCountDown != null) {
                    // read ValidatePhoneNumberViewModel.nextCodeCountDown.getValue()
                    validatePhoneNumberViewModelNextCodeCountDownGetValue = validatePhoneNumberViewModelNextCodeCountDown.getValue();
                }
        }
        // Uses the same mask as above, so the adapter runs exactly on the passes that recomputed
        // the value.
        if ((dirtyFlags & 0xbL) != 0) {
            alex.mkeja.signup.SignBindingAdapterKt.nextCodeCountDownNextButtonAppearance(this.nextButton, validatePhoneNumberViewModelNextCodeCountDownGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): validatePhoneNumberViewModel.nextCodeCountDown
        flag 1 (0x2L): validatePhoneNumberViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
