/*
 * Declares the typed binding for the land details fragment layout. It exposes the included shimmer
 * placeholder binding, the included land details binding and the scroll container, and it holds
 * the PropertyDetailsViewModel that a concrete subclass binds. Every static inflate and bind entry
 * point ends in ViewDataBinding with R.layout.fragment_land_details, using the default binding
 * component unless one is passed. Callers get an instance here and then call setViewModel so the
 * subclass can bind the views.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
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

public abstract class FragmentLandDetailsBinding extends ViewDataBinding {
  @NonNull
  public final PropertyDetailsShimmerLayoutBinding houseDetailsShimmerConstraintLayout;

  @NonNull
  public final LandDetailsBinding landDetailsLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Only the subclass's setViewModel writes this, so getViewModel returns null until that call has
   * run.
   */
  @Bindable
  protected PropertyDetailsViewModel mViewModel;

  protected FragmentLandDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PropertyDetailsShimmerLayoutBinding houseDetailsShimmerConstraintLayout,
      LandDetailsBinding landDetailsLayout, NestedScrollView nestedScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.houseDetailsShimmerConstraintLayout = houseDetailsShimmerConstraintLayout;
    this.landDetailsLayout = landDetailsLayout;
    this.nestedScrollView = nestedScrollView;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind so the views follow
   * it.
   */
  public abstract void setViewModel(@Nullable PropertyDetailsViewModel viewModel);

  @Nullable
  public PropertyDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLandDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so this overload differs from the single-argument one only in
    // choosing a parent and whether to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLandDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout and returns the binding ViewDataBinding creates for it, with
    // attachToRoot following LayoutInflater rules for the given parent.
    return ViewDataBinding.<FragmentLandDetailsBinding>inflateInternal(inflater, R.layout.fragment_land_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLandDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLandDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentLandDetailsBinding>inflateInternal(inflater, R.layout.fragment_land_details, null, false, component);
  }

  @NonNull
  public static FragmentLandDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLandDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_land_details, because the result is cast to this
    // binding type.
    return (FragmentLandDetailsBinding)bind(component, view, R.layout.fragment_land_details);
  }
}
