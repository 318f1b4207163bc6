/*
 * Gives typed access to one cell of the gallery selector grid and to its three variables: the
 * picture shown, a click listener from GalleryPictureSelectorAdapter and an Integer limit. Each
 * variable has an abstract setter, which the concrete binding implements, and a getter that
 * returns the stored field. Every inflate and bind overload resolves to the
 * gallery_pictures_selector_recycler_view_layout resource, and the short overloads fill in
 * DataBindingUtil's default component.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.propertylistingkotlin.pictures.PictureKotlin;
import alex.mkeja.propertylistingkotlin.pictures.gallerypicturesselector.GalleryPictureSelectorAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for one gallery cell: the picture, the selection count badge and the item that takes
 * the click.
 */
public abstract class GalleryPicturesSelectorRecyclerViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewPictureItem;

  @NonNull
  public final ConstraintLayout itemGallery;

  @NonNull
  public final TextView textViewSelect;

  /**
   * Null until setClickListener runs; it is stored for the layout's click handling.
   */
  @Bindable
  protected GalleryPictureSelectorAdapter.GalleryPictureClickListener mClickListener;

  /**
   * This is a boxed Integer, so it is null until a limit is set, and unboxing it without a check
   * would throw a NullPointerException.
   */
  @Bindable
  protected Integer mLimit;

  /**
   * The PictureKotlin this cell displays, set through setPicture.
   */
  @Bindable
  protected PictureKotlin mPicture;

  /**
   * The three views arrive already cast from the mapped binding array and, being final, stay the
   * same for the binding's lifetime.
   */
  protected GalleryPicturesSelectorRecyclerViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewPictureItem, ConstraintLayout itemGallery,
      TextView textViewSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewPictureItem = imageViewPictureItem;
    this.itemGallery = itemGallery;
    this.textViewSelect = textViewSelect;
  }

  /**
   * The concrete binding implements this, and null is accepted.
   */
  public abstract void setClickListener(@Nullable GalleryPictureSelectorAdapter.GalleryPictureClickListener clickListener);

  @Nullable
  public GalleryPictureSelectorAdapter.GalleryPictureClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Takes a nullable Integer rather than an int, so the limit can be cleared by passing null.
   */
  public abstract void setLimit(@Nullable Integer limit);

  @Nullable
  public Integer getLimit() {
    // May return null, so a caller that needs an int must check first.
    return mLimit;
  }

  public abstract void setPicture(@Nullable PictureKotlin picture);

  @Nullable
  public PictureKotlin getPicture() {
    // Returns the picture last set, or null if setPicture has not run.
    return mPicture;
  }

  @NonNull
  public static GalleryPicturesSelectorRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryPicturesSelectorRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // For a RecyclerView cell, attachToRoot must be false, since the RecyclerView adds the view
    // itself.
    return ViewDataBinding.<GalleryPicturesSelectorRecyclerViewLayoutBinding>inflateInternal(inflater, R.layout.gallery_pictures_selector_recycler_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GalleryPicturesSelectorRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryPicturesSelectorRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the cell gets no layout parameters from a container.
    return ViewDataBinding.<GalleryPicturesSelectorRecyclerViewLayoutBinding>inflateInternal(inflater, R.layout.gallery_pictures_selector_recycler_view_layout, null, false, component);
  }

  @NonNull
  public static GalleryPicturesSelectorRecyclerViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryPicturesSelectorRecyclerViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of gallery_pictures_selector_recycler_view_layout, or the cast fails.
    return (GalleryPicturesSelectorRecyclerViewLayoutBinding)bind(component, view, R.layout.gallery_pictures_selector_recycler_view_layout);
  }
}
