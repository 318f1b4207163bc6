/*
 * Declares the view fields and bindable variables for the verification-code layout, and leaves
 * setViewModel and setSignUpSignInViewModel abstract so the implementation can set dirty flags and
 * rebind. Instances come from the static inflate or bind factories. All of them resolve to
 * R.layout.verification_code_fragment and, unless a component is given, to DataBindingUtil's
 * default binding component.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.signup.SignInViewModel;
import alex.mkeja.signup.VerificationCodeViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class VerificationCodeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final TextView editPhoneNumberTextView;
    @NonNull
    public final TextView nextCodeCountDownTextView;
    @NonNull
    public final TextView phoneNumberVerificationTipTextView;
    @NonNull
    public final AppCompatButton resendButton;
    @NonNull
    public final ConstraintLayout verificationCodeConstraintLayout;
    @NonNull
    public final TextInputLayout verificationCodeTextInputLayout;
    /**
     * Read when the prompt text is clicked. getViewModel returns the last value set, which may be
     * null.
     */
    @Bindable
    protected VerificationCodeViewModel mViewModel;
    /**
     * Source of the countdown text, countdown visibility, phone-number prompt and resend-button
     * state shown by this layout. It may be null.
     */
    @Bindable
    protected SignInViewModel mSignUpSignInViewModel;

    /**
     * _localFieldCount is how many LiveData slots the subclass observes. Each view field is
     * assigned once here and is final afterwards.
     */
    protected VerificationCodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CoordinatorLayout coordinatorLayout, TextView editPhoneNumberTextView,
        TextView nextCodeCountDownTextView, TextView phoneNumberVerificationTipTextView,
        AppCompatButton resendButton, ConstraintLayout verificationCodeConstraintLayout,
        TextInputLayout verificationCodeTextInputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.editPhoneNumberTextView = editPhoneNumberTextView;
        this.nextCodeCountDownTextView = nextCodeCountDownTextView;
        this.phoneNumberVerificationTipTextView = phoneNumberVerificationTipTextView;
        this.resendButton = resendButton;
        this.verificationCodeConstraintLayout = verificationCodeConstraintLayout;
        this.verificationCodeTextInputLayout = verificationCodeTextInputLayout;
    }

    public abstract void setViewModel(@Nullable VerificationCodeViewModel viewModel);

    @Nullable
    public VerificationCodeViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setSignUpSignInViewModel(@Nullable SignInViewModel signUpSignInViewModel);

    @Nullable
    public SignInViewModel getSignUpSignInViewModel() {
        return mSignUpSignInViewModel;
    }

    @NonNull
    public static VerificationCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component delegate to the deprecated ones using the default
        // component, so all four inflate paths reach inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VerificationCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // As with LayoutInflater, the inflated layout is added to root only when attachToRoot is
        // true.
        return ViewDataBinding.<VerificationCodeFragmentBinding>inflateInternal(inflater, R.layout.verification_code_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static VerificationCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VerificationCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with a null parent and false, so the caller must attach the returned root
        // itself.
        return ViewDataBinding.<VerificationCodeFragmentBinding>inflateInternal(inflater, R.layout.verification_code_fragment, null, false, bindingComponent);
    }

    public static VerificationCodeFragmentBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VerificationCodeFragmentBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Looks up the binding for this layout id on the given view; the cast narrows the base
        // type to this class.
        return (VerificationCodeFragmentBinding)bind(bindingComponent, view, R.layout.verification_code_fragment);
    }
}
