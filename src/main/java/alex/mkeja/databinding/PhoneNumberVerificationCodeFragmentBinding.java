/*
 * Holds typed view references and two view-model variables for the phone-number verification-code
 * screen, plus static factories that create it. The inflate variants inflate
 * R.layout.phone_number_verification_code_fragment through ViewDataBinding.inflateInternal, and
 * bind wraps a view already inflated from that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass must supply the two setters, which
 * store the model and trigger rebinding. The getters just return the stored field, which is null
 * until set.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.verifyphonenumber.PhoneNumberVerificationCodeViewModel;
import alex.mkeja.verifyphonenumber.ValidatePhoneNumberViewModel;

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

public abstract class PhoneNumberVerificationCodeFragmentBinding extends ViewDataBinding {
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
   * Set through setValidatePhoneNumberViewModel; in the implementation it supplies the countdown,
   * prompt and visibility LiveData and handles the resend click.
   */
  @Bindable
  protected ValidatePhoneNumberViewModel mValidatePhoneNumberViewModel;

  /**
   * Set through setViewModel; in the implementation it is called when the edit-phone-number text
   * is clicked.
   */
  @Bindable
  protected PhoneNumberVerificationCodeViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, 4 in the
   * implementation; the view arguments are stored in final fields, so they stay fixed for the
   * binding's life.
   */
  protected PhoneNumberVerificationCodeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinatorLayout, TextView editPhoneNumberTextView,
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

  public abstract void setValidatePhoneNumberViewModel(
      @Nullable ValidatePhoneNumberViewModel validatePhoneNumberViewModel);

  @Nullable
  public ValidatePhoneNumberViewModel getValidatePhoneNumberViewModel() {
    return mValidatePhoneNumberViewModel;
  }

  public abstract void setViewModel(@Nullable PhoneNumberVerificationCodeViewModel viewModel);

  @Nullable
  public PhoneNumberVerificationCodeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static PhoneNumberVerificationCodeFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoneNumberVerificationCodeFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null as the parent means no parent's layout parameters apply during inflation.
    return ViewDataBinding.<PhoneNumberVerificationCodeFragmentBinding>inflateInternal(inflater, R.layout.phone_number_verification_code_fragment, null, false, component);
  }

  /**
   * Use this overload when inflating into a container, such as a fragment's onCreateView parent.
   */
  @NonNull
  public static PhoneNumberVerificationCodeFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoneNumberVerificationCodeFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root straight away.
    return ViewDataBinding.<PhoneNumberVerificationCodeFragmentBinding>inflateInternal(inflater, R.layout.phone_number_verification_code_fragment, root, attachToRoot, component);
  }

  /**
   * For a view that already holds this layout, such as a fragment's root; the default component is
   * supplied.
   */
  @NonNull
  public static PhoneNumberVerificationCodeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoneNumberVerificationCodeFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding class to build; the result is cast to this
    // type.
    return (PhoneNumberVerificationCodeFragmentBinding)bind(component, view, R.layout.phone_number_verification_code_fragment);
  }
}
