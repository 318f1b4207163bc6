/*
 * Declares the binding for the constituency selection screen. It exposes the recycler view, search
 * view and "any location" text view, plus a bound view model and county id. The subclass turns
 * those two values into the text and visibility of tvAnyLocation, while the list and search view
 * are only handed out for the caller to set up. Instances come from the inflate overloads, or from
 * bind on a view already inflated from constituency_selection_kotlin_fragment.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.locationselector.ConstituencySelectionKotlinViewModel;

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

public abstract class ConstituencySelectionKotlinFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView constituenciesRecyclerView;

  @NonNull
  public final SearchView constituencySearchView;

  @NonNull
  public final TextView tvAnyLocation;

  @Bindable
  protected ConstituencySelectionKotlinViewModel mViewModel;

  @Bindable
  protected Integer mCountyId;

  /**
   * The three views arrive already located by the subclass, in the order recycler view, search
   * view, text view.
   */
  protected ConstituencySelectionKotlinFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView constituenciesRecyclerView, SearchView constituencySearchView,
      TextView tvAnyLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constituenciesRecyclerView = constituenciesRecyclerView;
    this.constituencySearchView = constituencySearchView;
    this.tvAnyLocation = tvAnyLocation;
  }

  public abstract void setViewModel(@Nullable ConstituencySelectionKotlinViewModel viewModel);

  @Nullable
  public ConstituencySelectionKotlinViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setCountyId(@Nullable Integer countyId);

  @Nullable
  public Integer getCountyId() {
    return mCountyId;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ConstituencySelectionKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConstituencySelectionKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConstituencySelectionKotlinFragmentBinding>inflateInternal(inflater, R.layout.constituency_selection_kotlin_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no layout parameters come from a container.
   */
  @NonNull
  public static ConstituencySelectionKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConstituencySelectionKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConstituencySelectionKotlinFragmentBinding>inflateInternal(inflater, R.layout.constituency_selection_kotlin_fragment, null, false, component);
  }

  /**
   * Binds to an existing view of constituency_selection_kotlin_fragment; the cast assumes the view
   * came from that layout.
   */
  public static ConstituencySelectionKotlinFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConstituencySelectionKotlinFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ConstituencySelectionKotlinFragmentBinding)bind(component, view, R.layout.constituency_selection_kotlin_fragment);
  }
}
