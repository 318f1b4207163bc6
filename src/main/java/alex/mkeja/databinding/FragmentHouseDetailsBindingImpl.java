/*
 * Binds a PropertyDetailsViewModel to the house details screen: an included details layout, an
 * included shimmer placeholder and a scroll view. setViewModel sets a dirty bit. executeBindings
 * then re-reads the model's house LiveData, observes it, passes the current House to the shimmer
 * layout and passes a visibility flag for the scroll view. Changes in that LiveData or in either
 * included binding arrive through onFieldChange, which sets a bit and returns true so another pass
 * runs. Invalidation, lifecycle owner and pending-binding checks are all passed on to both
 * included bindings.
 */
package alex.mkeja.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentHouseDetailsBindingImpl extends FragmentHouseDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots. The include placed in the root view (slot 0) fills slot 2 with the
        // shimmer binding. The include placed in the scroll view (slot 1) fills slot 3 with the
        // details binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"property_details_shimmer_layout"},
            new int[] {2},
            new int[] { alex.mkeja.R.layout.property_details_shimmer_layout});
        sIncludes.setIncludes(1, 
            new String[] {"house_details_layout"},
            new int[] {3},
            new int[] { alex.mkeja.R.layout.house_details_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Dirty bits: 0x1 shimmer binding changed, 0x2 house LiveData changed, 0x4 details binding
     * changed, 0x8 view model set, 0x10 full invalidation.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHouseDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root constraint layout, 1 scroll view, 2 shimmer binding, 3 details binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentHouseDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable local fields, numbered 0 to 2 as dispatched in onFieldChange.
        super(bindingComponent, root, 3
            , (alex.mkeja.databinding.HouseDetailsLayoutBinding) bindings[3]
            , (alex.mkeja.databinding.PropertyDetailsShimmerLayoutBinding) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nestedScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10. Every mask in executeBindings includes that bit, so a full pass
                // follows.
                mDirtyFlags = 0x10L;
        }
        // The included bindings are invalidated too, so their own views are fully rebound in the
        // same pass.
        houseDetailsShimmerConstraintLayout.invalidateAll();
        houseDetailsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There is pending work if this binding or either child has unprocessed dirty bits.
        if (houseDetailsShimmerConstraintLayout.hasPendingBindings()) {
            return true;
        }
        if (houseDetailsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 30 matches notifyPropertyChanged(30) in setViewModel. Other ids return false.
        if (30 == variableId) {
            setViewModel((alex.mkeja.house.PropertyDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable alex.mkeja.house.PropertyDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The children get the same owner so they can observe their own LiveData.
        super.setLifecycleOwner(lifecycleOwner);
        houseDetailsShimmerConstraintLayout.setLifecycleOwner(lifecycleOwner);
        houseDetailsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids: 0 shimmer binding, 1 view model house LiveData, 2 details binding.
        // Unknown ids return false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeHouseDetailsShimmerConstraintLayout((alex.mkeja.databinding.PropertyDetailsShimmerLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelHouseLiveData((androidx.lifecycle.LiveData<alex.mkeja.property.House>) object, fieldId);
            case 2 :
                return onChangeHouseDetailsLayout((alex.mkeja.databinding.HouseDetailsLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHouseDetailsShimmerConstraintLayout(alex.mkeja.databinding.PropertyDetailsShimmerLayoutBinding HouseDetailsShimmerConstraintLayout, int fieldId) {
        // Only whole-object (BR._all) notifications mark this binding dirty; a notification for a
        // single field of the child is ignored here.
        if (fieldId == alex.mkeja.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHouseLiveData(androidx.lifecycle.LiveData<alex.mkeja.property.House> ViewModelHouseLiveData, int fieldId) {
        // A new value posted to the observed LiveData arrives as BR._all and sets 0x2.
        if (fieldId == alex.mkeja.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHouseDetailsLayout(alex.mkeja.databinding.HouseDetailsLayoutBinding HouseDetailsLayout, int fieldId) {
        if (fieldId == alex.mkeja.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so changes arriving during binding
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        alex.mkeja.house.PropertyDetailsViewModel viewModel = mViewModel;
        boolean viewModelPropertyVisible = false;
        androidx.lifecycle.LiveData<alex.mkeja.property.House> viewModelHouseLiveData = null;
        alex.mkeja.property.House viewModelHouseLiveDataGetValue = null;

        // Mask 0x1a is LiveData 0x2, view model 0x8 and full 0x10. When a new House is posted,
        // only 0x2 is set: 0x2 & 0x1a is non-zero, so the value is re-read, while 0x2 & 0x18 is 0,
        // so the details layout keeps its view model.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.houseLiveData
                    viewModelHouseLiveData = viewModel.getHouseLiveData();
                }
                // Moves observation to the current LiveData, or drops it when that is null, so a
                // replaced view model no longer triggers rebinds.
                updateLiveDataRegistration(1, viewModelHouseLiveData);


                if (viewModelHouseLiveData != null) {
                    // read viewModel.houseLiveData.getValue()
                    viewModelHouseLiveDataGetValue = viewModelHouseLiveData.getValue();
                }


                // read viewModel.houseLiveData.getValue() != null
                viewModelPropertyVisible = (viewModelHouseLiveDataGetValue) != (null);
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

                // read viewModel
                houseDetailsLayout.setViewModel(viewModel);
        }
        // The shimmer binding receives the House even when it is null.
        if ((dirtyFlags & 0x1aL) != 0) {

                // read viewModel.houseLiveData.getValue()
                houseDetailsShimmerConstraintLayout.setProperty(viewModelHouseLiveDataGetValue);
                // The scroll view's visibility flag is handed to showView, which decides how to
                // apply it.
                alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.showView(nestedScrollView, viewModelPropertyVisible);
        }
        // The children run after this binding has set their variables, so they bind the new values
        // in this same pass.
        executeBindingsOn(houseDetailsShimmerConstraintLayout);
        executeBindingsOn(houseDetailsLayout);
    }
}
