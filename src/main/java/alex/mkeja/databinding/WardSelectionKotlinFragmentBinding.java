/*
 * Declares the binding type for the ward selection screen. It exposes an any-location TextView, a
 * SearchView and the RecyclerView of wards, and holds a constituency id and a view model for a
 * subclass to bind. The setters are abstract, and the getters return whatever was last stored. All
 * the static inflate and bind overloads target ward_selection_kotlin_fragment, and the short forms
 * pass DataBindingUtil's default component.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.locationselector.WardSelectionKotlinViewModel;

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

public abstract class WardSelectionKotlinFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAnyLocation;

  @NonNull
  public final SearchView wardSearchView;

  @NonNull
  public final RecyclerView wardsRecyclerView;

  /**
   * Boxed, so it can be null; the subclass unboxes a null id to 0 before looking up the
   * constituency.
   */
  @Bindable
  protected Integer mConstituencyId;

  @Bindable
  protected WardSelectionKotlinViewModel mViewModel;

  /**
   * The views arrive already found in the inflated layout, in the order the subclass passes them.
   */
  protected WardSelectionKotlinFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAnyLocation, SearchView wardSearchView,
      RecyclerView wardsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAnyLocation = tvAnyLocation;
    this.wardSearchView = wardSearchView;
    this.wardsRecyclerView = wardsRecyclerView;
  }

  public abstract void setConstituencyId(@Nullable Integer constituencyId);

  @Nullable
  public Integer getConstituencyId() {
    return mConstituencyId;
  }

  public abstract void setViewModel(@Nullable WardSelectionKotlinViewModel viewModel);

  @Nullable
  public WardSelectionKotlinViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WardSelectionKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WardSelectionKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<WardSelectionKotlinFragmentBinding>inflateInternal(inflater, R.layout.ward_selection_kotlin_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static WardSelectionKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WardSelectionKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns the layout detached and without parent layout
    // params.
    return ViewDataBinding.<WardSelectionKotlinFragmentBinding>inflateInternal(inflater, R.layout.ward_selection_kotlin_fragment, null, false, bindingComponent);
  }

  @NonNull
  public static WardSelectionKotlinFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WardSelectionKotlinFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id is passed so the view is bound as this screen's binding type.
    return (WardSelectionKotlinFragmentBinding)bind(bindingComponent, view, R.layout.ward_selection_kotlin_fragment);
  }
}
