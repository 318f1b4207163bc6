/*
 * Binds the location-listing screen to a LocationKotlinViewModel and drives the included button
 * bar. Setting the model, a change in the observed ward-name LiveData, or invalidateAll each set
 * bits in mDirtyFlags. executeBindings clears those bits, rereads only the model values they
 * cover, and pushes them into the autocomplete field, the ward text view and the nested
 * ListingButtonsBinding, then runs the nested binding's pending work. Invalidation, pending checks
 * and the lifecycle owner are passed on to the nested binding, so both rebind together.
 */
package alex.mkeja.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LocationListingKotlinFragmentBindingImpl extends LocationListingKotlinFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six view slots; slot 1, the inner ConstraintLayout, holds the listing_buttons include,
        // whose binding is placed in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"listing_buttons"},
            new int[] {4},
            new int[] {alex.mkeja.R.layout.listing_buttons});
        sViewsWithIds = new android.util.SparseIntArray();
        // The instruction text view has an id but no expressions, so it is found by id in slot 5
        // and its tag is not cleared below.
        sViewsWithIds.put(alex.mkeja.R.id.tv_custom_location_instruction, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * Bits: 0x1 ward-name value changed, 0x2 nested button binding changed, 0x4 model replaced,
     * 0x8 full rebind; -1 marks all bits dirty until the constructor narrows it to 0x8.
     */
    private long mDirtyFlags = -1;

    public LocationListingKotlinFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LocationListingKotlinFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 is the model's ward-name LiveData and 1 is the nested button
        // binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.AutoCompleteTextView) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (alex.mkeja.databinding.ListingButtonsBinding) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.autocompleteLocation.setTag(null);
        this.coordinatorLayout.setTag(null);
        // Links the nested binding to this one as its container.
        setContainedBinding(this.listingButtons);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvLocationValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The nested binding is invalidated as well, so the whole screen rebinds together.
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
        // Pending work in the included bar counts as pending for this screen.
        if (listingButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the viewModel variable id
        if (30 == variableId) {
            setViewModel((alex.mkeja.propertylistingkotlin.location.LocationKotlinViewModel) variable);
        }
        else {
            // Any id other than 30 is rejected with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable alex.mkeja.propertylistingkotlin.location.LocationKotlinViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the nested binding observes LiveData under the same owner.
        listingButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWardName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeListingButtons((alex.mkeja.databinding.ListingButtonsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWardName(androidx.lifecycle.LiveData<java.lang.String> ViewModelWardName, int fieldId) {
        // Only field id 0 marks the ward name dirty; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListingButtons(alex.mkeja.databinding.ListingButtonsBinding listingButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Copied and cleared under the lock so that a LiveData emission during the bind
            // triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelWardName = null;
        java.lang.String viewModelBundleCustomLocation = null;
        alex.mkeja.propertylistingkotlin.location.LocationKotlinViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelWardName1 = null;
        alex.mkeja.main.MainViewModel viewModelMainViewModel = null;

        // Mask 0xd is the ward-name, model and full-rebind bits. Example: when only the LiveData
        // emits, the flags are 0x1, so the ward text is reread and shown while the 0xc work
        // (custom location, main model, button bar) is skipped.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getWardName()
                    viewModelWardName1 = viewModel.getWardName();
                }

            // Moves the observer from any earlier LiveData to the current one, or drops it when
            // the LiveData is null, so a replaced model stops driving this view.
            updateLiveDataRegistration(0, viewModelWardName1);

            if (viewModelWardName1 != null) {
                // read viewModel.wardName.getValue()
                viewModelWardName = viewModelWardName1.getValue();
            }

            // These values belong to the model itself and do not change with the LiveData, so they
            // are read only for the 0x4 and 0x8 bits.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getBundleCustomLocation()
                    viewModelBundleCustomLocation = viewModel.getBundleCustomLocation();
                    // read viewModel.getMainViewModel()
                    viewModelMainViewModel = viewModel.getMainViewModel();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.autocompleteLocation, viewModelBundleCustomLocation);
            alex.mkeja.propertylistingkotlin.location.LocationBindingUtilKt.locationAutoCompleteEditTextAdapter(this.autocompleteLocation, viewModelMainViewModel);
            // Hands the model's MainViewModel to the button bar; this is null when no model is
            // set.
            this.listingButtons.setMainViewModel(viewModelMainViewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null model or LiveData leaves viewModelWardName null when it is passed here.
            alex.mkeja.propertylistingkotlin.location.LocationBindingUtilKt.showWardSelectionText(this.tvLocationValue, viewModelWardName);
        }
        // Runs after the setter above, so the button bar binds the new main model in this same
        // pass.
        executeBindingsOn(listingButtons);
    }

}
