/*
 * Declares the binding for one room row in a list: the decrement and increment buttons, the
 * quantity text and the title text. It holds four bindable values (room, position, click listener
 * and selection mode); each getter returns the stored field and each setter is left to the
 * subclass. The static inflate and bind methods build an instance for the
 * rooms_recycler_view_layout resource, using either the default binding component or one passed
 * in.
 */
package alex.mkeja.databinding;

import alex.mkeja.rooms.RoomKotlin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RoomsRecyclerViewLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton ivDecrement;
    @NonNull
    public final ImageButton ivIncrement;
    @NonNull
    public final TextView tvRoomQuantity;
    @NonNull
    public final TextView tvRoomTitle;





    /**
     * Stores the four view references for callers; localFieldCount goes to the base class, and the
     * subclass passes 0.
     */
    protected RoomsRecyclerViewLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , ImageButton ivDecrement, ImageButton ivIncrement, TextView tvRoomQuantity, TextView tvRoomTitle
        ) {
            super(bindingComponent, root, localFieldCount);
            this.ivDecrement = ivDecrement;
            this.ivIncrement = ivIncrement;
            this.tvRoomQuantity = tvRoomQuantity;
            this.tvRoomTitle = tvRoomTitle;
    }



    /**
     * Abstract so the subclass can mark its dirty bit and request a rebind; getRoom returns the
     * last stored value, which may be null.
     */
    public abstract void setRoom(@Nullable RoomKotlin room);
    @Nullable
    public RoomKotlin getRoom() {
        return mRoom;
    }

    @Bindable
    protected RoomKotlin mRoom;

    public abstract void setPosition(@Nullable Integer position);
    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    /**
     * Boxed Integer, so the position can be null and is passed along as-is.
     */
    @Bindable
    protected Integer mPosition;

    public abstract void setClickListener(@Nullable alex.mkeja.rooms.RoomAdapter.RoomClickListener clickListener);
    @Nullable
    public alex.mkeja.rooms.RoomAdapter.RoomClickListener getClickListener() {
        return mClickListener;
    }

    @Bindable
    protected alex.mkeja.rooms.RoomAdapter.RoomClickListener mClickListener;

    public abstract void setMode(@Nullable RoomKotlin.RoomSelectionMode mode);
    @Nullable
    public RoomKotlin.RoomSelectionMode getMode() {
        return mMode;
    }

    @Bindable
    protected RoomKotlin.RoomSelectionMode mMode;

    @NonNull
    public static RoomsRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil; attachToRoot decides whether the new
        // row is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RoomsRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return ViewDataBinding.<RoomsRecyclerViewLayoutBinding>inflateInternal(inflater, alex.mkeja.R.layout.rooms_recycler_view_layout, root, attachToRoot, component);
    }
    @NonNull
    public static RoomsRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RoomsRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return ViewDataBinding.<RoomsRecyclerViewLayoutBinding>inflateInternal(inflater, alex.mkeja.R.layout.rooms_recycler_view_layout, null, false, component);
    }
    @NonNull
    public static RoomsRecyclerViewLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RoomsRecyclerViewLayoutBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // Binds a view that was already inflated from this same layout resource and casts the
        // result to this type.
        return (RoomsRecyclerViewLayoutBinding)bind(component, view, alex.mkeja.R.layout.rooms_recycler_view_layout);
    }
}
