/*
 * Gives typed access to the property comments screen and its PropertyCommentsViewModel variable.
 * The view fields are a coordinator layout, a filter button, a swipe-to-refresh container, the
 * comment list and the included binding; each is final and set once in the constructor from views
 * the concrete binding maps. The inflate and bind overloads that omit the component use
 * DataBindingUtil's default and forward to the overloads that take one, which name the
 * property_comments_fragment layout.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.propertycomments.PropertyCommentsViewModel;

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

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Binding for property_comments_fragment. loadingStateLayout is the binding of the included
 * loading-state layout, not a plain view.
 */
public abstract class PropertyCommentsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ExtendedFloatingActionButton filterFab;

  /**
   * Typed as a binding, so its own views and bindings are reached through this field rather than
   * looked up by id.
   */
  @NonNull
  public final PagingLoadingStateLayoutBinding loadingStateLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Null until setViewModel runs, and getViewModel returns it as stored.
   */
  @Bindable
  protected PropertyCommentsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; all five views must
   * already be mapped when this runs.
   */
  protected PropertyCommentsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinatorLayout,
      ExtendedFloatingActionButton filterFab, PagingLoadingStateLayoutBinding loadingStateLayout,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.filterFab = filterFab;
    this.loadingStateLayout = loadingStateLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * The concrete binding decides whether setting the model rebinds any view; null is accepted.
   */
  public abstract void setViewModel(@Nullable PropertyCommentsViewModel viewModel);

  @Nullable
  public PropertyCommentsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PropertyCommentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyCommentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view.
    return ViewDataBinding.<PropertyCommentsFragmentBinding>inflateInternal(inflater, R.layout.property_comments_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PropertyCommentsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyCommentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached.
    return ViewDataBinding.<PropertyCommentsFragmentBinding>inflateInternal(inflater, R.layout.property_comments_fragment, null, false, component);
  }

  @NonNull
  public static PropertyCommentsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyCommentsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of property_comments_fragment, or the cast to this type fails.
    return (PropertyCommentsFragmentBinding)bind(component, view, R.layout.property_comments_fragment);
  }
}
