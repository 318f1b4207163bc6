/*
 * Shows a County's name in the row's text view and sends taps on that view to the click listener,
 * along with the current county. The setters set a bit in mDirtyFlags and request a rebind.
 * executeBindings copies and clears those bits under the lock, then updates only the parts whose
 * inputs changed. The click handler is created once in the constructor and attached on the first
 * full binding. It reads mClickListener and mCounty when the tap happens, so setting a new county
 * or listener later needs no reattachment.
 */
package alex.mkeja.databinding;

import alex.mkeja.generated.callback.OnClickListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CountyRecyclerViewLayoutBindingImpl extends CountyRecyclerViewLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CountyRecyclerViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot and no extra id map: slot 0 is the text view itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CountyRecyclerViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // Clears the text view's tag once it has been mapped, before the root is tagged with this
        // binding.
        this.tvLocationName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new OnClickListener(this, 1);
        // Schedules the first pass, which both sets the text and attaches mCallback22.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than OR-ing it in, because that bit alone passes both the 0x6
                // text check and the 0x4 listener check in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a setter since the last pass, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the click listener and 5 the county; any other id returns false,
        // telling the caller this layout has no such variable.
        if (1 == variableId) {
            setClickListener((alex.mkeja.locationselector.CountyAdapter.CountyClickListener) variable);
        }
        else if (5 == variableId) {
            setCounty((alex.mkeja.location.County) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable alex.mkeja.locationselector.CountyAdapter.CountyClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // OR keeps bits from earlier changes that have not been bound yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setCounty(@Nullable alex.mkeja.location.County County) {
        this.mCounty = County;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Informs observers of this binding that the county property (id 5) changed, before the
        // rebind is requested.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout observes no fields (the field count passed up is 0), so no change ever
        // triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside the lock means a setter that runs during this
            // pass sets a fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        alex.mkeja.locationselector.CountyAdapter.CountyClickListener clickListener = mClickListener;
        java.lang.String countyName = null;
        alex.mkeja.location.County county = mCounty;

        // Example: after only setCounty, the flags are 0x2, and 0x2 & 0x6 is nonzero, so the name
        // is read. A null county leaves countyName null, and that null is passed to setText.
        if ((dirtyFlags & 0x6L) != 0) {
                if (county != null) {
                    // read county.name
                    countyName = county.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationName, countyName);
        }
        // Example: flags 0x2 give 0x2 & 0x4 = 0, so the listener is not reattached; only the first
        // full pass or an invalidateAll attaches it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvLocationName.setOnClickListener(mCallback22);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        alex.mkeja.locationselector.CountyAdapter.CountyClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // county
        alex.mkeja.location.County county = mCounty;

        // If no listener has been set, the tap is ignored; otherwise the listener receives the
        // county as it is at tap time, which may be null.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            clickListener.onClick(county);
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): county
        flag 2 (0x4L): null
    flag mapping end*/
}
