/*
 * Declares the binding type for the map-location layout. It holds no view fields, carries one
 * bindable ViewPropertyMapLocationViewModel and leaves the setter abstract. The static inflate and
 * bind factories all target R.layout.view_property_map_location_fragment, and the overloads
 * without a component fall back to DataBindingUtil's default component.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.maps.ViewPropertyMapLocationViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewPropertyMapLocationFragmentBinding extends ViewDataBinding {
    /**
     * getViewModel returns it unchanged; here only the abstract setter is declared to assign it.
     */
    @Bindable
    protected ViewPropertyMapLocationViewModel mViewModel;

    /**
     * No view fields are passed because this binding exposes none; only the observed-slot count
     * goes to the base class.
     */
    protected ViewPropertyMapLocationFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable ViewPropertyMapLocationViewModel viewModel);

    @Nullable
    public ViewPropertyMapLocationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewPropertyMapLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewPropertyMapLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // As with LayoutInflater, the view is added to root only when attachToRoot is true.
        return ViewDataBinding.<ViewPropertyMapLocationFragmentBinding>inflateInternal(inflater, R.layout.view_property_map_location_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewPropertyMapLocationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewPropertyMapLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent, so the caller must attach the returned root itself.
        return ViewDataBinding.<ViewPropertyMapLocationFragmentBinding>inflateInternal(inflater, R.layout.view_property_map_location_fragment, null, false, bindingComponent);
    }

    public static ViewPropertyMapLocationFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPropertyMapLocationFragmentBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Narrows the base binding returned for this layout id to this type.
        return (ViewPropertyMapLocationFragmentBinding)bind(bindingComponent, view, R.layout.view_property_map_location_fragment);
    }
}
