/*
 * Links the house-type screen's view model to the included listing-buttons binding and keeps the
 * two bindings in step. executeBindings takes viewModel.getMainViewModel(), passes it to
 * listingButtons.setMainViewModel, and then runs the nested binding's pending work. The mask in
 * mDirtyFlags holds 0x1 for a change reported by the nested binding, 0x2 for setViewModel and 0x4
 * for invalidateAll. Only 0x2 and 0x4 cause setMainViewModel to be called. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each pass on to the nested binding, so the two bindings
 * are treated as a single unit.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.main.MainViewModel;
import alex.mkeja.propertylistingkotlin.housetypes.HouseTypeKotlinViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class HouseTypeKotlinFragmentBindingImpl extends HouseTypeKotlinFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table has six entries, one per binding slot. The listing_buttons layout is
        // placed inside the view at slot 1 and its binding goes to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"listing_buttons"},
            new int[] {2},
            new int[] {R.layout.listing_buttons});
        // These radio views have no binding expressions and are found by id, at slots 3 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg_house_type, 3);
        sViewsWithIds.put(R.id.rb_rental, 4);
        sViewsWithIds.put(R.id.rb_for_sale, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout constraintLayout;
    // variables
    private long mDirtyFlags = -1L;

    public HouseTypeKotlinFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six entries, indices 0 to 5, match the slots used by the include table and the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HouseTypeKotlinFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means one watched object, the nested listingButtons binding, as
        // local field 0.
        super(bindingComponent, root, 1
            , (CoordinatorLayout) bindings[0]
            , (ListingButtonsBinding) bindings[2]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[4]
            , (RadioGroup) bindings[3]
            );
        this.coordinatorLayout.setTag(null);
        // Registers the nested binding as part of this one, so its changes come back through
        // onFieldChange.
        setContainedBinding(this.listingButtons);
        // The ConstraintLayout that holds the include has no public field, so it is kept privately
        // and untagged.
        this.constraintLayout = (ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the mask with 0x4, which passes the 0x6 test. The nested binding
                // is invalidated as well, so both are fully written on the next pass.
                mDirtyFlags = 0x4L;
        }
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
        // Pending work in the nested binding counts as pending here, even when this mask is 0.
        if (listingButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the id of the viewModel variable; any other id returns false.
        if (30 == variableId) {
            setViewModel((HouseTypeKotlinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HouseTypeKotlinViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read the model's MainViewModel and pass it to the
            // listing buttons.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested binding the same lifecycle owner, so anything it observes follows this
        // owner.
        listingButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListingButtons((ListingButtonsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListingButtons(ListingButtonsBinding ListingButtons, int fieldId) {
        // Only fieldId 0 is acted on, and it sets 0x1. Since executeBindings tests 0x6, this bit
        // alone calls no setter; it only leaves a rebind pending.
        if (fieldId == 0) {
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
            // The mask is taken and cleared under the lock, so a setViewModel during the pass is
            // kept for the next rebind.
            mDirtyFlags = 0;
        }
        HouseTypeKotlinViewModel viewModel = mViewModel;
        MainViewModel viewModelMainViewModel = null;

        // For example, after setViewModel the mask is 0x2, and 0x2 & 0x6 = 2, so the main model is
        // read. A null view model passes null to the listing buttons.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mainViewModel
                    viewModelMainViewModel = viewModel.getMainViewModel();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.listingButtons.setMainViewModel(viewModelMainViewModel);
        }
        // Runs after setMainViewModel, so the nested views show the new value in this same pass;
        // it also runs when nothing here is dirty.
        executeBindingsOn(listingButtons);
    }
    /* flag mapping
        flag 0 (0x1L): listingButtons
        flag 1 (0x2L): viewModel
        flag 2 (0x3L): null
    flag mapping end*/
}
