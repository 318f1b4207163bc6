/*
 * Holds typed references to the listing_buttons layout, which the land size and land type bindings
 * include. It exposes the next and exit buttons and a bindable MainViewModel slot that those
 * parent bindings fill through setMainViewModel during their bind passes. Static factories inflate
 * or bind R.layout.listing_buttons, using DataBindingUtil's default component when none is given.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.main.MainViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ListingButtonsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btNext;

  @NonNull
  public final AppCompatButton exitButton;

  /**
   * Stays null until a parent binding or a caller sets it through the subclass's setMainViewModel.
   */
  @Bindable
  protected MainViewModel mMainViewModel;

  /**
   * Both buttons arrive already located, and the constructor only stores them.
   */
  protected ListingButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btNext, AppCompatButton exitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btNext = btNext;
    this.exitButton = exitButton;
  }

  public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

  @Nullable
  public MainViewModel getMainViewModel() {
    // Returns the last stored main view model, or null.
    return mMainViewModel;
  }

  @NonNull
  public static ListingButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListingButtonsBinding>inflateInternal(inflater, R.layout.listing_buttons, root, attachToRoot, component);
  }

  @NonNull
  public static ListingButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and no attaching give a root view with no parent.
    return ViewDataBinding.<ListingButtonsBinding>inflateInternal(inflater, R.layout.listing_buttons, null, false, component);
  }

  @NonNull
  public static ListingButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout; the general binding is cast to this type.
    return (ListingButtonsBinding)bind(component, view, R.layout.listing_buttons);
  }
}
