/*
 * Connects the verification-code layout to two models. SignInViewModel supplies four LiveData
 * values: countdown text, countdown value for the resend button, countdown visibility and
 * phone-number prompt. VerificationCodeViewModel handles the single click. Each LiveData has its
 * own observer slot (0 to 3) and dirty bit (0x1 to 0x8), so a change to one updates only the views
 * that use it, while a new SignInViewModel (0x10) or invalidateAll (0x40) refreshes all four.
 * executeBindings takes the flags under the lock, re-reads what is dirty and writes the views, and
 * a click on the prompt text comes back through _internalCallbackOnClick.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.generated.callback.OnClickListener;
import alex.mkeja.signup.SignInViewModel;
import alex.mkeja.signup.VerificationCodeViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements the listener interface so the prompt's OnClickListener can call
 * _internalCallbackOnClick.
 */
public class VerificationCodeFragmentBindingImpl extends VerificationCodeFragmentBinding implements alex.mkeja.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 4 to 6 are listed by id. Slots 0 to 3 (root, prompt text, countdown text, resend
     * button) are found by their binding tags, which the constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.verification_code_constraint_layout, 4);
        sViewsWithIds.put(R.id.verification_code_text_input_layout, 5);
        sViewsWithIds.put(R.id.phone_number_verification_tip_text_view, 6);
    }
    // listeners
    private final View.OnClickListener mCallback37;

    /**
     * Seven slots cover indices 0 to 6 used in the casts below.
     */
    public VerificationCodeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VerificationCodeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is one observed slot for each of the four SignInViewModel LiveData values. The
        // casts follow the base constructor's parameter order, so slot 6 lands in
        // phoneNumberVerificationTipTextView and slot 3 in resendButton.
        super(bindingComponent, root, 4
            , (CoordinatorLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (AppCompatButton) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (TextInputLayout) bindings[5]
            );
        // Only the tagged views in slots 0 to 3 are cleared; the others were located by id.
        this.coordinatorLayout.setTag(null);
        this.editPhoneNumberTextView.setTag(null);
        this.nextCodeCountDownTextView.setTag(null);
        this.resendButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new OnClickListener(this, 1);
        // Placed after all fields are assigned because the first rebind attaches mCallback37.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x40 is set. Every mask in executeBindings (0x5f, 0x51, 0x52, 0x54,
                // 0x58) includes it, so a full invalidate re-reads and rewrites everything and
                // also attaches the click listener.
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
        // 28 selects the SignInViewModel and 30 the VerificationCodeViewModel. Any other id
        // returns false and changes nothing.
        if (28 == variableId) {
            setSignUpSignInViewModel((SignInViewModel) variable);
        }
        else if (30 == variableId) {
            setViewModel((VerificationCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSignUpSignInViewModel(@Nullable SignInViewModel SignUpSignInViewModel) {
            this.mSignUpSignInViewModel = SignUpSignInViewModel;
        synchronized(this) {
            // Bit 0x10 is in each of the four per-value masks, so a new SignInViewModel re-reads
            // all four LiveData values and moves every observer to its LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable VerificationCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in none of the executeBindings masks. This model is only read when the
            // prompt is clicked, so changing it rewrites no view.
            mDirtyFlags |= 0x20L;
        }
        // Uses the same id 30 that setVariable accepts.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 is currentCountDown, 1 is
        // nextCodeCountDown, 2 is countDownTextViewVisibility and 3 is editPhoneNumberPrompt. Each
        // handler sets its own low bit.
        switch (localFieldId) {
            case 0 :
                return onChangeSignUpSignInViewModelCurrentCountDown((LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSignUpSignInViewModelNextCodeCountDown((LiveData<java.lang.Long>) object, fieldId);
            case 2 :
                return onChangeSignUpSignInViewModelCountDownTextViewVisibility((LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeSignUpSignInViewModelEditPhoneNumberPrompt((LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSignUpSignInViewModelCurrentCountDown(LiveData<java.lang.String> SignUpSignInViewModelCurrentCountDown, int fieldId) {
        // Only fieldId 0 counts as a change. Any other id returns false and leaves the flags
        // untouched; the same rule holds in the three handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignUpSignInViewModelNextCodeCountDown(LiveData<java.lang.Long> SignUpSignInViewModelNextCodeCountDown, int fieldId) {
        // Sets 0x2, which only the resend-button mask 0x52 reads.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignUpSignInViewModelCountDownTextViewVisibility(LiveData<java.lang.Integer> SignUpSignInViewModelCountDownTextViewVisibility, int fieldId) {
        // Sets 0x4, which only the visibility mask 0x54 reads.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignUpSignInViewModelEditPhoneNumberPrompt(LiveData<java.lang.String> SignUpSignInViewModelEditPhoneNumberPrompt, int fieldId) {
        // Sets 0x8, which only the prompt mask 0x58 reads.
        if (fieldId == 0) {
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
            // The flags are copied and zeroed under the lock, so a LiveData change during the view
            // updates sets new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String signUpSignInViewModelCurrentCountDownGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> signUpSignInViewModelCurrentCountDown = null;
        java.lang.Long signUpSignInViewModelNextCodeCountDownGetValue = null;
        java.lang.String signUpSignInViewModelEditPhoneNumberPromptGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> signUpSignInViewModelCountDownTextViewVisibility = null;
        alex.mkeja.signup.SignInViewModel signUpSignInViewModel = mSignUpSignInViewModel;
        androidx.lifecycle.LiveData<java.lang.Long> signUpSignInViewModelNextCodeCountDown = null;
        alex.mkeja.signup.VerificationCodeViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> signUpSignInViewModelEditPhoneNumberPrompt = null;
        java.lang.Integer signUpSignInViewModelCountDownTextViewVisibilityGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxSignUpSignInViewModelCountDownTextViewVisibilityGetValue = 0;

        // The outer guard 0x5f = 0x40 | 0x10 | 0x0f skips all reading when only 0x20 (the
        // VerificationCodeViewModel) changed.
        if ((dirtyFlags & 0x5fL) != 0) {


            // For example, if currentCountDown changes the flags are 0x1. 0x1 & 0x51 is nonzero,
            // so this block runs, while 0x1 & 0x52, 0x54 and 0x58 are zero, so the other three
            // values are neither re-read nor written.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (signUpSignInViewModel != null) {
                        // read signUpSignInViewModel.currentCountDown
                        signUpSignInViewModelCurrentCountDown = signUpSignInViewModel.getCurrentCountDown();
                    }
                    // Registering even a null LiveData drops the observer on a replaced model's
                    // LiveData; the same holds for slots 1 to 3 below.
                    updateLiveDataRegistration(0, signUpSignInViewModelCurrentCountDown);


                    if (signUpSignInViewModelCurrentCountDown != null) {
                        // read signUpSignInViewModel.currentCountDown.getValue()
                        signUpSignInViewModelCurrentCountDownGetValue = signUpSignInViewModelCurrentCountDown.getValue();
                    }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                    if (signUpSignInViewModel != null) {
                        // read signUpSignInViewModel.nextCodeCountDown
                        signUpSignInViewModelNextCodeCountDown = signUpSignInViewModel.getNextCodeCountDown();
                    }
                    updateLiveDataRegistration(1, signUpSignInViewModelNextCodeCountDown);


                    if (signUpSignInViewModelNextCodeCountDown != null) {
                        // read signUpSignInViewModel.nextCodeCountDown.getValue()
                        signUpSignInViewModelNextCodeCountDownGetValue = signUpSignInViewModelNextCodeCountDown.getValue();
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (signUpSignInViewModel != null) {
                        // read signUpSignInViewModel.countDownTextViewVisibility
                        signUpSignInViewModelCountDownTextViewVisibility = signUpSignInViewModel.getCountDownTextViewVisibility();
                    }
                    updateLiveDataRegistration(2, signUpSignInViewModelCountDownTextViewVisibility);


                    // safeUnbox turns a null Integer into 0, which is View.VISIBLE. With no model
                    // or no value, the countdown text therefore stays shown.
                    if (signUpSignInViewModelCountDownTextViewVisibility != null) {
                        // read signUpSignInViewModel.countDownTextViewVisibility.getValue()
                        signUpSignInViewModelCountDownTextViewVisibilityGetValue = signUpSignInViewModelCountDownTextViewVisibility.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(signUpSignInViewModel.countDownTextViewVisibility.getValue())
                androidxDatabindingViewDataBindingSafeUnboxSignUpSignInViewModelCountDownTextViewVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(signUpSignInViewModelCountDownTextViewVisibilityGetValue);
            }
            if ((dirtyFlags & 0x58L) != 0) {

                    if (signUpSignInViewModel != null) {
                        // read signUpSignInViewModel.editPhoneNumberPrompt
                        signUpSignInViewModelEditPhoneNumberPrompt = signUpSignInViewModel.getEditPhoneNumberPrompt();
                    }
                    updateLiveDataRegistration(3, signUpSignInViewModelEditPhoneNumberPrompt);


                    if (signUpSignInViewModelEditPhoneNumberPrompt != null) {
                        // read signUpSignInViewModel.editPhoneNumberPrompt.getValue()
                        signUpSignInViewModelEditPhoneNumberPromptGetValue = signUpSignInViewModelEditPhoneNumberPrompt.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Attached only on a full invalidate (0x40). The listener reads mViewModel at click
            // time, so swapping the model needs no re-attach.
            this.editPhoneNumberTextView.setOnClickListener(mCallback37);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPhoneNumberTextView, signUpSignInViewModelEditPhoneNumberPromptGetValue);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // nextCodeCountDownTextView takes its text and its visibility from two separate
            // LiveData values, updated under separate bits (0x1 here, 0x4 below).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextCodeCountDownTextView, signUpSignInViewModelCurrentCountDownGetValue);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            this.nextCodeCountDownTextView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSignUpSignInViewModelCountDownTextViewVisibilityGetValue);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // The resend button receives the raw Long, which is null when there is no model or no
            // value; the adapter in SignBindingAdapterKt decides how that appears.
            alex.mkeja.signup.SignBindingAdapterKt.nextCodeCountDownResendButtonAppearance(this.resendButton, signUpSignInViewModelNextCodeCountDownGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        alex.mkeja.signup.VerificationCodeViewModel viewModel = mViewModel;



        // mViewModel was copied to a local before this check, so one reference serves both the
        // test and the call. A null model makes the click do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.navigateToCollectPhoneNumberFragmentMethod();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): signUpSignInViewModel.currentCountDown
        flag 1 (0x2L): signUpSignInViewModel.nextCodeCountDown
        flag 2 (0x4L): signUpSignInViewModel.countDownTextViewVisibility
        flag 3 (0x8L): signUpSignInViewModel.editPhoneNumberPrompt
        flag 4 (0x10L): signUpSignInViewModel
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
