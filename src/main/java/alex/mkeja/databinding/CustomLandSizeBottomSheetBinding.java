/*
 * Gives a land size bottom sheet access to its square feet and acres containers, three text input
 * layouts and a submit button, and holds a bindable view model that getViewModel returns from
 * mViewModel. The static inflate and bind overloads that take no component pass DataBindingUtil's
 * default component to the overloads that take one. Those overloads inflate
 * R.layout.custom_land_size_bottom_sheet, or attach to a view already inflated from it.
 * setViewModel is left to a subclass, which must store the value in mViewModel so the getter and
 * any expressions that use it see it.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.propertylistingkotlin.landsize.CustomLandSizeBottomSheetViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class CustomLandSizeBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout acresLinearLayout;

  @NonNull
  public final TextInputLayout acresTextInputLayout;

  @NonNull
  public final TextInputLayout sqftLengthTextInputLayout;

  @NonNull
  public final TextInputLayout sqftWidthTextInputLayout;

  @NonNull
  public final LinearLayout squareFeetLinearLayout;

  @NonNull
  public final AppCompatButton submitButton;

  /**
   * Null until setViewModel is called; the subclass's submit handler reads it at tap time.
   */
  @Bindable
  protected CustomLandSizeBottomSheetViewModel mViewModel;

  protected CustomLandSizeBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout acresLinearLayout, TextInputLayout acresTextInputLayout,
      TextInputLayout sqftLengthTextInputLayout, TextInputLayout sqftWidthTextInputLayout,
      LinearLayout squareFeetLinearLayout, AppCompatButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acresLinearLayout = acresLinearLayout;
    this.acresTextInputLayout = acresTextInputLayout;
    this.sqftLengthTextInputLayout = sqftLengthTextInputLayout;
    this.sqftWidthTextInputLayout = sqftWidthTextInputLayout;
    this.squareFeetLinearLayout = squareFeetLinearLayout;
    this.submitButton = submitButton;
  }

  /**
   * Implementations store the view model in mViewModel; the subclass also marks it changed and
   * requests a rebind.
   */
  public abstract void setViewModel(@Nullable CustomLandSizeBottomSheetViewModel viewModel);

  @Nullable
  public CustomLandSizeBottomSheetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CustomLandSizeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomLandSizeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the sheet's view is
    // returned detached, for the caller to place.
    return ViewDataBinding.<CustomLandSizeBottomSheetBinding>inflateInternal(inflater, R.layout.custom_land_size_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static CustomLandSizeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomLandSizeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no parent layout
    // parameters.
    return ViewDataBinding.<CustomLandSizeBottomSheetBinding>inflateInternal(inflater, R.layout.custom_land_size_bottom_sheet, null, false, component);
  }

  @NonNull
  public static CustomLandSizeBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomLandSizeBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from custom_land_size_bottom_sheet; bind with that
    // layout id returns the matching binding.
    return (CustomLandSizeBottomSheetBinding)bind(component, view, R.layout.custom_land_size_bottom_sheet);
  }
}
