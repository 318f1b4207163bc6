/*
 * Shows or hides the rooms card for the current House and passes the house to the rooms list. The
 * mask in mDirtyFlags holds bit 0x1 when setHouse runs and bit 0x2 after invalidateAll. In
 * executeBindings, a local copy of the mask also gets bit 0x8 when the house has a rooms list and
 * bit 0x4 when it does not. The card is shown only when rooms is non-null and non-empty.
 * PropertyDetailsBindingUtilKt does the actual showing and the list setup.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.property.House;
import alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt;
import alex.mkeja.rooms.RoomKotlin;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class HouseRoomDetailsBindingImpl extends HouseRoomDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Lists the views without binding expressions, at slots 2 to 4. Slot 0, the card, and slot 1,
    // the RecyclerView, are found from their tags and untagged in the constructor.
    sViewsWithIds.put(R.id.house_details_rooms_linear_layout, 2);
    sViewsWithIds.put(R.id.tv_house_details_rooms_title, 3);
    sViewsWithIds.put(R.id.house_details_rooms_flex_box_layout, 4);
  }
  // variables
  private long mDirtyFlags = -1L;

  public HouseRoomDetailsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Five entries, indices 0 to 4, match the highest slot used.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private HouseRoomDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[0]
        , (FlexboxLayout) bindings[4]
        , (LinearLayout) bindings[2]
        , (RecyclerView) bindings[1]
        , (TextView) bindings[3]
        );
    this.houseCoreDetailsCardView.setTag(null);
    this.roomsRecyclerView.setTag(null);
    setRootTag(root);
    // Everything is marked dirty, so the first pass hides the card when no house has been set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 0x2 is enough, because it passes every 0x3 test in executeBindings.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 9 is the id of the house variable; any other id is left alone and reported as not set.
    if (9 == variableId) {
      setHouse((House) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHouse(@Nullable House House) {
    this.mHouse = House;
    synchronized(this) {
      // The OR keeps a pending full invalidation. The field is written first, so the rebind sees
      // the new house.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and clearing happen under the lock, so a setHouse made during this pass is picked
      // up by a later rebind.
      mDirtyFlags = 0;
    }
    List<RoomKotlin> houseRooms = null;
    House house = mHouse;
    boolean houseRoomsNotEmpty = true;
    boolean showRooms = false;
    boolean houseRoomsNotNull;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null house leaves houseRooms null, which leads to the "rooms == null" branch.
      if (house != null) {
        // read house.rooms
        houseRooms = house.getRooms();
      }
      houseRoomsNotNull = houseRooms != null;
      if ((dirtyFlags & 0x3L) != 0) {
        if (houseRoomsNotNull) {
          // Bits 0x8 and 0x4 go only into the local copy and are never stored back in mDirtyFlags.
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }
    } else {
      houseRoomsNotNull = false;
    }
    // read house.rooms.size() > 0 only when house.rooms is not null
    if ((dirtyFlags & 0x8L) == 0 || (houseRooms != null ? houseRooms.size() : 0) <= 0) {
      houseRoomsNotEmpty = false;
    }
    if ((dirtyFlags & 0x3L) != 0 && houseRoomsNotNull) {
      // showRooms stays false unless the list exists, so both a null list and an empty list hide
      // the card.
      showRooms = houseRoomsNotEmpty;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      PropertyDetailsBindingUtilKt.showView(this.houseCoreDetailsCardView, showRooms);
      // The house goes to the list helper even when it is null or has no rooms, so that helper
      // must handle those cases.
      PropertyDetailsBindingUtilKt.showHouseRooms(this.roomsRecyclerView, house);
    }
  }
  /* flag mapping
      flag 0 (0x1L): house
      flag 1 (0x2L): null
      flag 2 (0x4L): house.rooms == null
      flag 3 (0x8L): house.rooms != null
  flag mapping end*/
}
