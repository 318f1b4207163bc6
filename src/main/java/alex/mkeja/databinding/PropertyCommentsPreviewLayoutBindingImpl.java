/*
 * Binds the comment-preview block of the property details screen to a PropertyDetailsViewModel. It
 * shows or hides the outer LinearLayout depending on whether the view model's comments LiveData
 * holds a non-empty list, and it hands the RecyclerView and the view model to a binding helper.
 * Setters and change callbacks only record bits in mDirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits under the object lock, then updates the
 * views. The LiveData is observed as local field 0, so a new list value marks the binding dirty
 * without the view model being set again.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PropertyCommentsPreviewLayoutBindingImpl extends PropertyCommentsPreviewLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The title TextView is found by its id rather than by a binding tag, and it lands in slot
        // 2 of the three-slot bindings array.
        sViewsWithIds.put(R.id.tv_property_comments_title, 2);
    }

    // State field.
    private long mDirtyFlags = -1L;

    public PropertyCommentsPreviewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views into an array in the order the private constructor
        // expects: 0 is the root LinearLayout, 1 the RecyclerView and 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PropertyCommentsPreviewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, here only the comments LiveData.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the layout tags that mapBindings used to locate these views.
        this.propertyCommentsPreviewLinearLayout.setTag(null);
        this.propertyCommentsPreviewRecyclerView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind. If no view model has been set by then, the list counts as
        // null and the block is hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops older bits, since 0x4 alone falls inside both
                // the 0x7 and the 0x6 masks and so triggers every update.
                mDirtyFlags = 4L;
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
        // 30 is the view model's variable id. Any other id returns false, so the caller knows this
        // binding did not take the value.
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the comments LiveData registered in executeBindings. Returning
                // true makes the base class schedule a rebind.
                return onChangeViewModelPropertyCommentsLiveData((androidx.lifecycle.LiveData<java.util.List<alex.mkeja.comments.CommentKotlin>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPropertyCommentsLiveData(androidx.lifecycle.LiveData<java.util.List<alex.mkeja.comments.CommentKotlin>> ViewModelPropertyCommentsLiveData, int fieldId) {
        // Only fieldId 0, the id covering the whole value, marks bit 0x1.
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
        // Flags are copied and cleared under the lock, so a change that arrives while binding runs
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        alex.mkeja.house.PropertyDetailsViewModel viewModel = mViewModel;
        java.util.List<alex.mkeja.comments.CommentKotlin> viewModelPropertyCommentsLiveDataGetValue = null;
        boolean viewModelPropertyCommentsLiveDataGetValueJavaLangObjectNull = false;
        boolean viewModelPropertyCommentsLiveDataGetValueNotEmpty = false;
        boolean showComments = false;
        androidx.lifecycle.LiveData<java.util.List<alex.mkeja.comments.CommentKotlin>> viewModelPropertyCommentsLiveData = null;

        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.propertyCommentsLiveData
                        viewModelPropertyCommentsLiveData = viewModel.getPropertyCommentsLiveData();
                    }
                    // Registering on every pass moves the observer to the current view model's
                    // LiveData, or drops it when the view model or its LiveData is null.
                    updateLiveDataRegistration(0, viewModelPropertyCommentsLiveData);

                    if (viewModelPropertyCommentsLiveData != null) {
                        // read viewModel.propertyCommentsLiveData.getValue()
                        viewModelPropertyCommentsLiveDataGetValue = viewModelPropertyCommentsLiveData.getValue();
                    }
                // read (viewModel.propertyCommentsLiveData.getValue()) != (null)
                viewModelPropertyCommentsLiveDataGetValueJavaLangObjectNull = (viewModelPropertyCommentsLiveDataGetValue) != (null);
                // 0x10 marks a non-null list, so the isEmpty check below runs; 0x8 marks a null
                // list.
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelPropertyCommentsLiveDataGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // read !viewModel.propertyCommentsLiveData.getValue().isEmpty()
            viewModelPropertyCommentsLiveDataGetValueNotEmpty = !((viewModelPropertyCommentsLiveDataGetValue != null) ? viewModelPropertyCommentsLiveDataGetValue.isEmpty() : false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // the comments are shown only when the list exists and is not empty
            showComments = ((viewModelPropertyCommentsLiveDataGetValueJavaLangObjectNull) ? (viewModelPropertyCommentsLiveDataGetValueNotEmpty) : (false));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.showView(this.propertyCommentsPreviewLinearLayout, showComments);
        }
        // Mask 0x6 leaves out 0x1, so a new list value alone only toggles visibility. The
        // RecyclerView helper runs again only when the view model is set or everything is
        // invalidated.
        if ((dirtyFlags & 0x6L) != 0) {

            alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.showPropertyPreviewComments(this.propertyCommentsPreviewRecyclerView, viewModel);
        }
    }
}
