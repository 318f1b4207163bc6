/*
 * Binds the add-property bottom sheet layout. The constructor resolves five views into a slot
 * array, passes four of them to the base binding and keeps the root LinearLayout itself. Two click
 * callbacks with source ids 1 and 2 are created once and attached to the house and land containers
 * on the first executeBindings pass. A click goes through _internalCallbackOnClick, which reads
 * mClickListener at that moment and calls the house or land method. mDirtyFlags is guarded by
 * synchronized(this) and records what changed between setClickListener or invalidateAll and the
 * next binding pass.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.generated.callback.OnClickListener;
import alex.mkeja.realtorBottomMenu.AddPropertyBottomSheet;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AddPropertyModalBottomSheetLayoutBindingImpl extends AddPropertyModalBottomSheetLayoutBinding implements alex.mkeja.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_house, 3);
        sViewsWithIds.put(R.id.iv_land, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback17;

    public AddPropertyModalBottomSheetLayoutBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are needed because indices 0 through 4 are used: the root, the house
        // container, the land container and the two images.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AddPropertyModalBottomSheetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // Clears the tags on the containers that were captured without an id entry.
        this.houseConstraintLayout.setTag(null);
        this.landConstraintLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 1);
        mCallback17 = new OnClickListener(this, 2);
        // Sets flag 0x2, so the first pass attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags rather than ORing them. After construction the all-ones
                // starting value becomes 0x2, which is the only bit executeBindings tests.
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
        // Id 1 is the only variable this layout accepts. Any other id returns false, so the caller
        // can tell it was not consumed.
        if (1 == variableId) {
            setClickListener((AddPropertyBottomSheet.AddPropertyClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable AddPropertyBottomSheet.AddPropertyClickListener ClickListener) {
        // Sets bit 0x1 and requests a rebind, but executeBindings acts only on 0x2. The new
        // listener still takes effect because the callbacks read mClickListener when each click
        // arrives.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // Copies and clears the flags under the lock. A change made while this pass runs is
            // then kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        alex.mkeja.realtorBottomMenu.AddPropertyBottomSheet.AddPropertyClickListener clickListener = mClickListener;
        // True only after invalidateAll. On the first pass dirtyFlags is 0x2 and both containers
        // get their listeners. A pass triggered only by setClickListener sees 0x1 and skips this
        // block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.houseConstraintLayout.setOnClickListener(mCallback16);
            this.landConstraintLayout.setOnClickListener(mCallback17);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                alex.mkeja.realtorBottomMenu.AddPropertyBottomSheet.AddPropertyClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener != null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onAddHouseClick();
                }
                break;
            }
            // Source id 2 comes from mCallback17, which is attached to the land container.
            case 2: {
                // localize variables for thread safety
                alex.mkeja.realtorBottomMenu.AddPropertyBottomSheet.AddPropertyClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener != null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onAddLandClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
