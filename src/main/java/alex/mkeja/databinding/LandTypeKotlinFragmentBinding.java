/*
 * Holds typed references to the land type screen's root, the included listing buttons binding, two
 * radio buttons and their group, plus a bindable LandTypeKotlinViewModel slot. Inflate and bind
 * factories build instances from R.layout.land_type_kotlin_fragment through ViewDataBinding, using
 * DataBindingUtil's default component when none is given. The subclass implements setViewModel and
 * binds the view model's state to the radio group.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.propertylistingkotlin.landtype.LandTypeKotlinViewModel;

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

public abstract class LandTypeKotlinFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ListingButtonsBinding listingButtons;

  @NonNull
  public final RadioButton rbFarm;

  @NonNull
  public final RadioButton rbPlot;

  @NonNull
  public final RadioGroup rgLandType;

  /**
   * Protected so the subclass can store it; getViewModel returns null until a model is set.
   */
  @Bindable
  protected LandTypeKotlinViewModel mViewModel;

  /**
   * The views are already resolved, and the constructor only stores them; _localFieldCount sets
   * how many observer slots the base class keeps.
   */
  protected LandTypeKotlinFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, ListingButtonsBinding listingButtons,
      RadioButton rbFarm, RadioButton rbPlot, RadioGroup rgLandType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.listingButtons = listingButtons;
    this.rbFarm = rbFarm;
    this.rbPlot = rbPlot;
    this.rgLandType = rgLandType;
  }

  public abstract void setViewModel(@Nullable LandTypeKotlinViewModel viewModel);

  @Nullable
  public LandTypeKotlinViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LandTypeKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LandTypeKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, as in LayoutInflater.inflate.
    return ViewDataBinding.<LandTypeKotlinFragmentBinding>inflateInternal(inflater, R.layout.land_type_kotlin_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LandTypeKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LandTypeKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and no attaching give a root view with no parent.
    return ViewDataBinding.<LandTypeKotlinFragmentBinding>inflateInternal(inflater, R.layout.land_type_kotlin_fragment, null, false, component);
  }

  @NonNull
  public static LandTypeKotlinFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LandTypeKotlinFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout; the general binding is cast to this type.
    return (LandTypeKotlinFragmentBinding)bind(component, view, R.layout.land_type_kotlin_fragment);
  }
}
