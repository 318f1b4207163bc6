/*
 * Fills the views of house_details_core_details from a House using dirty-flag rebinding. The
 * constructor maps the layout's views into an array, clears their binding tags and calls
 * invalidateAll. setHouse and invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and writes the house
 * name, creation date, location, type and price. Either bit triggers the same full rewrite, so
 * there is no partial update.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HouseDetailsCoreDetailsBindingImpl extends HouseDetailsCoreDetailsBinding {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression take slots 6 to 14, after the root card at
        // 0 and the bound text views at 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.house_core_details_linear_layout, 6);
        sViewsWithIds.put(R.id.house_core_details_house_type_linear_layout, 7);
        sViewsWithIds.put(R.id.tv_house_type_title, 8);
        sViewsWithIds.put(R.id.house_core_details_house_price_linear_layout, 9);
        sViewsWithIds.put(R.id.tv_house_price_title, 10);
        sViewsWithIds.put(R.id.house_core_details_house_location_linear_layout, 11);
        sViewsWithIds.put(R.id.tv_house_location_title, 12);
        sViewsWithIds.put(R.id.house_core_details_date_listed_linear_layout, 13);
        sViewsWithIds.put(R.id.tv_date_listed_title, 14);
    }

    public HouseDetailsCoreDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: 0 for the root card, 1 to 5 for the bound text views, and 6 to 14
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private HouseDetailsCoreDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot for the matching super parameter, for example tvHouseName is
        // slot 1 and tvPrice slot 3. Reordering the parameters without reordering these indices
        // hands the wrong views to the fields, or throws ClassCastException where the types
        // differ.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags mapBindings used to find the bound views, so the layout's tag values are
        // not left on them.
        this.houseCoreDetailsCardView.setTag(null);
        this.tvDateUploaded.setTag(null);
        this.tvHouseCoreDetailsLocation.setTag(null);
        this.tvHouseName.setTag(null);
        this.tvHouseType.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        // Schedules a first bind; if no house has been set by then, executeBindings runs with a
        // null House.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 already stands for a full rebind and the
                // 0x3 mask in executeBindings treats it the same as 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, that is, between a change and the next executeBindings.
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
        // 9: id of the "house" variable
        if (9 == variableId) {
            setHouse((alex.mkeja.property.House) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHouse(@Nullable alex.mkeja.property.House House) {
        // The field is written before the flag is set, so the bind that this flag triggers reads
        // this value or a later one.
        this.mHouse = House;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with property id 9, the same id that setVariable maps to the house.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a setHouse arriving during a bind sets a fresh bit
        // and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String houseNameJavaLangObjectNullHouseName = null;
        java.lang.String houseCreatedAtJavaLangStringHouseCreatedAt = null;
        alex.mkeja.property.House house = mHouse;

        // Example: after construction and setHouse the flags are 0x2 | 0x1 = 0x3, the test passes,
        // the getters run once and mDirtyFlags is already 0. With a null house both strings stay
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (house != null) {
                    // read house.name
                    houseNameJavaLangObjectNullHouseName = house.getName();
                    // read house.createdAt
                    houseCreatedAtJavaLangStringHouseCreatedAt = house.getCreatedAt();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateUploaded, houseCreatedAtJavaLangStringHouseCreatedAt);
            // The three helpers receive the whole House, possibly null, and work out the text
            // themselves.
            alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.showPropertyLocation(this.tvHouseCoreDetailsLocation, house);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHouseName, houseNameJavaLangObjectNullHouseName);
            alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.showHouseType(this.tvHouseType, house);
            alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.showPropertyPrice(this.tvPrice, house);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): house
        flag 1 (0x2L): null
    flag mapping end*/
}
