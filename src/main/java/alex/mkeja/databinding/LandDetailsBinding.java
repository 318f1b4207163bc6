/*
 * Binds the full land details screen, made of six included sub-layouts stacked in a LinearLayout,
 * to a PropertyDetailsViewModel. The static inflate and bind methods hand the land_details layout
 * to the data binding runtime, which builds the concrete subclass. The included sub-layouts are
 * exposed as child binding fields, so callers can reach their views, while setViewModel drives
 * what all of them show.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.house.PropertyDetailsViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base that holds the child bindings and the bindable view model; the subclass wires
 * children to the model and runs their binding passes.
 */
public abstract class LandDetailsBinding extends ViewDataBinding {
    /**
     * Each included layout appears as its own binding object rather than a raw view, so its views
     * are reached through that binding's fields.
     */
    @NonNull
    public final HouseDetailsLocationBinding houseLocationDetailsCardView;
    @NonNull
    public final LandCoreDetailsBinding landCoreDetailsCardView;
    @NonNull
    public final LinearLayout landDetailsConstraintLayout;
    @NonNull
    public final PropertyCommentsPreviewLayoutSelectorBinding propertyCommentsPreviewLayoutSelectorConstraintLayout;
    @NonNull
    public final HouseDetailsDescriptionBinding propertyDescriptionDetailsCardView;
    @NonNull
    public final PropertyImagesLayoutBinding propertyImagesLayout;
    @NonNull
    public final HouseDetailsPropertyOwnerDetailsBinding propertyOwnerDetailsCardView;
    /**
     * Set only through setViewModel in the subclass; null until the screen supplies a model.
     */
    @Bindable
    protected PropertyDetailsViewModel mViewModel;

    /**
     * Stores every child binding and the root LinearLayout exactly as received; the subclass
     * obtains them from the mapped layout.
     */
    protected LandDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        HouseDetailsLocationBinding houseLocationDetailsCardView,
        LandCoreDetailsBinding landCoreDetailsCardView, LinearLayout landDetailsConstraintLayout,
        PropertyCommentsPreviewLayoutSelectorBinding propertyCommentsPreviewLayoutSelectorConstraintLayout,
        HouseDetailsDescriptionBinding propertyDescriptionDetailsCardView,
        PropertyImagesLayoutBinding propertyImagesLayout,
        HouseDetailsPropertyOwnerDetailsBinding propertyOwnerDetailsCardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.houseLocationDetailsCardView = houseLocationDetailsCardView;
        this.landCoreDetailsCardView = landCoreDetailsCardView;
        this.landDetailsConstraintLayout = landDetailsConstraintLayout;
        this.propertyCommentsPreviewLayoutSelectorConstraintLayout = propertyCommentsPreviewLayoutSelectorConstraintLayout;
        this.propertyDescriptionDetailsCardView = propertyDescriptionDetailsCardView;
        this.propertyImagesLayout = propertyImagesLayout;
        this.propertyOwnerDetailsCardView = propertyOwnerDetailsCardView;
    }

    /**
     * The subclass stores the model, marks it dirty and requests a rebind, which later pushes the
     * model's land to the child bindings.
     */
    public abstract void setViewModel(@Nullable PropertyDetailsViewModel viewModel);

    /**
     * Returns whatever model was last set, or null before setViewModel is called.
     */
    @Nullable
    public PropertyDetailsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component so any custom adapters registered there also apply inside
     * the included layouts.
     */
    @NonNull
    public static LandDetailsBinding inflate(@NonNull LayoutInflater inflater,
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
    public static LandDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates land_details, together with its included layouts, into root, attaching only
        // when attachToRoot is true.
        return (LandDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.land_details, root, attachToRoot, component);
    }

    /**
     * Inflates detached; the caller is responsible for placing getRoot() in a view hierarchy.
     */
    @NonNull
    public static LandDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static LandDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Without a parent, layout params meant for a parent are not applied to the root
        // LinearLayout.
        return (LandDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.land_details, null, false, component);
    }

    /**
     * Binds a view already inflated from land_details, using the default component.
     */
    @NonNull
    public static LandDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use {@link #bind(View)}
     */
    @NonNull
    @Deprecated
    public static LandDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for the view by the land_details layout id; a view from
        // another layout makes the cast fail.
        return (LandDetailsBinding)bind(component, view, R.layout.land_details);
    }
}
