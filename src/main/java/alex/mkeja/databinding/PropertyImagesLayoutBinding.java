/*
 * Declares the binding for the property_images_layout resource, with one RecyclerView field and
 * one bindable Property input. Instances come from the inflate or bind factories, which all use
 * that layout id; the non-deprecated overloads pass DataBindingUtil.getDefaultComponent(). A
 * subclass supplies setProperty, and getProperty returns the stored value.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.property.Property;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PropertyImagesLayoutBinding extends ViewDataBinding {
    /**
     * Fixed at construction; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView imageSliderRecyclerView;
    /**
     * Null until setProperty runs.
     */
    @Bindable
    protected Property mProperty;

    protected PropertyImagesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          RecyclerView imageSliderRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageSliderRecyclerView = imageSliderRecyclerView;
    }

    public static PropertyImagesLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PropertyImagesLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                      Object component) {
        // The RecyclerView-holding root is added to root only when attachToRoot is true; otherwise
        // root supplies only layout parameters.
        return ViewDataBinding.<PropertyImagesLayoutBinding>inflateInternal(inflater, R.layout.property_images_layout, root, attachToRoot, component);
    }

    public static PropertyImagesLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PropertyImagesLayoutBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent, the caller must attach the returned root view itself.
        return ViewDataBinding.<PropertyImagesLayoutBinding>inflateInternal(inflater, R.layout.property_images_layout, null, false, component);
    }

    public static PropertyImagesLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PropertyImagesLayoutBinding bind(View view, Object component) {
        // Looks up the binding for an already inflated view by the same layout id, then casts it.
        return (PropertyImagesLayoutBinding) bind(component, view, R.layout.property_images_layout);
    }

    /**
     * Implementations decide whether setting a Property triggers any view update.
     */
    public abstract void setProperty(@Nullable Property Property);

    @Nullable
    public Property getProperty() {
        return mProperty;
    }
}
