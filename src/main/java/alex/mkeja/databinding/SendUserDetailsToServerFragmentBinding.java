/*
 * Binds the send-user-details layout, holding direct references to its progress bar and status
 * text view plus a SendUserDetailsToServerViewModel variable. All static inflate and bind
 * factories end in ViewDataBinding.inflateInternal or bind with the
 * send_user_details_to_server_fragment resource. The overloads without a component first
 * substitute DataBindingUtil's default component. The view fields are final and filled once by the
 * constructor from whatever the concrete subclass passes, while the view model is set later
 * through the abstract setViewModel and read back by getViewModel.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.signup.SendUserDetailsToServerViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SendUserDetailsToServerFragmentBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; the concrete subclass takes it from slot 2 of its bindings
   * array.
   */
  @NonNull
  public final ProgressBar centerProgressBar;

  @NonNull
  public final TextView sendingUserDetailsToServerTextView;

  /**
   * Null until setViewModel is called on the concrete binding.
   */
  @Bindable
  protected SendUserDetailsToServerViewModel mViewModel;

  protected SendUserDetailsToServerFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar centerProgressBar, TextView sendingUserDetailsToServerTextView) {
    // The subclass must pass the progress bar and the text view in this parameter order, or each
    // field would hold the other view.
    super(_bindingComponent, _root, _localFieldCount);
    this.centerProgressBar = centerProgressBar;
    this.sendingUserDetailsToServerTextView = sendingUserDetailsToServerTextView;
  }

  public abstract void setViewModel(SendUserDetailsToServerViewModel viewModel);

  public SendUserDetailsToServerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SendUserDetailsToServerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SendUserDetailsToServerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the inflated view is returned
    // unattached.
    return ViewDataBinding.<SendUserDetailsToServerFragmentBinding>inflateInternal(inflater, R.layout.send_user_details_to_server_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SendUserDetailsToServerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SendUserDetailsToServerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view comes back detached.
    return ViewDataBinding.<SendUserDetailsToServerFragmentBinding>inflateInternal(inflater, R.layout.send_user_details_to_server_fragment, null, false, component);
  }

  public static SendUserDetailsToServerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SendUserDetailsToServerFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Succeeds only for a view inflated from send_user_details_to_server_fragment; the cast
    // assumes that layout.
    return (SendUserDetailsToServerFragmentBinding)bind(component, view, R.layout.send_user_details_to_server_fragment);
  }
}
