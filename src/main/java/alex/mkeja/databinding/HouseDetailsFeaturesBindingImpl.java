/*
 * Binds a Property's feature list to the features RecyclerView and shows or hides the features
 * card based on that list. Construction maps five slots, clears tags and calls invalidateAll.
 * setProperty and invalidateAll each set a bit and request a rebind. executeBindings takes and
 * clears the bits under the lock, then works out showFeatures, which is true only for a non-null,
 * non-empty list. It passes the property to showPropertyFeatures and the flag to showView.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HouseDetailsFeaturesBindingImpl extends HouseDetailsFeaturesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 hold views without bindings; the root card is slot 0 and the RecyclerView
        // slot 1, for 5 slots in all.
        sViewsWithIds.put(R.id.house_details_features_linear_layout, 2);
        sViewsWithIds.put(R.id.tv_house_features_title, 3);
        sViewsWithIds.put(R.id.house_details_features_grid_layout, 4);
    }

    public HouseDetailsFeaturesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HouseDetailsFeaturesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first cast is slot 1 because the RecyclerView comes first in the super parameters
        // while the root card is slot 0.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.google.android.flexbox.FlexboxLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags mapBindings used to find the two bound views.
        this.featuresRecyclerView.setTag(null);
        this.houseDetailsFeaturesCardView.setTag(null);
        setRootTag(root);
        // Schedules the first bind; with no property set yet, the list is null and showFeatures is
        // false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means a full rebind and passes the same 0x3 test as the property bit.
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
        // 19: id of the "property" variable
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
        this.mProperty = Property;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with id 19, matching setVariable.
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
        // Snapshot and reset under the lock, so a change made during a bind schedules another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<alex.mkeja.propertyfeatures.PropertyFeatureKotlin> propertyPropertyFeatures = null;
        boolean propertyPropertyFeaturesNotNull = false;
        boolean propertyPropertyFeaturesSizeGt0 = false;
        boolean showFeatures = false;
        alex.mkeja.property.Property property = mProperty;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null property leaves the list null, which then counts as having no features.
            if (property != null) {
                // read property.propertyFeatures
                propertyPropertyFeatures = property.getPropertyFeatures();
            }
            // read property.propertyFeatures != null
            propertyPropertyFeaturesNotNull = propertyPropertyFeatures != null;
            // Sets 0x4 or 0x8 only in the local copy, to record which side of the null check
            // holds; these bits never reach mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(propertyPropertyFeaturesNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // The size is read only when the list is non-null (0x8). Example: 3 features gives 3 > 0,
        // which is true; an empty list gives false.
        if ((dirtyFlags & 0x8L) != 0) {
            // read property.propertyFeatures.size() > 0
            propertyPropertyFeaturesSizeGt0 = (propertyPropertyFeatures != null ? propertyPropertyFeatures.size() : 0) > 0;
        }
        // With a null list, 0x4 is set and the size check is skipped, so showFeatures is false; it
        // is true only when at least one feature exists.
        if ((dirtyFlags & 0x3L) != 0) {
            // read property.propertyFeatures != null ? property.propertyFeatures.size() > 0 : false
            showFeatures = propertyPropertyFeaturesNotNull ? propertyPropertyFeaturesSizeGt0 : false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The RecyclerView gets the whole property even when showFeatures is false.
            alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.showPropertyFeatures(this.featuresRecyclerView, property);
            alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.showView(this.houseDetailsFeaturesCardView, showFeatures);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): property
        flag 1 (0x2L): null
        flag 2 (0x4L): property.propertyFeatures == null
        flag 3 (0x8L): property.propertyFeatures != null
    flag mapping end*/
}
