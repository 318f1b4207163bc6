/*
 * Declares the binding for the house location card: the card root, an inner LinearLayout, a title
 * TextView and a CoordinatorLayout that holds the map preview. It also holds the bound Property in
 * mProperty, which a concrete subclass sets through setProperty. Every inflate and bind factory
 * resolves to R.layout.house_details_location through ViewDataBinding.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class HouseDetailsLocationBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout houseDetailsMapViewCoordinatorLayout;

  /**
   * Root view of the layout (binding slot 0 in the Impl); this is the view whose visibility the
   * Impl drives.
   */
  @NonNull
  public final CardView houseLocationDetailsCardView;

  @NonNull
  public final LinearLayout houseLocationDetailsLinearLayout;

  @NonNull
  public final TextView tvHouseLocationDetailsTitle;

  /**
   * Starts as null; the parent layout sets it through setProperty on each pass in which the house
   * changes.
   */
  @Bindable
  protected Property mProperty;

  protected HouseDetailsLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout houseDetailsMapViewCoordinatorLayout, CardView houseLocationDetailsCardView,
      LinearLayout houseLocationDetailsLinearLayout, TextView tvHouseLocationDetailsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.houseDetailsMapViewCoordinatorLayout = houseDetailsMapViewCoordinatorLayout;
    this.houseLocationDetailsCardView = houseLocationDetailsCardView;
    this.houseLocationDetailsLinearLayout = houseLocationDetailsLinearLayout;
    this.tvHouseLocationDetailsTitle = tvHouseLocationDetailsTitle;
  }

  /**
   * Implementations must store the value and request a rebind, so that the card reflects whether
   * the new property has a preview map.
   */
  public abstract void setProperty(@Nullable Property property);

  @Nullable
  public Property getProperty() {
    return mProperty;
  }

  @NonNull
  public static HouseDetailsLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HouseDetailsLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the single location layout; with a null root and attachToRoot false, the view is
    // returned detached.
    return ViewDataBinding.<HouseDetailsLocationBinding>inflateInternal(inflater, R.layout.house_details_location, root, attachToRoot, component);
  }

  @NonNull
  public static HouseDetailsLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HouseDetailsLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent means the root's layout params are not resolved against a container.
    return ViewDataBinding.<HouseDetailsLocationBinding>inflateInternal(inflater, R.layout.house_details_location, null, false, component);
  }

  /**
   * The view must come from house_details_location for the binding lookup to succeed.
   */
  public static HouseDetailsLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HouseDetailsLocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (HouseDetailsLocationBinding)bind(component, view, R.layout.house_details_location);
  }
}
