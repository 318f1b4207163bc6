/*
 * Gives the county selection screen access to its recycler view, search view and text view, and
 * holds a bindable view model that getViewModel returns from mViewModel. The static inflate and
 * bind overloads that take no component pass DataBindingUtil's default component to the overloads
 * that take one. Those overloads inflate R.layout.county_selection_kotlin_fragment, or attach to a
 * view already inflated from it, and return the subclass instance as this type. setViewModel is
 * left to a subclass.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.locationselector.CountySelectionKotlinViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CountySelectionKotlinFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView countiesRecyclerView;

  @NonNull
  public final SearchView countySearchView;

  @NonNull
  public final TextView tvAnyLocation;

  /**
   * Null until a view model is set; getViewModel returns whatever the subclass setter stored.
   */
  @Bindable
  protected CountySelectionKotlinViewModel mViewModel;

  protected CountySelectionKotlinFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView countiesRecyclerView, SearchView countySearchView,
      TextView tvAnyLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countiesRecyclerView = countiesRecyclerView;
    this.countySearchView = countySearchView;
    this.tvAnyLocation = tvAnyLocation;
  }

  /**
   * Implementations store the view model in mViewModel.
   */
  public abstract void setViewModel(@Nullable CountySelectionKotlinViewModel viewModel);

  @Nullable
  public CountySelectionKotlinViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CountySelectionKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CountySelectionKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fragment layout under root; with attachToRoot false, root only supplies layout
    // parameters, which is the usual form when a fragment creates its view.
    return ViewDataBinding.<CountySelectionKotlinFragmentBinding>inflateInternal(inflater, R.layout.county_selection_kotlin_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CountySelectionKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CountySelectionKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no parent layout
    // parameters.
    return ViewDataBinding.<CountySelectionKotlinFragmentBinding>inflateInternal(inflater, R.layout.county_selection_kotlin_fragment, null, false, component);
  }

  @NonNull
  public static CountySelectionKotlinFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CountySelectionKotlinFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from county_selection_kotlin_fragment.
    return (CountySelectionKotlinFragmentBinding)bind(component, view, R.layout.county_selection_kotlin_fragment);
  }
}
