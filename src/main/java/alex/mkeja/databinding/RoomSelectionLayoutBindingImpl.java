/*
 * Binds the room selection screen: a ConstraintLayout root, a RecyclerView and three included
 * bindings, two of the same progress bar layout and one of listing buttons. When the view model
 * changes, its mainViewModel goes to the listing buttons, and the RecyclerView is passed with the
 * view model to initializeRoomsRecyclerView. Flag bits 0x1, 0x2 and 0x4 mark changes reported by
 * the three included bindings, 0x8 marks a new view model and 0x10 a full invalidation.
 * Invalidation, pending checks, the lifecycle owner and executeBindings are all forwarded to the
 * included bindings, so the four behave as one unit.
 */
package alex.mkeja.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RoomSelectionLayoutBindingImpl extends RoomSelectionLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the 5 binding indices. All three includes sit under the view at index 0 and
        // are stored at indices 2, 3 and 4: the progress bar layout twice, then listing_buttons.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"horizontal_progress_bar_frame_layout", "horizontal_progress_bar_frame_layout", "listing_buttons"},
            new int[] {2, 3, 4},
            new int[] {alex.mkeja.R.layout.horizontal_progress_bar_frame_layout, alex.mkeja.R.layout.horizontal_progress_bar_frame_layout, alex.mkeja.R.layout.listing_buttons});
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public RoomSelectionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RoomSelectionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots, one per included binding. Slot 0 is
        // horizontalProgressBarFrameLayout, 1 is listingButtons and 2 is loadMoreProgressBar, as
        // onFieldChange dispatches them. Index 1 is the RecyclerView.
        super(bindingComponent, root, 3
            , (alex.mkeja.databinding.HorizontalProgressBarFrameLayoutBinding) bindings[2]
            , (alex.mkeja.databinding.ListingButtonsBinding) bindings[4]
            , (alex.mkeja.databinding.HorizontalProgressBarFrameLayoutBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Links each included binding to this one as its containing binding.
        setContainedBinding(this.horizontalProgressBarFrameLayout);
        setContainedBinding(this.listingButtons);
        setContainedBinding(this.loadMoreProgressBar);
        this.roomSelectionConstraintLayout.setTag(null);
        this.roomsRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside the 0x18 checks in executeBindings, so a full invalidation
                // reapplies everything that depends on the view model.
                mDirtyFlags = 0x10L;
        }
        // The included bindings are invalidated too, so the executeBindingsOn calls that close the
        // next pass redo all of their bindings.
        horizontalProgressBarFrameLayout.invalidateAll();
        loadMoreProgressBar.invalidateAll();
        listingButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work pending in any included binding counts as pending here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (horizontalProgressBarFrameLayout.hasPendingBindings()) {
            return true;
        }
        if (loadMoreProgressBar.hasPendingBindings()) {
            return true;
        }
        if (listingButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 30 is accepted and routed to setViewModel. Any other id returns false.
        if (30 == variableId) {
            setViewModel((alex.mkeja.propertylistingkotlin.rooms.RoomsKotlinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable alex.mkeja.propertylistingkotlin.rooms.RoomsKotlinViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is inside 0x18, so the next pass reads mainViewModel again and reinitializes
            // the RecyclerView.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings are handed the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        horizontalProgressBarFrameLayout.setLifecycleOwner(lifecycleOwner);
        loadMoreProgressBar.setLifecycleOwner(lifecycleOwner);
        listingButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The bits set by the three handlers (0x1, 0x2, 0x4) lie outside 0x18. A change in an
        // included binding therefore marks this binding as pending but reruns none of its own
        // expressions; the included bindings rebind through executeBindingsOn.
        switch (localFieldId) {
            case 0 :
                return onChangeHorizontalProgressBarFrameLayout((alex.mkeja.databinding.HorizontalProgressBarFrameLayoutBinding) object, fieldId);
            case 1 :
                return onChangeListingButtons((alex.mkeja.databinding.ListingButtonsBinding) object, fieldId);
            case 2 :
                return onChangeLoadMoreProgressBar((alex.mkeja.databinding.HorizontalProgressBarFrameLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHorizontalProgressBarFrameLayout(alex.mkeja.databinding.HorizontalProgressBarFrameLayoutBinding HorizontalProgressBarFrameLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListingButtons(alex.mkeja.databinding.ListingButtonsBinding ListingButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadMoreProgressBar(alex.mkeja.databinding.HorizontalProgressBarFrameLayoutBinding LoadMoreProgressBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes during this pass set bits for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        alex.mkeja.propertylistingkotlin.rooms.RoomsKotlinViewModel viewModel = mViewModel;
        alex.mkeja.main.MainViewModel viewModelMainViewModel = null;

        // 0x18 matches a new view model (0x8) or a full invalidation (0x10). For example, after
        // invalidateAll the mask is 0x10, and 0x10 & 0x18 is nonzero.
        if ((dirtyFlags & 0x18L) != 0) {

                // With no view model, null goes both to listingButtons.setMainViewModel and to
                // initializeRoomsRecyclerView.
                if (viewModel != null) {
                    // read viewModel.mainViewModel
                    viewModelMainViewModel = viewModel.getMainViewModel();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.listingButtons.setMainViewModel(viewModelMainViewModel);
            alex.mkeja.rooms.RoomsBindingUtilKt.initializeRoomsRecyclerView(this.roomsRecyclerView, viewModel);
        }
        // Runs after the assignments above, so listingButtons applies the mainViewModel it was
        // just given within this same pass.
        executeBindingsOn(horizontalProgressBarFrameLayout);
        executeBindingsOn(loadMoreProgressBar);
        executeBindingsOn(listingButtons);
    }
}
