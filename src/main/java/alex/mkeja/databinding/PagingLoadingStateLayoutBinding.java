/*
 * Declares the binding for the paging_loading_state_layout layout: an error text, a progress bar
 * and a retry button inside a linear-layout root. It holds no bindable variables, only view
 * references. Its static inflate and bind overloads all end in ViewDataBinding calls with that
 * layout id, and the shorter ones fill in the default component. It is also used as an included
 * part of the notifications screen.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PagingLoadingStateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorMsg;

  /**
   * This is the layout's root view, mapped from slot 0 by the generated subclass.
   */
  @NonNull
  public final LinearLayout loadingStateLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatButton retryButton;

  /**
   * The subclass passes a local field count of 0, since no observable fields exist here.
   */
  protected PagingLoadingStateLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView errorMsg, LinearLayout loadingStateLayout,
      ProgressBar progressBar, AppCompatButton retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorMsg = errorMsg;
    this.loadingStateLayout = loadingStateLayout;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
  }

  @NonNull
  public static PagingLoadingStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PagingLoadingStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root still supplies layout parameters but the tree stays detached.
    return ViewDataBinding.<PagingLoadingStateLayoutBinding>inflateInternal(inflater, R.layout.paging_loading_state_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PagingLoadingStateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PagingLoadingStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Used when no parent is known. The views are built detached and without parent layout
    // parameters.
    return ViewDataBinding.<PagingLoadingStateLayoutBinding>inflateInternal(inflater, R.layout.paging_loading_state_layout, null, false, component);
  }

  public static PagingLoadingStateLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagingLoadingStateLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a paging_loading_state_layout, or the cast fails.
    return (PagingLoadingStateLayoutBinding)bind(component, view, R.layout.paging_loading_state_layout);
  }
}
