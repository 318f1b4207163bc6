/*
 * Wires the house details layout to a PropertyDetailsViewModel and fans the model's house out to
 * the nested section bindings. Setting the view model or a change in its house LiveData sets bits
 * in mDirtyFlags and requests a rebind. executeBindings then reads the house from the LiveData,
 * passes it to seven sections, passes the view model itself to the comments selector, and finally
 * runs every child's pending bindings. Children are kept in step through setContainedBinding,
 * invalidateAll, hasPendingBindings and setLifecycleOwner, which all walk the same eight nested
 * bindings. Each read and write of mDirtyFlags is done under the binding's own lock.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HouseDetailsLayoutBindingImpl extends HouseDetailsLayoutBinding  {

    /**
     * Ten slots: slot 0 (root) holds the includes, slot 1 is the referral view, and slots 2 to 9
     * receive the eight included bindings in the order listed below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"property_images_layout", "house_details_core_details", "house_details_description", "house_room_details", "house_details_features", "house_details_location", "property_comments_preview_layout_selector", "house_details_property_owner_details"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9},
            new int[] {R.layout.property_images_layout, R.layout.house_details_core_details, R.layout.house_details_description, R.layout.house_room_details, R.layout.house_details_features, R.layout.house_details_location, R.layout.property_comments_preview_layout_selector, R.layout.house_details_property_owner_details});
        // The referral view is found by id only, so it maps to a plain View in slot 1 and gets no
        // nested binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.realtor_referral_details_card_view, 1);
    }
    /**
     * Bit map: 0x1 to 0x100 record a change on local fields 0 to 8 (0x4 is the house LiveData, the
     * rest are child bindings), 0x200 records a new view model, and 0x400 records a full
     * invalidate. The initial -1 is replaced with 0x400 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public HouseDetailsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 10-element array whose indices match the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HouseDetailsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 9 as the local field count, matching localFieldIds 0 to 8 in onFieldChange.
        super(bindingComponent, root, 9
            , (alex.mkeja.databinding.HouseDetailsCoreDetailsBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (alex.mkeja.databinding.HouseDetailsDescriptionBinding) bindings[4]
            , (alex.mkeja.databinding.HouseDetailsFeaturesBinding) bindings[6]
            , (alex.mkeja.databinding.HouseDetailsPropertyOwnerDetailsBinding) bindings[9]
            , (alex.mkeja.databinding.HouseRoomDetailsBinding) bindings[5]
            , (alex.mkeja.databinding.HouseDetailsLocationBinding) bindings[7]
            , (alex.mkeja.databinding.PropertyCommentsPreviewLayoutSelectorBinding) bindings[8]
            , (alex.mkeja.databinding.PropertyImagesLayoutBinding) bindings[2]
            , (android.view.View) bindings[1]
            );
        // Registers each included binding as a child so that its changes and rebinds are routed
        // through this binding.
        setContainedBinding(this.houseCoreDetailsCardView);
        // Clears the plain tag that the layout carried for mapping, so it does not stay on the
        // root view.
        this.houseDetailsConstraintLayout.setTag(null);
        setContainedBinding(this.houseDetailsDescriptionCardView);
        setContainedBinding(this.houseDetailsFeaturesCardView);
        setContainedBinding(this.houseDetailsPropertyOwnerDetailsCardView);
        setContainedBinding(this.houseDetailsRoomsCardView);
        setContainedBinding(this.houseLocationDetailsCardView);
        setContainedBinding(this.propertyCommentsPreviewLayoutSelectorConstraintLayout);
        setContainedBinding(this.propertyImagesLayout);
        setRootTag(root);
        // Ensures that the first executeBindings pass takes every branch, even if no view model is
        // ever set.
        invalidateAll();
    }

    /**
     * Setting exactly 0x400 discards any other pending bits, but 0x400 lies inside both masks used
     * in executeBindings (0x604 and 0x600), so the next pass still updates every section and the
     * comments selector.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // Children are invalidated as well; otherwise they would only rebuild the parts whose
        // variables change.
        propertyImagesLayout.invalidateAll();
        houseCoreDetailsCardView.invalidateAll();
        houseDetailsDescriptionCardView.invalidateAll();
        houseDetailsRoomsCardView.invalidateAll();
        houseDetailsFeaturesCardView.invalidateAll();
        houseLocationDetailsCardView.invalidateAll();
        propertyCommentsPreviewLayoutSelectorConstraintLayout.invalidateAll();
        houseDetailsPropertyOwnerDetailsCardView.invalidateAll();
        // Schedules the rebind rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The local flags are checked first, under the lock; the children are then checked in turn
        // and the first one with work ends the search.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (propertyImagesLayout.hasPendingBindings()) {
            return true;
        }
        if (houseCoreDetailsCardView.hasPendingBindings()) {
            return true;
        }
        if (houseDetailsDescriptionCardView.hasPendingBindings()) {
            return true;
        }
        if (houseDetailsRoomsCardView.hasPendingBindings()) {
            return true;
        }
        if (houseDetailsFeaturesCardView.hasPendingBindings()) {
            return true;
        }
        if (houseLocationDetailsCardView.hasPendingBindings()) {
            return true;
        }
        if (propertyCommentsPreviewLayoutSelectorConstraintLayout.hasPendingBindings()) {
            return true;
        }
        if (houseDetailsPropertyOwnerDetailsCardView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the view model's, so a caller can tell that this
        // layout has no such variable.
        boolean variableSet = true;
        // 30 is the generated id of the viewModel variable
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
        // Assigned before the flag is raised, so a pass triggered by this call reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 is inside mask 0x604, so a new model forces the LiveData to be re-read and
            // re-registered on the next pass.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        propertyImagesLayout.setLifecycleOwner(lifecycleOwner);
        houseCoreDetailsCardView.setLifecycleOwner(lifecycleOwner);
        houseDetailsDescriptionCardView.setLifecycleOwner(lifecycleOwner);
        houseDetailsRoomsCardView.setLifecycleOwner(lifecycleOwner);
        houseDetailsFeaturesCardView.setLifecycleOwner(lifecycleOwner);
        houseLocationDetailsCardView.setLifecycleOwner(lifecycleOwner);
        propertyCommentsPreviewLayoutSelectorConstraintLayout.setLifecycleOwner(lifecycleOwner);
        houseDetailsPropertyOwnerDetailsCardView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHouseDetailsPropertyOwnerDetailsCardView((alex.mkeja.databinding.HouseDetailsPropertyOwnerDetailsBinding) object, fieldId);
            case 1 :
                return onChangePropertyCommentsPreviewLayoutSelectorConstraintLayout((alex.mkeja.databinding.PropertyCommentsPreviewLayoutSelectorBinding) object, fieldId);
            case 2 :
                // Slot 2 is the view model's house LiveData, registered by
                // updateLiveDataRegistration(2, ...) in executeBindings.
                return onChangeViewModelHouseLiveData((androidx.lifecycle.LiveData<alex.mkeja.property.House>) object, fieldId);
            case 3 :
                return onChangeHouseCoreDetailsCardView((alex.mkeja.databinding.HouseDetailsCoreDetailsBinding) object, fieldId);
            case 4 :
                return onChangeHouseDetailsFeaturesCardView((alex.mkeja.databinding.HouseDetailsFeaturesBinding) object, fieldId);
            case 5 :
                return onChangeHouseLocationDetailsCardView((alex.mkeja.databinding.HouseDetailsLocationBinding) object, fieldId);
            case 6 :
                return onChangeHouseDetailsRoomsCardView((alex.mkeja.databinding.HouseRoomDetailsBinding) object, fieldId);
            case 7 :
                return onChangeHouseDetailsDescriptionCardView((alex.mkeja.databinding.HouseDetailsDescriptionBinding) object, fieldId);
            case 8 :
                return onChangePropertyImagesLayout((alex.mkeja.databinding.PropertyImagesLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHouseDetailsPropertyOwnerDetailsCardView(alex.mkeja.databinding.HouseDetailsPropertyOwnerDetailsBinding HouseDetailsPropertyOwnerDetailsCardView, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other field id returns false, so no rebind
        // follows. The same rule holds for every handler below.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is in neither executeBindings mask, so it only causes the final pass
                    // over the children. The same applies to the other child bits (0x2 and 0x8 to
                    // 0x100).
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePropertyCommentsPreviewLayoutSelectorConstraintLayout(alex.mkeja.databinding.PropertyCommentsPreviewLayoutSelectorBinding PropertyCommentsPreviewLayoutSelectorConstraintLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHouseLiveData(androidx.lifecycle.LiveData<alex.mkeja.property.House> ViewModelHouseLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 is inside mask 0x604 but not 0x600. A new house value therefore reaches
                    // the seven sections, while the comments selector keeps its current model.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHouseCoreDetailsCardView(alex.mkeja.databinding.HouseDetailsCoreDetailsBinding HouseCoreDetailsCardView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHouseDetailsFeaturesCardView(alex.mkeja.databinding.HouseDetailsFeaturesBinding HouseDetailsFeaturesCardView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHouseLocationDetailsCardView(alex.mkeja.databinding.HouseDetailsLocationBinding HouseLocationDetailsCardView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHouseDetailsRoomsCardView(alex.mkeja.databinding.HouseRoomDetailsBinding HouseDetailsRoomsCardView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHouseDetailsDescriptionCardView(alex.mkeja.databinding.HouseDetailsDescriptionBinding HouseDetailsDescriptionCardView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePropertyImagesLayout(alex.mkeja.databinding.PropertyImagesLayoutBinding PropertyImagesLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means that a change arriving during this
        // pass sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        alex.mkeja.house.PropertyDetailsViewModel viewModel = mViewModel;
        alex.mkeja.property.House propertyInfoAlias = null;
        androidx.lifecycle.LiveData<alex.mkeja.property.House> viewModelHouseLiveData = null;

        // Example: after setViewModel, the flags are 0x200, and 0x200 & 0x604 is 0x200, which is
        // nonzero, so this branch runs. A change on the images child alone gives 0x100 & 0x604 =
        // 0, so it is skipped.
        if ((dirtyFlags & 0x604L) != 0) {

                // With no view model, the LiveData stays null.
                if (viewModel != null) {
                    // read viewModel.houseLiveData
                    viewModelHouseLiveData = viewModel.getHouseLiveData();
                }
                // Re-registers slot 2 on every pass through this branch; passing null removes the
                // observer left from a previous model.
                updateLiveDataRegistration(2, viewModelHouseLiveData);

                // A null LiveData, or one with no value yet, leaves the house null, and that null
                // is still handed to each section.
                if (viewModelHouseLiveData != null) {
                    // read viewModel.houseLiveData.getValue()
                    propertyInfoAlias = viewModelHouseLiveData.getValue();
                }
        }
        // Uses the same mask as the read above, so the sections always receive the value just
        // read.
        if ((dirtyFlags & 0x604L) != 0) {

            // The core and rooms sections take the value through setHouse; the other five take it
            // through setProperty.
            this.houseCoreDetailsCardView.setHouse(propertyInfoAlias);
            this.houseDetailsDescriptionCardView.setProperty(propertyInfoAlias);
            this.houseDetailsFeaturesCardView.setProperty(propertyInfoAlias);
            this.houseDetailsPropertyOwnerDetailsCardView.setProperty(propertyInfoAlias);
            this.houseDetailsRoomsCardView.setHouse(propertyInfoAlias);
            this.houseLocationDetailsCardView.setProperty(propertyInfoAlias);
            this.propertyImagesLayout.setProperty(propertyInfoAlias);
        }
        // The comments selector depends only on the view model, so it updates on a new model
        // (0x200) or a full invalidate (0x400).
        if ((dirtyFlags & 0x600L) != 0) {

            this.propertyCommentsPreviewLayoutSelectorConstraintLayout.setViewModel(viewModel);
        }
        // Runs each child's pending work now, in a fixed order, so the values set above are drawn
        // in the same pass as the parent's.
        executeBindingsOn(propertyImagesLayout);
        executeBindingsOn(houseCoreDetailsCardView);
        executeBindingsOn(houseDetailsDescriptionCardView);
        executeBindingsOn(houseDetailsRoomsCardView);
        executeBindingsOn(houseDetailsFeaturesCardView);
        executeBindingsOn(houseLocationDetailsCardView);
        executeBindingsOn(propertyCommentsPreviewLayoutSelectorConstraintLayout);
        executeBindingsOn(houseDetailsPropertyOwnerDetailsCardView);
    }
}
