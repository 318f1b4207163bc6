/*
 * Declares the typed binding for the maps fragment layout. It exposes the layout's
 * CoordinatorLayout, the places ListView and the included listing buttons binding, and it holds a
 * MapsViewModel for a concrete subclass to bind. Each inflate and bind overload ends in
 * ViewDataBinding with R.layout.fragment_maps, using the default binding component unless one is
 * supplied.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.maps.MapsViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMapsBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ListView listPlaces;

  @NonNull
  public final ListingButtonsBinding listingButtons;

  /**
   * Returned as-is by getViewModel, which gives null until a model has been stored here.
   */
  @Bindable
  protected MapsViewModel mViewModel;

  protected FragmentMapsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, ListView listPlaces,
      ListingButtonsBinding listingButtons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.listPlaces = listPlaces;
    this.listingButtons = listingButtons;
  }

  /**
   * Declared abstract here, so the binding instance that inflate or bind returns supplies the
   * implementation.
   */
  public abstract void setViewModel(@Nullable MapsViewModel viewModel);

  @Nullable
  public MapsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and leaves the actual inflation to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMapsBinding>inflateInternal(inflater, R.layout.fragment_maps, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the root view.
    return ViewDataBinding.<FragmentMapsBinding>inflateInternal(inflater, R.layout.fragment_maps, null, false, component);
  }

  @NonNull
  public static FragmentMapsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_maps, because the result is cast to this binding type.
    return (FragmentMapsBinding)bind(component, view, R.layout.fragment_maps);
  }
}
