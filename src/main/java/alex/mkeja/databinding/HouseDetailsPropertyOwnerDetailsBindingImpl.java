/*
 * Writes the current Property's owner details into the owner-details views: the call and SMS
 * buttons, the profile picture and the username text. A bit mask in mDirtyFlags records pending
 * work. setProperty sets bit 0x1 and invalidateAll sets bit 0x2, and each then asks for a rebind.
 * executeBindings takes and clears the mask under the object lock, then writes the views. The
 * buttons and the picture are set up by PropertyDetailsBindingUtilKt helpers, which receive the
 * whole property.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.property.Property;
import alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class HouseDetailsPropertyOwnerDetailsBindingImpl extends HouseDetailsPropertyOwnerDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Lists only the views that have no binding expression, at slots 5 to 9. Slots 0 to 4 hold
        // the card, the picture, the username and the two buttons, which the constructor finds and
        // then untags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.house_details_property_owner_details_linear_layout, 5);
        sViewsWithIds.put(R.id.tv_house_details_property_owner_details_title, 6);
        sViewsWithIds.put(R.id.house_details_property_owner_details_profile_pic_username_linear_layout, 7);
        sViewsWithIds.put(R.id.tv_property_owner_phone_number, 8);
        sViewsWithIds.put(R.id.house_details_property_owner_details_action_buttons_linear_layout, 9);
    }
    // variables
    private long mDirtyFlags = -1L;

    public HouseDetailsPropertyOwnerDetailsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree into an array of 10 entries, indices 0 to 9, which
        // matches the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HouseDetailsPropertyOwnerDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is watched. bindings[0] is the root
        // card view.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[3]
            , (AppCompatButton) bindings[4]
            , (CardView) bindings[0]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[7]
            , (CircleImageView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            );
        // These five views carry binding expressions, and their lookup tags are cleared once
        // mapBindings has found them.
        this.btCall.setTag(null);
        this.btSms.setTag(null);
        this.houseCoreDetailsCardView.setTag(null);
        this.ivPropertyOwnerProfilePic.setTag(null);
        this.tvPropertyOwnerUserName.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass writes every view even if setProperty is never
        // called; a null property then leaves the username text empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. That is enough because 0x2 alone passes the 0x3
                // test in executeBindings.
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
        // Only id 19, the property variable, is accepted. Any other id returns false and changes
        // nothing.
        if (19 == variableId) {
            setProperty((Property) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProperty(@Nullable Property Property) {
        this.mProperty = Property;
        // The field is written before the flag, so any rebind that sees 0x1 also sees the new
        // value. The OR keeps a pending 0x2.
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
            // The snapshot and the reset happen together under the lock, so a setProperty made
            // during this pass sets a new bit and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String androidDatabindingOwnerUsername = null;
        Property property = mProperty;

        // Mask 0x3 covers both causes. For example, after the constructor the mask is 0x2, and 0x2
        // & 0x3 = 2, so the views are written.
        if ((dirtyFlags & 0x3L) != 0) {
                if (property != null) {
                    // read property.ownerUsername
                    androidDatabindingOwnerUsername = property.getOwnerUsername();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The helpers get the property even when it is null, so each of them must handle null
            // on its own.
            PropertyDetailsBindingUtilKt.callPropertyOwner(this.btCall, property);
            PropertyDetailsBindingUtilKt.smsPropertyOwner(this.btSms, property);
            PropertyDetailsBindingUtilKt.showPropertyOwnerProfilePicture(this.ivPropertyOwnerProfilePic, property);
            TextViewBindingAdapter.setText(this.tvPropertyOwnerUserName, androidDatabindingOwnerUsername);
        }
    }
    /* flag mapping
        flag 0 (0x1L): property
        flag 1 (0x2L): null
    flag mapping end*/
}
