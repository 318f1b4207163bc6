/*
 * Holds the views of the house_type_kotlin_fragment layout and one bindable
 * HouseTypeKotlinViewModel. The views are a coordinator layout, a radio group with rental and
 * for-sale buttons, and the nested binding of an included listing-buttons layout. An instance
 * comes from inflate or from bind, both using R.layout.house_type_kotlin_fragment. The overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.propertylistingkotlin.housetypes.HouseTypeKotlinViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * All view fields are final and set once. listingButtons is a separate binding object for the
 * included layout, not a plain view.
 */
public abstract class HouseTypeKotlinFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ListingButtonsBinding listingButtons;

  @NonNull
  public final RadioButton rbForSale;

  @NonNull
  public final RadioButton rbRental;

  @NonNull
  public final RadioGroup rgHouseType;

  /**
   * Null until setViewModel is called; the subclass reads it to feed the included listing buttons.
   */
  @Bindable
  protected HouseTypeKotlinViewModel mViewModel;

  /**
   * Stores the subclass's view references and the nested binding after the base class takes the
   * component, the root view and the count of watched local fields.
   */
  protected HouseTypeKotlinFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinatorLayout,
      ListingButtonsBinding listingButtons, RadioButton rbForSale, RadioButton rbRental,
      RadioGroup rgHouseType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.listingButtons = listingButtons;
    this.rbForSale = rbForSale;
    this.rbRental = rbRental;
    this.rgHouseType = rgHouseType;
  }

  /**
   * Implementations accept null, store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable HouseTypeKotlinViewModel viewModel);

  @Nullable
  public HouseTypeKotlinViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HouseTypeKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HouseTypeKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false keeps the inflated tree out of root; root then supplies layout parameters
    // only.
    return ViewDataBinding.<HouseTypeKotlinFragmentBinding>inflateInternal(inflater, R.layout.house_type_kotlin_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HouseTypeKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HouseTypeKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root yields a detached tree that the caller must add to a parent itself.
    return ViewDataBinding.<HouseTypeKotlinFragmentBinding>inflateInternal(inflater, R.layout.house_type_kotlin_fragment, null, false, component);
  }

  public static HouseTypeKotlinFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HouseTypeKotlinFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from house_type_kotlin_fragment.
    return (HouseTypeKotlinFragmentBinding)bind(component, view, R.layout.house_type_kotlin_fragment);
  }
}
