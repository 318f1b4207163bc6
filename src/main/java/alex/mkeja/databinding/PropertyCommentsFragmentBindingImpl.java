/*
 * Binds the property comments fragment layout and keeps a view model that no expression reads.
 * mapBindings fills a six-slot array from sIncludes and sViewsWithIds. The private constructor
 * passes those slots to the superclass fields, then invalidateAll marks everything dirty and
 * requests a rebind. Any change in the included loading-state binding sets dirty bit 0x1 through
 * onFieldChange. executeBindings only clears the flags and runs the included binding's pending
 * work. Invalidation, pending checks and the lifecycle owner are all forwarded to the included
 * binding so the two stay in step.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PropertyCommentsFragmentBindingImpl extends PropertyCommentsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 is the ConstraintLayout hosting the include, 2 is the
        // included paging_loading_state_layout binding, and 3 to 5 are the id-only views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"paging_loading_state_layout"},
            new int[] {2},
            new int[] {alex.mkeja.R.layout.paging_loading_state_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.filter_fab, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public PropertyCommentsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns six entries, indexed by the slot
        // numbers in sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PropertyCommentsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: field 0 is the included
        // loadingStateLayout, the only case onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[5]
            , (alex.mkeja.databinding.PagingLoadingStateLayoutBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        // Clears the tag that mapBindings used to find this view.
        this.coordinatorLayout.setTag(null);
        // Registers the included binding as a child, so a rebind it requests is routed through
        // this binding.
        setContainedBinding(this.loadingStateLayout);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the full-rebind bit (flag 2).
                mDirtyFlags = 0x4L;
        }
        // Without this, a full rebind would leave the included layout's views stale.
        loadingStateLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding can have pending work even when this binding's flags are all clear.
        if (loadingStateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 30 is the only one routed to setViewModel; any other id returns false, meaning this
        // layout has no such variable.
        if (30 == variableId) {
            setViewModel((alex.mkeja.propertycomments.PropertyCommentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model: no expression in the layout reads it, so setting it changes no view.
     */
    public void setViewModel(@Nullable alex.mkeja.propertycomments.PropertyCommentsViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout must observe with the same owner, or its LiveData would not update
        // with this screen.
        loadingStateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingStateLayout((alex.mkeja.databinding.PagingLoadingStateLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingStateLayout(alex.mkeja.databinding.PagingLoadingStateLayoutBinding LoadingStateLayout, int fieldId) {
        // Only a whole-object change marks bit 0x1; returning true makes the base class request a
        // rebind.
        if (fieldId == alex.mkeja.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the binding work, so a change that arrives meanwhile is
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(loadingStateLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingStateLayout
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
