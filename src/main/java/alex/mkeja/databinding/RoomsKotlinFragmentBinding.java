/*
 * Declares the binding for the rooms fragment layout: a CoordinatorLayout, a SwipeRefreshLayout
 * and two included bindings, one for the room selection layout and one for the row of room-type
 * buttons. It holds a RoomsKotlinViewModel, and static factories inflate or bind
 * R.layout.rooms_kotlin_fragment. A concrete subclass supplies setViewModel and the binding logic.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.propertylistingkotlin.rooms.RoomsKotlinViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RoomsKotlinFragmentBinding extends ViewDataBinding {

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Despite its name, this holds the binding of the included room selection layout, not a
     * ConstraintLayout. The view model it receives decides what that layout shows.
     */
    @NonNull
    public final RoomSelectionLayoutBinding roomSelectionConstraintLayout;

    /**
     * Binding of the included button row, whose buttons switch the room selection mode on the view
     * model.
     */
    @NonNull
    public final RoomSelectionCollapsingToolbarLinearLayoutBinding roomsSelectionButtonsLinearLayout;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Written only by the subclass's setViewModel. getViewModel returns it unchanged, including
     * null.
     */
    @Bindable
    protected RoomsKotlinViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass reserves. The included
     * bindings arrive already built from the mapped layout.
     */
    protected RoomsKotlinFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CoordinatorLayout coordinatorLayout,
        RoomSelectionLayoutBinding roomSelectionConstraintLayout,
        RoomSelectionCollapsingToolbarLinearLayoutBinding roomsSelectionButtonsLinearLayout,
        SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.roomSelectionConstraintLayout = roomSelectionConstraintLayout;
        this.roomsSelectionButtonsLinearLayout = roomsSelectionButtonsLinearLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setViewModel(@Nullable RoomsKotlinViewModel viewModel);

    @Nullable
    public RoomsKotlinViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static RoomsKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RoomsKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RoomsKotlinFragmentBinding>inflateInternal(inflater, R.layout.rooms_kotlin_fragment, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller places the root view itself.
     */
    @NonNull
    public static RoomsKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RoomsKotlinFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<RoomsKotlinFragmentBinding>inflateInternal(inflater, R.layout.rooms_kotlin_fragment, null, false, component);
    }

    /**
     * Wraps a view that is already inflated, which must be the root of a rooms_kotlin_fragment
     * hierarchy.
     */
    public static RoomsKotlinFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RoomsKotlinFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (RoomsKotlinFragmentBinding)bind(component, view, R.layout.rooms_kotlin_fragment);
    }
}
