/*
 * Implements the land details binding: it maps the inflated views and nests two included layout
 * bindings. On each binding pass it shows either the shimmer placeholder or the scroll content,
 * depending on whether the view model's land LiveData holds a value. Setters and change callbacks
 * only set bits in mDirtyFlags under the object lock and request a rebind. executeBindings later
 * takes and clears those bits in one locked step and updates only the views whose inputs changed.
 * Invalidation and the lifecycle owner are forwarded to both includes so they refresh together
 * with this binding.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentLandDetailsBindingImpl extends FragmentLandDetailsBinding {

    /**
     * Describes the two includes: the shimmer layout sits under view 0 and fills binding slot 2,
     * and the land details layout sits under view 1 and fills slot 3. The constructor's casts read
     * from those same slots.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"property_details_shimmer_layout"},
            new int[] {2},
            new int[] {R.layout.property_details_shimmer_layout});
        sIncludes.setIncludes(1, 
            new String[] {"land_details"},
            new int[] {3},
            new int[] {R.layout.land_details});
        // No extra views are looked up by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLandDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a four-slot array: slot 0 is the root
        // ConstraintLayout, slot 1 the NestedScrollView, and slots 2 and 3 the included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLandDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 3 reserves observer slots: 0 and 1 for the included bindings and 2 for the
        // land LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (alex.mkeja.databinding.PropertyDetailsShimmerLayoutBinding) bindings[2]
            , (alex.mkeja.databinding.LandDetailsBinding) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            );
        // Registers both includes as child bindings so their changes and pending work are tied to
        // this binding.
        setContainedBinding(this.houseDetailsShimmerConstraintLayout);
        setContainedBinding(this.landDetailsLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that were used to locate these views once the views are mapped.
        this.mboundView0.setTag(null);
        this.nestedScrollView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing into them. Bit 0x10 on its own stands for
                // a full refresh, and both the 0x1c and 0x18 masks in executeBindings include it.
                mDirtyFlags = 0x10L;
        }
        houseDetailsShimmerConstraintLayout.invalidateAll();
        landDetailsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first, under the lock; after that, either
            // include with work left also counts as pending.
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
        // 30 is the id this layout uses for viewModel, the same id setViewModel notifies. Any
        // other id returns false, telling the caller the variable was not accepted.
        if (30 == variableId) {
            setViewModel((alex.mkeja.house.PropertyDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x8, which drives both the LiveData lookup and the include's view model in
     * executeBindings.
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
        // Forwarded so the includes observe LiveData with the same owner as this binding.
        houseDetailsShimmerConstraintLayout.setLifecycleOwner(lifecycleOwner);
        landDetailsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 are the includes and slot 2 is the land LiveData; an unknown slot reports
        // no change.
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
        // Only fieldId 0, a change of the whole object, marks this dirty; any other field id
        // returns false and triggers nothing.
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
            // Copies and clears the flags in one locked step, so changes that arrive during this
            // pass set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        alex.mkeja.house.PropertyDetailsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<alex.mkeja.property.Land> viewModelLandLiveData = null;
        alex.mkeja.property.Land viewModelLandLiveDataGetValue = null;
        boolean viewModelLandLiveDataGetValueLandIsNull = false;
        boolean viewModelLandLiveDataGetValueLandIsNotNull = false;

        // 0x1c combines bits 0x4, 0x8 and 0x10: a new LiveData value, a new view model, or a full
        // refresh. For example, setViewModel alone gives 0x8, and 0x8 & 0x1c is nonzero, so this
        // block runs.
        if ((dirtyFlags & 0x1cL) != 0) {


            if (viewModel != null) {
                // read viewModel.landLiveData
                viewModelLandLiveData = viewModel.getLandLiveData();
            }
            // Re-registers observer slot 2 on the current LiveData and drops the old one; when
            // there is no view model, it passes null.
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
        // With no Land yet, or no view model, the shimmer shows and the scroll content hides. Once
        // a value arrives, the LiveData bit reruns this block and swaps the two.
        if ((dirtyFlags & 0x1cL) != 0) {

            alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.showView(this.houseDetailsShimmerConstraintLayout.getRoot(), viewModelLandLiveDataGetValueLandIsNull);
            alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.showView(this.nestedScrollView, viewModelLandLiveDataGetValueLandIsNotNull);
        }
        // Mask 0x18 skips this step when only the LiveData value changed, because the include's
        // model is still the same.
        if ((dirtyFlags & 0x18L) != 0) {

                this.landDetailsLayout.setViewModel(viewModel);
        }
        // Runs the includes' own pending bindings after their inputs have been set above.
        executeBindingsOn(houseDetailsShimmerConstraintLayout);
        executeBindingsOn(landDetailsLayout);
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
