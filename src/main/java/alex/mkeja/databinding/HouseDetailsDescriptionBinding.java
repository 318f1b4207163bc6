/*
 * Exposes the views of house_details_description as fields and holds one Property variable for the
 * description text. Instances come from inflate for a new view tree or from bind for an existing
 * one, and both hand the house_details_description layout id to ViewDataBinding.
 * HouseDetailsDescriptionBindingImpl supplies the views and writes only tvDescription from the
 * property. The title, show-more text, separator line and inner layout are held for callers to use
 * directly.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.property.Property;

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

public abstract class HouseDetailsDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final CardView houseCoreDetailsCardView;

  @NonNull
  public final LinearLayout houseDetailsDescriptionLinearLayout;

  /**
   * A plain View rather than a TextView; the subclass takes it from slot 5.
   */
  @NonNull
  public final View propertyPreviewSeparatorLine;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHouseDetailsTitle;

  @NonNull
  public final TextView tvShowMore;

  /**
   * Null until setProperty is called; each rebind reads it, and getProperty returns it.
   */
  @Bindable
  protected Property mProperty;

  /**
   * Stores the views in parameter order; the subclass passes 0 local observable fields.
   */
  protected HouseDetailsDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView houseCoreDetailsCardView, LinearLayout houseDetailsDescriptionLinearLayout,
      View propertyPreviewSeparatorLine, TextView tvDescription, TextView tvHouseDetailsTitle,
      TextView tvShowMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.houseCoreDetailsCardView = houseCoreDetailsCardView;
    this.houseDetailsDescriptionLinearLayout = houseDetailsDescriptionLinearLayout;
    this.propertyPreviewSeparatorLine = propertyPreviewSeparatorLine;
    this.tvDescription = tvDescription;
    this.tvHouseDetailsTitle = tvHouseDetailsTitle;
    this.tvShowMore = tvShowMore;
  }

  /**
   * Implemented by the subclass, which stores the value, marks it dirty and requests a rebind;
   * null is accepted.
   */
  public abstract void setProperty(@Nullable Property property);

  @Nullable
  public Property getProperty() {
    return mProperty;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * params.
   */
  @NonNull
  public static HouseDetailsDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HouseDetailsDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HouseDetailsDescriptionBinding>inflateInternal(inflater, R.layout.house_details_description, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and the default binding component, so the tree is left unattached.
   */
  @NonNull
  public static HouseDetailsDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HouseDetailsDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HouseDetailsDescriptionBinding>inflateInternal(inflater, R.layout.house_details_description, null, false, component);
  }

  /**
   * Wraps a view already inflated from house_details_description, found by that layout id.
   */
  public static HouseDetailsDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HouseDetailsDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (HouseDetailsDescriptionBinding)bind(component, view, R.layout.house_details_description);
  }
}
