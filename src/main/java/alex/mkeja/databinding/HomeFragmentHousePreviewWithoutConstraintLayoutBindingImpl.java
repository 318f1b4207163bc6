/*
 * Binds one house preview row: it fills the main picture, realtor picture, room counts, type
 * badge, location, price and owner name from a House, and forwards taps on the root layout to a
 * HousePreviewClickListener. setHouse and setClickListener store their value, set a dirty bit and
 * request a rebind. executeBindings takes and clears the bits under the object lock and updates
 * only the views those bits cover. Bit 0x1 marks the house, 0x2 the listener and 0x4 a full
 * invalidation; the constructor triggers 0x4 so that the first pass attaches the click callback.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HomeFragmentHousePreviewWithoutConstraintLayoutBindingImpl extends HomeFragmentHousePreviewWithoutConstraintLayoutBinding implements alex.mkeja.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression go into slots 10 to 16, after slots 0 to
        // 9, which hold the views the bindings update, so the constructor can cast every slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.house_preview_price_and_location_linear_layout, 10);
        sViewsWithIds.put(R.id.house_preview_profile_pic_and_rooms_linear_layout, 11);
        sViewsWithIds.put(R.id.iv_bedroom, 12);
        sViewsWithIds.put(R.id.iv_bathroom_icon, 13);
        sViewsWithIds.put(R.id.iv_garage, 14);
        sViewsWithIds.put(R.id.property_preview_realtor_profile_horizontal_linear_layout, 15);
        sViewsWithIds.put(R.id.property_preview_separator_line, 16);
    }
    // variables
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): house
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
    // listeners
    private final android.view.View.OnClickListener mCallback39;

    public HomeFragmentHousePreviewWithoutConstraintLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one more than the highest slot, 16, so every mapped view has a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private HomeFragmentHousePreviewWithoutConstraintLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the order of the superclass constructor's parameters, not in slot
        // order; for example, slot 13 (the bathroom icon) comes before slot 12 (the bedroom icon).
        // The leading 0 means no observable fields are tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.housePreviewMainLinearLayout.setTag(null);
        this.ivMainPic.setTag(null);
        this.ivPropertyPreviewRealtorProfilePic.setTag(null);
        this.tvBathroom.setTag(null);
        this.tvBedroom.setTag(null);
        this.tvGarageCapacity.setTag(null);
        this.tvHouseTypeBadge.setTag(null);
        this.tvLocation.setTag(null);
        this.tvPrice.setTag(null);
        this.tvPropertyPreviewRealtorUsername.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new alex.mkeja.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone drives both branches of executeBindings: 0x4 & 0x5 is nonzero, so the
                // house views and the click callback are both bound.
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
        // Id 9 routes to setHouse and id 1 to setClickListener; any other id returns false, so the
        // caller knows the variable does not belong to this binding.
        boolean variableSet = true;
        if (9 == variableId) {
            setHouse((alex.mkeja.property.House) variable);
        }
        else if (1 == variableId) {
            setClickListener((alex.mkeja.propertypaging.PropertyPagingAdapter.HousePreviewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHouse(@Nullable alex.mkeja.property.House House) {
        this.mHouse = House;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable alex.mkeja.propertypaging.PropertyPagingAdapter.HousePreviewClickListener ClickListener) {
        // The 0x2 bit matches neither the 0x5 check nor the 0x4 check in executeBindings, so no
        // view changes; the new listener is used because the click handler reads the field at tap
        // time.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // Reading and zeroing the flags in one locked step means a setter that runs during a pass
        // sets a fresh bit and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String houseOwnerUsername = null;
        alex.mkeja.property.House house = mHouse;
        alex.mkeja.propertypaging.PropertyPagingAdapter.HousePreviewClickListener clickListener = mClickListener;
        java.util.List<alex.mkeja.propertypicture.PropertyPicKotlin> housePicUrls = null;
        alex.mkeja.propertypicture.PropertyPicKotlin housePicUrlsGetZero = null;

        // For example, flags 0x1 after setHouse give 0x1 & 0x5 = 1 and rebind the views, while
        // flags 0x2 after only setClickListener give 0.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null house leaves the picture list and owner name null, so the views below are
                // still bound, with null input.
                if (house != null) {
                    // read house.picUrls
                    housePicUrls = house.getPicUrls();
                    // read house.ownerUsername
                    houseOwnerUsername = house.getOwnerUsername();
                }


                // getFromList returns null for an empty list, so a house with no pictures passes
                // null to showPropertyPicture.
                if (housePicUrls != null) {
                    // read house.picUrls.get(0)
                    housePicUrlsGetZero = getFromList(housePicUrls, 0);
                }
        }
        // This needs to run only on full invalidation, because mCallback39 never changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.housePreviewMainLinearLayout.setOnClickListener(mCallback39);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            alex.mkeja.propertylistingkotlin.pictures.PictureBindingAdapterKt.showPropertyPicture(this.ivMainPic, housePicUrlsGetZero);
            alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.showPropertyOwnerProfilePicture(this.ivPropertyPreviewRealtorProfilePic, house);
            alex.mkeja.propertypaging.PropertyPagingBindingUtilKt.showBathrooms(this.tvBathroom, house);
            alex.mkeja.propertypaging.PropertyPagingBindingUtilKt.showBedrooms(this.tvBedroom, house);
            alex.mkeja.propertypaging.PropertyPagingBindingUtilKt.showGarageCapacity(this.tvGarageCapacity, house);
            alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.showHouseType(this.tvHouseTypeBadge, house);
            alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.showPropertyLocation(this.tvLocation, house);
            alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.showPropertyPrice(this.tvPrice, house);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPropertyPreviewRealtorUsername, houseOwnerUsername);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener != null
        boolean androidXDatabindingRuntimeBindingJavaClickListenerNull = false;
        // clickListener
        alex.mkeja.propertypaging.PropertyPagingAdapter.HousePreviewClickListener clickListener = mClickListener;
        // house
        alex.mkeja.property.House house = mHouse;



        androidXDatabindingRuntimeBindingJavaClickListenerNull = (clickListener) != (null);
        if (androidXDatabindingRuntimeBindingJavaClickListenerNull) {




            // The house passed is the one stored at tap time, which can be newer than what the
            // views last showed if a rebind is pending.
            clickListener.onClick(house);
        }
    }
}
