/*
 * Binds a Property to the like/dislike icon. setProperty stores it and sets a dirty bit.
 * executeBindings then passes the icon and the property to two helper functions: one shows the
 * like state and one attaches click handling. The share icon, linear layout and award text are
 * only found by id and receive no bindings here. mDirtyFlags, guarded by synchronizing on this, is
 * the only state shared between the setter and the binding pass.
 */
package alex.mkeja.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PropertyUserActionsBindingImpl extends PropertyUserActionsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id alone take slots 2, 3 and 4; the root card is slot 0 and the like icon
        // is slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(alex.mkeja.R.id.property_user_actions_linear_layout, 2);
        sViewsWithIds.put(alex.mkeja.R.id.tv_property_award, 3);
        sViewsWithIds.put(alex.mkeja.R.id.iv_property_share, 4);
    }
    /**
     * Bit 0x1 marks a new property and 0x2 a full invalidation; starting at -1 makes the first
     * pass run both helpers.
     */
    private long mDirtyFlags = -1L;

    public PropertyUserActionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PropertyUserActionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Only the two views that carry binding expressions have their tags cleared.
        this.ivPropertyLikeDislike.setTag(null);
        this.propertyUserActionsCardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 19 belongs to this layout; any other id returns false.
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
        // The field is written before the bit is set, so the next pass reads the new property.
        this.mProperty = Property;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        alex.mkeja.property.Property property = mProperty;
        // Mask 0x3 matches either a new property or a full invalidation. A null property is passed
        // unchanged to both helpers.
        if ((dirtyFlags & 0x3L) != 0) {

            alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.showLikePropertyStatus(this.ivPropertyLikeDislike, property);
            // The click handling is set up again with the current property on each matching pass,
            // right after the like state is shown.
            alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.handleLikeImageViewOnClick(this.ivPropertyLikeDislike, property);
        }
    }
}
