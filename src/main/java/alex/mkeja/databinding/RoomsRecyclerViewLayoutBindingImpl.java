/*
 * Fills one room row. The title comes from the room's plural name. The quantity shows as text,
 * with colours that depend on whether it is above zero. The two buttons are shown or hidden by
 * selection mode. Button clicks go to the click listener with the current room and position.
 * mDirtyFlags bits are 0x1 position, 0x2 mode, 0x4 click listener, 0x8 room and 0x10 full rebind.
 * executeBindings takes a snapshot of these bits and updates only the views whose inputs changed.
 * Clicks pass through two OnClickListener objects tagged 1 and 2, which call
 * _internalCallbackOnClick.
 */
package alex.mkeja.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RoomsRecyclerViewLayoutBindingImpl extends RoomsRecyclerViewLayoutBinding implements alex.mkeja.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-only views: all five views are found through binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback8;

    public RoomsRecyclerViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root linear layout, 1 title, 2 decrement button, 3 quantity, 4 increment
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RoomsRecyclerViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since none of the four variables is observed for field changes;
        // onFieldChange therefore has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.ivDecrement.setTag(null);
        this.ivIncrement.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRoomQuantity.setTag(null);
        this.tvRoomTitle.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 are the decrement and increment buttons, as handled by
        // _internalCallbackOnClick.
        mCallback7 = new alex.mkeja.generated.callback.OnClickListener(this, 1);
        mCallback8 = new alex.mkeja.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside every mask in executeBindings, 0x10, 0x12 and 0x18, so a full
                // rebind wires the listeners and refreshes every view.
                mDirtyFlags = 0x10L;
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
        // 18: position, 15: mode, 1: clickListener, 22: room
        if (18 == variableId) {
            setPosition((Integer) variable);
        }
        else if (15 == variableId) {
            setMode((alex.mkeja.rooms.RoomKotlin.RoomSelectionMode) variable);
        }
        else if (1 == variableId) {
            setClickListener((alex.mkeja.rooms.RoomAdapter.RoomClickListener) variable);
        }
        else if (22 == variableId) {
            setRoom((alex.mkeja.rooms.RoomKotlin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 is not tested in executeBindings; the position is only read when a button is
        // clicked.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setMode(@Nullable alex.mkeja.rooms.RoomKotlin.RoomSelectionMode Mode) {
        this.mMode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        // Bit 0x2 leads executeBindings to re-apply the show-or-hide rule to both buttons.
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable alex.mkeja.rooms.RoomAdapter.RoomClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        // Bit 0x4 changes no view: the listeners attached to the buttons read mClickListener at
        // click time.
        super.requestRebind();
    }
    @Override
    public void setRoom(@Nullable alex.mkeja.rooms.RoomKotlin Room) {
        this.mRoom = Room;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        // Bit 0x8 refreshes the title and the quantity text and colours.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        alex.mkeja.rooms.RoomKotlin.RoomSelectionMode mode = mMode;
        alex.mkeja.rooms.RoomAdapter.RoomClickListener clickListener = mClickListener;
        alex.mkeja.rooms.RoomKotlin room = mRoom;
        java.lang.String roomPluralNameInt0 = null;
        java.lang.String roomQuantityString = null;
        // These defaults are used when the room is null: quantity 0 and a null title.
        int roomQuantity = 0;
        boolean roomQuantityPositive = false;
        int quantityBackgroundColor = 0;
        int quantityTextColor = 0;

        // 0x18 is the room bit plus the full-rebind bit.
        if ((dirtyFlags & 0x18L) != 0) {



                // With a null room the quantity stays 0, so the text becomes "0" and the
                // zero-quantity colours apply.
                if (room != null) {
                    // read room.pluralName
                    roomPluralNameInt0 = room.getPluralName();
                    // read room.quantity
                    roomQuantity = room.getQuantity();
                }


                // read room.quantity > 0
                roomQuantityPositive = roomQuantity > 0;
                // read String.valueOf(room.quantity)
                roomQuantityString = java.lang.String.valueOf(roomQuantity);
                // Example: quantity 2 counts as positive; quantity 0, a negative count or a null
                // room does not.
                if (roomQuantityPositive) {
                    dirtyFlags |= 0x40L | 0x100L;
                }
                else {
                    dirtyFlags |= 0x20L | 0x80L;
                }
                // a selected quantity shows white text on dark blue, otherwise the colours swap
                quantityBackgroundColor = roomQuantityPositive
                        ? getColorFromResource(this.tvRoomQuantity, alex.mkeja.R.color.dark_blue)
                        : getColorFromResource(this.tvRoomQuantity, android.R.color.white);
                // Quantity 3 gives text "3" with a dark_blue background and white text; quantity 0
                // gives a white background and dark_blue text.
                quantityTextColor = roomQuantityPositive
                        ? getColorFromResource(this.tvRoomQuantity, android.R.color.white)
                        : getColorFromResource(this.tvRoomQuantity, alex.mkeja.R.color.dark_blue);
        }
        // The two callbacks are fixed objects made in the constructor and read the current fields
        // when clicked, so they need attaching only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivDecrement.setOnClickListener(mCallback7);
            this.ivIncrement.setOnClickListener(mCallback8);
        }
        // 0x12 is the mode bit plus the full-rebind bit; both buttons get the same mode through
        // showIncrementDecrementView.
        if ((dirtyFlags & 0x12L) != 0) {

            alex.mkeja.rooms.RoomsBindingUtilKt.showIncrementDecrementView(this.ivDecrement, mode);
            alex.mkeja.rooms.RoomsBindingUtilKt.showIncrementDecrementView(this.ivIncrement, mode);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoomQuantity, roomQuantityString);
            // The resolved colour int is wrapped as a drawable so it can be set as the quantity
            // view's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvRoomQuantity, androidx.databinding.adapters.Converters.convertColorToDrawable(quantityBackgroundColor));
            this.tvRoomQuantity.setTextColor(quantityTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoomTitle, roomPluralNameInt0);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids that are neither 1 nor 2 do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                alex.mkeja.rooms.RoomAdapter.RoomClickListener clickListener = mClickListener;
                // Room and position are passed to the listener as they are now, either of them
                // possibly null.
                java.lang.Integer position = mPosition;
                alex.mkeja.rooms.RoomKotlin room = mRoom;
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                // With no click listener set, the click is ignored.
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onDecrement(room, position);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                alex.mkeja.rooms.RoomAdapter.RoomClickListener clickListener = mClickListener;
                java.lang.Integer position = mPosition;
                alex.mkeja.rooms.RoomKotlin room = mRoom;
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                // Same null check as the decrement case, so with no listener the increment click
                // does nothing.
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onIncrement(room, position);
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
