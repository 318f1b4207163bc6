/*
 * Holds the binding for the activity_account_edit_kotlin layout, whose only named part is an
 * included app bar exposed as a nested AppBarBinding. The static inflate and bind methods all
 * resolve through ViewDataBinding with that layout resource and return the concrete subclass. The
 * constructor just stores the app bar binding it receives, and no data variable is declared.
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
public abstract class ActivityAccountEditKotlinBinding extends ViewDataBinding {

  /**
   * A nested binding for the included app_bar layout, not a plain view; it has its own bindings
   * and lifecycle handling.
   */
  @NonNull
  public final AppBarBinding appBar;

  /**
   * _localFieldCount lets the subclass track the nested app bar binding as one observable slot.
   */
  protected ActivityAccountEditKotlinBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarBinding appBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
  }

  /**
   * Uses the default binding component; with attachToRoot false the caller attaches the returned
   * root itself.
   */
  @NonNull
  public static ActivityAccountEditKotlinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards an explicit component to inflateInternal together with this layout resource.
   */
  @NonNull
  @Deprecated
  public static ActivityAccountEditKotlinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountEditKotlinBinding>inflateInternal(inflater, R.layout.activity_account_edit_kotlin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountEditKotlinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout is created unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountEditKotlinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountEditKotlinBinding>inflateInternal(inflater, R.layout.activity_account_edit_kotlin, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than creating one.
   */
  public static ActivityAccountEditKotlinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountEditKotlinBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view from activity_account_edit_kotlin, since the lookup is keyed
    // on that layout.
    return (ActivityAccountEditKotlinBinding)bind(component, view, R.layout.activity_account_edit_kotlin);
  }
}
