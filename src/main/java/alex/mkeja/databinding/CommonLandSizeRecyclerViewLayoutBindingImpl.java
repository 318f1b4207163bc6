/*
 * Keeps one land-size row in step with its data. Each setter records a bit in mDirtyFlags and asks
 * for a rebind, and executeBindings later takes and clears those bits so it updates only the views
 * that depend on them. The row text comes from the land size, and the colours come from comparing
 * position with the selected land size. Taps on the card go through one fixed callback that reads
 * the current listener, land size and position at click time. Every read and write of mDirtyFlags
 * holds the binding's own lock, so a setter racing a rebind cannot lose a bit.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CommonLandSizeRecyclerViewLayoutBindingImpl extends CommonLandSizeRecyclerViewLayoutBinding implements alex.mkeja.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Single click callback built once with id 1 and this binding as its listener; it stays
     * attached to the card for the binding's whole life.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback53;

    public CommonLandSizeRecyclerViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped from the layout's binding tags: slot 0 is the card and slot 1 is
        // the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CommonLandSizeRecyclerViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to find these views, so the views hold no
        // stale tags.
        this.propertyFeatureCardView.setTag(null);
        this.tvPropertyFeature.setTag(null);
        setRootTag(root);
        // listeners
        mCallback53 = new alex.mkeja.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills in text, colours and the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit; the per-variable bits are 0x1 position, 0x2
                // selected land size, 0x4 click listener and 0x8 land size.
                mDirtyFlags = 0x10L;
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
     * Routes a value by its variable id to the matching setter; any id not listed returns false to
     * tell the caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (26 == variableId) {
            setSelectedLandSize((java.lang.Integer) variable);
        }
        else if (1 == variableId) {
            setClickListener((alex.mkeja.propertylistingkotlin.landsize.CommonLandSizeAdapter.CommonLandSizeClickListener) variable);
        }
        else if (12 == variableId) {
            setLandSize((alex.mkeja.landsize.LandSize) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value before raising the bit, so a rebind that sees 0x1 reads the new position.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setSelectedLandSize(@Nullable java.lang.Integer SelectedLandSize) {
        this.mSelectedLandSize = SelectedLandSize;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setClickListener(@Nullable alex.mkeja.propertylistingkotlin.landsize.CommonLandSizeAdapter.CommonLandSizeClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setLandSize(@Nullable alex.mkeja.landsize.LandSize LandSize) {
        this.mLandSize = LandSize;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked (the local field count is 0), so no field change ever needs
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock; a setter that runs after this raises its
            // bit again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        java.lang.Integer selectedLandSize = mSelectedLandSize;
        java.lang.String stateTextValue = null;
        boolean positionSelectedLandSize = false;
        alex.mkeja.landsize.LandSize landSize = mLandSize;
        alex.mkeja.propertylistingkotlin.landsize.CommonLandSizeAdapter.CommonLandSizeClickListener clickListener = mClickListener;

        int backgroundColor = 0;
        int textColor = 0;
        // 0x13 is position, selected land size or full rebind, so a change to either side of the
        // comparison recolours the row. When positionSelectedLandSize is true, the text view gets
        // a colorPrimary background with white text; otherwise it gets a white background with
        // dark_blue text.
        if ((dirtyFlags & 0x13L) != 0) {

                // read position == selectedLandSize
                positionSelectedLandSize = position == selectedLandSize;
            if((dirtyFlags & 0x13L) != 0) {
                if(positionSelectedLandSize) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read position == selectedLandSize ? @color/colorPrimary : @color/white
                backgroundColor = ((positionSelectedLandSize) ? (getColorFromResource(tvPropertyFeature, R.color.colorPrimary)) : (getColorFromResource(tvPropertyFeature, R.color.white)));
                // read position == selectedLandSize ? @color/white : @color/dark_blue
                textColor = ((positionSelectedLandSize) ? (getColorFromResource(tvPropertyFeature, R.color.white)) : (getColorFromResource(tvPropertyFeature, R.color.dark_blue)));
        }
        // 0x18 is land size or full rebind; a null land size leaves stateTextValue null, and the
        // text view is given null instead of keeping its old text.
        if ((dirtyFlags & 0x18L) != 0) {

                if (landSize != null) {
                    // read landSize.localReadableString
                    stateTextValue = landSize.getLocalReadableString();
                }
        }
        // Only a full rebind attaches the listener, because mCallback53 never changes and the
        // current mClickListener is read at click time; setting a new click listener (0x4)
        // therefore needs no view update.
        if ((dirtyFlags & 0x10L) != 0) {

            this.propertyFeatureCardView.setOnClickListener(mCallback53);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvPropertyFeature, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
            this.tvPropertyFeature.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPropertyFeature, stateTextValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // landSize
        alex.mkeja.landsize.LandSize landSize = mLandSize;
        // clickListener
        alex.mkeja.propertylistingkotlin.landsize.CommonLandSizeAdapter.CommonLandSizeClickListener clickListener = mClickListener;
        // position
        java.lang.Integer position = mPosition;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // The fields are copied into locals first so one click uses a consistent listener, land
        // size and position. With no listener set, the tap does nothing, and sourceId is not
        // checked because this row has a single callback.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {



            // landSize and position are passed as they stand and may be null if they were never
            // set.
            clickListener.onClick(landSize, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
