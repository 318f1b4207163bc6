/*
 * Declares the binding for the house details fragment layout. It exposes public handles to two
 * included layout bindings and a scroll view, plus the bindable view model that the concrete
 * subclass assigns. The static inflate and bind methods resolve to ViewDataBinding.inflateInternal
 * or bind with the fragment_house_details layout id. When no component is passed they use the
 * default DataBindingComponent, and they return whichever concrete binding the library creates for
 * that layout.
 */
package alex.mkeja.databinding;

import alex.mkeja.house.PropertyDetailsViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHouseDetailsBinding extends ViewDataBinding {

  /**
   * Nested binding for the included details layout; it has its own variables and dirty state.
   */
  @NonNull
  public final HouseDetailsLayoutBinding houseDetailsLayout;

  /**
   * Nested binding for the included placeholder layout, which receives the current House from the
   * subclass.
   */
  @NonNull
  public final PropertyDetailsShimmerLayoutBinding houseDetailsShimmerConstraintLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Written only by the subclass's setViewModel. getViewModel returns it as last set, and it is
   * null before the first call.
   */
  @Bindable
  protected PropertyDetailsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the views are passed
   * in already resolved from the inflated layout.
   */
  protected FragmentHouseDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HouseDetailsLayoutBinding houseDetailsLayout,
      PropertyDetailsShimmerLayoutBinding houseDetailsShimmerConstraintLayout,
      NestedScrollView nestedScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.houseDetailsLayout = houseDetailsLayout;
    // Records this binding as the container of the included one, so rebind requests from the child
    // are routed through this binding.
    setContainedBinding(this.houseDetailsLayout);
    this.houseDetailsShimmerConstraintLayout = houseDetailsShimmerConstraintLayout;
    setContainedBinding(this.houseDetailsShimmerConstraintLayout);
    this.nestedScrollView = nestedScrollView;
  }

  /**
   * The concrete setter also marks the binding dirty and schedules a rebind, so the new model
   * reaches the views on the next pass.
   */
  public abstract void setViewModel(@Nullable PropertyDetailsViewModel viewModel);

  @Nullable
  public PropertyDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHouseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that supplies the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentHouseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters, as with LayoutInflater.
    return ViewDataBinding.<FragmentHouseDetailsBinding>inflateInternal(inflater, alex.mkeja.R.layout.fragment_house_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHouseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentHouseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is a detached view tree.
    return ViewDataBinding.<FragmentHouseDetailsBinding>inflateInternal(inflater, alex.mkeja.R.layout.fragment_house_details, null, false, component);
  }

  public static FragmentHouseDetailsBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_house_details, uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentHouseDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the fragment_house_details layout id and casts it to this type.
    return (FragmentHouseDetailsBinding)bind(component, view, alex.mkeja.R.layout.fragment_house_details);
  }
}
