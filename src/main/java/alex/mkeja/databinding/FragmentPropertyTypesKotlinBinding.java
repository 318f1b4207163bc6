/*
 * Defines the binding type for fragment_property_types_kotlin, with three view fields and a
 * bindable PropertyTypeKotlinViewModel. The constructor sets the view fields once. The model
 * changes only through the abstract setViewModel that the subclass implements, and getViewModel
 * reads it back. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones, which call inflateInternal or bind with the layout id.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.propertylistingkotlin.types.PropertyTypeKotlinViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_property_types_kotlin: a house and a land radio button and the next button.
 */
public abstract class FragmentPropertyTypesKotlinBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btNext;

  @NonNull
  public final RadioButton rbHouse;

  @NonNull
  public final RadioButton rbLand;

  /**
   * Null until setViewModel is called; getViewModel returns the stored value as it is.
   */
  @Bindable
  protected PropertyTypeKotlinViewModel mViewModel;

  protected FragmentPropertyTypesKotlinBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btNext, RadioButton rbHouse, RadioButton rbLand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btNext = btNext;
    this.rbHouse = rbHouse;
    this.rbLand = rbLand;
  }

  public abstract void setViewModel(@Nullable PropertyTypeKotlinViewModel viewModel);

  @Nullable
  public PropertyTypeKotlinViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPropertyTypesKotlinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the view is added to root; with false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPropertyTypesKotlinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPropertyTypesKotlinBinding>inflateInternal(inflater, R.layout.fragment_property_types_kotlin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPropertyTypesKotlinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPropertyTypesKotlinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root is not attached and gets no container layout params.
    return ViewDataBinding.<FragmentPropertyTypesKotlinBinding>inflateInternal(inflater, R.layout.fragment_property_types_kotlin, null, false, component);
  }

  @NonNull
  public static FragmentPropertyTypesKotlinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPropertyTypesKotlinBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_property_types_kotlin; the result is cast to this type.
    return (FragmentPropertyTypesKotlinBinding)bind(component, view, R.layout.fragment_property_types_kotlin);
  }
}
