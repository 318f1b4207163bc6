/*
 * Binds a PropertyDetailsViewModel to the owner's house details screen: an included details
 * layout, an included shimmer placeholder, a scroll view and an extended floating action button.
 * setViewModel sets a dirty bit. executeBindings re-reads and observes the model's house LiveData,
 * gives the current House to the shimmer layout, and passes one visibility flag to both the button
 * and the scroll view. Changes in the LiveData or in either child binding come back through
 * onFieldChange and schedule another pass. A button click goes through a shared callback into
 * _internalCallbackOnClick, which calls the view model.
 */
package alex.mkeja.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentHouseDetailsOwnerBindingImpl extends FragmentHouseDetailsOwnerBinding implements alex.mkeja.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots. The include in the constraint layout (slot 1) fills slot 4 with the
        // shimmer binding. The include in the scroll view (slot 2) fills slot 5 with the details
        // binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"property_details_shimmer_layout"},
            new int[] {4},
            new int[] { alex.mkeja.R.layout.property_details_shimmer_layout});
        sIncludes.setIncludes(2, 
            new String[] {"house_details_layout"},
            new int[] {5},
            new int[] { alex.mkeja.R.layout.house_details_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback35;
    /**
     * Dirty bits: 0x1 shimmer binding changed, 0x2 house LiveData changed, 0x4 details binding
     * changed, 0x8 view model set, 0x10 full invalidation.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHouseDetailsOwnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 coordinator root, 1 constraint layout, 2 scroll view, 3 action button, 4
        // shimmer binding, 5 details binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHouseDetailsOwnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable local fields, numbered 0 to 2 as dispatched in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (alex.mkeja.databinding.HouseDetailsLayoutBinding) bindings[5]
            , (alex.mkeja.databinding.PropertyDetailsShimmerLayoutBinding) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            );
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[3];
        this.mboundView3.setTag(null);
        this.nestedScrollView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new alex.mkeja.generated.callback.OnClickListener(this, 1);
        // The constructor ends with a full invalidation, so the first pass attaches the click
        // listener and binds every child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10, which every mask in executeBindings includes.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, so their views are fully rebound.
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

    @Override
    public void setViewModel(@Nullable alex.mkeja.house.PropertyDetailsViewModel ViewModel) {
        // No view shows the model directly, but the click handler reads this field when the button
        // is clicked.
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
        // Local field ids: 0 shimmer binding, 1 house LiveData, 2 details binding. Unknown ids
        // return false.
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
        // Only whole-object (BR._all) notifications mark this binding dirty.
        if (fieldId == alex.mkeja.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHouseLiveData(androidx.lifecycle.LiveData<alex.mkeja.property.House> ViewModelHouseLiveData, int fieldId) {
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
        androidx.lifecycle.LiveData<alex.mkeja.property.House> viewModelHouseLiveData = null;
        alex.mkeja.property.House viewModelHouseLiveDataGetValue = null;
        boolean viewModelPropertyVisible = false;

        // Mask 0x1a is LiveData 0x2, view model 0x8 and full 0x10. If only the details child
        // changed, dirtyFlags is 0x4: 0x4 & 0x1a is 0, so no lookup happens, and the child's own
        // pass runs at the end.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.houseLiveData
                    viewModelHouseLiveData = viewModel.getHouseLiveData();
                }
                // Moves observation to the current LiveData, or drops it when that is null, so an
                // old view model stops triggering rebinds.
                updateLiveDataRegistration(1, viewModelHouseLiveData);


                // A null LiveData leaves the House null, so the visibility flag below becomes
                // false.
                if (viewModelHouseLiveData != null) {
                    // read viewModel.houseLiveData.getValue()
                    viewModelHouseLiveDataGetValue = viewModelHouseLiveData.getValue();
                }


                // read viewModel.houseLiveData.getValue() != null
                viewModelPropertyVisible = (viewModelHouseLiveDataGetValue) != (null);
        }

        // Set when the view model changes or on a full invalidation, so the details child always
        // holds the current model.
        if ((dirtyFlags & 0x18L) != 0) {

                // read viewModel
                houseDetailsLayout.setViewModel(viewModel);
        }
        // The button and the scroll view receive the same flag, so they switch together when a
        // House arrives or is cleared.
        if ((dirtyFlags & 0x1aL) != 0) {

                // read viewModel.houseLiveData.getValue()
                houseDetailsShimmerConstraintLayout.setProperty(viewModelHouseLiveDataGetValue);
                alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.showView(mboundView3, viewModelPropertyVisible);
                alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.showView(nestedScrollView, viewModelPropertyVisible);
        }
        // The callback object never changes after construction, so it is attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView3.setOnClickListener(mCallback35);
        }
        // The children run last, after their variables have been set in this pass.
        executeBindingsOn(houseDetailsShimmerConstraintLayout);
        executeBindingsOn(houseDetailsLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        alex.mkeja.house.PropertyDetailsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read into a local before the null check, so a concurrent setViewModel
        // cannot null it between the check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // The root view's context must be an AppCompatActivity. With any other context, this
            // cast throws when the button is clicked.
            viewModel.showRealtorPropertyDashboard(((androidx.appcompat.app.AppCompatActivity) (getRoot().getContext())));
        }
    }
}
