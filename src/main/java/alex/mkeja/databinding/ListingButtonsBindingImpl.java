/*
 * Binds a two-button bar (a next button and an exit button inside a root ConstraintLayout) to a
 * MainViewModel. setMainViewModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, and reads the button text and the list-mode
 * flag from the model only when a covered bit is set. The exit button's click goes through
 * mCallback29 into _internalCallbackOnClick, which reads the model at click time, so replacing the
 * model needs no new listener.
 */
package alex.mkeja.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListingButtonsBindingImpl extends ListingButtonsBinding implements alex.mkeja.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once with source id 1 and attached to the exit button only during a full rebind (bit
     * 0x2).
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback29;

    /**
     * Bit 0x1 means the model was replaced and bit 0x2 means everything must be rebound; the start
     * value -1 marks every bit dirty until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1;

    public ListingButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's three bound views into an array: index 0 is the root, and the
        // private constructor passes indexes 2 and 1 to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListingButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            );
        // Clears the tags used while mapping views, now that each view is held in a field.
        this.btNext.setTag(null);
        this.exitButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new alex.mkeja.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the mainViewModel variable id
        if (14 == variableId) {
            setMainViewModel((alex.mkeja.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable alex.mkeja.main.MainViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 14 first, then schedules the rebind that pushes the new
        // model into the views.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a change that arrives during the
            // bind sets fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String mainViewModelListingButtonText = null;
        boolean mainViewModelIsListMode = false;
        alex.mkeja.main.MainViewModel mainViewModel = mMainViewModel;

        // Mask 0x3 covers both bits. Example: after setMainViewModel alone the flags are 0x1, so
        // text and visibility refresh but the 0x2 listener block below is skipped; with a null
        // model the button gets null text and showView gets false.
        if ((dirtyFlags & 0x3L) != 0) {

                if (mainViewModel != null) {
                    // read mainViewModel.listingButtonText
                    mainViewModelListingButtonText = mainViewModel.getListingButtonText();
                    // read mainViewModel.isListMode
                    mainViewModelIsListMode = mainViewModel.isListMode();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btNext, mainViewModelListingButtonText);
            alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.showView(this.exitButton, mainViewModelIsListMode);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.exitButton.setOnClickListener(mCallback29);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        alex.mkeja.main.MainViewModel mainViewModel = mMainViewModel;
        // mainViewModel != null
        boolean mainViewModelJavaLangObjectNull = false;

        mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
        // With no model set, the click does nothing; sourceId is not checked because the only
        // callback here uses id 1.
        if (mainViewModelJavaLangObjectNull) {

            mainViewModel.showExitListingProcessConfirmationDialog(getRoot().getContext());
        }
    }

}
