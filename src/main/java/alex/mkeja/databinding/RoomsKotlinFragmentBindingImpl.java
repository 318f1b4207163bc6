/*
 * Binds the rooms screen layout: a coordinator-layout root, an inner linear layout that holds two
 * included layouts, and a swipe-refresh layout. The one view model set here is passed on to both
 * included bindings. Lifecycle owner, invalidation and pending-binding checks also reach both
 * children. mDirtyFlags records what changed, one bit each: 0x1 and 0x2 for the two included
 * bindings, 0x4 for the view model and 0x8 for a full rebind. executeBindings reads these bits
 * once, then runs each child's own bindings.
 */
package alex.mkeja.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RoomsKotlinFragmentBindingImpl extends RoomsKotlinFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table has five view slots. The setIncludes call says the linear layout in slot 1
        // contains two includes, placed in slots 2 and 3 in the same order as the layout names and
        // resource ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"room_selection_collapsing_toolbar_linear_layout", "room_selection_layout"},
            new int[] {2, 3},
            new int[] {alex.mkeja.R.layout.room_selection_collapsing_toolbar_linear_layout,
                alex.mkeja.R.layout.room_selection_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The swipe-refresh layout is found by its id rather than by a binding tag, and goes into
        // slot 4, which the private constructor casts.
        sViewsWithIds.put(alex.mkeja.R.id.swipe_refresh_layout, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public RoomsKotlinFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a five-element array: 0 root coordinator, 1
        // inner linear layout, 2 buttons include, 3 selection include, 4 swipe-refresh layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RoomsKotlinFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observed fields; the two included bindings become local
        // field ids 0 and 1, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (alex.mkeja.databinding.RoomSelectionLayoutBinding) bindings[3]
            , (alex.mkeja.databinding.RoomSelectionCollapsingToolbarLinearLayoutBinding) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registering the included bindings as contained lets their changes reach onFieldChange
        // here, with their local ids.
        setContainedBinding(this.roomSelectionConstraintLayout);
        setContainedBinding(this.roomsSelectionButtonsLinearLayout);
        setRootTag(root);
        // Ends construction with every view marked dirty, so the first binding pass forwards the
        // current view model, null until one is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: only the full-rebind bit stays set, because the
                // children are invalidated directly on the next two lines.
                mDirtyFlags = 0x8L;
        }
        roomsSelectionButtonsLinearLayout.invalidateAll();
        roomSelectionConstraintLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in this binding or in either included binding counts; both children are
            // asked in turn.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (roomsSelectionButtonsLinearLayout.hasPendingBindings()) {
            return true;
        }
        if (roomSelectionConstraintLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30: viewModel
        if (30 == variableId) {
            // A value of any other type makes the cast throw ClassCastException; ids other than 30
            // are reported as not handled.
            setViewModel((alex.mkeja.propertylistingkotlin.rooms.RoomsKotlinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable alex.mkeja.propertylistingkotlin.rooms.RoomsKotlinViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id, 30, that setVariable accepts, so observers of the view model property
        // are told.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        roomsSelectionButtonsLinearLayout.setLifecycleOwner(lifecycleOwner);
        roomSelectionConstraintLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the buttons include and 1 is the selection include; only field id 0
        // from either marks this binding dirty and reports a change.
        switch (localFieldId) {
            case 0 :
                return onChangeRoomsSelectionButtonsLinearLayout((alex.mkeja.databinding.RoomSelectionCollapsingToolbarLinearLayoutBinding) object, fieldId);
            case 1 :
                return onChangeRoomSelectionConstraintLayout((alex.mkeja.databinding.RoomSelectionLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRoomsSelectionButtonsLinearLayout(alex.mkeja.databinding.RoomSelectionCollapsingToolbarLinearLayoutBinding RoomsSelectionButtonsLinearLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRoomSelectionConstraintLayout(alex.mkeja.databinding.RoomSelectionLayoutBinding RoomSelectionConstraintLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a change made while binding runs sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        alex.mkeja.propertylistingkotlin.rooms.RoomsKotlinViewModel viewModel = mViewModel;
        // 0xc is 0x4 | 0x8, so the view model is forwarded after setViewModel or a full rebind. If
        // only a child changed, for example flags 0x1, this is skipped and only the child bindings
        // below run.
        if ((dirtyFlags & 0xcL) != 0) {

            this.roomSelectionConstraintLayout.setViewModel(viewModel);
            this.roomsSelectionButtonsLinearLayout.setViewModel(viewModel);
        }
        executeBindingsOn(roomsSelectionButtonsLinearLayout);
        executeBindingsOn(roomSelectionConstraintLayout);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
