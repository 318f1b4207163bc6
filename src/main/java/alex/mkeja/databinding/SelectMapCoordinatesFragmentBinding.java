/*
 * Binds the select-map-coordinates layout to a SelectMapCoordinatesViewModel and offers static
 * factories that either inflate the layout or wrap a view already inflated from it. Each inflate
 * or bind overload that takes no component fetches DataBindingUtil's default component and
 * forwards to its deprecated twin. That twin calls inflateInternal or bind with the fixed
 * select_map_coordinates_fragment resource. The concrete subclass supplies setViewModel, and
 * getViewModel only returns what that setter stored, so it is null until a model is set.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.maps.SelectMapCoordinatesViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SelectMapCoordinatesFragmentBinding extends ViewDataBinding {
  /**
   * Null until the subclass's setViewModel writes it; getViewModel reads it back unchanged.
   */
  @Bindable
  protected SelectMapCoordinatesViewModel mViewModel;

  protected SelectMapCoordinatesFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(SelectMapCoordinatesViewModel viewModel);

  public SelectMapCoordinatesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SelectMapCoordinatesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectMapCoordinatesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters, as LayoutInflater does.
    return ViewDataBinding.<SelectMapCoordinatesFragmentBinding>inflateInternal(inflater, R.layout.select_map_coordinates_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SelectMapCoordinatesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectMapCoordinatesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and has no layout parameters from
    // a container.
    return ViewDataBinding.<SelectMapCoordinatesFragmentBinding>inflateInternal(inflater, R.layout.select_map_coordinates_fragment, null, false, component);
  }

  public static SelectMapCoordinatesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectMapCoordinatesFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view was inflated from select_map_coordinates_fragment, since bind is
    // keyed on that layout id.
    return (SelectMapCoordinatesFragmentBinding)bind(component, view, R.layout.select_map_coordinates_fragment);
  }
}
