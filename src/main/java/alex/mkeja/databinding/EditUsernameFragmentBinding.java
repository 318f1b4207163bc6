/*
 * Exposes the username input layout and instruction text view of edit_username_fragment, together
 * with a bindable EditUsernameViewModel, and builds bindings for that layout. The constructor sets
 * both view fields, and the model field changes only through the abstract setViewModel that the
 * subclass implements. The overloads without a component pass DataBindingUtil's default component
 * to the deprecated ones, which call inflateInternal or bind with the layout id.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.userpackage.accountedit.EditUsernameViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for edit_username_fragment. It exposes the username input and its instruction text, plus
 * the view model.
 */
public abstract class EditUsernameFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout tilEditUsername;

  @NonNull
  public final TextView tvEditUsernameInstruction;

  /**
   * Null until setViewModel runs; getViewModel returns whatever was last stored, null included.
   */
  @Bindable
  protected EditUsernameViewModel mViewModel;

  protected EditUsernameFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout tilEditUsername, TextView tvEditUsernameInstruction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tilEditUsername = tilEditUsername;
    this.tvEditUsernameInstruction = tvEditUsernameInstruction;
  }

  public abstract void setViewModel(@Nullable EditUsernameViewModel viewModel);

  @Nullable
  public EditUsernameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EditUsernameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; the binding
    // is returned in either case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditUsernameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditUsernameFragmentBinding>inflateInternal(inflater, R.layout.edit_username_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EditUsernameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditUsernameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root view gets no container layout params and is not attached.
    return ViewDataBinding.<EditUsernameFragmentBinding>inflateInternal(inflater, R.layout.edit_username_fragment, null, false, component);
  }

  @NonNull
  public static EditUsernameFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditUsernameFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from edit_username_fragment; the result is cast to this type.
    return (EditUsernameFragmentBinding)bind(component, view, R.layout.edit_username_fragment);
  }
}
