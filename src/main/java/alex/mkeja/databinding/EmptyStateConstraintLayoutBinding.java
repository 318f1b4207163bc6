/*
 * Gives empty_state_constraint_layout a binding type that has no view fields and no variables, so
 * it adds only factory methods to ViewDataBinding. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones. Those call inflateInternal or bind
 * with the layout id and return the concrete subclass.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for empty_state_constraint_layout. The layout binds no views or variables.
 */
public abstract class EmptyStateConstraintLayoutBinding extends ViewDataBinding {
  protected EmptyStateConstraintLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // There is nothing to store beyond what ViewDataBinding keeps; the local field count is passed
    // on unchanged.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EmptyStateConstraintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyStateConstraintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; with a root and attachToRoot true, the new view is added to root.
    return ViewDataBinding.<EmptyStateConstraintLayoutBinding>inflateInternal(inflater, R.layout.empty_state_constraint_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyStateConstraintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyStateConstraintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent: the view is not attached and gets no container layout params.
    return ViewDataBinding.<EmptyStateConstraintLayoutBinding>inflateInternal(inflater, R.layout.empty_state_constraint_layout, null, false, component);
  }

  @NonNull
  public static EmptyStateConstraintLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyStateConstraintLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from empty_state_constraint_layout; the result is cast to this type.
    return (EmptyStateConstraintLayoutBinding)bind(component, view, R.layout.empty_state_constraint_layout);
  }
}
