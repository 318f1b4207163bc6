/*
 * Declares the binding for one property-feature row: a CardView holding a TextView, plus four
 * bindable inputs (the feature, the list of selected feature ids, the row position and a click
 * listener). Callers get an instance from the static inflate or bind factories, which all resolve
 * to the property_features_recycler_view_layout resource. They then push values through the
 * abstract setters that a concrete subclass implements. The getters only return the last stored
 * value, which is null before any setter runs.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.propertyfeatures.PropertyFeatureKotlin;
import alex.mkeja.propertylistingkotlin.propertyfeatures.PropertyFeaturesKotlinAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

/**
 * Both view references are final and assigned once in the constructor, so they point at the same
 * card and text view for the binding's whole lifetime.
 */
public abstract class PropertyFeaturesRecyclerViewLayoutBinding extends ViewDataBinding {
    @NonNull
    public final CardView propertyFeatureCardView;
    @NonNull
    public final TextView tvPropertyFeature;
    /**
     * The bindable fields are written only by the subclass setters and read back by the getters
     * below and by the subclass's binding logic.
     */
    @Bindable
    protected PropertyFeatureKotlin mFeature;
    @Bindable
    protected ArrayList<Integer> mSelectedFeatures;
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected PropertyFeaturesKotlinAdapter.FeaturesClickListener mClickListener;

    /**
     * The int passed to the base class is the number of observable fields the binding must watch;
     * it is passed through unchanged.
     */
    protected PropertyFeaturesRecyclerViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                        CardView propertyFeatureCardView, TextView tvPropertyFeature) {
        super(_bindingComponent, _root, _localFieldCount);
        this.propertyFeatureCardView = propertyFeatureCardView;
        this.tvPropertyFeature = tvPropertyFeature;
    }

    /**
     * Supplies DataBindingUtil.getDefaultComponent(), so this overload behaves like the deprecated
     * one with that component.
     */
    public static PropertyFeaturesRecyclerViewLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                                    boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PropertyFeaturesRecyclerViewLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                                    boolean attachToRoot, Object component) {
        // The root provides layout parameters, and the inflated row is added to it only when
        // attachToRoot is true.
        return ViewDataBinding.<PropertyFeaturesRecyclerViewLayoutBinding>inflateInternal(inflater, R.layout.property_features_recycler_view_layout, root, attachToRoot, component);
    }

    public static PropertyFeaturesRecyclerViewLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PropertyFeaturesRecyclerViewLayoutBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent, so nothing is attached and the caller must add the returned
        // root view itself.
        return ViewDataBinding.<PropertyFeaturesRecyclerViewLayoutBinding>inflateInternal(inflater, R.layout.property_features_recycler_view_layout, null, false, component);
    }

    public static PropertyFeaturesRecyclerViewLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PropertyFeaturesRecyclerViewLayoutBinding bind(View view, Object component) {
        // Binds a view that is already inflated, looking it up by the same layout resource that
        // inflate uses.
        return (PropertyFeaturesRecyclerViewLayoutBinding) bind(component, view, R.layout.property_features_recycler_view_layout);
    }

    /**
     * Implementations store the value and schedule a rebind rather than touching the views
     * directly.
     */
    public abstract void setFeature(@Nullable PropertyFeatureKotlin Feature);

    @Nullable
    public PropertyFeatureKotlin getFeature() {
        return mFeature;
    }

    public abstract void setSelectedFeatures(@Nullable ArrayList<Integer> selectedFeatures);

    @Nullable
    public ArrayList<Integer> getSelectedFeatures() {
        return mSelectedFeatures;
    }

    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setClickListener(@Nullable PropertyFeaturesKotlinAdapter.FeaturesClickListener clickListener);

    @Nullable
    public PropertyFeaturesKotlinAdapter.FeaturesClickListener getClickListener() {
        return mClickListener;
    }
}
