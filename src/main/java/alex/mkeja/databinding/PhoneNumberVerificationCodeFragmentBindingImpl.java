/*
 * Keeps the verification-code screen in step with four LiveData values from the
 * validate-phone-number model: the edit-number prompt, the countdown text, its visibility and the
 * resend button's look. Each LiveData is registered as local field 0 to 3, and when one emits,
 * onFieldChange sets its dirty bit so a rebind follows. Setting the validate model sets bit 0x10,
 * and the next bind re-registers and re-reads all four LiveData. executeBindings takes and clears
 * the bits under the lock, registers and reads the values whose bits are set, and writes only the
 * views that depend on them. Two click listeners, attached on the initial bind, forward to the
 * view models.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PhoneNumberVerificationCodeFragmentBindingImpl extends PhoneNumberVerificationCodeFragmentBinding implements alex.mkeja.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no expression fill slots 4 to 6, which the constructor passes to the
        // base class without clearing tags.
        sViewsWithIds.put(R.id.verification_code_constraint_layout, 4);
        sViewsWithIds.put(R.id.verification_code_text_input_layout, 5);
        sViewsWithIds.put(R.id.phone_number_verification_tip_text_view, 6);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback41;
    private final android.view.View.OnClickListener mCallback40;

    public PhoneNumberVerificationCodeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the bindings array size, slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PhoneNumberVerificationCodeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local fields are the LiveData slots 0 to 3 used by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            );
        this.coordinatorLayout.setTag(null);
        this.editPhoneNumberTextView.setTag(null);
        this.nextCodeCountDownTextView.setTag(null);
        this.resendButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback41 = new alex.mkeja.generated.callback.OnClickListener(this, 2);
        mCallback40 = new alex.mkeja.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is part of every mask in executeBindings, so the first bind reads all
                // four LiveData and attaches the listeners.
                mDirtyFlags = 0x40L;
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
        // Ids 29 and 30 match the notifyPropertyChanged calls in the two setters.
        if (29 == variableId) {
            setValidatePhoneNumberViewModel((alex.mkeja.verifyphonenumber.ValidatePhoneNumberViewModel) variable);
        }
        else if (30 == variableId) {
            setViewModel((alex.mkeja.verifyphonenumber.PhoneNumberVerificationCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValidatePhoneNumberViewModel(@Nullable alex.mkeja.verifyphonenumber.ValidatePhoneNumberViewModel ValidatePhoneNumberViewModel) {
        this.mValidatePhoneNumberViewModel = ValidatePhoneNumberViewModel;
        synchronized(this) {
            // 0x10 lies in all four LiveData masks, so a new model replaces all four
            // registrations; with a null model the locals stay null, texts are set to null and
            // visibility becomes 0, View.VISIBLE.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable alex.mkeja.verifyphonenumber.PhoneNumberVerificationCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 lies outside every view mask, so setting only this model updates no view; the
            // click handler reads mViewModel when the click happens.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Case numbers are the local field ids passed to updateLiveDataRegistration: 0
            // visibility, 1 prompt, 2 current countdown, 3 next countdown.
            case 0 :
                return onChangeValidatePhoneNumberViewModelCountDownTextViewVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeValidatePhoneNumberViewModelEditPhoneNumberPrompt((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeValidatePhoneNumberViewModelCurrentCountDown((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeValidatePhoneNumberViewModelNextCodeCountDown((androidx.lifecycle.LiveData<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeValidatePhoneNumberViewModelCountDownTextViewVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ValidatePhoneNumberViewModelCountDownTextViewVisibility, int fieldId) {
        // A LiveData emission arrives as BR._all; returning true tells the base class to schedule
        // a rebind.
        if (fieldId == alex.mkeja.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValidatePhoneNumberViewModelEditPhoneNumberPrompt(androidx.lifecycle.LiveData<java.lang.String> ValidatePhoneNumberViewModelEditPhoneNumberPrompt, int fieldId) {
        if (fieldId == alex.mkeja.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValidatePhoneNumberViewModelCurrentCountDown(androidx.lifecycle.LiveData<java.lang.String> ValidatePhoneNumberViewModelCurrentCountDown, int fieldId) {
        if (fieldId == alex.mkeja.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValidatePhoneNumberViewModelNextCodeCountDown(androidx.lifecycle.LiveData<java.lang.Long> ValidatePhoneNumberViewModelNextCodeCountDown, int fieldId) {
        if (fieldId == alex.mkeja.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> validatePhoneNumberViewModelCountDownTextViewVisibility = null;
        androidx.lifecycle.LiveData<java.lang.String> validatePhoneNumberViewModelEditPhoneNumberPrompt = null;
        androidx.lifecycle.LiveData<java.lang.String> validatePhoneNumberViewModelCurrentCountDown = null;
        int textViewVisibility = 0;
        java.lang.String validatePhoneNumberViewModelEditPhoneNumberPromptValue = null;
        alex.mkeja.verifyphonenumber.ValidatePhoneNumberViewModel validatePhoneNumberViewModel = mValidatePhoneNumberViewModel;
        java.lang.String validatePhoneNumberViewModelCurrentCountDownValue = null;
        alex.mkeja.verifyphonenumber.PhoneNumberVerificationCodeViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Long> validatePhoneNumberViewModelNextCodeCountDown = null;
        java.lang.Long validatePhoneNumberViewModelNextCodeCountDownValue = null;

        // 0x5f is bits 0 to 4 plus initial bind: any LiveData emission, a new validate model, or
        // the first bind.
        if ((dirtyFlags & 0x5fL) != 0) {


            // Example: if only currentCountDown emits (0x4), just the 0x54 blocks run, and the
            // other registrations and views are left as they are.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (validatePhoneNumberViewModel != null) {
                        // read validatePhoneNumberViewModel.countDownTextViewVisibility
                        validatePhoneNumberViewModelCountDownTextViewVisibility = validatePhoneNumberViewModel.getCountDownTextViewVisibility();
                    }
                    // Registering even a null LiveData keeps slot 0 in line with the current
                    // model, so the previous model's LiveData stops being observed.
                    updateLiveDataRegistration(0, validatePhoneNumberViewModelCountDownTextViewVisibility);
            }
            if ((dirtyFlags & 0x52L) != 0) {

                    if (validatePhoneNumberViewModel != null) {
                        // read validatePhoneNumberViewModel.editPhoneNumberPrompt
                        validatePhoneNumberViewModelEditPhoneNumberPrompt = validatePhoneNumberViewModel.getEditPhoneNumberPrompt();
                    }
                    updateLiveDataRegistration(1, validatePhoneNumberViewModelEditPhoneNumberPrompt);
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (validatePhoneNumberViewModel != null) {
                        // read validatePhoneNumberViewModel.currentCountDown
                        validatePhoneNumberViewModelCurrentCountDown = validatePhoneNumberViewModel.getCurrentCountDown();
                    }
                    updateLiveDataRegistration(2, validatePhoneNumberViewModelCurrentCountDown);
            }
            if ((dirtyFlags & 0x58L) != 0) {

                    if (validatePhoneNumberViewModel != null) {
                        // read validatePhoneNumberViewModel.nextCodeCountDown
                        validatePhoneNumberViewModelNextCodeCountDown = validatePhoneNumberViewModel.getNextCodeCountDown();
                    }
                    updateLiveDataRegistration(3, validatePhoneNumberViewModelNextCodeCountDown);
            }


            // Values are read in a second pass, after every needed registration is updated.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (validatePhoneNumberViewModelCountDownTextViewVisibility != null) {
                        // read validatePhoneNumberViewModel.countDownTextViewVisibility.getValue()
                        textViewVisibility = androidx.databinding.ViewDataBinding.safeUnbox(validatePhoneNumberViewModelCountDownTextViewVisibility.getValue());
                    }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                    if (validatePhoneNumberViewModelEditPhoneNumberPrompt != null) {
                        // read validatePhoneNumberViewModel.editPhoneNumberPrompt.getValue()
                        validatePhoneNumberViewModelEditPhoneNumberPromptValue = validatePhoneNumberViewModelEditPhoneNumberPrompt.getValue();
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (validatePhoneNumberViewModelCurrentCountDown != null) {
                        // read validatePhoneNumberViewModel.currentCountDown.getValue()
                        validatePhoneNumberViewModelCurrentCountDownValue = validatePhoneNumberViewModelCurrentCountDown.getValue();
                    }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                    if (validatePhoneNumberViewModelNextCodeCountDown != null) {
                        // read validatePhoneNumberViewModel.nextCodeCountDown.getValue()
                        validatePhoneNumberViewModelNextCodeCountDownValue = validatePhoneNumberViewModelNextCodeCountDown.getValue();
                    }
            }
        }
        // Listeners are attached only on the initial bind, since they read the view-model fields
        // at click time rather than capturing them.
        if ((dirtyFlags & 0x40L) != 0) {

            this.editPhoneNumberTextView.setOnClickListener(mCallback40);
            this.resendButton.setOnClickListener(mCallback41);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPhoneNumberTextView, validatePhoneNumberViewModelEditPhoneNumberPromptValue);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextCodeCountDownTextView, validatePhoneNumberViewModelCurrentCountDownValue);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.nextCodeCountDownTextView.setVisibility(textViewVisibility);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // The Long is passed as is and may be null when the LiveData has no value yet.
            alex.mkeja.signup.SignBindingAdapterKt.nextCodeCountDownResendButtonAppearance(this.resendButton, validatePhoneNumberViewModelNextCodeCountDownValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): validatePhoneNumberViewModel.countDownTextViewVisibility
        flag 1 (0x2L): validatePhoneNumberViewModel.editPhoneNumberPrompt
        flag 2 (0x4L): validatePhoneNumberViewModel.currentCountDown
        flag 3 (0x8L): validatePhoneNumberViewModel.nextCodeCountDown
        flag 4 (0x10L): validatePhoneNumberViewModel
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): initial bind
    flag mapping end*/
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

            // Source 1 is the edit-phone-number text (mCallback40) and source 2 is the resend
            // button (mCallback41).
            switch(sourceId) {
                case 1: {
                    // localize variables for thread safety
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel
                    alex.mkeja.verifyphonenumber.PhoneNumberVerificationCodeViewModel viewModel = mViewModel;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {




                        // With no view model set, the click does nothing.
                        viewModel.navigateToCollectPhoneNumberFragmentMethod();
                    }
                    break;
                }
                case 2: {
                    // localize variables for thread safety
                    // validatePhoneNumberViewModel
                    alex.mkeja.verifyphonenumber.ValidatePhoneNumberViewModel validatePhoneNumberViewModel = mValidatePhoneNumberViewModel;
                    // validatePhoneNumberViewModel != null
                    boolean validatePhoneNumberViewModelJavaLangObjectNull = false;



                    validatePhoneNumberViewModelJavaLangObjectNull = (validatePhoneNumberViewModel) != (null);
                    if (validatePhoneNumberViewModelJavaLangObjectNull) {




                        // With no validate model set, a resend click is ignored.
                        validatePhoneNumberViewModel.requestVerificationCode();
                    }
                    break;
                }
            }
    }
}
