/*
 * Connects the two tiles of the picture sheet to one EditPropertyPicClickListener through two
 * OnClickListener callbacks, with source id 1 for edit and 2 for delete. The constructor maps the
 * views into five slots and clears their binding tags. It then creates both callbacks and calls
 * invalidateAll, which leaves only flag 0x8 set. The first executeBindings pass reacts to that
 * flag and attaches the callbacks to the tiles. On a click, _internalCallbackOnClick reads the
 * current listener, position and picture and forwards them to onEditPic or onDeletePic.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.generated.callback.OnClickListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the edit and delete tiles to an EditPropertyPicClickListener. Each tile click passes the
 * current position and picture to the matching listener method.
 */
public class EditPropertyPicModalBottomSheetLayoutBindingImpl extends EditPropertyPicModalBottomSheetLayoutBinding implements alex.mkeja.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Untagged views found by id go into slots 3 and 4, after the tagged root (0) and the two
        // tiles (1, 2).
        sViewsWithIds.put(R.id.iv_edit_pic, 3);
        sViewsWithIds.put(R.id.iv_delete_pic, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback32;
    private final View.OnClickListener mCallback33;

    public EditPropertyPicModalBottomSheetLayoutBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array must hold indexes 0 to 4, because the private constructor casts every one of
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EditPropertyPicModalBottomSheetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots cross over: slot 2 is the delete tile and slot 1 the edit tile, and the images
        // go the same way, slot 4 for delete and slot 3 for edit. The local field count is 0
        // because no observable field is tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        // The binding tags are needed only while mapBindings runs, so they are cleared on each
        // mapped view.
        this.deletePicConstraintLayout.setTag(null);
        this.editPicConstraintLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later lookup of the binding for that view
        // finds this instance.
        setRootTag(root);
        // listeners
        mCallback32 = new OnClickListener(this, 1);
        mCallback33 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags instead of OR-ing into them. In the constructor, the
                // all-ones start value becomes just 0x8, the one flag that executeBindings acts
                // on.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and again after any setter call, even
            // though those flags change no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id, so a caller setting variables by id can tell this
        // layout lacks it. Ids 1, 18 and 21 match the ids the setters pass to
        // notifyPropertyChanged.
        boolean variableSet = true;
        if (1 == variableId) {
            setClickListener((alex.mkeja.propertylistingkotlin.pictures.EditPicActionsBottomSheet.EditPropertyPicClickListener) variable);
        }
        else if (18 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (21 == variableId) {
            setPropertyPic((alex.mkeja.propertypicture.PropertyPicKotlin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The three setters only mark their flag. The callbacks read the fields at click time, so new
     * values apply from the next click without reattaching the tiles.
     */
    public void setClickListener(@Nullable alex.mkeja.propertylistingkotlin.pictures.EditPicActionsBottomSheet.EditPropertyPicClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells any property-change observers of this binding; requestRebind then schedules the
        // next executeBindings pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock. A setter that runs during the pass
            // sets its bit again for the next pass, and that bit is not lost.
            mDirtyFlags = 0;
        }
        alex.mkeja.propertylistingkotlin.pictures.EditPicActionsBottomSheet.EditPropertyPicClickListener clickListener = mClickListener;
        java.lang.Integer position = mPosition;
        alex.mkeja.propertypicture.PropertyPicKotlin propertyPic = mPropertyPic;
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.deletePicConstraintLayout.setOnClickListener(mCallback33);
            // The delete tile gets callback id 2 and the edit tile id 1. If they were swapped, a
            // tap would reach the other listener method.
            this.editPicConstraintLayout.setOnClickListener(mCallback32);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from the edit tile's callback and 2 from the delete tile's; any other
        // id falls through and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickListener
                alex.mkeja.propertylistingkotlin.pictures.EditPicActionsBottomSheet.EditPropertyPicClickListener clickListener = mClickListener;
                // position
                java.lang.Integer position = mPosition;
                // propertyPic
                alex.mkeja.propertypicture.PropertyPicKotlin propertyPic = mPropertyPic;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                // Only the listener is checked for null; the position and the picture can still be
                // null when they reach it.
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    // safeUnbox maps a null position to 0. If setPosition was never called,
                    // onEditPic gets index 0 instead of throwing.
                    clickListener.onEditPic(androidx.databinding.ViewDataBinding.safeUnbox(position), propertyPic);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickListener
                alex.mkeja.propertylistingkotlin.pictures.EditPicActionsBottomSheet.EditPropertyPicClickListener clickListener = mClickListener;
                // position
                java.lang.Integer position = mPosition;
                // propertyPic
                alex.mkeja.propertypicture.PropertyPicKotlin propertyPic = mPropertyPic;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    // Same handling as the edit branch: with no position set, onDeletePic receives
                    // 0 and a picture that may be null.
                    clickListener.onDeletePic(androidx.databinding.ViewDataBinding.safeUnbox(position), propertyPic);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): position
        flag 2 (0x4L): propertyPic
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
