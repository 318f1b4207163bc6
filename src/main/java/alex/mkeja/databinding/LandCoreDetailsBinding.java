/*
 * Binds the land summary card layout to a single Land value and exposes its cards, rows and text
 * views as final fields. Instances are created only through the static inflate and bind methods,
 * which hand the land_core_details layout to the data binding runtime; that runtime builds the
 * concrete subclass. Callers then pass a Land to setLand, and the subclass copies its values into
 * the views on the next binding pass.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.property.Land;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base that holds the view references and the bindable land; the work of pushing values
 * into views lives in the subclass's setLand and executeBindings.
 */
public abstract class LandCoreDetailsBinding extends ViewDataBinding {
    @NonNull
    public final CardView landCoreDetailsCardView;
    @NonNull
    public final LinearLayout landCoreDetailsDateListedLinearLayout;
    @NonNull
    public final LinearLayout landCoreDetailsLandSizeLinearLayout;
    @NonNull
    public final LinearLayout landCoreDetailsLandTypeLinearLayout;
    @NonNull
    public final LinearLayout landCoreDetailsLinearLayout;
    @NonNull
    public final LinearLayout landCoreDetailsLocationLinearLayout;
    @NonNull
    public final LinearLayout landCoreDetailsPriceLinearLayout;
    @NonNull
    public final TextView tvDateListedTitle;
    @NonNull
    public final TextView tvDateUploaded;
    @NonNull
    public final TextView tvLandCoreDetailsLocation;
    @NonNull
    public final TextView tvLandCoreDetailsTitle;
    @NonNull
    public final TextView tvLandLocationTitle;
    @NonNull
    public final TextView tvLandPriceTitle;
    @NonNull
    public final TextView tvLandSize;
    @NonNull
    public final TextView tvLandSizeTitle;
    @NonNull
    public final TextView tvLandType;
    @NonNull
    public final TextView tvLandTypeTitle;
    @NonNull
    public final TextView tvPrice;
    /**
     * Written only by the subclass's setLand and read back by getLand; stays null until a land is
     * set.
     */
    @Bindable
    protected Land mLand;

    /**
     * _localFieldCount is the number of observable slots the subclass watches, and every view
     * argument is stored unchanged into its matching final field.
     */
    protected LandCoreDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView landCoreDetailsCardView, LinearLayout landCoreDetailsDateListedLinearLayout,
        LinearLayout landCoreDetailsLandSizeLinearLayout,
        LinearLayout landCoreDetailsLandTypeLinearLayout,
        LinearLayout landCoreDetailsLinearLayout, LinearLayout landCoreDetailsLocationLinearLayout,
        LinearLayout landCoreDetailsPriceLinearLayout, TextView tvDateListedTitle,
        TextView tvDateUploaded, TextView tvLandCoreDetailsLocation,
        TextView tvLandCoreDetailsTitle, TextView tvLandLocationTitle, TextView tvLandPriceTitle,
        TextView tvLandSize, TextView tvLandSizeTitle, TextView tvLandType,
        TextView tvLandTypeTitle, TextView tvPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.landCoreDetailsCardView = landCoreDetailsCardView;
        this.landCoreDetailsDateListedLinearLayout = landCoreDetailsDateListedLinearLayout;
        this.landCoreDetailsLandSizeLinearLayout = landCoreDetailsLandSizeLinearLayout;
        this.landCoreDetailsLandTypeLinearLayout = landCoreDetailsLandTypeLinearLayout;
        this.landCoreDetailsLinearLayout = landCoreDetailsLinearLayout;
        this.landCoreDetailsLocationLinearLayout = landCoreDetailsLocationLinearLayout;
        this.landCoreDetailsPriceLinearLayout = landCoreDetailsPriceLinearLayout;
        this.tvDateListedTitle = tvDateListedTitle;
        this.tvDateUploaded = tvDateUploaded;
        this.tvLandCoreDetailsLocation = tvLandCoreDetailsLocation;
        this.tvLandCoreDetailsTitle = tvLandCoreDetailsTitle;
        this.tvLandLocationTitle = tvLandLocationTitle;
        this.tvLandPriceTitle = tvLandPriceTitle;
        this.tvLandSize = tvLandSize;
        this.tvLandSizeTitle = tvLandSizeTitle;
        this.tvLandType = tvLandType;
        this.tvLandTypeTitle = tvLandTypeTitle;
        this.tvPrice = tvPrice;
    }

    /**
     * Implemented by the subclass, which stores the land, marks it dirty and schedules a rebind
     * rather than updating views immediately.
     */
    public abstract void setLand(@Nullable Land land);

    /**
     * Returns the last land passed to setLand, or null before any call or after setLand(null).
     */
    @Nullable
    public Land getLand() {
        return mLand;
    }

    /**
     * Convenience overload that uses the process-wide default binding component, so custom binding
     * adapters registered there are applied.
     */
    @NonNull
    public static LandCoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static LandCoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates land_core_details into root, attaching only when attachToRoot
        // is true, and returns its binding; the cast holds because that layout's binding class is
        // this one.
        return (LandCoreDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.land_core_details, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the caller must add binding.getRoot() to a view hierarchy
     * itself.
     */
    @NonNull
    public static LandCoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static LandCoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root with attachToRoot false means layout params from a parent are not applied to
        // the inflated root.
        return (LandCoreDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.land_core_details, null, false, component);
    }

    /**
     * Use for a view already inflated from land_core_details, for example inside a list item; it
     * routes through the default component.
     */
    @NonNull
    public static LandCoreDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use {@link #bind(View)}
     */
    @NonNull
    @Deprecated
    public static LandCoreDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for the view using the land_core_details layout id;
        // passing a view from another layout makes the cast fail.
        return (LandCoreDetailsBinding)bind(component, view, R.layout.land_core_details);
    }
}
