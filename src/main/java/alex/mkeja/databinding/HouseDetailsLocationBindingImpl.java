/*
 * Shows or hides the location card based on the bound Property. setProperty marks the binding
 * dirty and requests a rebind. executeBindings then asks the property whether a preview map should
 * show and passes the card and that flag to showView. There are no included layouts and no
 * observed fields, so the only inputs are setProperty and invalidateAll.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HouseDetailsLocationBindingImpl extends HouseDetailsLocationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings only resolves the views listed by id.
        sIncludes = null;
        // The root takes slot 0 and the three id-mapped views take slots 1 to 3, giving the array
        // size of 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.house_location_details_linear_layout, 1);
        sViewsWithIds.put(R.id.tv_house_location_details_title, 2);
        sViewsWithIds.put(R.id.house_details_map_view_coordinator_layout, 3);
    }
    /**
     * 0x1 means a new property and 0x2 means a full invalidate; the starting -1 is replaced with
     * 0x2 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public HouseDetailsLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HouseDetailsLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the plain tag that the layout carried for mapping from the card root.
        this.houseLocationDetailsCardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so the first pass sets the card's state even when
                // no property has been supplied.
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
        // Returns false for any id other than the property's, so the caller can tell that this
        // layout has no such variable.
        boolean variableSet = true;
        // 19 is the generated id of the property variable
        if (19 == variableId) {
            setProperty((alex.mkeja.property.Property) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProperty(@Nullable alex.mkeja.property.Property Property) {
        // Stored before the flag is raised, so the scheduled pass reads the new value.
        this.mProperty = Property;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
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
            // Snapshot and clear under the lock, so a property set during the pass schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        alex.mkeja.property.Property property = mProperty;

        boolean propertyShouldShowPreviewMap = false;
        // Example: setProperty(p) leaves the flags at 0x1, and 0x1 & 0x3 is 1, so the flag is read
        // from p.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null property leaves the flag false, and false is then passed to showView.
                if (property != null) {
                    // read property.shouldShowPreviewMap
                    propertyShouldShowPreviewMap = property.shouldShowPreviewMap();
                }
        }
        // The mask covers both bits, so showView runs after a new property and after any
        // invalidate.
        if ((dirtyFlags & 0x3L) != 0) {

            alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.showView(this.houseLocationDetailsCardView, propertyShouldShowPreviewMap);
        }
    }
}
