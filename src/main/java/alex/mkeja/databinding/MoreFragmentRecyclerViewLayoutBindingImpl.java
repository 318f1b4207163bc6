/*
 * Binds one row of the more-menu list: a card holding a clickable layout, a round icon and a
 * title, filled from a MoreFragmentMenuItem. Setters store the click listener or item, mark a
 * dirty bit and request a rebind. executeBindings later reads and clears those bits and updates
 * only the views tied to them. A click on the inner layout goes through one generated callback to
 * _internalCallbackOnClick, which forwards the current item to the current listener.
 */
package alex.mkeja.databinding;

import alex.mkeja.morebottommenu.MoreFragmentAdapter;
import alex.mkeja.morebottommenu.MoreFragmentMenuItem;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MoreFragmentRecyclerViewLayoutBindingImpl extends MoreFragmentRecyclerViewLayoutBinding implements alex.mkeja.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Shared by every click on the inner layout. It is created once in the constructor with source
     * id 1 and attached once, when the invalidate-all bit 0x4 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback27;

    public MoreFragmentRecyclerViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: slot 0 is the root card, slot 1 the layout, slot 2 the icon and
        // slot 3 the title. No includes or id-only views exist, so both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MoreFragmentRecyclerViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings read to find each view, so the views carry no binding
        // markers after setup.
        this.constraintLayout.setTag(null);
        this.moreFragmentItemCardView.setTag(null);
        this.moreFragmentMenuIcon.setTag(null);
        this.tvMoreFragmentMenuTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new alex.mkeja.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x4. Because executeBindings tests it under both masks, the first pass
        // attaches the listener and fills the icon and title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 1 and 10 go to the two setters. Any other id returns false, so the caller can see it
        // was not handled. A value of the wrong type fails at the cast.
        if (1 == variableId) {
            setClickListener((MoreFragmentAdapter.MoreFragmentClickListener) variable);
        }
        else if (10 == variableId) {
            setItem((MoreFragmentMenuItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable MoreFragmentAdapter.MoreFragmentClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 is set, but executeBindings never tests it alone. A new listener needs no
            // view update because the click callback reads mClickListener when the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable MoreFragmentMenuItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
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
        java.lang.String itemTitle = null;
        alex.mkeja.morebottommenu.MoreFragmentMenuItem item = mItem;

        // Mask 0x6 covers a new item (0x2) or a full invalidate (0x4). For example, setItem on a
        // bound row leaves 0x2, so this block and the one below run. 0x2 & 0x4 is 0, so the
        // listener is not reattached.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null item, the title stays null and the icon helper receives null.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
            if ((dirtyFlags & 0x4L) != 0) {

                this.constraintLayout.setOnClickListener(mCallback27);
            }
        if ((dirtyFlags & 0x6L) != 0) {

            alex.mkeja.morebottommenu.MoreBottomMenuBindingUtilKt.showMoreFragmentMenuIcon(this.moreFragmentMenuIcon, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoreFragmentMenuTitle, itemTitle);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        alex.mkeja.morebottommenu.MoreFragmentAdapter.MoreFragmentClickListener clickListener = mClickListener;
        // item
        alex.mkeja.morebottommenu.MoreFragmentMenuItem item = mItem;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // The listener and item are copied to locals first, so a setter running at the same moment
        // cannot swap them between the null check and the call. With no listener, the click is
        // dropped. A null item is still passed on.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            clickListener.onClick(item);
        }
    }
    // dirty flag

    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
