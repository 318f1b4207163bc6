/*
 * Holds the views of the house_room_details layout, a card with a titled rooms list, and one
 * bindable House that a subclass turns into view state. An instance comes from inflate, which
 * builds the layout, or from bind, which wraps a view that already exists. Both go through
 * ViewDataBinding with R.layout.house_room_details. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;

/**
 * The five view fields are final and assigned once from the views the subclass found.
 */
public abstract class HouseRoomDetailsBinding extends ViewDataBinding {
  @NonNull
  public final CardView houseCoreDetailsCardView;

  @NonNull
  public final FlexboxLayout houseDetailsRoomsFlexBoxLayout;

  @NonNull
  public final LinearLayout houseDetailsRoomsLinearLayout;

  @NonNull
  public final RecyclerView roomsRecyclerView;

  @NonNull
  public final TextView tvHouseDetailsRoomsTitle;

  /**
   * Stays null until setHouse is called; the subclass reads it each time it writes the views.
   */
  @Bindable
  protected House mHouse;

  /**
   * Only stores the view references after the base class records the component, the root view and
   * the count of watched local fields.
   */
  protected HouseRoomDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView houseCoreDetailsCardView, FlexboxLayout houseDetailsRoomsFlexBoxLayout,
      LinearLayout houseDetailsRoomsLinearLayout, RecyclerView roomsRecyclerView,
      TextView tvHouseDetailsRoomsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.houseCoreDetailsCardView = houseCoreDetailsCardView;
    this.houseDetailsRoomsFlexBoxLayout = houseDetailsRoomsFlexBoxLayout;
    this.houseDetailsRoomsLinearLayout = houseDetailsRoomsLinearLayout;
    this.roomsRecyclerView = roomsRecyclerView;
    this.tvHouseDetailsRoomsTitle = tvHouseDetailsRoomsTitle;
  }

  /**
   * Implementations store the House, which may be null, and schedule the views to be written
   * again.
   */
  public abstract void setHouse(@Nullable House house);

  @Nullable
  public House getHouse() {
    return mHouse;
  }

  @NonNull
  public static HouseRoomDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HouseRoomDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the new view is left
    // unattached.
    return ViewDataBinding.<HouseRoomDetailsBinding>inflateInternal(inflater, R.layout.house_room_details, root, attachToRoot, component);
  }

  @NonNull
  public static HouseRoomDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HouseRoomDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root gives a detached view with no layout parameters from a parent.
    return ViewDataBinding.<HouseRoomDetailsBinding>inflateInternal(inflater, R.layout.house_room_details, null, false, component);
  }

  public static HouseRoomDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HouseRoomDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is of this type only for a view inflated from house_room_details.
    return (HouseRoomDetailsBinding)bind(component, view, R.layout.house_room_details);
  }
}
