/*
 * Shows or hides the comments preview's empty-state layout, driven by PropertyDetailsViewModel's
 * comment LiveData, and sends button clicks to the view model. Setting the view model, or a change
 * in its LiveData, sets bits in mDirtyFlags and asks for a rebind. executeBindings takes and
 * clears those bits under the lock, then registers the current LiveData and works out whether its
 * list is null or empty. It passes that result to showView on the root layout. The click callback
 * reads mViewModel only when the button is clicked.
 */
package alex.mkeja.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for the empty state of the comments preview. It is shown exactly when the comments
 * preview is hidden, that is when the view model's comment list is null or empty, and its button
 * opens the comments screen through the view model.
 */
public class PropertyCommentsPreviewEmptyStateBindingImpl extends PropertyCommentsPreviewEmptyStateBinding implements alex.mkeja.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Neither table is needed: no layout is included, and both bound views are tagged rather
        // than found by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.Button mboundView1;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public PropertyCommentsPreviewEmptyStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root linear layout at 0 and the tagged comment button at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PropertyCommentsPreviewEmptyStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is the comments LiveData registered
        // in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.Button) bindings[1];
        // These are the layout tags mapBindings used to find the views, so they are cleared now
        // that the views are held in fields.
        this.mboundView1.setTag(null);
        this.propertyCommentsPreviewEmptyStateLinearLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback56 = new alex.mkeja.generated.callback.OnClickListener(this, 1);
        // The first pass both attaches the click listener and works out the visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is set only here and is in every mask that executeBindings tests, so a
                // full invalidation redoes every binding.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 30 is the same id that setViewModel notifies. An unknown id returns false and changes
        // nothing.
        if (30 == variableId) {
            setViewModel((alex.mkeja.house.PropertyDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable alex.mkeja.house.PropertyDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls under the 0x7 mask, so the new model's LiveData is read and registered
            // again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData that executeBindings registered with
                // updateLiveDataRegistration(0, ...).
                return onChangeViewModelPropertyCommentsLiveData((androidx.lifecycle.LiveData<java.util.List<alex.mkeja.comments.CommentKotlin>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPropertyCommentsLiveData(androidx.lifecycle.LiveData<java.util.List<alex.mkeja.comments.CommentKotlin>> ViewModelPropertyCommentsLiveData, int fieldId) {
        // Only the whole-object change id is handled. Returning true makes the caller schedule a
        // rebind, and bit 0x1 makes that rebind read the list again.
        if (fieldId == alex.mkeja.BR._all) {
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
        // Taking and clearing the bits in one locked step means a change that arrives during this
        // pass sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        alex.mkeja.house.PropertyDetailsViewModel viewModel = mViewModel;
        java.util.List<alex.mkeja.comments.CommentKotlin> viewModelPropertyCommentsLiveDataGetValue = null;
        boolean viewModelPropertyCommentsLiveDataGetValueJavaLangObjectNull = false;
        boolean viewModelPropertyCommentsLiveDataGetValueIsEmpty = false;
        boolean showEmptyState = false;
        androidx.lifecycle.LiveData<java.util.List<alex.mkeja.comments.CommentKotlin>> viewModelPropertyCommentsLiveData = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.propertyCommentsLiveData
                    viewModelPropertyCommentsLiveData = viewModel.getPropertyCommentsLiveData();
                }
                // It registers even a null LiveData, so an observer left on a previous model's
                // LiveData is dropped and slot 0 follows the current model.
                updateLiveDataRegistration(0, viewModelPropertyCommentsLiveData);


                if (viewModelPropertyCommentsLiveData != null) {
                    // read viewModel.propertyCommentsLiveData.getValue()
                    viewModelPropertyCommentsLiveDataGetValue = viewModelPropertyCommentsLiveData.getValue();
                }


                // read (viewModel.propertyCommentsLiveData.getValue()) == (null)
                viewModelPropertyCommentsLiveDataGetValueJavaLangObjectNull = (viewModelPropertyCommentsLiveDataGetValue) == (null);
            // Bits 0x8 and 0x10 exist only in this local copy. They record which operand of the
            // ternary below needs computing, so isEmpty is never called on null.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelPropertyCommentsLiveDataGetValueJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // bits
        // 0x8 means the list is not null, so only then is isEmpty read.
        if ((dirtyFlags & 0x8L) != 0) {

                if (viewModelPropertyCommentsLiveDataGetValue != null) {
                    // read viewModel.propertyCommentsLiveData.getValue().isEmpty()
                    viewModelPropertyCommentsLiveDataGetValueIsEmpty = viewModelPropertyCommentsLiveDataGetValue.isEmpty();
                }
        }

        // Worked cases: a null list gives true; an empty list gives isEmpty() true; a list of
        // three comments gives false.
        if ((dirtyFlags & 0x7L) != 0) {

                // read (viewModel.propertyCommentsLiveData.getValue()) == (null) ? true : viewModel.propertyCommentsLiveData.getValue().isEmpty()
                showEmptyState = ((viewModelPropertyCommentsLiveDataGetValueJavaLangObjectNull) ? (true) : (viewModelPropertyCommentsLiveDataGetValueIsEmpty));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback56);
        }
        // This block runs on the same 0x7 mask that computed showEmptyState, so the value passed
        // here is always fresh.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.showView(this.propertyCommentsPreviewEmptyStateLinearLayout, showEmptyState);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        alex.mkeja.house.PropertyDetailsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is read when the button is clicked. With no model set, a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.navigateToComments();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.propertyCommentsLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): (viewModel.propertyCommentsLiveData.getValue()) == (null) ? true : viewModel.propertyCommentsLiveData.getValue().isEmpty()
        flag 4 (0x10L): (viewModel.propertyCommentsLiveData.getValue()) == (null) ? true : viewModel.propertyCommentsLiveData.getValue().isEmpty()
    flag mapping end*/
    //end
}
