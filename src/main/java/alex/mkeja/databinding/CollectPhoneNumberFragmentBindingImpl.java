/*
 * Binds the collect_phone_number_fragment layout so the next button's appearance follows the
 * countdown LiveData of the SignInViewModel. Setting that model marks bit 0x4 and requests a
 * rebind. executeBindings then registers the model's getNextCodeCountDown LiveData as local field
 * 0 and passes its current value to SignBindingAdapterKt.nextCodeCountDownNextButtonAppearance.
 * Later emissions reach onFieldChange, which marks bit 0x1 for the next pass. The
 * CollectPhoneNumberViewModel is kept but no binding here reads it.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.signup.CollectPhoneNumberViewModel;
import alex.mkeja.signup.SignInViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CollectPhoneNumberFragmentBindingImpl extends CollectPhoneNumberFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These three views are found by id. The root and the next button at slots 0 and 1 are
        // located without an id entry, so their tags are cleared in the constructor.
        sViewsWithIds.put(R.id.phone_number_authentication_constraint_layout, 2);
        sViewsWithIds.put(R.id.tv_phone_number, 3);
        sViewsWithIds.put(R.id.phone_number_text_input_layout, 4);
    }

    public CollectPhoneNumberFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CollectPhoneNumberFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the countdown LiveData observed at index 0.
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
                // Bit 0x8 is inside mask 0xd, so the first pass calls the adapter even with no
                // model set, passing null.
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
        // Id 30 goes to setViewModel and id 27 to setSignInViewModel; any other id returns false.
        if (30 == variableId) {
            setViewModel((CollectPhoneNumberViewModel) variable);
        }
        else if (27 == variableId) {
            setSignInViewModel((SignInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSignInViewModel(@Nullable SignInViewModel SignInViewModel) {
        this.mSignInViewModel = SignInViewModel;
        synchronized(this) {
            // Bit 0x4 makes executeBindings fetch the countdown from the new model and re-register
            // the observer on it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CollectPhoneNumberViewModel viewModel) {
        // Stores the model only. No flag and no rebind follow, so nothing on screen changes.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSignInViewModelNextCodeCountDown((androidx.lifecycle.LiveData<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSignInViewModelNextCodeCountDown(androidx.lifecycle.LiveData<java.lang.Long> SignInViewModelNextCodeCountDown, int fieldId) {
        // Only field id 0 sets bit 0x1. Returning true lets the base class schedule the rebind.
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
            dirtyFlags = mDirtyFlags;
            // Swapping the flags out under the lock means a change during this pass is kept for
            // the next one.
            mDirtyFlags = 0;
        }
        java.lang.Long signInViewModelNextCodeCountDownGetValue = null;
        alex.mkeja.signup.SignInViewModel signInViewModel = mSignInViewModel;
        androidx.lifecycle.LiveData<java.lang.Long> signInViewModelNextCodeCountDown = null;

        // 0xd is 0x8 | 0x4 | 0x1, so a full rebind, a new SignInViewModel or a countdown emission
        // each trigger this. For example, dirtyFlags 0x4 after setSignInViewModel gives 0x4 & 0xd,
        // which is nonzero.
        if ((dirtyFlags & 0xdL) != 0) {



                if (signInViewModel != null) {
                    // read SignInViewModel.nextCodeCountDown
                    signInViewModelNextCodeCountDown = signInViewModel.getNextCodeCountDown();
                }
                // Also runs with a null LiveData, which removes the observer from a previously
                // bound model.
                updateLiveDataRegistration(0, signInViewModelNextCodeCountDown);


                if (signInViewModelNextCodeCountDown != null) {
                    // read SignInViewModel.nextCodeCountDown.getValue()
                    signInViewModelNextCodeCountDownGetValue = signInViewModelNextCodeCountDown.getValue();
                }
        }
        // Same mask as above, so the button is updated exactly when the value was recomputed.
        if ((dirtyFlags & 0xdL) != 0) {
            alex.mkeja.signup.SignBindingAdapterKt.nextCodeCountDownNextButtonAppearance(this.nextButton, signInViewModelNextCodeCountDownGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): signInViewModel.nextCodeCountDown
        flag 2 (0x4L): signInViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
