/*
 * Fills the price screen from a view model. setViewModel stores the model and sets a dirty bit.
 * executeBindings then reads the bundle price and the main view model, writes the price text into
 * the edit field and passes the main view model to the included buttons binding. That included
 * listing_buttons binding is kept in step: invalidateAll, hasPendingBindings, setLifecycleOwner
 * and every binding pass are forwarded to it. mDirtyFlags, guarded by synchronizing on this, links
 * the setters to the binding pass.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PropertyPriceKotlinFragmentBindingImpl extends PropertyPriceKotlinFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six slots. The include at slot 1 places the root of listing_buttons into slot
        // 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"listing_buttons"},
            new int[] {3},
            new int[] {alex.mkeja.R.layout.listing_buttons});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no expressions get slots 4 and 5, so the base class can still
        // expose them.
        sViewsWithIds.put(alex.mkeja.R.id.til__house_price, 4);
        sViewsWithIds.put(alex.mkeja.R.id.tv_property_pricing_instruction, 5);
    }
    // views
    @Nullable
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Bit 0x1 marks the included binding, 0x2 the view model and 0x4 a full invalidation. Bits 0x8
     * and 0x10 are set only in the local copy and record a positive or a non-positive price.
     */
    private long mDirtyFlags = -1L;

    public PropertyPriceKotlinFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PropertyPriceKotlinFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the number of local fields; the included binding is observed as field 0, which
        // is why onFieldChange handles case 0.
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (alex.mkeja.databinding.ListingButtonsBinding) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.coordinatorLayout.setTag(null);
        this.etHousePrice.setTag(null);
        // Registers the included binding as this binding's child before the first pass.
        setContainedBinding(this.listingButtons);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full rebind also refreshes the buttons.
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
        // Pending work in the included binding counts as pending work here.
        if (listingButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 belongs to this layout; any other id returns false.
        if (30 == variableId) {
            setViewModel((alex.mkeja.propertylistingkotlin.price.PropertyPriceKotlinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable alex.mkeja.propertylistingkotlin.price.PropertyPriceKotlinViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes under the same lifecycle owner as this one.
        this.listingButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListingButtons((alex.mkeja.databinding.ListingButtonsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 is recognized. It sets bit 0x1 and returns true, which tells the base class
     * the change should schedule a rebind.
     */
    private boolean onChangeListingButtons(alex.mkeja.databinding.ListingButtonsBinding ListingButtons, int fieldId) {
        switch (fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long bundlePrice = 0;
        java.lang.String javaLangStringValueOfBundlePrice = null;
        alex.mkeja.propertylistingkotlin.price.PropertyPriceKotlinViewModel viewModel = mViewModel;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxEtHousePriceGet = null;
        boolean viewModelBundlePriceLongZeroLong0 = false;
        alex.mkeja.main.MainViewModel viewModelMainViewModel = null;

        // Mask 0x6 means the view model changed or everything was invalidated. If the view model
        // is null, the price stays 0 and the main view model stays null, so the field shows
        // R.string.empty and the buttons receive null.
        if ((dirtyFlags & 0x6L) != 0) {


            if (viewModel != null) {
                // read viewModel.BundlePrice
                bundlePrice = viewModel.getBundlePrice();
                // read viewModel.MainViewModel
                viewModelMainViewModel = viewModel.getMainViewModel();
            }


                // read viewModel.BundlePrice <= 0
                viewModelBundlePriceLongZeroLong0 = (bundlePrice) <= (0L);
            // The branch is recorded as a bit: a price of 0 or -5 sets 0x10, and a price of 2500
            // sets 0x8.
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelBundlePriceLongZeroLong0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // read String.valueOf(viewModel.BundlePrice), only needed for a positive price
        if ((dirtyFlags & 0x8L) != 0) {
                // A price is formatted only when the positive branch bit was set just above, so a
                // non-positive price never reaches String.valueOf.
                javaLangStringValueOfBundlePrice = java.lang.String.valueOf(bundlePrice);
        }

        // For example, 2500 gives "2500", while 0 or any negative price gives the empty string
        // resource.
        if ((dirtyFlags & 0x6L) != 0) {

                // read viewModel.BundlePrice <= 0 ? @string/empty : String.valueOf(viewModel.BundlePrice)
                androidXDatabindingViewDataBindingSafeUnboxEtHousePriceGet = ((viewModelBundlePriceLongZeroLong0) ? (etHousePrice.getResources().getString(R.string.empty)) : (javaLangStringValueOfBundlePrice));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The text and the child's main view model are updated together, and only when the
            // view model or full bit matched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etHousePrice, androidXDatabindingViewDataBindingSafeUnboxEtHousePriceGet);
            this.listingButtons.setMainViewModel(viewModelMainViewModel);
        }
        // The child's pending bindings run at the end of every pass, even when nothing in this
        // layout changed.
        executeBindingsOn(listingButtons);
    }
}
