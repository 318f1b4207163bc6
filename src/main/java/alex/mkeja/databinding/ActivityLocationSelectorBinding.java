/*
 * Holds the binding for the activity_location_selector layout, which exposes one included app bar
 * as a nested AppBarBinding. The static inflate and bind methods resolve through ViewDataBinding
 * with that layout resource and return the concrete subclass registered for it. The constructor
 * only stores the app bar binding passed in, and no data variables are declared.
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

@SuppressWarnings("unchecked")
public abstract class ActivityLocationSelectorBinding extends ViewDataBinding {

  /**
   * The included app bar is held as its own binding, so its views are reached through this object
   * rather than as fields here.
   */
  @NonNull
  public final AppBarBinding appBar;

  /**
   * _localFieldCount is handed to the base class so the subclass can track the nested binding as
   * an observable slot.
   */
  protected ActivityLocationSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarBinding appBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
  }

  /**
   * Uses the default binding component and the usual LayoutInflater meaning of root and
   * attachToRoot.
   */
  @NonNull
  public static ActivityLocationSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the given component straight through to inflateInternal together with this layout.
   */
  @NonNull
  @Deprecated
  public static ActivityLocationSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLocationSelectorBinding>inflateInternal(inflater, R.layout.activity_location_selector, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocationSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout without a parent, so the caller must attach the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocationSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attaching keep the inflated tree standalone.
    return ViewDataBinding.<ActivityLocationSelectorBinding>inflateInternal(inflater, R.layout.activity_location_selector, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static ActivityLocationSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLocationSelectorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_location_selector.
    return (ActivityLocationSelectorBinding)bind(component, view, R.layout.activity_location_selector);
  }
}
