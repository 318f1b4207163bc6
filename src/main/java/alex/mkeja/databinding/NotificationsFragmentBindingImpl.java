/*
 * Wires the notifications screen by nesting the paging-status binding inside this one.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on the nested
 * binding as well as on this one. That keeps the two in step even though this layout binds no data
 * of its own.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class NotificationsFragmentBindingImpl extends NotificationsFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Four binding slots exist. The layout at slot 1 contains an include named
    // paging_loading_state_layout, whose binding goes into slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(1, 
        new String[] {"paging_loading_state_layout"},
        new int[] {2},
        new int[] {R.layout.paging_loading_state_layout});
    sViewsWithIds = new SparseIntArray();
    // The recycler view is found by its id rather than by a binding tag and is placed in slot 3.
    // Slot 0 is the swipe layout at the root.
    sViewsWithIds.put(R.id.server_notifications_recycler_view, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

  public NotificationsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private NotificationsFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves field 0 for the nested binding, so its change events
    // arrive at onFieldChange.
    super(bindingComponent, root, 1
        , (alex.mkeja.databinding.PagingLoadingStateLayoutBinding) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
        );
    // Registers the included binding as a child, which lets this binding follow it as a nested
    // binding.
    this.setContainedBinding(this.loadingStateLayout);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.swipeRefreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // Invalidating the child too means one rebind refreshes both levels.
    loadingStateLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The screen reports pending work while either this binding or the nested one has unapplied
    // changes.
    if (loadingStateLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (30 == variableId) {
      setViewModel((alex.mkeja.notifications.NotificationsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(
      @Nullable alex.mkeja.notifications.NotificationsViewModel ViewModel) {
    // The model is only stored. No dirty bit is set, no rebind is requested, and executeBindings
    // never reads it.
    this.mViewModel = ViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    loadingStateLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the nested binding, is observed. Any other field id is reported as
    // unchanged.
    switch (localFieldId) {
      case 0 :
        return onChangeLoadingStateLayout((alex.mkeja.databinding.PagingLoadingStateLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLoadingStateLayout(
      alex.mkeja.databinding.PagingLoadingStateLayoutBinding LoadingStateLayout, int fieldId) {
    // Only fieldId 0 counts as a change. It sets bit 0x1 and returns true.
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Clearing the flags and then running the child's pending bindings is the whole work of a
    // pass.
    executeBindingsOn(loadingStateLayout);
  }
  // dirty flag

  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): loadingStateLayout
      flag 2 (0x4L): null
  flag mapping end*/
}
