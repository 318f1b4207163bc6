/*
 * Declares the binding for one room item in a list: a bindable room and a bindable click listener.
 * Static factories inflate or bind R.layout.rooms_display_recycler_view_layout. No view references
 * are exposed. The concrete subclass provides both setters and decides what the item shows and
 * where a tap is handled.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.rooms.RoomKotlin;
import alex.mkeja.rooms.RoomsDisplayAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RoomsDisplayRecyclerViewLayoutBinding extends ViewDataBinding {

    /**
     * Set only through the subclass's setRoom. getRoom returns it unchanged, including null.
     */
    @Bindable
    protected RoomKotlin mRoom;

    /**
     * Set only through the subclass's setRoomClickListener. When it is null, a tap does nothing.
     */
    @Bindable
    protected RoomsDisplayAdapter.RoomClickListener mRoomClickListener;

    /**
     * Takes no view arguments because the base exposes no views. The subclass maps and keeps the
     * ones it needs.
     */
    protected RoomsDisplayRecyclerViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The implementation stores the room and schedules a rebind, so the change appears on the next
     * pass rather than at once.
     */
    public abstract void setRoom(@Nullable RoomKotlin room);

    @Nullable
    public RoomKotlin getRoom() {
        return mRoom;
    }

    public abstract void setRoomClickListener(@Nullable RoomsDisplayAdapter.RoomClickListener roomClickListener);

    @Nullable
    public RoomsDisplayAdapter.RoomClickListener getRoomClickListener() {
        return mRoomClickListener;
    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static RoomsDisplayRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RoomsDisplayRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RoomsDisplayRecyclerViewLayoutBinding>inflateInternal(inflater, R.layout.rooms_display_recycler_view_layout, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static RoomsDisplayRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RoomsDisplayRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<RoomsDisplayRecyclerViewLayoutBinding>inflateInternal(inflater, R.layout.rooms_display_recycler_view_layout, null, false, component);
    }

    /**
     * Wraps an already inflated view, which must be the root of this item layout.
     */
    public static RoomsDisplayRecyclerViewLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RoomsDisplayRecyclerViewLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (RoomsDisplayRecyclerViewLayoutBinding)bind(component, view, R.layout.rooms_display_recycler_view_layout);
    }
}
