/*
 * Declares the binding type for the property description layout. It holds final references to the
 * coordinator root, the description input and its TextInputLayout, the instruction text and the
 * included listing-buttons binding, along with the bound view model. Every static inflate and bind
 * method goes through the data binding library with layout property_description_kotlin_fragment.
 * The overloads without a component just pass DataBindingUtil's default component. A concrete
 * subclass supplies setViewModel, which stores the model and schedules a rebind.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.propertylistingkotlin.description.PropertyDescriptionKotlinViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PropertyDescriptionKotlinFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextInputEditText etPropertyDescription;

  @NonNull
  public final ListingButtonsBinding listingButtons;

  @NonNull
  public final TextInputLayout tilPropertyDescription;

  @NonNull
  public final TextView tvPropertyDescriptionInstruction;

  /**
   * Written only through setViewModel, and getViewModel returns it unchanged, so it stays null
   * until a model is assigned.
   */
  @Bindable
  protected PropertyDescriptionKotlinViewModel mViewModel;

  protected PropertyDescriptionKotlinFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinatorLayout,
      TextInputEditText etPropertyDescription, ListingButtonsBinding listingButtons,
      TextInputLayout tilPropertyDescription, TextView tvPropertyDescriptionInstruction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.etPropertyDescription = etPropertyDescription;
    this.listingButtons = listingButtons;
    this.tilPropertyDescription = tilPropertyDescription;
    this.tvPropertyDescriptionInstruction = tvPropertyDescriptionInstruction;
  }

  /**
   * The implementation shown stores the model in mViewModel and marks it dirty, so the next
   * binding pass reads the description and the main view model from it.
   */
  public abstract void setViewModel(@Nullable PropertyDescriptionKotlinViewModel viewModel);

  @Nullable
  public PropertyDescriptionKotlinViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PropertyDescriptionKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument overload. With attachToRoot false, the
    // root only supplies layout parameters and the returned root view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyDescriptionKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PropertyDescriptionKotlinFragmentBinding>inflateInternal(inflater, R.layout.property_description_kotlin_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PropertyDescriptionKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, because the overload below passes null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyDescriptionKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PropertyDescriptionKotlinFragmentBinding>inflateInternal(inflater, R.layout.property_description_kotlin_fragment, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one. The cast in the overload
   * below expects the view to come from this layout.
   */
  public static PropertyDescriptionKotlinFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PropertyDescriptionKotlinFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PropertyDescriptionKotlinFragmentBinding)bind(component, view, R.layout.property_description_kotlin_fragment);
  }
}
