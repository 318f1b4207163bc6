/*
 * Gives typed access to the realtor dashboard dialog layout, whose single view field is the
 * RecyclerView list. A caller gets an instance either by inflating the layout or by binding a view
 * that is already inflated. Each short overload fills in DataBindingUtil's default component and
 * forwards to the matching overload that takes a component, and that overload hands the layout id
 * to ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for fragment_realtor_property_dashoard_dialog_list_dialog, whose root is the list of
 * dashboard actions.
 */
public abstract class FragmentRealtorPropertyDashoardDialogListDialogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks, and list arrives
   * already cast from the mapped view array.
   */
  protected FragmentRealtorPropertyDashoardDialogListDialogBinding(Object _bindingComponent,
      View _root, int _localFieldCount, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  @NonNull
  public static FragmentRealtorPropertyDashoardDialogListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component makes this overload behave like the four-argument one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRealtorPropertyDashoardDialogListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<FragmentRealtorPropertyDashoardDialogListDialogBinding>inflateInternal(inflater, R.layout.fragment_realtor_property_dashoard_dialog_list_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRealtorPropertyDashoardDialogListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRealtorPropertyDashoardDialogListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentRealtorPropertyDashoardDialogListDialogBinding>inflateInternal(inflater, R.layout.fragment_realtor_property_dashoard_dialog_list_dialog, null, false, component);
  }

  @NonNull
  public static FragmentRealtorPropertyDashoardDialogListDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRealtorPropertyDashoardDialogListDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of fragment_realtor_property_dashoard_dialog_list_dialog, or the cast
    // to this type fails.
    return (FragmentRealtorPropertyDashoardDialogListDialogBinding)bind(component, view, R.layout.fragment_realtor_property_dashoard_dialog_list_dialog);
  }
}
