/*
 * Gives typed access to the gallery picture selector layout and to its view model variable. The
 * inflate and bind overloads without a component fill in DataBindingUtil's default and forward to
 * the overloads that take one. The concrete binding passes the grid in through the constructor and
 * implements setViewModel, which stores the model in mViewModel so the send click can read it.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.propertylistingkotlin.pictures.gallerypicturesselector.GalleryPictureSelectorViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for gallery_picture_selector_fragment: the gallery grid and a button that sends the
 * selected pictures through the view model.
 */
public abstract class GalleryPictureSelectorFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected GalleryPictureSelectorViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields; the gallery subclass passes 0.
   */
  protected GalleryPictureSelectorFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Implementations store the model and mark it dirty; null is accepted and turns the send click
   * into a no-op.
   */
  public abstract void setViewModel(@Nullable GalleryPictureSelectorViewModel viewModel);

  @Nullable
  public GalleryPictureSelectorViewModel getViewModel() {
    // Returns the model last set, or null before any call to setViewModel.
    return mViewModel;
  }

  @NonNull
  public static GalleryPictureSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryPictureSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters to the inflated view.
    return ViewDataBinding.<GalleryPictureSelectorFragmentBinding>inflateInternal(inflater, R.layout.gallery_picture_selector_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GalleryPictureSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryPictureSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached.
    return ViewDataBinding.<GalleryPictureSelectorFragmentBinding>inflateInternal(inflater, R.layout.gallery_picture_selector_fragment, null, false, component);
  }

  @NonNull
  public static GalleryPictureSelectorFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryPictureSelectorFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of gallery_picture_selector_fragment, or the cast fails.
    return (GalleryPictureSelectorFragmentBinding)bind(component, view, R.layout.gallery_picture_selector_fragment);
  }
}
