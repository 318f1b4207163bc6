/*
 * Binds one picture row of a list. Three setters take a position, a click listener and a picture
 * object; each stores its value, sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * later reads those bits and updates only the affected views: it loads the image from the picture
 * and shows the cover label only at position 0. The card holds a single click callback, which
 * routes through _internalCallbackOnClick to whatever listener, picture and position are current
 * at click time. mDirtyFlags is the state shared between the setters and the binding pass, and it
 * is guarded by synchronizing on this.
 */
package alex.mkeja.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding impl of PropertyPicturesRecyclerViewLayout
 **/
public class PropertyPicturesRecyclerViewLayoutBindingImpl extends PropertyPicturesRecyclerViewLayoutBinding implements alex.mkeja.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    @NonNull
    private final android.view.View.OnClickListener mCallback28;
    /**
     * Starting at -1 sets every bit, so the first pass treats everything as changed. Bit 0x1 marks
     * the position, 0x2 the listener, 0x4 the picture and 0x8 a full invalidation; 0x10 and 0x20
     * are set only in the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public PropertyPicturesRecyclerViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 3 is the number of slots in the bindings array: the root card at 0, the image at 1
        // and the label at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PropertyPicturesRecyclerViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2]);
        // The tags are cleared once mapBindings has resolved the views into the array.
        this.cardView.setTag(null);
        this.imageView.setTag(null);
        this.tvCoverLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new alex.mkeja.generated.callback.OnClickListener(this, 1);
        // Ending the constructor with a full invalidation makes the first pass attach the click
        // callback and fill the image and label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 rather than OR-ing it still reaches every view update, because 0x8 is
            // part of the 0x9, 0x8 and 0xc masks tested in executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The numbers are binding variable ids. An unknown id returns false, and a value of the
        // wrong type makes the cast throw.
        if (18 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (1 == variableId) {
            setClickListener((alex.mkeja.propertylistingkotlin.pictures.PicturesAdapter.PictureClickListener) variable);
        }
        else if (21 == variableId) {
            setPropertyPic((alex.mkeja.propertypicture.PropertyPicKotlin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // The field is written before the bit is set, so a pass that sees the bit also sees the
        // new value.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable alex.mkeja.propertylistingkotlin.pictures.PicturesAdapter.PictureClickListener ClickListener) {
        // The click path reads mClickListener when the click happens, so a new listener is used on
        // the next click even before any rebind.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPropertyPic(@Nullable alex.mkeja.propertypicture.PropertyPicKotlin PropertyPic) {
        this.mPropertyPic = PropertyPic;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are tracked here, so a field change never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // marks bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer Position = mPosition;
        int positionGetValue = 0;
        alex.mkeja.propertylistingkotlin.pictures.PicturesAdapter.PictureClickListener clickListener = mClickListener;
        alex.mkeja.propertypicture.PropertyPicKotlin propertyPic = mPropertyPic;
        boolean positionGetValueInt0Positiontru = false;

        // Mask 0x9 means the position changed or everything was invalidated. For example, position
        // 0 gives VISIBLE and position 3 gives GONE; a null position unboxes to 0, so it also
        // shows the label.
        if ((dirtyFlags & 0x9L) != 0) {



                // read position == 0
                positionGetValueInt0Positiontru = (androidx.databinding.ViewDataBinding.safeUnbox(Position)) == (0);
            if((dirtyFlags & 0x9L) != 0) {
                if(positionGetValueInt0Positiontru) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read position == 0 ? View.VISIBLE : View.GONE
                positionGetValue = ((positionGetValueInt0Positiontru) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // This runs only on a full invalidation, because the callback object never changes
            // after construction.
            this.cardView.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // This runs when the picture bit 0x4 or the full bit 0x8 is set (mask 0xc); the
            // picture may be null here.
            alex.mkeja.propertylistingkotlin.pictures.PictureBindingAdapterKt.showPropertyPicture(this.imageView, propertyPic);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The visibility computed above is applied only when the position or full bit was set;
            // otherwise positionGetValue keeps its default and is not used.
            this.tvCoverLabel.setVisibility(positionGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // These values come from the fields at click time, not from the last binding pass.
        alex.mkeja.propertylistingkotlin.pictures.PicturesAdapter.PictureClickListener clickListener = mClickListener;
        alex.mkeja.propertypicture.PropertyPicKotlin propertyPic = mPropertyPic;
        java.lang.Integer Position = mPosition;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // With no listener the click does nothing; the picture and position are passed on even if
        // they are null.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {



            clickListener.onClick(propertyPic, Position);
        }
    }
}
