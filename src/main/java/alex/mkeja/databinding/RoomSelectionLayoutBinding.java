/*
 * Declares the bindable fields and view references of the room selection layout: a root
 * ConstraintLayout, a RecyclerView and three included layout bindings. It also holds the
 * RoomsKotlinViewModel and offers static factories that inflate or bind
 * R.layout.room_selection_layout. A concrete subclass supplies setViewModel and the binding logic,
 * and the factories return an instance of it through ViewDataBinding.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.propertylistingkotlin.rooms.RoomsKotlinViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RoomSelectionLayoutBinding extends ViewDataBinding {

    /**
     * Binding of an included progress bar layout. loadMoreProgressBar is a second, separate
     * instance of the same included layout.
     */
    @NonNull
    public final HorizontalProgressBarFrameLayoutBinding horizontalProgressBarFrameLayout;

    @NonNull
    public final ListingButtonsBinding listingButtons;

    @NonNull
    public final HorizontalProgressBarFrameLayoutBinding loadMoreProgressBar;

    @NonNull
    public final ConstraintLayout roomSelectionConstraintLayout;

    @NonNull
    public final RecyclerView roomsRecyclerView;

    /**
     * Written only by the subclass's setViewModel. getViewModel returns it as is, including null.
     */
    @Bindable
    protected RoomsKotlinViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass reserves. The view and
     * binding arguments come from the subclass's mapped bindings array.
     */
    protected RoomSelectionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        HorizontalProgressBarFrameLayoutBinding horizontalProgressBarFrameLayout,
        ListingButtonsBinding listingButtons,
        HorizontalProgressBarFrameLayoutBinding loadMoreProgressBar,
        ConstraintLayout roomSelectionConstraintLayout, RecyclerView roomsRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.horizontalProgressBarFrameLayout = horizontalProgressBarFrameLayout;
        this.listingButtons = listingButtons;
        this.loadMoreProgressBar = loadMoreProgressBar;
        this.roomSelectionConstraintLayout = roomSelectionConstraintLayout;
        this.roomsRecyclerView = roomsRecyclerView;
    }

    public abstract void setViewModel(@Nullable RoomsKotlinViewModel viewModel);

    @Nullable
    public RoomsKotlinViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot false, root only supplies layout
     * parameters and the view is not added to it.
     */
    @NonNull
    public static RoomSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes component through to inflateInternal with the fixed layout id, so the result is
     * always built from room_selection_layout.
     */
    @NonNull
    @Deprecated
    public static RoomSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RoomSelectionLayoutBinding>inflateInternal(inflater, R.layout.room_selection_layout, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view to a
     * hierarchy itself.
     */
    @NonNull
    public static RoomSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RoomSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<RoomSelectionLayoutBinding>inflateInternal(inflater, R.layout.room_selection_layout, null, false, component);
    }

    /**
     * Wraps a view that is already inflated. That view must be the root of a room_selection_layout
     * hierarchy for the cast to hold.
     */
    public static RoomSelectionLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RoomSelectionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (RoomSelectionLayoutBinding)bind(component, view, R.layout.room_selection_layout);
    }
}
