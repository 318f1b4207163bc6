/*
 * Exposes the views of the ready-to-upload layout as public final fields: the list button, the
 * constraint layout, the icon, the scroll view and the message text. It also holds a bindable
 * upload view model. Static inflate and bind helpers are tied to the ready_to_upload_fragment
 * layout. The shorter overloads supply DataBindingUtil's default component and delegate to the
 * deprecated overloads that take an explicit component. A subclass must implement setViewModel.
 */
package alex.mkeja.databinding;

import alex.mkeja.propertylistingkotlin.upload.ReadyToUploadViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ReadyToUploadFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btListProperty;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivReadyToUploadIcon;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvReadyToUploadMessage;

  /**
   * Only a subclass setter can write this; the getter returns it as is and may return null.
   */
  @Bindable
  protected ReadyToUploadViewModel mViewModel;

  /**
   * The views arrive already resolved and are assigned once; _localFieldCount is passed straight
   * to the base class.
   */
  protected ReadyToUploadFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btListProperty, ConstraintLayout constraintLayout,
      ImageView ivReadyToUploadIcon, NestedScrollView nestedScrollView,
      TextView tvReadyToUploadMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btListProperty = btListProperty;
    this.constraintLayout = constraintLayout;
    this.ivReadyToUploadIcon = ivReadyToUploadIcon;
    this.nestedScrollView = nestedScrollView;
    this.tvReadyToUploadMessage = tvReadyToUploadMessage;
  }

  public abstract void setViewModel(@Nullable ReadyToUploadViewModel viewModel);

  @Nullable
  public ReadyToUploadViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ReadyToUploadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReadyToUploadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ReadyToUploadFragmentBinding>inflateInternal(inflater, alex.mkeja.R.layout.ready_to_upload_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ReadyToUploadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReadyToUploadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<ReadyToUploadFragmentBinding>inflateInternal(inflater, alex.mkeja.R.layout.ready_to_upload_fragment, null, false, component);
  }

  public static ReadyToUploadFragmentBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReadyToUploadFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view belonging to the ready_to_upload_fragment layout named here.
    return (ReadyToUploadFragmentBinding)bind(component, view, alex.mkeja.R.layout.ready_to_upload_fragment);
  }
}
