/*
 * Holds the views and bindable values of the picture edit/delete sheet, and builds bindings for
 * that layout, either by inflating it or by attaching to a view that already exists. The overloads
 * without a component pass DataBindingUtil's default component to their deprecated twins. Those
 * twins call inflateInternal or bind with the layout id and get back the concrete subclass, which
 * implements the three abstract setters. The four view fields are set once in the constructor. The
 * listener, position and picture fields change only through those setters and are read back
 * through the getters.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.propertylistingkotlin.pictures.EditPicActionsBottomSheet;
import alex.mkeja.propertypicture.PropertyPicKotlin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for edit_property_pic_modal_bottom_sheet_layout: an edit tile and a delete tile, both
 * reporting the picture and its position to the click listener.
 */
public abstract class EditPropertyPicModalBottomSheetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout deletePicConstraintLayout;

  @NonNull
  public final ConstraintLayout editPicConstraintLayout;

  @NonNull
  public final ImageView ivDeletePic;

  @NonNull
  public final ImageView ivEditPic;

  /**
   * Read by the subclass on every click; while it is null, taps on either tile do nothing.
   */
  @Bindable
  protected EditPicActionsBottomSheet.EditPropertyPicClickListener mClickListener;

  /**
   * Boxed so it can be null; the subclass unboxes it with safeUnbox before calling the listener,
   * which turns a null into 0.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected PropertyPicKotlin mPropertyPic;

  /**
   * _localFieldCount sizes the set of observed fields; the subclass passes 0 because nothing here
   * is observed.
   */
  protected EditPropertyPicModalBottomSheetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout deletePicConstraintLayout,
      ConstraintLayout editPicConstraintLayout, ImageView ivDeletePic, ImageView ivEditPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deletePicConstraintLayout = deletePicConstraintLayout;
    this.editPicConstraintLayout = editPicConstraintLayout;
    this.ivDeletePic = ivDeletePic;
    this.ivEditPic = ivEditPic;
  }

  public abstract void setClickListener(@Nullable EditPicActionsBottomSheet.EditPropertyPicClickListener clickListener);

  @Nullable
  public EditPicActionsBottomSheet.EditPropertyPicClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setPropertyPic(@Nullable PropertyPicKotlin propertyPic);

  @Nullable
  public PropertyPicKotlin getPropertyPic() {
    return mPropertyPic;
  }

  @NonNull
  public static EditPropertyPicModalBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root only supplies layout params and the
    // view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditPropertyPicModalBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditPropertyPicModalBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.edit_property_pic_modal_bottom_sheet_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EditPropertyPicModalBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditPropertyPicModalBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return ViewDataBinding.<EditPropertyPicModalBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.edit_property_pic_modal_bottom_sheet_layout, null, false, component);
  }

  @NonNull
  public static EditPropertyPicModalBottomSheetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditPropertyPicModalBottomSheetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must belong to edit_property_pic_modal_bottom_sheet_layout; the result of bind is
    // cast to this type.
    return (EditPropertyPicModalBottomSheetLayoutBinding)bind(component, view, R.layout.edit_property_pic_modal_bottom_sheet_layout);
  }
}
