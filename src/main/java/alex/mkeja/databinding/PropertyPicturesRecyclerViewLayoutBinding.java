/*
 * Declares the binding for one picture tile: a ConstraintLayout, an ImageView and a cover-label
 * TextView, with three bindable values (the picture, its position and a click listener) whose
 * setters are left abstract for a subclass. The getters return the stored fields. The static
 * factories inflate R.layout.property_pictures_recycler_view_layout or bind an existing view of
 * it, with the non-deprecated overloads adding DataBindingUtil's default component.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.propertylistingkotlin.pictures.PicturesAdapter;
import alex.mkeja.propertypicture.PropertyPicKotlin;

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

public abstract class PropertyPicturesRecyclerViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvCoverLabel;

  /**
   * The three bindable fields are written only by subclass setters and read back by the getters
   * here; each stays null until it is set.
   */
  @Bindable
  protected PropertyPicKotlin mPropertyPic;

  /**
   * A boxed Integer, so the position may be null, and any caller that unboxes it must check for
   * null first.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected PicturesAdapter.PictureClickListener mClickListener;

  protected PropertyPicturesRecyclerViewLayoutBinding(Object _bindingComponent, View _root,
                                                      int _localFieldCount, ConstraintLayout cardView, ImageView imageView,
                                                      TextView tvCoverLabel) {
    // The three views are kept in final fields exactly as the subclass found them.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageView = imageView;
    this.tvCoverLabel = tvCoverLabel;
  }

  public abstract void setPropertyPic(@Nullable PropertyPicKotlin propertyPic);

  @Nullable
  public PropertyPicKotlin getPropertyPic() {
    return mPropertyPic;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setClickListener(@Nullable PicturesAdapter.PictureClickListener clickListener);

  @Nullable
  public PicturesAdapter.PictureClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static PropertyPicturesRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PropertyPicturesRecyclerViewLayoutBinding inflate(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
    @Nullable Object component) {
    // With attachToRoot false, the tile gets root's layout parameters but is not added to root.
    return ViewDataBinding.<PropertyPicturesRecyclerViewLayoutBinding>inflateInternal(inflater, R.layout.property_pictures_recycler_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PropertyPicturesRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PropertyPicturesRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable Object component) {
    // With no parent, the tile is inflated detached, without a container's layout parameters.
    return ViewDataBinding.<PropertyPicturesRecyclerViewLayoutBinding>inflateInternal(inflater, R.layout.property_pictures_recycler_view_layout, null, false, component);
  }

  public static PropertyPicturesRecyclerViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PropertyPicturesRecyclerViewLayoutBinding bind(@NonNull View view,
                                                               @Nullable Object component) {
    // Binds an existing view tree of this layout rather than inflating a new one.
    return (PropertyPicturesRecyclerViewLayoutBinding)bind(component, view, R.layout.property_pictures_recycler_view_layout);
  }
}
