/*
 * Shows a room's quantity string in a TextView inside a CardView and passes taps on that TextView
 * to the room click listener. Flag bits: 0x1 for a new listener, 0x2 for a new room and 0x4 for a
 * full invalidation. Nothing is observed, since there are zero local field slots and onFieldChange
 * always returns false, so the text changes only when setRoom is called again. The listener is
 * read at tap time, so replacing it needs no rebind.
 */
package alex.mkeja.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RoomsDisplayRecyclerViewLayoutBindingImpl extends RoomsDisplayRecyclerViewLayoutBinding implements alex.mkeja.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * The only callback, created with source id 1. _internalCallbackOnClick ignores that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public RoomsDisplayRecyclerViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 2 views: index 0 is the CardView root and index 1 is the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RoomsDisplayRecyclerViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        mCallback31 = new alex.mkeja.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Id 23 goes to the click listener and id 22 to the room. Any other id returns false.
        if (23 == variableId) {
            setRoomClickListener((alex.mkeja.rooms.RoomsDisplayAdapter.RoomClickListener) variable);
        }
        else if (22 == variableId) {
            setRoom((alex.mkeja.rooms.RoomKotlin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRoomClickListener(@Nullable alex.mkeja.rooms.RoomsDisplayAdapter.RoomClickListener RoomClickListener) {
        this.mRoomClickListener = RoomClickListener;
        synchronized(this) {
            // Bit 0x1 falls inside neither 0x6 nor 0x4, so a pass with mask 0x1 changes nothing on
            // screen. The new listener takes effect because clicks read mRoomClickListener when
            // they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setRoom(@Nullable alex.mkeja.rooms.RoomKotlin Room) {
        this.mRoom = Room;
        synchronized(this) {
            // Bit 0x2 is inside 0x6, so the next pass sets the quantity text again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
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
            mDirtyFlags = 0;
        }
        alex.mkeja.rooms.RoomsDisplayAdapter.RoomClickListener roomClickListener = mRoomClickListener;
        alex.mkeja.rooms.RoomKotlin room = mRoom;
        java.lang.String roomQuantityString = null;

        // 0x6 matches a new room or a full invalidation. For example, the constructor's mask of
        // 0x4 sets both the text and the click listener, and a later setRoom gives mask 0x2, which
        // updates only the text.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null room, null is passed to setText.
                if (room != null) {
                    // read room.getQuantityString()
                    roomQuantityString = room.getQuantityString();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, roomQuantityString);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only to the TextView, so taps elsewhere on the card do not reach the
            // listener.
            this.mboundView1.setOnClickListener(mCallback31);
        }
    }
    /**
     * sourceId and the tapped View are not used, and onClick gets no arguments. Whatever receives
     * the call must already know which room it belongs to. With no listener set, a tap does
     * nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // roomClickListener != null
        boolean roomClickListenerJavaLangObjectNull = false;
        // roomClickListener
        alex.mkeja.rooms.RoomsDisplayAdapter.RoomClickListener roomClickListener = mRoomClickListener;



        roomClickListenerJavaLangObjectNull = (roomClickListener) != (null);
        if (roomClickListenerJavaLangObjectNull) {


            roomClickListener.onClick();
        }
    }
}
