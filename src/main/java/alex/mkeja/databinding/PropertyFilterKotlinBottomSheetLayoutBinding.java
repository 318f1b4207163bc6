/*
 * Declares the binding for the property_filter_kotlin_bottom_sheet_layout resource. It holds
 * twenty-four view references, each final and set once by the constructor, plus two bindable
 * inputs: a PropertyFilterBottomSheetViewModel and a
 * PropertyFilterKotlinBottomSheet.PropertyFilterClickListener. The static inflate and bind
 * factories all end in inflateInternal or bind with that layout id, and the non-deprecated ones
 * supply DataBindingUtil.getDefaultComponent(). A subclass supplies the two abstract setters. The
 * getters only return what was last stored, which is null before any set.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.propertyfilterbottomsheet.PropertyFilterBottomSheetViewModel;
import alex.mkeja.propertyfilterbottomsheet.PropertyFilterKotlinBottomSheet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class PropertyFilterKotlinBottomSheetLayoutBinding extends ViewDataBinding {
    /**
     * Each view field is NonNull and assigned exactly once, so callers can use it directly without
     * looking it up by id.
     */
    @NonNull
    public final AutoCompleteTextView autocompleteLocation;
    /**
     * This class only exposes the buttons. Any click handling or selection state for them is wired
     * elsewhere, not in this declaration.
     */
    @NonNull
    public final AppCompatButton bedsitterButton;
    @NonNull
    public final ImageView closeImageView;
    /**
     * The outer containers (coordinator, constraint, nested scroll and linear layouts) are exposed
     * the same way as the widgets, so callers can change visibility or scroll position through
     * them.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final AppCompatButton farmButton;
    @NonNull
    public final AppCompatButton forSaleButton;
    @NonNull
    public final AppCompatButton houseButton;
    @NonNull
    public final ConstraintLayout houseDetailsConstraintLayout;
    @NonNull
    public final LinearLayout houseTypeLinearLayout;
    @NonNull
    public final AppCompatButton landButton;
    @NonNull
    public final LinearLayout landTypeLinearLayout;
    @NonNull
    public final AppCompatButton otherButton;
    @NonNull
    public final AppCompatButton plotButton;
    @NonNull
    public final RelativeLayout priceRelativeLayout;
    @NonNull
    public final ConstraintLayout propertyFilterConstraintLayout;
    @NonNull
    public final NestedScrollView propertyFilterNestedScrollView;
    @NonNull
    public final LinearLayout propertyTypeButtonsLinearLayout;
    @NonNull
    public final AppCompatButton rentalButton;
    @NonNull
    public final AppCompatButton singleButton;
    @NonNull
    public final AppCompatButton submitButton;
    /**
     * The three TextInputLayout fields wrap their inputs. Typed text is reached through
     * TextInputLayout.getEditText(), which returns null if the layout has no EditText child.
     */
    @NonNull
    public final TextInputLayout tilBedrooms;
    @NonNull
    public final TextInputLayout tilMaxPrice;
    @NonNull
    public final TextInputLayout tilMinPrice;
    @NonNull
    public final TextView titleTextView;
    /**
     * Null until setViewModel runs; this class reads it only in getViewModel.
     */
    @Bindable
    protected PropertyFilterBottomSheetViewModel mViewModel;
    /**
     * Stored for the subclass's binding logic; this class never calls it.
     */
    @Bindable
    protected PropertyFilterKotlinBottomSheet.PropertyFilterClickListener mClickListener;

    /**
     * The parameters are in alphabetical order by field name, and the subclass must pass its views
     * in exactly this order. Swapping two arguments of the same type, such as two AppCompatButton
     * values, would still compile but bind the wrong widget.
     */
    protected PropertyFilterKotlinBottomSheetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                           AutoCompleteTextView autocompleteLocation, AppCompatButton bedsitterButton,
                                                           ImageView closeImageView, CoordinatorLayout coordinatorLayout,
                                                           AppCompatButton farmButton, AppCompatButton forSaleButton,
                                                           AppCompatButton houseButton,
                                                           ConstraintLayout houseDetailsConstraintLayout,
                                                           LinearLayout houseTypeLinearLayout, AppCompatButton landButton,
                                                           LinearLayout landTypeLinearLayout, AppCompatButton otherButton,
                                                           AppCompatButton plotButton, RelativeLayout priceRelativeLayout,
                                                           ConstraintLayout propertyFilterConstraintLayout,
                                                           NestedScrollView propertyFilterNestedScrollView,
                                                           LinearLayout propertyTypeButtonsLinearLayout,
                                                           AppCompatButton rentalButton, AppCompatButton singleButton,
                                                           AppCompatButton submitButton, TextInputLayout tilBedrooms,
                                                           TextInputLayout tilMaxPrice, TextInputLayout tilMinPrice,
                                                           TextView titleTextView) {
        // _localFieldCount tells the base class how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.autocompleteLocation = autocompleteLocation;
        this.bedsitterButton = bedsitterButton;
        this.closeImageView = closeImageView;
        this.coordinatorLayout = coordinatorLayout;
        this.farmButton = farmButton;
        this.forSaleButton = forSaleButton;
        this.houseButton = houseButton;
        this.houseDetailsConstraintLayout = houseDetailsConstraintLayout;
        this.houseTypeLinearLayout = houseTypeLinearLayout;
        this.landButton = landButton;
        this.landTypeLinearLayout = landTypeLinearLayout;
        this.otherButton = otherButton;
        this.plotButton = plotButton;
        this.priceRelativeLayout = priceRelativeLayout;
        this.propertyFilterConstraintLayout = propertyFilterConstraintLayout;
        this.propertyFilterNestedScrollView = propertyFilterNestedScrollView;
        this.propertyTypeButtonsLinearLayout = propertyTypeButtonsLinearLayout;
        this.rentalButton = rentalButton;
        this.singleButton = singleButton;
        this.submitButton = submitButton;
        this.tilBedrooms = tilBedrooms;
        this.tilMaxPrice = tilMaxPrice;
        this.tilMinPrice = tilMinPrice;
        this.titleTextView = titleTextView;
    }

    /**
     * Supplies the default component, so this call matches the deprecated overload given
     * DataBindingUtil.getDefaultComponent().
     */
    public static PropertyFilterKotlinBottomSheetLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                                       boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PropertyFilterKotlinBottomSheetLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                                       boolean attachToRoot, Object component) {
        // The root supplies layout parameters, and the sheet is added to it only when attachToRoot
        // is true.
        return ViewDataBinding.<PropertyFilterKotlinBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.property_filter_kotlin_bottom_sheet_layout, root, attachToRoot, component);
    }

    public static PropertyFilterKotlinBottomSheetLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PropertyFilterKotlinBottomSheetLayoutBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent, so nothing is attached and the caller adds the returned root
        // itself.
        return ViewDataBinding.<PropertyFilterKotlinBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.property_filter_kotlin_bottom_sheet_layout, null, false, component);
    }

    public static PropertyFilterKotlinBottomSheetLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PropertyFilterKotlinBottomSheetLayoutBinding bind(View view, Object component) {
        // Binds a view that is already inflated, keyed by the same layout resource, and casts the
        // result to this type.
        return (PropertyFilterKotlinBottomSheetLayoutBinding) bind(component, view, R.layout.property_filter_kotlin_bottom_sheet_layout);
    }

    /**
     * Implementations store the view model and decide which views react to it.
     */
    public abstract void setViewModel(@Nullable PropertyFilterBottomSheetViewModel viewModel);

    @Nullable
    public PropertyFilterBottomSheetViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations store the listener for the layout's click expressions.
     */
    public abstract void setClickListener(@Nullable PropertyFilterKotlinBottomSheet.PropertyFilterClickListener clickListener);

    @Nullable
    public PropertyFilterKotlinBottomSheet.PropertyFilterClickListener getClickListener() {
        return mClickListener;
    }
}
