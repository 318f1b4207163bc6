/*
 * Binds a row of three buttons to a RoomsKotlinViewModel: every button is styled from the view
 * model's current room selection mode, and each click calls one mode-switching method on the view
 * model. A bitmask in mDirtyFlags records what changed: 0x1 for a new value in the observed mode
 * LiveData, 0x2 for a new view model and 0x4 for a full invalidation. executeBindings takes and
 * clears that mask, then reapplies only the parts it covers. Clicks pass through three
 * OnClickListener objects that call back into _internalCallbackOnClick with source id 1, 2 or 3.
 */
package alex.mkeja.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RoomSelectionCollapsingToolbarLinearLayoutBindingImpl extends RoomSelectionCollapsingToolbarLinearLayoutBinding implements alex.mkeja.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public RoomSelectionCollapsingToolbarLinearLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the 4 views of this layout, at binding indices 0 to 3. It has no included layouts
        // and no extra id lookups, so both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RoomSelectionCollapsingToolbarLinearLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, id 0, is reserved for the mode LiveData registered in
        // executeBindings. Index 0 is the root LinearLayout and indices 1 to 3 are the buttons.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tag on each view now that mapBindings has located it.
        this.btBedsitter.setTag(null);
        this.btOther.setTag(null);
        this.btSingle.setTag(null);
        this.commonRoomSelectionLinearLayout.setTag(null);
        setRootTag(root);
        // The second argument becomes the sourceId in _internalCallbackOnClick. Id 3 is wired to
        // btBedsitter, id 1 to btOther and id 2 to btSingle in executeBindings.
        mCallback21 = new alex.mkeja.generated.callback.OnClickListener(this, 3);
        mCallback19 = new alex.mkeja.generated.callback.OnClickListener(this, 1);
        mCallback20 = new alex.mkeja.generated.callback.OnClickListener(this, 2);
        // Forces the first pass to set the styles and attach the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 falls inside both the 0x7 and 0x4 checks in
                // executeBindings, so everything is reapplied.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has consumed every bit set since the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 30 is accepted, and it is routed to setViewModel. Any other id returns false so
        // the caller knows the variable was not taken.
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
            // Bit 0x2 makes the next pass read modeLiveData from the new view model and restyle
            // the buttons. The listeners are left alone because they read mViewModel only at click
            // time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot, filled by updateLiveDataRegistration(0, ...) in
        // executeBindings. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelModeLiveData((androidx.lifecycle.LiveData<alex.mkeja.rooms.RoomKotlin.RoomSelectionMode>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelModeLiveData(androidx.lifecycle.LiveData<alex.mkeja.rooms.RoomKotlin.RoomSelectionMode> ViewModelModeLiveData, int fieldId) {
        // Only fieldId 0 marks the mode dirty and reports a change. Other ids return false and
        // cause no restyle.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        alex.mkeja.propertylistingkotlin.rooms.RoomsKotlinViewModel viewModel = mViewModel;
        alex.mkeja.rooms.RoomKotlin.RoomSelectionMode viewModelModeLiveData = null;
        androidx.lifecycle.LiveData<alex.mkeja.rooms.RoomKotlin.RoomSelectionMode> viewModelModeLiveData1 = null;


        // 0x7 matches a mode change, a new view model or a full invalidation. For example, after
        // setViewModel the mask is 0x2, and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.modeLiveData
                    viewModelModeLiveData1 = viewModel.getModeLiveData();
                }
                // Ties slot 0 to whichever LiveData the current view model returns, or to null
                // when there is none. Later mode values then arrive through onFieldChange as bit
                // 0x1.
                updateLiveDataRegistration(0, viewModelModeLiveData1);


                // With no view model or no LiveData the mode stays null, and
                // formatRoomSelectionButton receives null for all three buttons.
                if (viewModelModeLiveData1 != null) {
                    // read viewModel.modeLiveData.getValue()
                    viewModelModeLiveData = viewModelModeLiveData1.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // All three buttons get the same mode. How each one looks for that mode is left to
            // formatRoomSelectionButton.
            alex.mkeja.rooms.RoomsBindingUtilKt.formatRoomSelectionButton(this.btBedsitter, viewModelModeLiveData);
            alex.mkeja.rooms.RoomsBindingUtilKt.formatRoomSelectionButton(this.btOther, viewModelModeLiveData);
            alex.mkeja.rooms.RoomsBindingUtilKt.formatRoomSelectionButton(this.btSingle, viewModelModeLiveData);
        }
        // The listeners never change, so they are attached only on a full invalidation (bit 0x4),
        // not on each mode change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btBedsitter.setOnClickListener(mCallback21);
            this.btOther.setOnClickListener(mCallback19);
            this.btSingle.setOnClickListener(mCallback20);
        }
    }
    /**
     * Dispatches on the id given to each callback in the constructor. For example, tapping btOther
     * fires mCallback19 with id 1, which reaches case 1 and calls otherMode(). With no view model
     * set, a tap does nothing. Any other id is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                alex.mkeja.propertylistingkotlin.rooms.RoomsKotlinViewModel viewModel1 = mViewModel;

                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {



                    viewModel1.bedSitterMode();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = false;
                // viewModel
                alex.mkeja.propertylistingkotlin.rooms.RoomsKotlinViewModel viewModel2 = mViewModel;

                viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {



                    viewModel2.otherMode();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull3 = false;
                // viewModel
                alex.mkeja.propertylistingkotlin.rooms.RoomsKotlinViewModel viewModel3 = mViewModel;

                viewModelJavaLangObjectNull3 = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull3) {



                    viewModel3.singleMode();
                }
                break;
            }
        }
    }
}
