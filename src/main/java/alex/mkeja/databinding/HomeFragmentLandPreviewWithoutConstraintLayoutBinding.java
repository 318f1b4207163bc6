/*
 * Declares the land preview binding: final references to each view of the land preview layout, the
 * land and click-listener values the layout binds, and static factories that inflate or bind that
 * layout. The constructor only stores the views it is handed. setLand and setClickListener are
 * abstract, so the stored values reach the views only through a subclass. Overloads without a
 * component argument pass DataBindingUtil's default component to the overloads that take one.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.property.Land;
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

public abstract class HomeFragmentLandPreviewWithoutConstraintLayoutBinding extends ViewDataBinding {
  public final ImageView ivLandMainPic;

  public final CircleImageView ivPropertyPreviewRealtorProfilePic;

  public final LinearLayout landPreviewFeaturesHorizontalLinearLayout;

  public final LinearLayout landPreviewMainLinearLayout;

  public final LinearLayout propertyPreviewRealtorProfileHorizontalLinearLayout;

  public final View propertyPreviewSeparatorLine;

  public final TextView tvLandLocation;

  public final TextView tvLandPrice;

  public final TextView tvLandSize;

  public final TextView tvLandTypeBadge;

  public final TextView tvPropertyPreviewRealtorUsername;

  @Bindable
  protected Land mLand;

  @Bindable
  protected PropertyPagingAdapter.LandPreviewClickListener mClickListener;

  /**
   * Each view argument must already be cast to its field's type; _localFieldCount tells the
   * superclass how many observable fields to track.
   */
  protected HomeFragmentLandPreviewWithoutConstraintLayoutBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ImageView ivLandMainPic,
      CircleImageView ivPropertyPreviewRealtorProfilePic,
      LinearLayout landPreviewFeaturesHorizontalLinearLayout,
      LinearLayout landPreviewMainLinearLayout,
      LinearLayout propertyPreviewRealtorProfileHorizontalLinearLayout,
      View propertyPreviewSeparatorLine, TextView tvLandLocation, TextView tvLandPrice,
      TextView tvLandSize, TextView tvLandTypeBadge, TextView tvPropertyPreviewRealtorUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLandMainPic = ivLandMainPic;
    this.ivPropertyPreviewRealtorProfilePic = ivPropertyPreviewRealtorProfilePic;
    this.landPreviewFeaturesHorizontalLinearLayout = landPreviewFeaturesHorizontalLinearLayout;
    this.landPreviewMainLinearLayout = landPreviewMainLinearLayout;
    this.propertyPreviewRealtorProfileHorizontalLinearLayout = propertyPreviewRealtorProfileHorizontalLinearLayout;
    this.propertyPreviewSeparatorLine = propertyPreviewSeparatorLine;
    this.tvLandLocation = tvLandLocation;
    this.tvLandPrice = tvLandPrice;
    this.tvLandSize = tvLandSize;
    this.tvLandTypeBadge = tvLandTypeBadge;
    this.tvPropertyPreviewRealtorUsername = tvPropertyPreviewRealtorUsername;
  }

  /**
   * Implementations decide how a new land reaches the views; the argument may be null.
   */
  public abstract void setLand(@Nullable Land Land);

  @Nullable
  public Land getLand() {
    return mLand;
  }

  public abstract void setClickListener(
      @Nullable PropertyPagingAdapter.LandPreviewClickListener ClickListener);

  @Nullable
  public PropertyPagingAdapter.LandPreviewClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * attachToRoot has the usual LayoutInflater meaning: with true, the inflated layout is added to
   * root.
   */
  @NonNull
  public static HomeFragmentLandPreviewWithoutConstraintLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentLandPreviewWithoutConstraintLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates home_fragment_land_preview_without_constraint_layout and returns
    // its binding typed as this class.
    return ViewDataBinding.<HomeFragmentLandPreviewWithoutConstraintLayoutBinding>inflateInternal(inflater, R.layout.home_fragment_land_preview_without_constraint_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentLandPreviewWithoutConstraintLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentLandPreviewWithoutConstraintLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<HomeFragmentLandPreviewWithoutConstraintLayoutBinding>inflateInternal(inflater, R.layout.home_fragment_land_preview_without_constraint_layout, null, false, component);
  }

  /**
   * Binds a view of this layout that is already inflated, instead of inflating a new one.
   */
  public static HomeFragmentLandPreviewWithoutConstraintLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentLandPreviewWithoutConstraintLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind looks up the binding by the layout id, so the cast holds only for a view of the land
    // preview layout.
    return (HomeFragmentLandPreviewWithoutConstraintLayoutBinding)bind(component, view, R.layout.home_fragment_land_preview_without_constraint_layout);
  }
}
