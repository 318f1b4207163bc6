/*
 * Concrete binding for the property features layout. It follows the same flag scheme as the
 * description binding: 0x1 for a change reported by the included buttons, 0x2 for a new view model
 * and 0x4 for a full invalidate. executeBindings clears the flags under a lock. When 0x2 or 0x4 is
 * set, it hands the model's main view model, or null, to the included buttons. Each pass then runs
 * the include's pending bindings. The RecyclerView and SwipeRefreshLayout are mapped but receive
 * no values here.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PropertyFeaturesKotlinFragmentBindingImpl extends PropertyFeaturesKotlinFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots. Slot 1 is the container of the listing_buttons include, and its
        // binding goes in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"listing_buttons"},
            new int[] {2},
            new int[] {R.layout.listing_buttons});
        // The two view ids are mapped to slots 3 and 4, so mapBindings places those views by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
        sViewsWithIds.put(R.id.property_features_recycler_view, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public PropertyFeaturesKotlinFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PropertyFeaturesKotlinFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is the included listingButtons binding. The casts must follow the abstract
        // constructor's parameter order, which is why slot 4 comes before slot 3 here.
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (alex.mkeja.databinding.ListingButtonsBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        // Tags are reset only on views found by tag. The views in slots 3 and 4 were located by
        // id.
        this.coordinatorLayout.setTag(null);
        setContainedBinding(this.listingButtons);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x6 mask, so after this the next pass rereads the main view
                // model.
                mDirtyFlags = 0x4L;
        }
        // The include is fully invalidated too, so it rebinds with this layout.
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
        // Pending if this layout or the include still has unapplied changes.
        if (listingButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the id of the viewModel variable
        if (30 == variableId) {
            setViewModel((alex.mkeja.propertylistingkotlin.propertyfeatures.PropertyFeaturesKotlinViewModel) variable);
        }
        else {
            // Unknown ids return false and leave state untouched.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable alex.mkeja.propertylistingkotlin.propertyfeatures.PropertyFeaturesKotlinViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed so that a pending 0x1 or 0x4 is not lost.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include observes with the same lifecycle owner.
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
        switch (fieldId) {
            // Only field id 0 sets flag 0x1. Other ids return false without marking anything.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so flags raised during the pass survive until the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        alex.mkeja.propertylistingkotlin.propertyfeatures.PropertyFeaturesKotlinViewModel viewModel = mViewModel;
        alex.mkeja.main.MainViewModel viewModelMainViewModel = null;

        // 0x6 is the view model flag plus the full-invalidate flag. Dirty flags of only 0x1 give
        // 0x1 & 0x6 = 0, so the include keeps its current main view model. A null model passes
        // null to the include.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getMainViewModel()
                    viewModelMainViewModel = viewModel.getMainViewModel();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.listingButtons.setMainViewModel(viewModelMainViewModel);
        }
        // Runs on every pass, so the include's own changes are applied even when this layout had
        // none.
        executeBindingsOn(listingButtons);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listingButtons
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
