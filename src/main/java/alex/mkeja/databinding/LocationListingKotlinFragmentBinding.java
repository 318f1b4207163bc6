/*
 * Declares the base binding for the location-listing screen: public references to its autocomplete
 * field, coordinator layout, two text views and the nested binding of the included button bar,
 * plus the bindable view model. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * the location_listing_kotlin_fragment layout, and each bind overload ends in ViewDataBinding.bind
 * with that same layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A subclass supplies setViewModel and the actual binding
 * work.
 */
package alex.mkeja.databinding;

import alex.mkeja.propertylistingkotlin.location.LocationKotlinViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LocationListingKotlinFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AutoCompleteTextView autocompleteLocation;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ListingButtonsBinding listingButtons;
    @NonNull
    public final TextView tvCustomLocationInstruction;
    @NonNull
    public final TextView tvLocationValue;
    @Bindable
    protected LocationKotlinViewModel mViewModel;
    protected LocationListingKotlinFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AutoCompleteTextView autocompleteLocation, CoordinatorLayout coordinatorLayout, ListingButtonsBinding listingButtons, TextView tvCustomLocationInstruction, TextView tvLocationValue) {
        // _localFieldCount is the number of observable slots that the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.autocompleteLocation = autocompleteLocation;
        this.coordinatorLayout = coordinatorLayout;
        this.listingButtons = listingButtons;
        this.tvCustomLocationInstruction = tvCustomLocationInstruction;
        this.tvLocationValue = tvLocationValue;
    }
    public abstract void setViewModel(@Nullable LocationKotlinViewModel viewModel);
    @Nullable
    public LocationKotlinViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LocationListingKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LocationListingKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent supplies only layout parameters and the view comes
        // back unattached.
        return ViewDataBinding.<LocationListingKotlinFragmentBinding>inflateInternal(inflater, alex.mkeja.R.layout.location_listing_kotlin_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static LocationListingKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LocationListingKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is returned unattached and without layout parameters
        // from a parent.
        return ViewDataBinding.<LocationListingKotlinFragmentBinding>inflateInternal(inflater, alex.mkeja.R.layout.location_listing_kotlin_fragment, null, false, component);
    }
    @NonNull
    public static LocationListingKotlinFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LocationListingKotlinFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (LocationListingKotlinFragmentBinding)bind(component, view, alex.mkeja.R.layout.location_listing_kotlin_fragment);
    }
}
