/*
 * Declares the binding type for the property features layout. It holds final references to the
 * coordinator root, the included listing-buttons binding, the features RecyclerView and the
 * SwipeRefreshLayout, along with the bound view model. Every inflate and bind entry point uses
 * layout property_features_kotlin_fragment. The overloads without a component pass
 * DataBindingUtil's default component. The concrete subclass implements setViewModel, and only the
 * model's main view model is pushed into views, through the buttons include.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.propertylistingkotlin.propertyfeatures.PropertyFeaturesKotlinViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class PropertyFeaturesKotlinFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ListingButtonsBinding listingButtons;

  /**
   * Exposed for callers to set up. Nothing in the binding pass shown writes to this RecyclerView.
   */
  @NonNull
  public final RecyclerView propertyFeaturesRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Null until setViewModel runs, and getViewModel returns it unchanged.
   */
  @Bindable
  protected PropertyFeaturesKotlinViewModel mViewModel;

  protected PropertyFeaturesKotlinFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinatorLayout,
      ListingButtonsBinding listingButtons, RecyclerView propertyFeaturesRecyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.listingButtons = listingButtons;
    this.propertyFeaturesRecyclerView = propertyFeaturesRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * The implementation shown stores the model, sets its dirty flag and requests a rebind.
   */
  public abstract void setViewModel(@Nullable PropertyFeaturesKotlinViewModel viewModel);

  @Nullable
  public PropertyFeaturesKotlinViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PropertyFeaturesKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument overload. With attachToRoot false, the
    // root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyFeaturesKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PropertyFeaturesKotlinFragmentBinding>inflateInternal(inflater, R.layout.property_features_kotlin_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PropertyFeaturesKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, because the overload below passes null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyFeaturesKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PropertyFeaturesKotlinFragmentBinding>inflateInternal(inflater, R.layout.property_features_kotlin_fragment, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The cast below expects the view to come from this
   * layout.
   */
  public static PropertyFeaturesKotlinFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PropertyFeaturesKotlinFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PropertyFeaturesKotlinFragmentBinding)bind(component, view, R.layout.property_features_kotlin_fragment);
  }
}
