/*
 * Binds one section row of a list: a card whose inner LinearLayout is clickable, an ImageView icon
 * and a TextView title, all filled from a PropertyListingSection. Setters record changes as bits
 * in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits and
 * updates only the views tied to them. Clicks go through mCallback14 into
 * _internalCallbackOnClick, which passes the current section to the current click listener. The
 * constructor must run invalidateAll so that the first pass installs the click listener, the icon
 * and the title.
 */
package alex.mkeja.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PropertyListingSectionRecyclerViewLayoutBindingImpl extends PropertyListingSectionRecyclerViewLayoutBinding implements alex.mkeja.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null: there are no included layouts and no views looked up by id, so
        // every view comes from the binding slots.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback14;

    public PropertyListingSectionRecyclerViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the CardView root, 1 the clickable LinearLayout, 2 the icon and 3 the
        // title; the private constructor casts each slot to its type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PropertyListingSectionRecyclerViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this row observes no LiveData or observable fields, which
        // is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Each view's tag is reset to null once it is held in a field; setRootTag then ties the
        // root view to this binding.
        this.mboundView1.setTag(null);
        this.moreFragmentItemCardView.setTag(null);
        this.moreFragmentMenuIcon.setTag(null);
        this.tvMoreFragmentMenuTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new alex.mkeja.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x4 bit is set, yet one pass still refreshes every view:
                // executeBindings tests 0x4 for the click listener and 0x5 for the icon and title,
                // and 0x4 & 0x5 = 0x4 is non-zero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even 0x2 for the click listener alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // For an unknown id both fields stay unchanged and false is returned, so the caller can
        // tell that the variable does not belong to this layout.
        if (24 == variableId) {
            setSection((alex.mkeja.propertylistingkotlin.sections.PropertyListingSection) variable);
        }
        else if (1 == variableId) {
            setClickListener((alex.mkeja.propertylistingkotlin.sections.PropertyListingSectionsAdapter.PropertyListingSectionClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSection(@Nullable alex.mkeja.propertylistingkotlin.sections.PropertyListingSection Section) {
        this.mSection = Section;
        synchronized(this) {
            // Bit 0x1 triggers the icon and title branch but not the click-listener branch,
            // because 0x1 & 0x4 = 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setClickListener(@Nullable alex.mkeja.propertylistingkotlin.sections.PropertyListingSectionsAdapter.PropertyListingSectionClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 matches no branch in executeBindings; the new listener still takes effect
            // because the click handler reads mClickListener when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        alex.mkeja.propertylistingkotlin.sections.PropertyListingSection section = mSection;
        alex.mkeja.propertylistingkotlin.sections.PropertyListingSectionsAdapter.PropertyListingSectionClickListener clickListener = mClickListener;
        java.lang.String sectionName = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null section leaves sectionName null, which clears the title text; the icon
                // adapter is still called, with the null section.
                if (section != null) {
                    // read section.name
                    sectionName = section.getName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener object never changes, so it is only installed when the 0x4 bit is set.
            this.mboundView1.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            alex.mkeja.propertylistingkotlin.sections.PropertyListingSectionBindingUtilKt.showPropertyListingSectionIcon(this.moreFragmentMenuIcon, section);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoreFragmentMenuTitle, sectionName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        alex.mkeja.propertylistingkotlin.sections.PropertyListingSectionsAdapter.PropertyListingSectionClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // Both fields are read at click time, so the latest section and listener are used; with no
        // listener the click does nothing, while a null section is passed on as it is.
        alex.mkeja.propertylistingkotlin.sections.PropertyListingSection section = mSection;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            clickListener.onClick(section);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // There are no observed fields, so every change report is declined.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): section
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
