/*
 * Declares the base binding for the more_fragment layout: a coordinator root, a recycler view and
 * a bindable MoreViewModel field. The inflate overloads resolve that layout through
 * ViewDataBinding.inflateInternal and the bind overloads through ViewDataBinding.bind. Where no
 * component is given, they pass DataBindingUtil.getDefaultComponent(). A subclass implements
 * setViewModel.
 */
package alex.mkeja.databinding;

import alex.mkeja.morebottommenu.MoreViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MoreFragmentBinding extends ViewDataBinding {
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Read through getViewModel and written only through the subclass's setViewModel.
     */
    @Bindable
    protected MoreViewModel mViewModel;
    protected MoreFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, CoordinatorLayout coordinatorLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(@Nullable MoreViewModel viewModel);
    @Nullable
    public MoreViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MoreFragmentBinding>inflateInternal(inflater, alex.mkeja.R.layout.more_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view comes back unattached.
        return ViewDataBinding.<MoreFragmentBinding>inflateInternal(inflater, alex.mkeja.R.layout.more_fragment, null, false, component);
    }
    @NonNull
    public static MoreFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MoreFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from more_fragment.
        return (MoreFragmentBinding)bind(component, view, alex.mkeja.R.layout.more_fragment);
    }
}
