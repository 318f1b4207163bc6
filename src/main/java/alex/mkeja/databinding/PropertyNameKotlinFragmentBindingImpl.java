/*
 * Fills the property-name form from a PropertyNameKotlinViewModel: the edit text shows the current
 * value of the view model's name LiveData, and the view model's main view model is handed to the
 * included buttons binding. Setting the view model, or a change in the LiveData, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings takes the bits, re-reads only what they call
 * for, and then always runs the buttons binding's own pending work. Invalidation, pending checks
 * and the lifecycle owner are all forwarded to the included binding so that the two stay in step.
 */
package alex.mkeja.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PropertyNameKotlinFragmentBindingImpl extends PropertyNameKotlinFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the CoordinatorLayout root, 1 the ConstraintLayout, 2 the edit text, 3
        // the included buttons, and 4 and 5 the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The listing_buttons layout is included inside the ConstraintLayout in slot 1, and its
        // binding is stored in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"listing_buttons"},
            new int[] {3},
            new int[] {alex.mkeja.R.layout.listing_buttons});
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views carry no binding expressions, so they are looked up by id and put in
        // slots 4 and 5.
        sViewsWithIds.put(alex.mkeja.R.id.til_property_name, 4);
        sViewsWithIds.put(alex.mkeja.R.id.tv_property_name_instruction, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView2;

    public PropertyNameKotlinFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PropertyNameKotlinFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is the buttons binding and 1 is the name LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 2
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (alex.mkeja.databinding.ListingButtonsBinding) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.coordinatorLayout.setTag(null);
        // Marks this binding as the container of the included buttons binding.
        setContainedBinding(this.listingButtons);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full refresh: 0x8 & 0xe and 0x8 & 0xc are both non-zero, so one pass
                // sets the text and also passes on the main view model.
                mDirtyFlags = 0x8L;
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
        // Work queued in the buttons binding also counts as pending here.
        if (listingButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (30 == variableId) {
            setViewModel((alex.mkeja.propertylistingkotlin.name.PropertyNameKotlinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable alex.mkeja.propertylistingkotlin.name.PropertyNameKotlinViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls in both masks, 0xc and 0xe, so a new view model causes the LiveData to be
            // re-read and re-registered and the main view model to be sent again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding is given the same owner so that it can observe its own LiveData.
        this.listingButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListingButtons((alex.mkeja.databinding.ListingButtonsBinding) object, fieldId);
            case 1 :
                return onChangeViewModelNameLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListingButtons(alex.mkeja.databinding.ListingButtonsBinding ListingButtons, int fieldId) {
        // Only field id 0 sets the buttons bit; any other id is declined with false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNameLiveData, int fieldId) {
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
            mDirtyFlags = 0;
        }
        alex.mkeja.propertylistingkotlin.name.PropertyNameKotlinViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNameLiveData = null;
        java.lang.String viewModelNameLiveDataGetValue = null;
        alex.mkeja.main.MainViewModel viewModelMainViewModel = null;

        // Example: the name LiveData posts a value, which sets bit 0x2. Since 0x2 & 0xe = 0x2, the
        // text is refreshed, but 0x2 & 0xc = 0, so getMainViewModel is skipped and the buttons
        // keep their current main view model.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.nameLiveData
                    viewModelNameLiveData = viewModel.getNameLiveData();
                }
                // Ties local field 1 to the current LiveData, so its changes reach onFieldChange
                // and set 0x2; with a null view model, null is passed here and the text is then
                // set to null.
                updateLiveDataRegistration(1, viewModelNameLiveData);


                if (viewModelNameLiveData != null) {
                    // read viewModel.nameLiveData.getValue()
                    viewModelNameLiveDataGetValue = viewModelNameLiveData.getValue();
                }

                if (((dirtyFlags & 0xcL) != 0) && viewModel != null) {
                    // read viewModel.mainViewModel
                    viewModelMainViewModel = viewModel.getMainViewModel();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With no view model this passes null to the buttons.
            this.listingButtons.setMainViewModel(viewModelMainViewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelNameLiveDataGetValue);
        }
        // Runs after this binding's own updates, so the buttons see the main view model that was
        // set just above.
        executeBindingsOn(listingButtons);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listingButtons
        flag 1 (0x2L): viewModelNameLiveData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
