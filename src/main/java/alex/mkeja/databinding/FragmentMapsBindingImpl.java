/*
 * Binds the maps fragment layout, which includes listing_buttons as a child binding, and hands
 * that child the MainViewModel taken from the MapsViewModel. setViewModel raises flag 0x2 and
 * requests a rebind. When flag 0x2 or 0x4 is set, executeBindings reads getMainViewModel() and
 * passes the result, or null, to listingButtons.setMainViewModel. Every pass then runs the child's
 * own pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner act on the child
 * as well as on this binding, and a change to the whole child binding raises flag 0x1.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMapsBindingImpl extends FragmentMapsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the CoordinatorLayout root, 1 the ConstraintLayout hosting the
        // include, 2 the included listing_buttons binding and 3 the places list, found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"listing_buttons"},
            new int[] {2},
            new int[] {R.layout.listing_buttons});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list_places, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentMapsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMapsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the child binding, which
        // onFieldChange checks as case 0.
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ListView) bindings[3]
            , (alex.mkeja.databinding.ListingButtonsBinding) bindings[2]
            );
        this.coordinatorLayout.setTag(null);
        // Links the child to this binding, so the child's rebind requests are routed through this
        // one.
        setContainedBinding(this.listingButtons);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to 0x4 alone; that flag forces the main view model to be pushed
                // to the child on the next pass.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so executeBindingsOn rebinds all of its views.
        listingButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child alone is enough to make this binding report pending.
        if (listingButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 30 is accepted; any other id returns false.
        if (30 == variableId) {
            setViewModel((alex.mkeja.maps.MapsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable alex.mkeja.maps.MapsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so anything it observes follows the same lifecycle as
        // this binding.
        listingButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListingButtons((alex.mkeja.databinding.ListingButtonsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListingButtons(alex.mkeja.databinding.ListingButtonsBinding ListingButtons, int fieldId) {
        // Only a change to the child binding as a whole counts; a change to a single field returns
        // false and marks nothing.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        alex.mkeja.maps.MapsViewModel viewModel = mViewModel;
        alex.mkeja.main.MainViewModel viewModelMainViewModel = null;

        // The 0x6 mask covers the view model flag 0x2 and the invalidate flag 0x4. For example,
        // after a child-only change the flags are 0x1, this test fails and the main view model is
        // not read again.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null MapsViewModel leaves viewModelMainViewModel null, and that null is still
                // passed to the child below.
                if (viewModel != null) {
                    // read viewModel.mainViewModel
                    viewModelMainViewModel = viewModel.getMainViewModel();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.listingButtons.setMainViewModel(viewModelMainViewModel);
        }
        // This call sits outside the flag tests, so the child's own pending changes are applied on
        // every pass of this binding.
        executeBindingsOn(listingButtons);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listingButtons
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
