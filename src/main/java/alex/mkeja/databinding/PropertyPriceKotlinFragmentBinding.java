/*
 * Exposes the views of the property price layout as public final fields and holds a bindable price
 * view model. Static inflate and bind helpers create a binding for that one layout or attach one
 * to an existing view. The shorter overloads supply DataBindingUtil's default component and
 * delegate to the deprecated overloads that take an explicit component. The concrete subclass
 * implements setViewModel and drives rebinding.
 */
package alex.mkeja.databinding;

import alex.mkeja.propertylistingkotlin.price.PropertyPriceKotlinViewModel;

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

public abstract class PropertyPriceKotlinFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextInputEditText etHousePrice;

  /**
   * This is a nested binding for an included layout, not a plain view; the subclass passes its
   * variables down and runs its bindings.
   */
  @NonNull
  public final ListingButtonsBinding listingButtons;

  @NonNull
  public final TextInputLayout tilHousePrice;

  @NonNull
  public final TextView tvPropertyPricingInstruction;

  /**
   * Only the subclass setter writes this field; the getter returns it as is and may return null
   * before any view model is set.
   */
  @Bindable
  protected PropertyPriceKotlinViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed objects to track; the subclass passes
   * 1 for the included buttons binding.
   */
  protected PropertyPriceKotlinFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinatorLayout, TextInputEditText etHousePrice,
      ListingButtonsBinding listingButtons, TextInputLayout tilHousePrice,
      TextView tvPropertyPricingInstruction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.etHousePrice = etHousePrice;
    this.listingButtons = listingButtons;
    this.tilHousePrice = tilHousePrice;
    this.tvPropertyPricingInstruction = tvPropertyPricingInstruction;
  }

  public abstract void setViewModel(@Nullable PropertyPriceKotlinViewModel viewModel);

  @Nullable
  public PropertyPriceKotlinViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PropertyPriceKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyPriceKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PropertyPriceKotlinFragmentBinding>inflateInternal(inflater, alex.mkeja.R.layout.property_price_kotlin_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PropertyPriceKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyPriceKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container.
    return ViewDataBinding.<PropertyPriceKotlinFragmentBinding>inflateInternal(inflater, alex.mkeja.R.layout.property_price_kotlin_fragment, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static PropertyPriceKotlinFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PropertyPriceKotlinFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's layout is property_price_kotlin_fragment, since that is the
    // layout id passed.
    return (PropertyPriceKotlinFragmentBinding)bind(component, view, alex.mkeja.R.layout.property_price_kotlin_fragment);
  }
}
