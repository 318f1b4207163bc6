/*
 * Implements the owner variant of the land details binding. Like the plain variant, it switches
 * between the shimmer placeholder and the content based on whether the view model's land LiveData
 * holds a value. It also shows an extended floating action button alongside the content and routes
 * that button's clicks to the view model. Setters and observer callbacks record changes as bits in
 * mDirtyFlags under the object lock and request a rebind, and executeBindings later takes those
 * bits and updates only the affected views. The click listener is attached only on a full refresh,
 * and invalidation and the lifecycle owner are passed on to both includes.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentLandDetailsOwnerBindingImpl extends FragmentLandDetailsOwnerBinding implements alex.mkeja.generated.callback.OnClickListener.Listener {

    /**
     * The shimmer include sits under view 1 and fills slot 4; the land details include sits under
     * view 2 and fills slot 5.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"property_details_shimmer_layout"},
            new int[] {4},
            new int[] {R.layout.property_details_shimmer_layout});
        sIncludes.setIncludes(2, 
            new String[] {"land_details"},
            new int[] {5},
            new int[] {R.layout.land_details});
        // No extra views are looked up by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * This is the extended floating action button; executeBindings sets its visibility together
     * with the content and attaches mCallback1 to it.
     */
    @NonNull
    private final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentLandDetailsOwnerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills six slots: 0 is the CoordinatorLayout root, 1 the ConstraintLayout, 2 the
        // NestedScrollView, 3 the button, and 4 and 5 the includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLandDetailsOwnerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves three observer slots: the two includes and the land LiveData, which is the
        // layout onFieldChange expects.
        super(bindingComponent, root, 3
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (alex.mkeja.databinding.PropertyDetailsShimmerLayoutBinding) bindings[4]
            , (alex.mkeja.databinding.LandDetailsBinding) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            );
        this.coordinatorLayout.setTag(null);
        setContainedBinding(this.houseDetailsShimmerConstraintLayout);
        setContainedBinding(this.landDetailsLayout);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[3];
        this.mboundView3.setTag(null);
        this.nestedScrollView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new alex.mkeja.generated.callback.OnClickListener(this, 1);
        // Called after mCallback1 is built, because the 0x10 pass it schedules installs that
        // listener on the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x10 on its own, the full-refresh bit that the 0x1c, 0x18 and 0x10 checks
                // in executeBindings all include.
                mDirtyFlags = 0x10L;
        }
        houseDetailsShimmerConstraintLayout.invalidateAll();
        landDetailsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (houseDetailsShimmerConstraintLayout.hasPendingBindings()) {
            return true;
        }
        if (landDetailsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the viewModel variable id, the same id setViewModel notifies; any other id is
        // rejected with false.
        if (30 == variableId) {
            setViewModel((alex.mkeja.house.PropertyDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 makes the next pass look up the LiveData again and hand the model to the land
     * details include.
     */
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
        super.setLifecycleOwner(lifecycleOwner);
        houseDetailsShimmerConstraintLayout.setLifecycleOwner(lifecycleOwner);
        landDetailsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Uses the same slot layout as the constructor's count of 3; an unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeHouseDetailsShimmerConstraintLayout((alex.mkeja.databinding.PropertyDetailsShimmerLayoutBinding) object, fieldId);
            case 1 :
                return onChangeLandDetailsLayout((alex.mkeja.databinding.LandDetailsBinding) object, fieldId);
            case 2 :
                return onChangeViewModelLandLiveData((androidx.lifecycle.LiveData<alex.mkeja.property.Land>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHouseDetailsShimmerConstraintLayout(alex.mkeja.databinding.PropertyDetailsShimmerLayoutBinding HouseDetailsShimmerConstraintLayout, int fieldId) {
        // Only fieldId 0, a whole-object change, sets a bit; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLandDetailsLayout(alex.mkeja.databinding.LandDetailsBinding LandDetailsLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLandLiveData(androidx.lifecycle.LiveData<alex.mkeja.property.Land> ViewModelLandLiveData, int fieldId) {
        if (fieldId == 0) {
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
            // Takes and clears the flags together under the lock, so changes made during this pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        alex.mkeja.house.PropertyDetailsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<alex.mkeja.property.Land> viewModelLandLiveData = null;
        boolean viewModelLandLiveDataGetValueLandIsNull = false;
        boolean viewModelLandLiveDataGetValueLandIsNotNull = false;
        alex.mkeja.property.Land viewModelLandLiveDataGetValue = null;

        // Runs on a new land value, a new view model, or a full refresh. For example, a LiveData
        // update sets 0x4, and 0x4 & 0x1c equals 0x4, so this block runs.
        if ((dirtyFlags & 0x1cL) != 0) {


            if (viewModel != null) {
                // read viewModel.landLiveData
                viewModelLandLiveData = viewModel.getLandLiveData();
            }
            // Moves observer slot 2 onto the current LiveData, or clears it when the model is
            // null.
            updateLiveDataRegistration(2, viewModelLandLiveData);


            if (viewModelLandLiveData != null) {
                // read viewModel.landLiveData.getValue()
                viewModelLandLiveDataGetValue = viewModelLandLiveData.getValue();
            }


                // read viewModel.landLiveData.getValue() == null
                viewModelLandLiveDataGetValueLandIsNull = (viewModelLandLiveDataGetValue) == (null);
                // read !(viewModel.landLiveData.getValue() == null)
                viewModelLandLiveDataGetValueLandIsNotNull = !(viewModelLandLiveDataGetValueLandIsNull);
        }
        // The button and the scroll content share the not-null flag, so the button appears only
        // after a Land has loaded, while the shimmer covers the empty case.
        if ((dirtyFlags & 0x1cL) != 0) {

            alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.showView(this.houseDetailsShimmerConstraintLayout.getRoot(), viewModelLandLiveDataGetValueLandIsNull);
            alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.showView(this.mboundView3, viewModelLandLiveDataGetValueLandIsNotNull);
            alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.showView(this.nestedScrollView, viewModelLandLiveDataGetValueLandIsNotNull);
        }
        // Skipped for value-only updates, because the include's view model has not changed.
        if ((dirtyFlags & 0x18L) != 0) {

                this.landDetailsLayout.setViewModel(viewModel);
        }
        // Only a full refresh, which includes the first pass, installs the listener; later model
        // or value changes do not reinstall it.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView3.setOnClickListener(mCallback1);
        }
        // The includes run their pending work only after their inputs have been set.
        executeBindingsOn(houseDetailsShimmerConstraintLayout);
        executeBindingsOn(landDetailsLayout);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the current model at click time, so a later setViewModel takes effect without a
        // new listener; a click before any model is set does nothing.
        alex.mkeja.house.PropertyDetailsViewModel viewModel = mViewModel;
        if ((viewModel) != null) {
            // Casts the root view's context to AppCompatActivity, so this layout must be inflated
            // with that kind of activity's context.
            viewModel.showRealtorPropertyDashboard(((androidx.appcompat.app.AppCompatActivity) (getRoot().getContext())));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): houseDetailsShimmerConstraintLayout
        flag 1 (0x2L): landDetailsLayout
        flag 2 (0x4L): viewModel.landLiveData
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
