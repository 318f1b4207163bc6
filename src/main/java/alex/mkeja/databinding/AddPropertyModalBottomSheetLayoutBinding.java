/*
 * Declares the typed binding for add_property_modal_bottom_sheet_layout: a house tile and a land
 * tile, each a ConstraintLayout with an ImageView, plus a slot for an
 * AddPropertyBottomSheet.AddPropertyClickListener. setClickListener is abstract, so storing the
 * listener is left to a subclass, and getClickListener returns null until it is set. The static
 * factories either inflate the layout or wrap an existing view. The overloads lacking a component
 * pass DataBindingUtil's default one to their deprecated twins.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.realtorBottomMenu.AddPropertyBottomSheet;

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
 * Binding for add_property_modal_bottom_sheet_layout: one tile to add a house and one to add land.
 */
public abstract class AddPropertyModalBottomSheetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout houseConstraintLayout;

  @NonNull
  public final ImageView ivHouse;

  @NonNull
  public final ImageView ivLand;

  @NonNull
  public final ConstraintLayout landConstraintLayout;

  /**
   * Read through getClickListener; it stays null until setClickListener has run.
   */
  @Bindable
  protected AddPropertyBottomSheet.AddPropertyClickListener mClickListener;

  /**
   * The four views arrive in a fixed order: house tile, house image, land image, land tile. Two
   * pairs share a type, so swapped arguments would still compile and bind the wrong views.
   */
  protected AddPropertyModalBottomSheetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout houseConstraintLayout, ImageView ivHouse,
      ImageView ivLand, ConstraintLayout landConstraintLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.houseConstraintLayout = houseConstraintLayout;
    this.ivHouse = ivHouse;
    this.ivLand = ivLand;
    this.landConstraintLayout = landConstraintLayout;
  }

  public abstract void setClickListener(@Nullable AddPropertyBottomSheet.AddPropertyClickListener clickListener);

  @Nullable
  public AddPropertyBottomSheet.AddPropertyClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static AddPropertyModalBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddPropertyModalBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes this layout's id, so the returned binding always wraps
    // add_property_modal_bottom_sheet_layout.
    return ViewDataBinding.<AddPropertyModalBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.add_property_modal_bottom_sheet_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AddPropertyModalBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddPropertyModalBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view, for
    // example as the sheet's content.
    return ViewDataBinding.<AddPropertyModalBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.add_property_modal_bottom_sheet_layout, null, false, component);
  }

  @NonNull
  public static AddPropertyModalBottomSheetLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddPropertyModalBottomSheetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddPropertyModalBottomSheetLayoutBinding)bind(component, view, R.layout.add_property_modal_bottom_sheet_layout);
  }
}
