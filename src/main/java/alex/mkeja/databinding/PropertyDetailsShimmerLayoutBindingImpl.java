/*
 * Concrete binding for the shimmer layout. The constructor maps six views, four of them by id, and
 * schedules a full first bind. setProperty sets flag 0x1 and invalidateAll sets 0x2.
 * executeBindings snapshots and clears the flags under a lock. When either flag is set, it calls
 * showView on the shimmer frame with whether the property is null. No local fields are observed,
 * so only those two calls cause a rebind.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PropertyDetailsShimmerLayoutBindingImpl extends PropertyDetailsShimmerLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts.
        sIncludes = null;
        // The four placeholder views are placed in slots 2 to 5 by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shimmer_property_user_actions_card_view, 2);
        sViewsWithIds.put(R.id.shimmer_house_core_details_card_view, 3);
        sViewsWithIds.put(R.id.shimmer_house_details_property_owner_details_card_view, 4);
        sViewsWithIds.put(R.id.house_collapsing_toolbar_shimmer_layout, 5);
    }

    public PropertyDetailsShimmerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PropertyDetailsShimmerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which matches onFieldChange always
        // returning false. Slot 0 is the ShimmerFrameLayout root and slot 1 is its
        // ConstraintLayout.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
            , (android.view.View) bindings[2]
            );
        // Only slots 0 and 1 were found by tag, so only their tags are reset.
        this.shimmerHouseDetailsShimmerConstraintLayout.setTag(null);
        this.shimmerHouseDetailsShimmerFrameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 alone, which falls inside the 0x3 mask, so the next pass always
                // calls showView.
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
        // 19 is the id of the property variable
        if (19 == variableId) {
            // Any other id falls through and returns false.
            setProperty((alex.mkeja.property.Property) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProperty(@Nullable alex.mkeja.property.Property Property) {
        this.mProperty = Property;
        synchronized(this) {
            // ORed so that a pending full invalidate (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered local fields, no change notification can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so a setProperty racing with a pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        alex.mkeja.property.Property property = mProperty;
        // Starts false and becomes true only in the null branch. So a null property gives
        // showView(frame, true), and any Property gives showView(frame, false).
        boolean propertyIsNull = false;

        // 0x3 covers the property flag 0x1 and the full-invalidate flag 0x2. Each pass runs with
        // at least one of them set.
        if ((dirtyFlags & 0x3L) != 0) {



                if (property == null) {
                    // read property == null
                    propertyIsNull = (property) == (null);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // the shimmer is shown while no property is loaded
            alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.showView(this.shimmerHouseDetailsShimmerFrameLayout, propertyIsNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): property
        flag 1 (0x2L): null
    flag mapping end*/
}
