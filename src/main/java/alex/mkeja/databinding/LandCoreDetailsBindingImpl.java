/*
 * Concrete land card binding that tracks which inputs have changed with a bit set and copies the
 * current Land into the card's views on the next binding pass. setLand stores the land, sets bit
 * 0x1 and requests a rebind; invalidateAll sets bit 0x2 for a full refresh. executeBindings takes
 * and clears the bits under the object lock, and when either bit is set it reads size, creation
 * date and name from the land. It then writes them to the views, either through
 * TextViewBindingAdapter or through helper functions that receive the land itself.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Registered for land_core_details; the base class's inflate and bind return an instance of this
 * type.
 */
public class LandCoreDetailsBindingImpl extends LandCoreDetailsBinding  {

    /**
     * No layouts are included inside this card, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id that has no binding expression to the slot in the bindings array where
        // mapBindings puts that view; slots 0–7 are filled from the views carrying binding
        // expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.land_core_details_linear_layout, 8);
        sViewsWithIds.put(R.id.land_core_details_price_linear_layout, 9);
        sViewsWithIds.put(R.id.tv_land_price_title, 10);
        sViewsWithIds.put(R.id.land_core_details_land_type_linear_layout, 11);
        sViewsWithIds.put(R.id.tv_land_type_title, 12);
        sViewsWithIds.put(R.id.tv_land_size_title, 13);
        sViewsWithIds.put(R.id.land_core_details_location_linear_layout, 14);
        sViewsWithIds.put(R.id.tv_land_location_title, 15);
        sViewsWithIds.put(R.id.land_core_details_date_listed_linear_layout, 16);
        sViewsWithIds.put(R.id.tv_date_listed_title, 17);
    }

    public LandCoreDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the total slot count: 0–7 for bound views plus 8–17 for the id-only views listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LandCoreDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, which is why onFieldChange always returns false; each
        // array slot is cast to the view type the base constructor expects.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags these views carried in the inflated layout so that later code can use
        // view tags freely.
        this.landCoreDetailsCardView.setTag(null);
        this.landCoreDetailsLandSizeLinearLayout.setTag(null);
        this.tvDateUploaded.setTag(null);
        this.tvLandCoreDetailsLocation.setTag(null);
        this.tvLandCoreDetailsTitle.setTag(null);
        this.tvLandSize.setTag(null);
        this.tvLandType.setTag(null);
        this.tvPrice.setTag(null);
        // Stores this binding on the root view so a later bind(view) call finds it again instead
        // of creating a second binding.
        setRootTag(root);
        // Forces the first pass to write every view even though no land has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, the full-refresh bit; 0x2 & 0x3 is nonzero, so the
                // next executeBindings writes every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit means a binding pass has not yet run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports whether the id belonged to this layout so generic callers such as setVariable
        // loops can tell a match from a miss.
        boolean variableSet = true;
        // 11: binding id of the "land" variable
        if (11 == variableId) {
            // Casts the object to Land, so passing another type under this id throws
            // ClassCastException.
            setLand((alex.mkeja.property.Land) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLand(@Nullable alex.mkeja.property.Land Land) {
        // Stored before the flag is set, so a pass triggered by the flag always sees the new land.
        this.mLand = Land;
        synchronized(this) {
            // OR keeps any pending 0x2 full-refresh bit; for example 0x2 | 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the land property changed.
        notifyPropertyChanged(11);
        // Schedules executeBindings for the next frame rather than running it now, so several
        // setters in a row cause one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered here, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the same lock the setters use, so a setLand arriving
        // during the pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        alex.mkeja.property.Land land = mLand;
        java.lang.String landCreatedAt = null;
        boolean landIsPropertyLandSizeModel = false;
        java.lang.Object landLandSize1 = null;
        java.lang.String landProperty = null;

        // 0x3 covers both the land bit and the full-refresh bit; with only setLand called,
        // dirtyFlags is 0x1 and 0x1 & 0x3 = 0x1, so values are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null land the three values stay null, the text views are cleared, and the
                // size row is hidden.
                if (land != null) {
                    // read land.landSize
                    landLandSize1 = land.getLandSize();
                    // read land.createdAt
                    landCreatedAt = land.getCreatedAt();
                    // read land.name
                    landProperty = land.getName();
                }


                // the land size row is shown only when a size is set
                landIsPropertyLandSizeModel = landLandSize1 != null;
        }
        // Writes all seven views together under the same mask, so no view is left showing an older
        // land than the others.
        if ((dirtyFlags & 0x3L) != 0) {

            // The boolean computed above decides whether the land size row is visible.
            alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.showView(this.landCoreDetailsLandSizeLinearLayout, landIsPropertyLandSizeModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateUploaded, landCreatedAt);
            // Location, size, type and price helpers receive the whole land, possibly null, and
            // format it themselves.
            alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.showPropertyLocation(this.tvLandCoreDetailsLocation, land);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLandCoreDetailsTitle, landProperty);
            alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.showLandSize(this.tvLandSize, land);
            alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.showLandType(this.tvLandType, land);
            alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.showPropertyPrice(this.tvPrice, land);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): land
        flag 1 (0x2L): null
    flag mapping end*/
}
