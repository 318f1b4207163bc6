/*
 * Exposes the views of the house_details_core_details layout as final fields and holds one House
 * variable that feeds them. Callers get an instance from inflate, which builds a new view tree, or
 * from bind, which wraps an existing one; both go through ViewDataBinding with the same layout id.
 * HouseDetailsCoreDetailsBindingImpl fills the fields and pushes the House into five of the text
 * views. Set the house after obtaining the binding; getHouse only returns what setHouse stored.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.property.House;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * setHouse is left abstract here; the subclass implements it by storing the value, marking it
 * dirty and requesting a rebind.
 */
public abstract class HouseDetailsCoreDetailsBinding extends ViewDataBinding {
  @NonNull
  public final CardView houseCoreDetailsCardView;

  @NonNull
  public final LinearLayout houseCoreDetailsDateListedLinearLayout;

  @NonNull
  public final LinearLayout houseCoreDetailsHouseLocationLinearLayout;

  @NonNull
  public final LinearLayout houseCoreDetailsHousePriceLinearLayout;

  @NonNull
  public final LinearLayout houseCoreDetailsHouseTypeLinearLayout;

  @NonNull
  public final LinearLayout houseCoreDetailsLinearLayout;

  /**
   * The four title text views and the LinearLayouts are only held for callers to use;
   * executeBindings never writes to them.
   */
  @NonNull
  public final TextView tvDateListedTitle;

  @NonNull
  public final TextView tvDateUploaded;

  @NonNull
  public final TextView tvHouseCoreDetailsLocation;

  @NonNull
  public final TextView tvHouseLocationTitle;

  @NonNull
  public final TextView tvHouseName;

  @NonNull
  public final TextView tvHousePriceTitle;

  @NonNull
  public final TextView tvHouseType;

  @NonNull
  public final TextView tvHouseTypeTitle;

  @NonNull
  public final TextView tvPrice;

  /**
   * Current House, null until setHouse is called; executeBindings reads it on each rebind and
   * getHouse returns it.
   */
  @Bindable
  protected House mHouse;

  /**
   * Stores the views in the order the subclass passes them; the subclass passes 0 for
   * _localFieldCount, which matches its onFieldChange that always returns false.
   */
  protected HouseDetailsCoreDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView houseCoreDetailsCardView, LinearLayout houseCoreDetailsDateListedLinearLayout,
      LinearLayout houseCoreDetailsHouseLocationLinearLayout,
      LinearLayout houseCoreDetailsHousePriceLinearLayout,
      LinearLayout houseCoreDetailsHouseTypeLinearLayout,
      LinearLayout houseCoreDetailsLinearLayout, TextView tvDateListedTitle,
      TextView tvDateUploaded, TextView tvHouseCoreDetailsLocation, TextView tvHouseLocationTitle,
      TextView tvHouseName, TextView tvHousePriceTitle, TextView tvHouseType,
      TextView tvHouseTypeTitle, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.houseCoreDetailsCardView = houseCoreDetailsCardView;
    this.houseCoreDetailsDateListedLinearLayout = houseCoreDetailsDateListedLinearLayout;
    this.houseCoreDetailsHouseLocationLinearLayout = houseCoreDetailsHouseLocationLinearLayout;
    this.houseCoreDetailsHousePriceLinearLayout = houseCoreDetailsHousePriceLinearLayout;
    this.houseCoreDetailsHouseTypeLinearLayout = houseCoreDetailsHouseTypeLinearLayout;
    this.houseCoreDetailsLinearLayout = houseCoreDetailsLinearLayout;
    this.tvDateListedTitle = tvDateListedTitle;
    this.tvDateUploaded = tvDateUploaded;
    this.tvHouseCoreDetailsLocation = tvHouseCoreDetailsLocation;
    this.tvHouseLocationTitle = tvHouseLocationTitle;
    this.tvHouseName = tvHouseName;
    this.tvHousePriceTitle = tvHousePriceTitle;
    this.tvHouseType = tvHouseType;
    this.tvHouseTypeTitle = tvHouseTypeTitle;
    this.tvPrice = tvPrice;
  }

  /**
   * A null House is accepted; the name and date views are then set from null values and the
   * helpers receive null.
   */
  public abstract void setHouse(@Nullable House house);

  @Nullable
  public House getHouse() {
    return mHouse;
  }

  /**
   * Uses the default binding component; with attachToRoot true the new tree is added to root,
   * otherwise root only supplies layout params.
   */
  @NonNull
  public static HouseDetailsCoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HouseDetailsCoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HouseDetailsCoreDetailsBinding>inflateInternal(inflater, R.layout.house_details_core_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the tree is not attached and gets no layout params from a parent.
   */
  @NonNull
  public static HouseDetailsCoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HouseDetailsCoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HouseDetailsCoreDetailsBinding>inflateInternal(inflater, R.layout.house_details_core_details, null, false, component);
  }

  /**
   * Wraps a view already inflated from house_details_core_details; ViewDataBinding.bind looks it
   * up by that layout id.
   */
  public static HouseDetailsCoreDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HouseDetailsCoreDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (HouseDetailsCoreDetailsBinding)bind(component, view, R.layout.house_details_core_details);
  }
}
