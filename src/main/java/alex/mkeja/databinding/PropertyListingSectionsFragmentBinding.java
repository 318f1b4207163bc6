/*
 * Declares the binding for the sections screen: it exposes the single RecyclerView and holds the
 * view model as a bindable property, while a subclass supplies setViewModel. Each static factory
 * either inflates R.layout.property_listing_sections_fragment or binds an already inflated view of
 * that layout. Each non-deprecated overload adds DataBindingUtil's default component and
 * delegates.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.propertylistingkotlin.sections.PropertyListingSectionsViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PropertyListingSectionsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView propertyListingSectionsRecyclerView;

  /**
   * Written by the subclass setter and returned as it is by getViewModel, so it is null until a
   * view model is set.
   */
  @Bindable
  protected PropertyListingSectionsViewModel mViewModel;

  protected PropertyListingSectionsFragmentBinding(Object _bindingComponent, View _root,
                                                   int _localFieldCount,
                                                   RecyclerView propertyListingSectionsRecyclerView) {
    // The root and the local field count go to ViewDataBinding; the RecyclerView is the view the
    // subclass has already found.
    super(_bindingComponent, _root, _localFieldCount);
    this.propertyListingSectionsRecyclerView = propertyListingSectionsRecyclerView;
  }

  public abstract void setViewModel(@Nullable PropertyListingSectionsViewModel viewModel);

  @Nullable
  public PropertyListingSectionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PropertyListingSectionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PropertyListingSectionsFragmentBinding inflate(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
    @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned binding's
    // root is not added to it.
    return ViewDataBinding.<PropertyListingSectionsFragmentBinding>inflateInternal(inflater, R.layout.property_listing_sections_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PropertyListingSectionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PropertyListingSectionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable Object component) {
    // With no parent, the root is inflated detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<PropertyListingSectionsFragmentBinding>inflateInternal(inflater, R.layout.property_listing_sections_fragment, null, false, component);
  }

  public static PropertyListingSectionsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PropertyListingSectionsFragmentBinding bind(@NonNull View view,
                                                            @Nullable Object component) {
    // Binds an existing view tree of this layout rather than inflating a new one.
    return (PropertyListingSectionsFragmentBinding)bind(component, view, R.layout.property_listing_sections_fragment);
  }
}
