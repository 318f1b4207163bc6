/*
 * Declares the binding for the property-name step: a CoordinatorLayout root, an included
 * ListingButtonsBinding, a TextInputLayout and an instruction TextView, plus a bindable view model
 * whose setter a subclass provides. The static factories inflate
 * R.layout.property_name_kotlin_fragment or bind an existing view of it. The non-deprecated
 * overloads fill in DataBindingUtil's default component.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.propertylistingkotlin.name.PropertyNameKotlinViewModel;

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

import com.google.android.material.textfield.TextInputLayout;

public abstract class PropertyNameKotlinFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * This is a nested binding rather than a view, so its variables and rebinds go through it;
   * PropertyNameKotlinFragmentBindingImpl forwards invalidation, the lifecycle owner and the main
   * view model to it.
   */
  @NonNull
  public final ListingButtonsBinding listingButtons;

  @NonNull
  public final TextInputLayout tilPropertyName;

  @NonNull
  public final TextView tvPropertyNameInstruction;

  /**
   * Read by getViewModel; it stays null until the subclass setter stores a value.
   */
  @Bindable
  protected PropertyNameKotlinViewModel mViewModel;

  protected PropertyNameKotlinFragmentBinding(Object _bindingComponent, View _root,
                                              int _localFieldCount, CoordinatorLayout coordinatorLayout,
                                              ListingButtonsBinding listingButtons,
                                              TextInputLayout tilPropertyName,
                                              TextView tvPropertyNameInstruction) {
    // The local field count tells ViewDataBinding how many observed objects to track;
    // PropertyNameKotlinFragmentBindingImpl passes 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.listingButtons = listingButtons;
    this.tilPropertyName = tilPropertyName;
    this.tvPropertyNameInstruction = tvPropertyNameInstruction;
  }

  public abstract void setViewModel(@Nullable PropertyNameKotlinViewModel viewModel);

  @Nullable
  public PropertyNameKotlinViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PropertyNameKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PropertyNameKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a root with attachToRoot false gives the view root's layout parameters without
    // adding it to root.
    return ViewDataBinding.<PropertyNameKotlinFragmentBinding>inflateInternal(inflater, R.layout.property_name_kotlin_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PropertyNameKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PropertyNameKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
    // Inflates with no parent, so the root comes back detached.
    return ViewDataBinding.<PropertyNameKotlinFragmentBinding>inflateInternal(inflater, R.layout.property_name_kotlin_fragment, null, false, component);
  }

  public static PropertyNameKotlinFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PropertyNameKotlinFragmentBinding bind(@NonNull View view,
                                                       @Nullable Object component) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return (PropertyNameKotlinFragmentBinding)bind(component, view, R.layout.property_name_kotlin_fragment);
  }
}
