/*
 * Declares the binding for the notifications_fragment layout. It exposes a swipe-to-refresh root,
 * a recycler view, the binding of an included paging-status layout, and a bindable view model.
 * Each static inflate or bind overload either fills in DataBindingUtil.getDefaultComponent() and
 * calls its sibling, or calls ViewDataBinding with R.layout.notifications_fragment. The result is
 * cast to this type, and the generated subclass supplies the behaviour.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.notifications.NotificationsViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class NotificationsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final PagingLoadingStateLayoutBinding loadingStateLayout;

  @NonNull
  public final RecyclerView serverNotificationsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Only the subclass's setViewModel writes this field. getViewModel returns it unchanged and is
   * null until a model is set.
   */
  @Bindable
  protected NotificationsViewModel mViewModel;

  protected NotificationsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PagingLoadingStateLayoutBinding loadingStateLayout,
      RecyclerView serverNotificationsRecyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingStateLayout = loadingStateLayout;
    this.serverNotificationsRecyclerView = serverNotificationsRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setViewModel(@Nullable NotificationsViewModel viewModel);

  @Nullable
  public NotificationsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<NotificationsFragmentBinding>inflateInternal(inflater, R.layout.notifications_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false are passed, so the views are created detached and without parent
    // layout parameters.
    return ViewDataBinding.<NotificationsFragmentBinding>inflateInternal(inflater, R.layout.notifications_fragment, null, false, component);
  }

  public static NotificationsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a notifications_fragment layout, or the cast to this type
    // fails.
    return (NotificationsFragmentBinding)bind(component, view, R.layout.notifications_fragment);
  }
}
