/*
 * Declares the typed binding for activity_validate_phone_number: the included app bar's binding,
 * the root layout and a slot for a ValidatePhoneNumberViewModel. It also has static factories that
 * inflate the layout or wrap an existing view. Each overload without a component passes
 * DataBindingUtil's default one to its deprecated twin, which hands the layout id to
 * ViewDataBinding. ActivityValidatePhoneNumberBindingImpl fills the fields and implements
 * setViewModel.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.verifyphonenumber.ValidatePhoneNumberViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_validate_phone_number, with the included app bar and the root
 * CoordinatorLayout that snackbars anchor to.
 */
public abstract class ActivityValidatePhoneNumberBinding extends ViewDataBinding {
  @NonNull
  public final AppBarBinding appBar;

  /**
   * This is the root view itself; the Impl passes bindings[0], the root slot, for it.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Set only through setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected ValidatePhoneNumberViewModel mViewModel;

  protected ActivityValidatePhoneNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarBinding appBar, CoordinatorLayout coordinatorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
  }

  /**
   * The Impl stores the model when this is called directly or through setVariable with id 30.
   */
  public abstract void setViewModel(@Nullable ValidatePhoneNumberViewModel viewModel);

  @Nullable
  public ValidatePhoneNumberViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityValidatePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityValidatePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityValidatePhoneNumberBinding>inflateInternal(inflater, R.layout.activity_validate_phone_number, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityValidatePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityValidatePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view.
    return ViewDataBinding.<ActivityValidatePhoneNumberBinding>inflateInternal(inflater, R.layout.activity_validate_phone_number, null, false, component);
  }

  @NonNull
  public static ActivityValidatePhoneNumberBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityValidatePhoneNumberBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityValidatePhoneNumberBinding)bind(component, view, R.layout.activity_validate_phone_number);
  }
}
