/*
 * Declares the binding for one property-listing section row: a CardView with an ImageView icon and
 * a TextView title, plus two bindable inputs (a PropertyListingSection and a click listener). The
 * static inflate and bind factories all resolve to the
 * property_listing_section_recycler_view_layout resource, and the non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent(). A subclass implements the two abstract setters, and the
 * getters return the last stored value, which is null before any set.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.propertylistingkotlin.sections.PropertyListingSection;
import alex.mkeja.propertylistingkotlin.sections.PropertyListingSectionsAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * All three view references are final and assigned once in the constructor, so they stay tied to
 * the same row views.
 */
public abstract class PropertyListingSectionRecyclerViewLayoutBinding extends ViewDataBinding {
    @NonNull
    public final CardView moreFragmentItemCardView;
    @NonNull
    public final ImageView moreFragmentMenuIcon;
    @NonNull
    public final TextView tvMoreFragmentMenuTitle;
    /**
     * Null until setSection runs; a subclass reads it when binding the icon and title.
     */
    @Bindable
    protected PropertyListingSection mSection;
    /**
     * Stored for the subclass's click handling; this class only hands it back through
     * getClickListener.
     */
    @Bindable
    protected PropertyListingSectionsAdapter.PropertyListingSectionClickListener mClickListener;

    /**
     * The views must be passed in this order (card, icon, title), because each is assigned to the
     * field at the same position.
     */
    protected PropertyListingSectionRecyclerViewLayoutBinding(Object _bindingComponent, View _root,
                                                              int _localFieldCount, CardView moreFragmentItemCardView,
                                                              ImageView moreFragmentMenuIcon, TextView tvMoreFragmentMenuTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moreFragmentItemCardView = moreFragmentItemCardView;
        this.moreFragmentMenuIcon = moreFragmentMenuIcon;
        this.tvMoreFragmentMenuTitle = tvMoreFragmentMenuTitle;
    }

    public static PropertyListingSectionRecyclerViewLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                                          boolean attachToRoot) {
        // Supplies the default component, so this call matches the deprecated overload given
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PropertyListingSectionRecyclerViewLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                                          boolean attachToRoot, Object component) {
        // The root supplies layout parameters, and the row is added to it only when attachToRoot
        // is true.
        return ViewDataBinding.<PropertyListingSectionRecyclerViewLayoutBinding>inflateInternal(inflater, R.layout.property_listing_section_recycler_view_layout, root, attachToRoot, component);
    }

    public static PropertyListingSectionRecyclerViewLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PropertyListingSectionRecyclerViewLayoutBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent, so nothing is attached and the caller adds the returned root
        // itself.
        return ViewDataBinding.<PropertyListingSectionRecyclerViewLayoutBinding>inflateInternal(inflater, R.layout.property_listing_section_recycler_view_layout, null, false, component);
    }

    public static PropertyListingSectionRecyclerViewLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PropertyListingSectionRecyclerViewLayoutBinding bind(View view, Object component) {
        // Binds a view that is already inflated, looking it up by the same layout resource that
        // inflate uses, then casts the result.
        return (PropertyListingSectionRecyclerViewLayoutBinding) bind(component, view, R.layout.property_listing_section_recycler_view_layout);
    }

    /**
     * Implementations store the section and schedule a rebind of the row.
     */
    public abstract void setSection(@Nullable PropertyListingSection section);

    @Nullable
    public PropertyListingSection getSection() {
        return mSection;
    }

    /**
     * Implementations store the listener so the row's click can reach it.
     */
    public abstract void setClickListener(@Nullable PropertyListingSectionsAdapter.PropertyListingSectionClickListener clickListener);

    @Nullable
    public PropertyListingSectionsAdapter.PropertyListingSectionClickListener getClickListener() {
        return mClickListener;
    }
}
