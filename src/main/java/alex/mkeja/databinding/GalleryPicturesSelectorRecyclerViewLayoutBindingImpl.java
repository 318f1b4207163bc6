/*
 * Binds one selectable gallery picture cell: it shows the picture's image, a count badge whose
 * text, background and visibility follow the picture's selection state, and sends clicks on the
 * whole cell to a listener. Each setter records a bit in mDirtyFlags and requests a rebind.
 * executeBindings later copies and clears those bits, then refreshes only the views whose inputs
 * changed. Clicks go through one callback object that reads the current picture and listener when
 * the click happens, not when the cell was bound.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GalleryPicturesSelectorRecyclerViewLayoutBindingImpl extends GalleryPicturesSelectorRecyclerViewLayoutBinding implements alex.mkeja.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback55;

    public GalleryPicturesSelectorRecyclerViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the inflated tree: slot 0 is the root
        // ConstraintLayout, slot 1 the image and slot 2 the count text, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GalleryPicturesSelectorRecyclerViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views.
        this.imageViewPictureItem.setTag(null);
        this.itemGallery.setTag(null);
        this.textViewSelect.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new alex.mkeja.generated.callback.OnClickListener(this, 1);
        // The field initializer for mDirtyFlags has already run at this point, so this call
        // replaces its all-ones value with only the full-rebind bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone makes every block in executeBindings run, because each of its
                // masks (0xd, 0x9, 0x8) includes it.
                mDirtyFlags = 0x8L;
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
        // Ids 17, 1 and 13 are this layout's picture, clickListener and limit variables. Any other
        // id returns false, so the caller knows the variable does not belong to this layout.
        if (17 == variableId) {
            setPicture((alex.mkeja.propertylistingkotlin.pictures.PictureKotlin) variable);
        }
        else if (1 == variableId) {
            setClickListener((alex.mkeja.propertylistingkotlin.pictures.gallerypicturesselector.GalleryPictureSelectorAdapter.GalleryPictureClickListener) variable);
        }
        else if (13 == variableId) {
            setLimit((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPicture(@Nullable alex.mkeja.propertylistingkotlin.pictures.PictureKotlin Picture) {
        this.mPicture = Picture;
        synchronized(this) {
            // Bit 0x1 drives the image, the badge visibility, the background and the text in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setClickListener(@Nullable alex.mkeja.propertylistingkotlin.pictures.gallerypicturesselector.GalleryPictureSelectorAdapter.GalleryPictureClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 matches no mask in executeBindings. A new listener still takes effect
            // because the click callback reads mClickListener when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setLimit(@Nullable java.lang.Integer Limit) {
        this.mLimit = Limit;
        synchronized(this) {
            // Bit 0x4 reaches only the 0xd mask, so a new limit refreshes the badge text and
            // nothing else.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes a local field count of 0, so no observable fields are tracked and
        // there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock. A setter called during binding then marks
            // fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        alex.mkeja.propertylistingkotlin.pictures.PictureKotlin picture = mPicture;
        java.lang.String pictureSelectionDisplayCount = null;
        alex.mkeja.propertylistingkotlin.pictures.gallerypicturesselector.GalleryPictureSelectorAdapter.GalleryPictureClickListener clickListener = mClickListener;
        java.lang.Integer limit = mLimit;

        int pictureGetSelectPosition = 0;
        boolean pictureIsSelected = false;
        android.graphics.drawable.Drawable textViewSelectVAndroidxAppcompatAppcompatResourcesGetDrawableTextViewSelectGetContextPictureIsSelectedR3IdBackgroundCountSelectedR2IdBackgroundCountNotSelected = null;

        // Example: after setLimit alone, dirtyFlags is 0x4. Since 0x4 & 0xd is nonzero, the text
        // is rebuilt. Since 0x4 & 0x9 and 0x4 & 0x8 are zero, the image, background and click
        // listener stay as they were. With a null picture, the position passed to the string stays
        // 0.
        if ((dirtyFlags & 0xdL) != 0) {



                if (picture != null) {
                    // read picture.selectPosition
                    pictureGetSelectPosition = picture.getSelectPosition();
                }


                // read @string/gallery_picture_selector_count_display
                pictureSelectionDisplayCount = textViewSelect.getResources().getString(R.string.gallery_picture_selector_count_display, pictureGetSelectPosition, limit);
        }
        // Runs on a picture change or a full rebind. A null picture leaves pictureIsSelected
        // false, which selects the not-selected background.
        if ((dirtyFlags & 0x9L) != 0) {



                if (picture != null) {
                    // read picture.isSelected
                    pictureIsSelected = picture.isSelected();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(pictureIsSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read pictureIsSelected ? @drawable/background_count_selected : @drawable/background_count_not_selected
                textViewSelectVAndroidxAppcompatAppcompatResourcesGetDrawableTextViewSelectGetContextPictureIsSelectedR3IdBackgroundCountSelectedR2IdBackgroundCountNotSelected = pictureIsSelected ? androidx.appcompat.content.res.AppCompatResources.getDrawable(textViewSelect.getContext(), R.drawable.background_count_selected) : androidx.appcompat.content.res.AppCompatResources.getDrawable(textViewSelect.getContext(), R.drawable.background_count_not_selected);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            alex.mkeja.propertylistingkotlin.pictures.PictureBindingAdapterKt.showGalleryPicture(this.imageViewPictureItem, picture);
            alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.showView(this.textViewSelect, pictureIsSelected);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.textViewSelect, textViewSelectVAndroidxAppcompatAppcompatResourcesGetDrawableTextViewSelectGetContextPictureIsSelectedR3IdBackgroundCountSelectedR2IdBackgroundCountNotSelected);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full rebind because mCallback55 never changes after construction.
            this.itemGallery.setOnClickListener(mCallback55);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewSelect, pictureSelectionDisplayCount);
        }
    }
    /**
     * Reads both fields into locals once, so they come from the same moment. A click with no
     * listener set is dropped, while a null picture is still passed to onClick.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // picture
        alex.mkeja.propertylistingkotlin.pictures.PictureKotlin picture = mPicture;
        // clickListener
        alex.mkeja.propertylistingkotlin.pictures.gallerypicturesselector.GalleryPictureSelectorAdapter.GalleryPictureClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {



            clickListener.onClick(picture);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): picture
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): limit
        flag 3 (0x8L): null
        flag 4 (0x10L): picture not selected, @drawable/background_count_not_selected
        flag 5 (0x20L): picture selected, @drawable/background_count_selected
    flag mapping end*/
}
