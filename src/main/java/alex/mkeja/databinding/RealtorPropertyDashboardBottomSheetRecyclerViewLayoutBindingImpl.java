/*
 * Binds one dashboard bottom-sheet row: it shows an item's icon and title and reports taps on the
 * row to a listener, together with that item. The listener and item setters store the value, raise
 * a dirty bit and queue a rebind. executeBindings then reads and clears the bits under a lock and
 * refreshes only the parts those bits touch. Taps on the linear row go through one shared callback
 * into _internalCallbackOnClick. That method reads the current listener and item at click time, so
 * a rebind is not needed for clicks to see a new item.
 */
package alex.mkeja.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RealtorPropertyDashboardBottomSheetRecyclerViewLayoutBindingImpl extends RealtorPropertyDashboardBottomSheetRecyclerViewLayoutBinding implements alex.mkeja.generated.callback.OnClickListener.Listener {

    /**
     * There are no includes and no id-only views; all four views are either the root or bound by
     * expressions, so both tables are null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * One listener instance with source id 1; it is attached to the linear row and routes back to
     * this binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    /**
     * Bits follow the flag mapping: 0x1 for the listener, 0x2 for the item and 0x4 for a full
     * refresh.
     */
    private long mDirtyFlags = -1L;

    public RealtorPropertyDashboardBottomSheetRecyclerViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the card as root at 0, then the linear row, the icon and the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RealtorPropertyDashboardBottomSheetRecyclerViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.linearLayout.setTag(null);
        this.realtorPropertyDashboardItemCardView.setTag(null);
        this.realtorPropertyDashboardMenuIcon.setTag(null);
        this.tvRealtorPropertyDashboardMenuTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new alex.mkeja.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh sets only 0x4. The masks 0x6 and 0x4 in executeBindings both
                // include it, so the first pass sets the text, the icon and the listener.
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
        // Ids 1 and 10 select the listener and the item; any other id returns false.
        if (1 == variableId) {
            setClickListener((alex.mkeja.realtorpropertydashboard.RealtorPropertyDashoardDialogFragment.RealtorPropertyDashboardItemClickListener) variable);
        }
        else if (10 == variableId) {
            setItem((alex.mkeja.realtorpropertydashboard.RealtorPropertyDashboardItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable alex.mkeja.realtorpropertydashboard.RealtorPropertyDashoardDialogFragment.RealtorPropertyDashboardItemClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // A listener change alters no view, because executeBindings never tests bit 0x1. The pass
        // only publishes the change, and clicks pick up the new listener directly.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable alex.mkeja.realtorpropertydashboard.RealtorPropertyDashboardItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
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
            mDirtyFlags = 0;
        }
        alex.mkeja.realtorpropertydashboard.RealtorPropertyDashoardDialogFragment.RealtorPropertyDashboardItemClickListener clickListener = mClickListener;
        alex.mkeja.realtorpropertydashboard.RealtorPropertyDashboardItem item = mItem;
        java.lang.String itemTitle = null;

        // Mask 0x6 means a new item or a full refresh. For example, setItem gives flags 0x2, and
        // 0x2 & 0x6 = 2, so the title is reread. A null item leaves the title null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The shared callback never changes, so it is attached only on a full refresh.
            this.linearLayout.setOnClickListener(mCallback36);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The icon helper receives the item itself, even when null, and chooses the image; the
            // title is set through the TextView adapter.
            alex.mkeja.realtorpropertydashboard.RealtorPropertyDashboardBindingUtilKt.showRealtorPropertyDashboardIcon(this.realtorPropertyDashboardMenuIcon, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRealtorPropertyDashboardMenuTitle, itemTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // clickListener
        alex.mkeja.realtorpropertydashboard.RealtorPropertyDashoardDialogFragment.RealtorPropertyDashboardItemClickListener clickListener = mClickListener;
        // item
        alex.mkeja.realtorpropertydashboard.RealtorPropertyDashboardItem item = mItem;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // The item is also read at click time, so the listener receives null if no item was set.
        // sourceId is not checked because only one callback exists.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            clickListener.onClick(item);
        }
    }

    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
