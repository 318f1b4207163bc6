/*
 * Binds a pictures screen to a PicturesKotlinViewModel. The screen has a coordinator root, an
 * inner constraint layout holding two included child bindings (listing buttons and paging loading
 * state), and a recycler view. Setters and child-change callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings later reads and clears those bits, passes the view model's
 * main view model to the listing-buttons binding, then runs both child bindings. The constructor
 * ends with invalidateAll, so the first pass binds everything.
 */
package alex.mkeja.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PicturesKotlinFragmentBindingImpl extends PicturesKotlinFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots are mapped: 0 is the root, 1 the constraint layout, 2 and 3 the
        // included layouts inside slot 1, and 4 the recycler view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Registers both included layouts under parent slot 1, so mapBindings creates their child
        // bindings at slots 2 and 3, in the same order as the layout names.
        sIncludes.setIncludes(1, 
            new String[] {"listing_buttons", "paging_loading_state_layout"},
            new int[] {2, 3},
            new int[] {alex.mkeja.R.layout.listing_buttons,
                alex.mkeja.R.layout.paging_loading_state_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler view has no binding expression, so it is found by its id and placed in slot
        // 4.
        sViewsWithIds.put(alex.mkeja.R.id.recycler_view, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public PicturesKotlinFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and returns the five-element array that
        // the private constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PicturesKotlinFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, which are the two included bindings,
        // handled as localFieldId 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (alex.mkeja.databinding.ListingButtonsBinding) bindings[2]
            , (alex.mkeja.databinding.PagingLoadingStateLayoutBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Clearing the tag removes the marker that mapBindings used, so the view can hold an
        // ordinary tag afterwards.
        this.coordinatorLayout.setTag(null);
        // Registering the included bindings is what lets their changes reach onFieldChange.
        setContainedBinding(this.listingButtons);
        setContainedBinding(this.loadingStateLayout);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the catch-all bit, and executeBindings tests 0xc (0x4 | 0x8), so a full
                // invalidation recomputes view-model values even when no view model was set.
                mDirtyFlags = 0x8L;
        }
        // Children are invalidated too, so a full rebind here also refreshes every view inside the
        // included layouts.
        listingButtons.invalidateAll();
        loadingStateLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own changes are checked first; the children are asked only when this binding has
            // nothing pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (listingButtons.hasPendingBindings()) {
            return true;
        }
        if (loadingStateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the same id that setViewModel passes to notifyPropertyChanged; any other id
        // returns false, telling the caller that this layout has no such variable.
        if (30 == variableId) {
            setViewModel((alex.mkeja.propertylistingkotlin.pictures.PicturesKotlinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable alex.mkeja.propertylistingkotlin.pictures.PicturesKotlinViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model as changed and is picked up by the 0xc test in
            // executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the included layouts observe lifecycle-aware data as well.
        super.setLifecycleOwner(lifecycleOwner);
        listingButtons.setLifecycleOwner(lifecycleOwner);
        loadingStateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the loading-state layout and 1 the listing buttons, matching dirty
        // bits 0x1 and 0x2; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingStateLayout((alex.mkeja.databinding.PagingLoadingStateLayoutBinding) object, fieldId);
            case 1 :
                return onChangeListingButtons((alex.mkeja.databinding.ListingButtonsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingStateLayout(alex.mkeja.databinding.PagingLoadingStateLayoutBinding LoadingStateLayout, int fieldId) {
        // Only a whole-object change (BR._all) marks this binding dirty; other field ids return
        // false and cause no rebind.
        if (fieldId == alex.mkeja.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListingButtons(alex.mkeja.databinding.ListingButtonsBinding ListingButtons, int fieldId) {
        if (fieldId == alex.mkeja.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change made during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        alex.mkeja.propertylistingkotlin.pictures.PicturesKotlinViewModel viewModel = mViewModel;
        alex.mkeja.main.MainViewModel viewModelMainViewModel = null;

        // Example: after only setViewModel, dirtyFlags is 0x4, and 0x4 & 0xc is nonzero, so the
        // main view model is read. A null view model leaves viewModelMainViewModel null, and that
        // null is passed on to the listing buttons.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.mainViewModel
                    viewModelMainViewModel = viewModel.getMainViewModel();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.listingButtons.setMainViewModel(viewModelMainViewModel);
        }
        // Children execute after this binding has set their variable, so they show the new main
        // view model in the same pass.
        executeBindingsOn(listingButtons);
        executeBindingsOn(loadingStateLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingStateLayout
        flag 1 (0x2L): listingButtons
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
