/*
 * Implements the selector binding, which owns no views of its own besides the ConstraintLayout
 * root and forwards its work to the two included bindings. A view model set here is handed to both
 * included bindings during executeBindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner are each passed down to them as well. The included bindings are observed as
 * local fields 0 and 1, so a change reported by either marks this binding dirty. executeBindings
 * then runs their pending bindings after passing the view model, so parent and children update in
 * the same pass.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PropertyCommentsPreviewLayoutSelectorBindingImpl extends PropertyCommentsPreviewLayoutSelectorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // Slot 0, the root, includes the list-preview layout into binding slot 1 and the
        // empty-state layout into slot 2. The name, index and layout arrays must stay in the same
        // order.
        sIncludes.setIncludes(0, 
            new String[] {"property_comments_preview_layout", "property_comments_preview_empty_state"},
            new int[] {1, 2},
            new int[] {R.layout.property_comments_preview_layout,
                R.layout.property_comments_preview_empty_state});
        // No views are looked up by id alone, so mapBindings relies on tags and includes.
        sViewsWithIds = null;
    }

    // State field.
    private long mDirtyFlags = -1L;

    public PropertyCommentsPreviewLayoutSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PropertyCommentsPreviewLayoutSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local fields, the included bindings, observed as fields 0 and 1 just as
        // onFieldChange expects.
        super(bindingComponent, root, 2
            , (alex.mkeja.databinding.PropertyCommentsPreviewEmptyStateBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (alex.mkeja.databinding.PropertyCommentsPreviewLayoutBinding) bindings[1]
            );
        // Registers the included binding as a child, so its rebind requests are handled through
        // this binding.
        setContainedBinding(this.propertyCommentsPreviewEmptyStateLinearLayout);
        this.propertyCommentsPreviewLayoutSelectorConstraintLayout.setTag(null);
        setContainedBinding(this.propertyCommentsPreviewLinearLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, since a full rebind of this binding alone would leave
        // their views stale.
        propertyCommentsPreviewLinearLayout.invalidateAll();
        propertyCommentsPreviewEmptyStateLinearLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, because executeBindings runs the
        // children's bindings.
        if (propertyCommentsPreviewLinearLayout.hasPendingBindings()) {
            return true;
        }
        if (propertyCommentsPreviewEmptyStateLinearLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the view model's variable id, the same id the included preview binding accepts.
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
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included bindings, which observe LiveData such as the comments list,
        // use the same owner.
        propertyCommentsPreviewLinearLayout.setLifecycleOwner(lifecycleOwner);
        propertyCommentsPreviewEmptyStateLinearLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Field 0 is the empty-state binding and field 1 the preview binding. Returning true
            // schedules a rebind of this binding.
            return onChangePropertyCommentsPreviewEmptyStateLinearLayout((alex.mkeja.databinding.PropertyCommentsPreviewEmptyStateBinding) object, fieldId);
        case 1 :
            return onChangePropertyCommentsPreviewLinearLayout((alex.mkeja.databinding.PropertyCommentsPreviewLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePropertyCommentsPreviewEmptyStateLinearLayout(alex.mkeja.databinding.PropertyCommentsPreviewEmptyStateBinding PropertyCommentsPreviewEmptyStateLinearLayout, int fieldId) {
        // Only fieldId 0, the id covering all properties, marks a child dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePropertyCommentsPreviewLinearLayout(alex.mkeja.databinding.PropertyCommentsPreviewLayoutBinding PropertyCommentsPreviewLinearLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        alex.mkeja.house.PropertyDetailsViewModel viewModel = mViewModel;
        // Mask 0xc means the children get the view model only when it was set or everything was
        // invalidated, not when a child merely reported a change.
        if ((dirtyFlags & 0xcL) != 0) {

            this.propertyCommentsPreviewEmptyStateLinearLayout.setViewModel(viewModel);
            this.propertyCommentsPreviewLinearLayout.setViewModel(viewModel);
        }
        // Runs each child's pending bindings in this pass, after any new view model has been
        // handed to them.
        executeBindingsOn(propertyCommentsPreviewLinearLayout);
        executeBindingsOn(propertyCommentsPreviewEmptyStateLinearLayout);
    }
}
