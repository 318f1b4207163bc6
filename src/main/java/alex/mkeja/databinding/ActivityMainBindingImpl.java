/*
 * Fills ActivityMainBinding's views from the inflated layout and keeps the included app bar's
 * binding in step with its own. The constructor maps three views, registers the app bar as a
 * contained binding and calls invalidateAll, which marks this binding dirty, invalidates the app
 * bar and requests a rebind. executeBindings later clears the flags and runs the app bar's work.
 * The view model is taken in through setVariable or setViewModel. mDirtyFlags, read and written
 * under synchronized(this), is shared by the change callback, hasPendingBindings and
 * executeBindings.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the included app_bar layout and slot 2 the bottom navigation
        // view, found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"app_bar"},
            new int[] {1},
            new int[] {R.layout.app_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 of the mapped array comes from this id lookup, which is why the constructor casts
        // bindings[2] to BottomNavigationView.
        sViewsWithIds.put(R.id.bottom_nav, 2);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 matches the slots of the static block: root, app bar and bottom navigation.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the one observed local field, the app bar, which onFieldChange handles as
        // localFieldId 0.
        super(bindingComponent, root, 1
            , (alex.mkeja.databinding.AppBarBinding) bindings[1]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
            );
        // Makes the app bar a child binding, so its rebind requests go through this binding.
        setContainedBinding(this.appBar);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flag map's null bit (0x4) to mark the binding dirty without naming a
                // variable. Overwriting drops bits 0x1 and 0x2, which executeBindings never reads.
                mDirtyFlags = 0x4L;
        }
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is BR.viewModel. Any other id returns false, so a caller setting variables by id can
        // tell that id does not belong to this layout.
        if (30 == variableId) {
            setViewModel((alex.mkeja.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model. No expression in activity_main reads it, so no flag is set and no
     * rebind is requested.
     */
    public void setViewModel(@Nullable alex.mkeja.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the included binding, so both observe with one lifecycle.
        appBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppBar((alex.mkeja.databinding.AppBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBar(alex.mkeja.databinding.AppBarBinding AppBar, int fieldId) {
        // Only a whole-object change (BR._all, id 0) sets bit 0x1; any single property id returns
        // false.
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
        synchronized(this) {
            // The flags are cleared under the lock before the child runs, so a change arriving
            // meanwhile sets a new bit and is kept.
            mDirtyFlags = 0;
        }
        // Runs the app bar's pending bindings inside this same pass.
        executeBindingsOn(appBar);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appBar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
