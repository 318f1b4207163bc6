/*
 * Holds typed handles to the views of home_fragment_house_preview_without_constraint_layout: four
 * LinearLayout groups, four ImageViews, a CircleImageView, a plain separator View and seven
 * TextViews. Two @Bindable slots hold a House and a
 * PropertyPagingAdapter.HousePreviewClickListener. Their setters are abstract and supplied by a
 * subclass, while the getters here return the stored values. Static inflate and bind overloads
 * create the binding and use DataBindingUtil.getDefaultComponent() when no component is given.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.property.House;
import alex.mkeja.propertypaging.PropertyPagingAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class HomeFragmentHousePreviewWithoutConstraintLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout housePreviewMainLinearLayout;

  @NonNull
  public final LinearLayout housePreviewPriceAndLocationLinearLayout;

  @NonNull
  public final LinearLayout housePreviewProfilePicAndRoomsLinearLayout;

  @NonNull
  public final ImageView ivBathroomIcon;

  @NonNull
  public final ImageView ivBedroom;

  @NonNull
  public final ImageView ivGarage;

  @NonNull
  public final ImageView ivMainPic;

  /**
   * A CircleImageView from the de.hdodenhof library, which extends ImageView, so ImageView methods
   * work on it directly.
   */
  @NonNull
  public final CircleImageView ivPropertyPreviewRealtorProfilePic;

  @NonNull
  public final LinearLayout propertyPreviewRealtorProfileHorizontalLinearLayout;

  /**
   * Typed only as View, so only View methods are available without a cast.
   */
  @NonNull
  public final View propertyPreviewSeparatorLine;

  @NonNull
  public final TextView tvBathroom;

  @NonNull
  public final TextView tvBedroom;

  @NonNull
  public final TextView tvGarageCapacity;

  @NonNull
  public final TextView tvHouseTypeBadge;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPropertyPreviewRealtorUsername;

  /**
   * getHouse returns this as stored. It is null until an implementation of setHouse writes it.
   */
  @Bindable
  protected House mHouse;

  /**
   * Like mHouse, this is null until setClickListener stores a listener here.
   */
  @Bindable
  protected PropertyPagingAdapter.HousePreviewClickListener mClickListener;

  /**
   * Each view handle is assigned once here and is final, so the binding keeps pointing at the same
   * view instances for its lifetime.
   */
  protected HomeFragmentHousePreviewWithoutConstraintLayoutBinding(Object _bindingComponent,
      View _root, int _localFieldCount, LinearLayout housePreviewMainLinearLayout,
      LinearLayout housePreviewPriceAndLocationLinearLayout,
      LinearLayout housePreviewProfilePicAndRoomsLinearLayout, ImageView ivBathroomIcon,
      ImageView ivBedroom, ImageView ivGarage, ImageView ivMainPic,
      CircleImageView ivPropertyPreviewRealtorProfilePic,
      LinearLayout propertyPreviewRealtorProfileHorizontalLinearLayout, View propertyPreviewSeparatorLine,
      TextView tvBathroom, TextView tvBedroom, TextView tvGarageCapacity,
      TextView tvHouseTypeBadge, TextView tvLocation, TextView tvPrice,
      TextView tvPropertyPreviewRealtorUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.housePreviewMainLinearLayout = housePreviewMainLinearLayout;
    this.housePreviewPriceAndLocationLinearLayout = housePreviewPriceAndLocationLinearLayout;
    this.housePreviewProfilePicAndRoomsLinearLayout = housePreviewProfilePicAndRoomsLinearLayout;
    this.ivBathroomIcon = ivBathroomIcon;
    this.ivBedroom = ivBedroom;
    this.ivGarage = ivGarage;
    this.ivMainPic = ivMainPic;
    this.ivPropertyPreviewRealtorProfilePic = ivPropertyPreviewRealtorProfilePic;
    this.propertyPreviewRealtorProfileHorizontalLinearLayout = propertyPreviewRealtorProfileHorizontalLinearLayout;
    this.propertyPreviewSeparatorLine = propertyPreviewSeparatorLine;
    this.tvBathroom = tvBathroom;
    this.tvBedroom = tvBedroom;
    this.tvGarageCapacity = tvGarageCapacity;
    this.tvHouseTypeBadge = tvHouseTypeBadge;
    this.tvLocation = tvLocation;
    this.tvPrice = tvPrice;
    this.tvPropertyPreviewRealtorUsername = tvPropertyPreviewRealtorUsername;
  }

  /**
   * getHouse reads mHouse, so an implementation must store the value there for the getter to see
   * it.
   */
  public abstract void setHouse(@Nullable House house);

  @Nullable
  public House getHouse() {
    return mHouse;
  }

  /**
   * getClickListener reads mClickListener, so an implementation must store the listener there.
   */
  public abstract void setClickListener(@Nullable PropertyPagingAdapter.HousePreviewClickListener clickListener);

  @Nullable
  public PropertyPagingAdapter.HousePreviewClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static HomeFragmentHousePreviewWithoutConstraintLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentHousePreviewWithoutConstraintLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this row layout and returns its binding. With attachToRoot true,
    // the row is added to root.
    return ViewDataBinding.<HomeFragmentHousePreviewWithoutConstraintLayoutBinding>inflateInternal(inflater, R.layout.home_fragment_house_preview_without_constraint_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentHousePreviewWithoutConstraintLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentHousePreviewWithoutConstraintLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the row comes back unattached and without
    // parent layout params.
    return ViewDataBinding.<HomeFragmentHousePreviewWithoutConstraintLayoutBinding>inflateInternal(inflater, R.layout.home_fragment_house_preview_without_constraint_layout, null, false, component);
  }

  @NonNull
  public static HomeFragmentHousePreviewWithoutConstraintLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentHousePreviewWithoutConstraintLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that the base class finds or creates for an already inflated view of this
    // layout.
    return (HomeFragmentHousePreviewWithoutConstraintLayoutBinding)bind(component, view, R.layout.home_fragment_house_preview_without_constraint_layout);
  }
}
