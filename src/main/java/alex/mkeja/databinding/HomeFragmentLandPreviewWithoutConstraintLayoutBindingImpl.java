/*
 * Binds one land preview row: it shows the first land picture, the realtor picture, location,
 * price, size, type badge and owner name, and forwards taps on the root layout to a
 * LandPreviewClickListener. The setters store a value, set a dirty bit (0x1 for the land, 0x2 for
 * the listener) and request a rebind. executeBindings takes and clears the bits under the lock and
 * refreshes the views. Bit 0x4, set by invalidateAll from the constructor, also installs the click
 * callback. Taps go through mCallback24 into _internalCallbackOnClick, which hands the current
 * land to the current listener.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HomeFragmentLandPreviewWithoutConstraintLayoutBindingImpl extends HomeFragmentLandPreviewWithoutConstraintLayoutBinding implements alex.mkeja.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 to 10 come after the views at 0 to 7 that the bindings update, which gives the
        // 11-slot array passed to mapBindings.
        sViewsWithIds.put(R.id.land_preview_features_horizontal_linear_layout, 8);
        sViewsWithIds.put(R.id.property_preview_realtor_profile_horizontal_linear_layout, 9);
        sViewsWithIds.put(R.id.property_preview_separator_line, 10);
    }
    // variables
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): land
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
    // listeners
    private final android.view.View.OnClickListener mCallback24;

    public HomeFragmentLandPreviewWithoutConstraintLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HomeFragmentLandPreviewWithoutConstraintLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order: the root layout in slot 0 is the
        // fourth argument, and the size text in slot 5 is the ninth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.ivLandMainPic.setTag(null);
        this.ivPropertyPreviewRealtorProfilePic.setTag(null);
        this.landPreviewMainLinearLayout.setTag(null);
        this.tvLandLocation.setTag(null);
        this.tvLandPrice.setTag(null);
        this.tvLandSize.setTag(null);
        this.tvLandTypeBadge.setTag(null);
        this.tvPropertyPreviewRealtorUsername.setTag(null);
        setRootTag(root);
        // listeners
        mCallback24 = new alex.mkeja.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both the 0x5 content check and the 0x4 listener check, so the first
                // pass fills every view and attaches the callback.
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
        // Id 11 selects setLand and id 1 selects setClickListener; other ids return false.
        if (11 == variableId) {
            setLand((alex.mkeja.property.Land) variable);
        }
        else if (1 == variableId) {
            setClickListener((alex.mkeja.propertypaging.PropertyPagingAdapter.LandPreviewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLand(@Nullable alex.mkeja.property.Land Land) {
        this.mLand = Land;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable alex.mkeja.propertypaging.PropertyPagingAdapter.LandPreviewClickListener ClickListener) {
        // Only bit 0x2 is set, and no branch of executeBindings tests it, so no view changes; the
        // next tap uses the new listener because the click handler reads the field at that moment.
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
        synchronized(this) {
            // Reading and zeroing under the same lock keeps a bit set by a concurrent setter for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        alex.mkeja.property.Land land = mLand;
        java.lang.String landOwnerUsername = null;
        alex.mkeja.propertypaging.PropertyPagingAdapter.LandPreviewClickListener clickListener = mClickListener;
        java.util.List<alex.mkeja.propertypicture.PropertyPicKotlin> landPicUrls = null;
        boolean androidXDatabindingRuntimeBindingJavaLandLandSize_2Null = false;
        alex.mkeja.landsize.LandSize landLandSize = null;
        alex.mkeja.propertypicture.PropertyPicKotlin landPicUrlsGetZero = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null land every value stays null and the size flag stays false, so the
                // views are still bound, with empty input.
                if (land != null) {
                    // read land.picUrls
                    landPicUrls = land.getPicUrls();
                    // read land.ownerUsername
                    landOwnerUsername = land.getOwnerUsername();
                    // read land.landSize
                    landLandSize = land.getLandSize();
                }


                if (landPicUrls != null) {
                    // read land.picUrls.get(0)
                    landPicUrlsGetZero = getFromList(landPicUrls, 0);
                }


                // read land.landSize != null
                androidXDatabindingRuntimeBindingJavaLandLandSize_2Null = (landLandSize) != (null);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            alex.mkeja.propertylistingkotlin.pictures.PictureBindingAdapterKt.showPropertyPicture(this.ivLandMainPic, landPicUrlsGetZero);
            alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.showPropertyOwnerProfilePicture(this.ivPropertyPreviewRealtorProfilePic, land);
            alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.showPropertyLocation(this.tvLandLocation, land);
            alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.showPropertyPrice(this.tvLandPrice, land);
            // showLandSize and showView both target tvLandSize: the first gets the whole land, the
            // second only whether a size exists.
            alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.showLandSize(this.tvLandSize, land);
            alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.showView(this.tvLandSize, androidXDatabindingRuntimeBindingJavaLandLandSize_2Null);
            alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.showLandType(this.tvLandTypeBadge, land);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPropertyPreviewRealtorUsername, landOwnerUsername);
        }
        // The callback is attached here, after the content views, and only on full invalidation,
        // because mCallback24 is fixed for the life of the binding.
        if ((dirtyFlags & 0x4L) != 0) {

            this.landPreviewMainLinearLayout.setOnClickListener(mCallback24);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener != null
        boolean androidXDatabindingRuntimeBindingJavaClickListenerNull = false;
        // clickListener
        alex.mkeja.propertypaging.PropertyPagingAdapter.LandPreviewClickListener clickListener = mClickListener;
        // land
        alex.mkeja.property.Land land = mLand;



        // This binding has only one callback, so sourceId is never inspected; with no listener
        // set, a tap does nothing.
        androidXDatabindingRuntimeBindingJavaClickListenerNull = (clickListener) != (null);
        if (androidXDatabindingRuntimeBindingJavaClickListenerNull) {




            // The land passed is the one stored at tap time, read from the field rather than
            // captured at bind time.
            clickListener.onClick(land);
        }
    }
}
