/*
 * Exposes the views of house_details_features as fields and holds one Property variable for the
 * feature list. inflate creates a new view tree and bind wraps an existing one, and both resolve
 * to the house_details_features layout id through ViewDataBinding. HouseDetailsFeaturesBindingImpl
 * fills the fields, hands the property to the RecyclerView, and shows or hides the card based on
 * the feature count.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;

public abstract class HouseDetailsFeaturesBinding extends ViewDataBinding {
  /**
   * Receives the whole property through showPropertyFeatures on each rebind.
   */
  @NonNull
  public final RecyclerView featuresRecyclerView;

  /**
   * Root of the layout; the subclass passes it to showView with a flag that is true only when the
   * property has at least one feature.
   */
  @NonNull
  public final CardView houseDetailsFeaturesCardView;

  /**
   * No binding writes to this view; callers use it directly.
   */
  @NonNull
  public final FlexboxLayout houseDetailsFeaturesGridLayout;

  @NonNull
  public final LinearLayout houseDetailsFeaturesLinearLayout;

  @NonNull
  public final TextView tvHouseFeaturesTitle;

  /**
   * Null until setProperty is called; each rebind reads it, and getProperty returns it.
   */
  @Bindable
  protected Property mProperty;

  /**
   * The subclass passes 0 local observable fields and the views in this parameter order.
   */
  protected HouseDetailsFeaturesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView featuresRecyclerView, CardView houseDetailsFeaturesCardView,
      FlexboxLayout houseDetailsFeaturesGridLayout,
      LinearLayout houseDetailsFeaturesLinearLayout, TextView tvHouseFeaturesTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.featuresRecyclerView = featuresRecyclerView;
    this.houseDetailsFeaturesCardView = houseDetailsFeaturesCardView;
    this.houseDetailsFeaturesGridLayout = houseDetailsFeaturesGridLayout;
    this.houseDetailsFeaturesLinearLayout = houseDetailsFeaturesLinearLayout;
    this.tvHouseFeaturesTitle = tvHouseFeaturesTitle;
  }

  /**
   * Implemented by the subclass, which stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setProperty(@Nullable Property property);

  @Nullable
  public Property getProperty() {
    return mProperty;
  }

  /**
   * With attachToRoot true the tree is added to root; otherwise root only supplies layout params.
   */
  @NonNull
  public static HouseDetailsFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HouseDetailsFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HouseDetailsFeaturesBinding>inflateInternal(inflater, R.layout.house_details_features, root, attachToRoot, component);
  }

  @NonNull
  public static HouseDetailsFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HouseDetailsFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HouseDetailsFeaturesBinding>inflateInternal(inflater, R.layout.house_details_features, null, false, component);
  }

  /**
   * Wraps a view already inflated from house_details_features, found by that layout id.
   */
  public static HouseDetailsFeaturesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HouseDetailsFeaturesBinding bind(@NonNull View view, @Nullable Object component) {
    return (HouseDetailsFeaturesBinding)bind(component, view, R.layout.house_details_features);
  }
}
