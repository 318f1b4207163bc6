/*
 * Implements the activity_account_edit_kotlin binding, which only hosts an included app bar and
 * has no data variables of its own. The included binding is registered as a contained binding in
 * slot 0, so invalidation, pending checks, the lifecycle owner and execution are all forwarded to
 * it. Its own dirty mask has two bits, and executeBindings clears them and delegates entirely to
 * the app bar.
 */
package alex.mkeja.databinding;

import alex.mkeja.BR;
import alex.mkeja.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAccountEditKotlinBindingImpl extends ActivityAccountEditKotlinBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two slots in all, for the root and the include; the include is declared on the root
        // layout (index 0) and put in bindings slot 1 with the app_bar layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"app_bar"},
            new int[] {1},
            new int[] { R.layout.app_bar});
        // No id-only views need mapping in this layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityAccountEditKotlinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 matches the slots reserved by sIncludes: the root CoordinatorLayout in slot 0 and the
        // app bar binding in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityAccountEditKotlinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the contained app bar binding.
        super(bindingComponent, root, 1
            , (alex.mkeja.databinding.AppBarBinding) bindings[1]
            );
        // Registering the child binding routes its change notifications to onFieldChange slot 0,
        // which marks bit 0x1 here.
        setContainedBinding(this.appBar);
        // The root is kept only so its tag can be cleared; it is never otherwise updated.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to the full-invalidate bit, then the child is invalidated as well so both
                // rebind on the next pass.
                mDirtyFlags = 0x2L;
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
        // Pending work in the child also counts, so callers waiting on this binding also wait for
        // the app bar.
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child needs the same owner to observe any LiveData it binds; without this its
        // LiveData would not update.
        appBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always returns true even though no variable is stored; every id is accepted and nothing
        // is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only tracked field, the contained app bar binding.
                return onChangeAppBar((alex.mkeja.databinding.AppBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBar(alex.mkeja.databinding.AppBarBinding AppBar, int fieldId) {
        // Only a change to all fields marks the mask; individual property ids are ignored here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No views of this layout depend on the flags, so they are only cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the app bar's pending bindings from inside this pass so that both layouts update
        // together.
        executeBindingsOn(appBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appBar
        flag 1 (0x2L): null
    flag mapping end*/
}
