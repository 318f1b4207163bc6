/*
 * Gives the email edit screen access to its text input layout and instruction text view, and holds
 * a bindable view model that getViewModel returns from mViewModel. The static inflate and bind
 * overloads that take no component pass DataBindingUtil's default component to the overloads that
 * take one. Those overloads inflate R.layout.edit_email_fragment, or attach to a view already
 * inflated from it. setViewModel is left to a subclass.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.userpackage.accountedit.EditEmailViewModel;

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

public abstract class EditEmailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout tilEditEmail;

  @NonNull
  public final TextView tvEditEmailInstruction;

  /**
   * Null until a view model is set; getViewModel returns whatever the subclass setter stored.
   */
  @Bindable
  protected EditEmailViewModel mViewModel;

  protected EditEmailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout tilEditEmail, TextView tvEditEmailInstruction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tilEditEmail = tilEditEmail;
    this.tvEditEmailInstruction = tvEditEmailInstruction;
  }

  /**
   * Implementations store the view model in mViewModel.
   */
  public abstract void setViewModel(@Nullable EditEmailViewModel viewModel);

  @Nullable
  public EditEmailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EditEmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditEmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the fragment view is
    // returned detached.
    return ViewDataBinding.<EditEmailFragmentBinding>inflateInternal(inflater, R.layout.edit_email_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EditEmailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditEmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no parent layout parameters.
    return ViewDataBinding.<EditEmailFragmentBinding>inflateInternal(inflater, R.layout.edit_email_fragment, null, false, component);
  }

  @NonNull
  public static EditEmailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditEmailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from edit_email_fragment.
    return (EditEmailFragmentBinding)bind(component, view, R.layout.edit_email_fragment);
  }
}
