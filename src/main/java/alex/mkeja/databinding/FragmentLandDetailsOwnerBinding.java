/*
 * Declares the typed binding for the owner's land details layout. It adds a CoordinatorLayout root
 * to the shimmer placeholder, the land details include and the scroll container, and it holds the
 * PropertyDetailsViewModel that a concrete subclass binds. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.fragment_land_details_owner, using the default binding component
 * unless one is given. Callers get an instance here and then set the view model so the subclass
 * can bind the views.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.house.PropertyDetailsViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentLandDetailsOwnerBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final PropertyDetailsShimmerLayoutBinding houseDetailsShimmerConstraintLayout;

  @NonNull
  public final LandDetailsBinding landDetailsLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Only the subclass's setViewModel writes this, so getViewModel returns null before that call.
   */
  @Bindable
  protected PropertyDetailsViewModel mViewModel;

  protected FragmentLandDetailsOwnerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinatorLayout,
      PropertyDetailsShimmerLayoutBinding houseDetailsShimmerConstraintLayout,
      LandDetailsBinding landDetailsLayout, NestedScrollView nestedScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.houseDetailsShimmerConstraintLayout = houseDetailsShimmerConstraintLayout;
    this.landDetailsLayout = landDetailsLayout;
    this.nestedScrollView = nestedScrollView;
  }

  /**
   * The implementation stores the model and schedules a rebind; the layout's button click handler
   * also reads the stored model.
   */
  public abstract void setViewModel(@Nullable PropertyDetailsViewModel viewModel);

  @Nullable
  public PropertyDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLandDetailsOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, keeping the same layout and the same attach rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLandDetailsOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater rules apply: when attachToRoot is true, the inflated root is added to the
    // given parent.
    return ViewDataBinding.<FragmentLandDetailsOwnerBinding>inflateInternal(inflater, R.layout.fragment_land_details_owner, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLandDetailsOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLandDetailsOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and does not attach, leaving the caller to place the root view.
    return ViewDataBinding.<FragmentLandDetailsOwnerBinding>inflateInternal(inflater, R.layout.fragment_land_details_owner, null, false, component);
  }

  @NonNull
  public static FragmentLandDetailsOwnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLandDetailsOwnerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from fragment_land_details_owner, because the result is cast to this
    // type.
    return (FragmentLandDetailsOwnerBinding)bind(component, view, R.layout.fragment_land_details_owner);
  }
}
