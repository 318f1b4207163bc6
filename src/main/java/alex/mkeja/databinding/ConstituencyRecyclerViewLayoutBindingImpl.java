/*
 * Keeps one constituency row in step with its data. Setting the constituency or the click listener
 * raises a bit in mDirtyFlags and requests a rebind, and executeBindings then shows the
 * constituency name in tvLocationName. Taps on the text view go through one callback created in
 * the constructor, which passes the current constituency to whatever listener is set when the tap
 * happens.
 */
package alex.mkeja.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ConstituencyRecyclerViewLayoutBindingImpl extends ConstituencyRecyclerViewLayoutBinding implements alex.mkeja.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Single fixed click callback with id 1; it reads the listener when a click arrives, not when
     * it is created.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback42;

    public ConstituencyRecyclerViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One view is mapped from the layout's binding tags: slot 0 is the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ConstituencyRecyclerViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // Clears the binding tag used to locate the text view.
        this.tvLocationName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new alex.mkeja.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; 0x1 is the click listener and 0x2 is the
                // constituency.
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

    /**
     * Variable id 1 goes to the listener and 3 to the constituency; other ids return false without
     * changing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setClickListener((alex.mkeja.locationselector.ConstituencyAdapter.ConstituencyClickListener) variable);
        }
        else if (3 == variableId) {
            setConstituency((alex.mkeja.location.Constituency) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable alex.mkeja.locationselector.ConstituencyAdapter.ConstituencyClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setConstituency(@Nullable alex.mkeja.location.Constituency Constituency) {
        this.mConstituency = Constituency;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are read and cleared under the lock, so a setter after this point triggers another
        // pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        alex.mkeja.locationselector.ConstituencyAdapter.ConstituencyClickListener clickListener = mClickListener;
        java.lang.String stateTextValue = null;
        alex.mkeja.location.Constituency constituency = mConstituency;

        // 0x6 is constituency or full rebind; a null constituency leaves stateTextValue null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (constituency != null) {
                    // read constituency.name
                    stateTextValue = constituency.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Passes the name, or null, so a row bound to a new constituency replaces the previous
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationName, stateTextValue);
        }
        // The listener is attached only on a full rebind, because mCallback42 never changes; a new
        // click listener (0x1) takes effect at the next tap without touching the view.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvLocationName.setOnClickListener(mCallback42);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        alex.mkeja.locationselector.ConstituencyAdapter.ConstituencyClickListener clickListener = mClickListener;
        // constituency
        alex.mkeja.location.Constituency constituency = mConstituency;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // The listener and constituency are copied into locals so one tap sees a matching pair;
        // with no listener the tap is ignored, and a null constituency is passed as it is.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            clickListener.onClick(constituency);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
