/*
 * Concrete land details binding that reads the view model's land LiveData and passes its current
 * value to five child bindings, while the comments selector child gets the view model itself. The
 * view model, the LiveData and every child report changes by setting bits in one flag word.
 * executeBindings takes those bits under the object lock and uses masks to decide which children
 * receive new values, then runs each child's own pending pass. invalidateAll, hasPendingBindings
 * and setLifecycleOwner are all forwarded to every child so the whole screen refreshes and
 * observes as one unit.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Registered for land_details; the base class's inflate and bind return an instance of this type.
 */
public class LandDetailsBindingImpl extends LandDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: slot 0 is the root LinearLayout and slots 1–6 hold the six included
        // bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Declares the includes under root slot 0; the names, slot indexes and layout ids line up
        // position by position, so images go to slot 1 and the land card to slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"property_images_layout", "land_core_details", "house_details_description", "house_details_location", "property_comments_preview_layout_selector", "house_details_property_owner_details"},
            new int[] {1, 2, 3, 4, 5, 6},
            new int[] {R.layout.property_images_layout, R.layout.land_core_details, R.layout.house_details_description, R.layout.house_details_location, R.layout.property_comments_preview_layout_selector, R.layout.house_details_property_owner_details});
        // No views here have ids without expressions, so there is nothing extra to map.
        sViewsWithIds = null;
    }

    public LandDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the seven slots, creating a child binding for each included layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LandDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields match the local field ids 0–6 handled in onFieldChange; slot 2, for
        // example, becomes landCoreDetailsCardView.
        super(bindingComponent, root, 7
            , (alex.mkeja.databinding.HouseDetailsLocationBinding) bindings[4]
            , (alex.mkeja.databinding.LandCoreDetailsBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (alex.mkeja.databinding.PropertyCommentsPreviewLayoutSelectorBinding) bindings[5]
            , (alex.mkeja.databinding.HouseDetailsDescriptionBinding) bindings[3]
            , (alex.mkeja.databinding.PropertyImagesLayoutBinding) bindings[1]
            , (alex.mkeja.databinding.HouseDetailsPropertyOwnerDetailsBinding) bindings[6]
            );
        // Makes each child report its changes back to this binding so the parent can observe it.
        setContainedBinding(this.houseLocationDetailsCardView);
        setContainedBinding(this.landCoreDetailsCardView);
        // Clears the root's layout tag after mapping so later code can use view tags freely.
        this.landDetailsConstraintLayout.setTag(null);
        setContainedBinding(this.propertyCommentsPreviewLayoutSelectorConstraintLayout);
        setContainedBinding(this.propertyDescriptionDetailsCardView);
        setContainedBinding(this.propertyImagesLayout);
        setContainedBinding(this.propertyOwnerDetailsCardView);
        // Stores this binding on the root view so bind(view) returns it instead of building a
        // second one.
        setRootTag(root);
        // Also invalidates every child, so the first pass redraws the whole screen.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-refresh bit; both masks in executeBindings, 0x1a0 and 0x180,
                // include it, so every child input is reassigned.
                mDirtyFlags = 0x100L;
        }
        // Children hold their own flags, so each must be invalidated too or it would skip writing
        // its views.
        propertyImagesLayout.invalidateAll();
        landCoreDetailsCardView.invalidateAll();
        propertyDescriptionDetailsCardView.invalidateAll();
        houseLocationDetailsCardView.invalidateAll();
        propertyCommentsPreviewLayoutSelectorConstraintLayout.invalidateAll();
        propertyOwnerDetailsCardView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Local bits are checked first; otherwise any child with a pending pass makes the whole
        // screen count as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (propertyImagesLayout.hasPendingBindings()) {
            return true;
        }
        if (landCoreDetailsCardView.hasPendingBindings()) {
            return true;
        }
        if (propertyDescriptionDetailsCardView.hasPendingBindings()) {
            return true;
        }
        if (houseLocationDetailsCardView.hasPendingBindings()) {
            return true;
        }
        if (propertyCommentsPreviewLayoutSelectorConstraintLayout.hasPendingBindings()) {
            return true;
        }
        if (propertyOwnerDetailsCardView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30: binding id of the "viewModel" variable
        if (30 == variableId) {
            // Casts the object to PropertyDetailsViewModel, so passing another type under this id
            // throws ClassCastException.
            setViewModel((alex.mkeja.house.PropertyDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable alex.mkeja.house.PropertyDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in both masks, so a new model re-reads the land LiveData and is also
            // handed to the comments selector.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(30);
        // Defers the work to the next frame, letting several setters share a single pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner must reach every child, because LiveData inside a child is observed
        // only once that child has an owner.
        super.setLifecycleOwner(lifecycleOwner);
        propertyImagesLayout.setLifecycleOwner(lifecycleOwner);
        landCoreDetailsCardView.setLifecycleOwner(lifecycleOwner);
        propertyDescriptionDetailsCardView.setLifecycleOwner(lifecycleOwner);
        houseLocationDetailsCardView.setLifecycleOwner(lifecycleOwner);
        propertyCommentsPreviewLayoutSelectorConstraintLayout.setLifecycleOwner(lifecycleOwner);
        propertyOwnerDetailsCardView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id says which registered observable changed; ids 0–4 and 6 are the child
        // bindings, and 5 is the LiveData registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangePropertyCommentsPreviewLayoutSelectorConstraintLayout((alex.mkeja.databinding.PropertyCommentsPreviewLayoutSelectorBinding) object, fieldId);
            case 1 :
                return onChangeHouseLocationDetailsCardView((alex.mkeja.databinding.HouseDetailsLocationBinding) object, fieldId);
            case 2 :
                return onChangeLandCoreDetailsCardView((alex.mkeja.databinding.LandCoreDetailsBinding) object, fieldId);
            case 3 :
                return onChangePropertyDescriptionDetailsCardView((alex.mkeja.databinding.HouseDetailsDescriptionBinding) object, fieldId);
            case 4 :
                return onChangePropertyOwnerDetailsCardView((alex.mkeja.databinding.HouseDetailsPropertyOwnerDetailsBinding) object, fieldId);
            case 5 :
                return onChangeViewModelLandLiveData((androidx.lifecycle.LiveData<alex.mkeja.property.Land>) object, fieldId);
            case 6 :
                return onChangePropertyImagesLayout((alex.mkeja.databinding.PropertyImagesLayoutBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means "all properties changed"
    private boolean onChangePropertyCommentsPreviewLayoutSelectorConstraintLayout(alex.mkeja.databinding.PropertyCommentsPreviewLayoutSelectorBinding PropertyCommentsPreviewLayoutSelectorConstraintLayout, int fieldId) {
        // Returning true reports that the change was taken up; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHouseLocationDetailsCardView(alex.mkeja.databinding.HouseDetailsLocationBinding HouseLocationDetailsCardView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLandCoreDetailsCardView(alex.mkeja.databinding.LandCoreDetailsBinding LandCoreDetailsCardView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePropertyDescriptionDetailsCardView(alex.mkeja.databinding.HouseDetailsDescriptionBinding PropertyDescriptionDetailsCardView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePropertyOwnerDetailsCardView(alex.mkeja.databinding.HouseDetailsPropertyOwnerDetailsBinding PropertyOwnerDetailsCardView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20 when the land LiveData emits; 0x20 & 0x1a0 = 0x20, so the next pass pushes the new
     * land to the children.
     */
    private boolean onChangeViewModelLandLiveData(androidx.lifecycle.LiveData<alex.mkeja.property.Land> ViewModelLandLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePropertyImagesLayout(alex.mkeja.databinding.PropertyImagesLayoutBinding PropertyImagesLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the same lock the setters and change handlers use, so
        // a change arriving during the pass schedules another one rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        alex.mkeja.house.PropertyDetailsViewModel viewModel = mViewModel;
        alex.mkeja.property.Land androidxLifecycleLiveDataGetValueViewModelLand = null;
        androidx.lifecycle.LiveData<alex.mkeja.property.Land> viewModelLand = null;

        // 0x1a0 combines invalidate-all 0x100, viewModel 0x80 and land LiveData 0x20; for example
        // a LiveData emission gives 0x20 & 0x1a0 = 0x20, so the land is read again.
        if ((dirtyFlags & 0x1a0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.land
                    viewModelLand = viewModel.getLandLiveData();
                }
                // Registers the current LiveData under local id 5, replacing any earlier one; with
                // a null model null is registered, so no LiveData is observed.
                updateLiveDataRegistration(5, viewModelLand);


                // A LiveData with no value yet yields null, so the children show an empty land.
                if (viewModelLand != null) {
                    // read viewModel.land.getValue()
                    androidxLifecycleLiveDataGetValueViewModelLand = viewModelLand.getValue();
                }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // One land value is pushed to five children so they all show the same property; the
            // land card receives it through setLand.
            this.houseLocationDetailsCardView.setProperty(androidxLifecycleLiveDataGetValueViewModelLand);
            this.landCoreDetailsCardView.setLand(androidxLifecycleLiveDataGetValueViewModelLand);
            this.propertyDescriptionDetailsCardView.setProperty(androidxLifecycleLiveDataGetValueViewModelLand);
            this.propertyImagesLayout.setProperty(androidxLifecycleLiveDataGetValueViewModelLand);
            this.propertyOwnerDetailsCardView.setProperty(androidxLifecycleLiveDataGetValueViewModelLand);
        }
        // 0x180 leaves out the LiveData bit, so the comments selector is reassigned only when the
        // model changes or on full refresh, not on every land emission.
        if ((dirtyFlags & 0x180L) != 0) {

            this.propertyCommentsPreviewLayoutSelectorConstraintLayout.setViewModel(viewModel);
        }
        // Runs each child's pending pass right away, after its inputs were set above, so children
        // update in the same frame as the parent.
        executeBindingsOn(propertyImagesLayout);
        executeBindingsOn(landCoreDetailsCardView);
        executeBindingsOn(propertyDescriptionDetailsCardView);
        executeBindingsOn(houseLocationDetailsCardView);
        executeBindingsOn(propertyCommentsPreviewLayoutSelectorConstraintLayout);
        executeBindingsOn(propertyOwnerDetailsCardView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): propertyCommentsPreviewLayoutSelectorConstraintLayout
        flag 1 (0x2L): houseLocationDetailsCardView
        flag 2 (0x4L): landCoreDetailsCardView
        flag 3 (0x8L): propertyDescriptionDetailsCardView
        flag 4 (0x10L): propertyOwnerDetailsCardView
        flag 5 (0x20L): viewModel.land
        flag 6 (0x40L): propertyImagesLayout
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
