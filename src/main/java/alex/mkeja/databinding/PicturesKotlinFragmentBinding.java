/*
 * Typed handle for the pictures listing screen, with view fields for the coordinator layout and
 * recycler view, bindings for two included layouts, one view-model variable, and static factories
 * for R.layout.pictures_kotlin_fragment. Factories without a component argument forward
 * DataBindingUtil.getDefaultComponent(), and bind wraps a view already inflated from that layout.
 * A subclass must implement setViewModel, while the getter returns the stored field.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.propertylistingkotlin.pictures.PicturesKotlinViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PicturesKotlinFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Both included layouts are bindings in their own right, so their inner views are reached
   * through these objects rather than through fields of this class.
   */
  @NonNull
  public final ListingButtonsBinding listingButtons;

  @NonNull
  public final PagingLoadingStateLayoutBinding loadingStateLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until setViewModel is called on the concrete binding.
   */
  @Bindable
  protected PicturesKotlinViewModel mViewModel;

  /**
   * Views are stored in final fields, fixed for the binding's life.
   */
  protected PicturesKotlinFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinatorLayout,
      ListingButtonsBinding listingButtons, PagingLoadingStateLayoutBinding loadingStateLayout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.listingButtons = listingButtons;
    this.loadingStateLayout = loadingStateLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable PicturesKotlinViewModel viewModel);

  @Nullable
  public PicturesKotlinViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PicturesKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PicturesKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places getRoot() itself.
    return ViewDataBinding.<PicturesKotlinFragmentBinding>inflateInternal(inflater, R.layout.pictures_kotlin_fragment, null, false, component);
  }

  @NonNull
  public static PicturesKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PicturesKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root as it is inflated.
    return ViewDataBinding.<PicturesKotlinFragmentBinding>inflateInternal(inflater, R.layout.pictures_kotlin_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PicturesKotlinFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PicturesKotlinFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class to build; the result is cast to this type.
    return (PicturesKotlinFragmentBinding)bind(component, view, R.layout.pictures_kotlin_fragment);
  }
}
