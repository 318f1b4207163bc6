/*
 * Keeps a ward row's TextView in step with a Ward and forwards taps on it to a click listener.
 * setWard and setClickListener store the value, set a dirty bit and request a rebind.
 * executeBindings snapshots and clears the bits, rewrites the ward name when the ward or
 * full-invalidation bit is set, and attaches the click callback only on a full invalidation. Taps
 * arrive through _internalCallbackOnClick, which reads the ward and listener at tap time, so
 * values set after binding still take effect.
 */
package alex.mkeja.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WardRecyclerViewLayoutBindingImpl extends WardRecyclerViewLayoutBinding implements alex.mkeja.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 listener changed, 0x2 ward changed, 0x4 full invalidation; the starting value of
     * -1 keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;

    /**
     * A single callback object with source id 1, which calls back into _internalCallbackOnClick on
     * this binding.
     */
    private final View.OnClickListener mCallback25;

    public WardRecyclerViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, because the TextView is itself the root and sits at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private WardRecyclerViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.tvLocationName.setTag(null);
        setRootTag(root);
        // Built after super so the callback holds a fully constructed binding; it is attached to
        // the view only by executeBindings.
        mCallback25 = new alex.mkeja.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit, which both the 0x6 and 0x4 masks below
                // include, so the text and the listener are both refreshed.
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
        // Ids 1 and 31 match the ids the two setters below pass to notifyPropertyChanged.
        if (1 == variableId) {
            setClickListener((alex.mkeja.locationselector.WardAdapter.WardClickListener) variable);
        }
        else if (31 == variableId) {
            setWard((alex.mkeja.location.Ward) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable alex.mkeja.locationselector.WardAdapter.WardClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x1 alone, since the callback reads
            // mClickListener at tap time and no view needs updating.
            mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setWard(@Nullable alex.mkeja.location.Ward Ward) {
        this.mWard = Ward;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(31);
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
            // Copying and clearing under the lock means a setter racing with this pass sets fresh
            // bits that trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        alex.mkeja.locationselector.WardAdapter.WardClickListener clickListener = mClickListener;
        alex.mkeja.location.Ward ward = mWard;
        java.lang.String wardName = null;

        // Mask 0x6 is a ward change or full invalidation; for example, after setWard alone the
        // flags are 0x2, and 0x2 & 0x6 = 0x2, so the name is rewritten but the listener is not
        // reattached.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null ward leaves wardName null, so the text is set to null.
                if (ward != null) {
                    // read ward.name
                    wardName = ward.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationName, wardName);
        }
        // Only a full invalidation reattaches the listener, because the callback object never
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvLocationName.setOnClickListener(mCallback25);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        alex.mkeja.locationselector.WardAdapter.WardClickListener clickListener = mClickListener;
        // ward
        alex.mkeja.location.Ward ward = mWard;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // With no listener the tap is ignored; the ward handed on may itself be null.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            clickListener.onClick(ward);
        }
    }
}
