/*
 * Writes a Property's description into tvDescription using the same dirty-flag scheme as the core
 * details binding. The constructor maps six slots, clears tags on the root card and the
 * description view, and calls invalidateAll. setProperty and invalidateAll each set a bit and
 * request a rebind. executeBindings takes and clears the bits under the lock, then calls
 * showPropertyDescription with the current property, which may be null.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HouseDetailsDescriptionBindingImpl extends HouseDetailsDescriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no binding take slots 2 to 5, after the root card at 0 and
        // tvDescription at 1; mapBindings is sized 6 to cover slots 0 to 5.
        sViewsWithIds.put(R.id.house_details_description_linear_layout, 2);
        sViewsWithIds.put(R.id.tv_house_details_title, 3);
        sViewsWithIds.put(R.id.tv_show_more, 4);
        sViewsWithIds.put(R.id.property_preview_separator_line, 5);
    }

    public HouseDetailsDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HouseDetailsDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must line up with the super parameters: slot 5 is the separator View and slot 1
        // the description text.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.houseCoreDetailsCardView.setTag(null);
        this.tvDescription.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which runs with a null property if none has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means a full rebind; executeBindings treats it the same as the property bit
                // 0x1.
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
        // Uses the same id 19 that setVariable accepts.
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
            // Taking and zeroing the flags inside one lock keeps a concurrent setProperty from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        alex.mkeja.property.Property property = mProperty;

        // Either bit rebinds; for example, invalidateAll alone gives 0x2, and 0x2 & 0x3 = 2, so
        // the description is rewritten even if the property did not change.
        if ((dirtyFlags & 0x3L) != 0) {
            alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.showPropertyDescription(this.tvDescription, property);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): property
        flag 1 (0x2L): null
    flag mapping end*/
}
