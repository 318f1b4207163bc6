/*
 * Declares typed handles for the views of the realtor_fragment layout, including a nested
 * loading-state binding, plus a bindable view model slot. Every static inflate and bind method
 * goes through ViewDataBinding with R.layout.realtor_fragment. The overloads without a component
 * pass DataBindingUtil's default component. Subclasses must supply setViewModel, while
 * getViewModel only returns the stored field.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.realtorBottomMenu.RealtorViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class RealtorFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ExtendedFloatingActionButton filterFab;

  /**
   * This is a child binding for an included layout, not a plain view; its bindings run when the
   * implementing class executes its own.
   */
  @NonNull
  public final PagingLoadingStateLayoutBinding loadingStateLayout;

  @NonNull
  public final ConstraintLayout parentConstraintLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @Bindable
  protected RealtorViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The view
   * arguments are stored as given and declared non-null.
   */
  protected RealtorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, ExtendedFloatingActionButton filterFab,
      PagingLoadingStateLayoutBinding loadingStateLayout,
      ConstraintLayout parentConstraintLayout, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.filterFab = filterFab;
    this.loadingStateLayout = loadingStateLayout;
    this.parentConstraintLayout = parentConstraintLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Each implementation decides whether setting the view model triggers a rebind.
   */
  public abstract void setViewModel(@Nullable RealtorViewModel viewModel);

  @Nullable
  public RealtorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RealtorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is true, the inflated tree is added to root,
    // following the usual LayoutInflater rule.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RealtorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that takes an explicit binding component; the parent-aware inflate path
    // ends here.
    return ViewDataBinding.<RealtorFragmentBinding>inflateInternal(inflater, R.layout.realtor_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RealtorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RealtorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is never attached and gets no layout params from a
    // parent.
    return ViewDataBinding.<RealtorFragmentBinding>inflateInternal(inflater, R.layout.realtor_fragment, null, false, component);
  }

  public static RealtorFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RealtorFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view was inflated from
    // realtor_fragment.
    return (RealtorFragmentBinding)bind(component, view, R.layout.realtor_fragment);
  }
}
