/*
 * Implements the land type binding. The constructor takes six view slots from the inflated tree,
 * registers the included listing_buttons binding and starts a first full bind. mDirtyFlags uses
 * 0x1 for listing button changes, 0x2 for a new view model and 0x4 for full invalidation.
 * executeBindings turns the view model's integer land type into the checked radio button and
 * passes the main view model to the included buttons.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.main.MainViewModel;
import alex.mkeja.propertylistingkotlin.landtype.LandTypeKotlinViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

public class LandTypeKotlinFragmentBindingImpl extends LandTypeKotlinFragmentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Six slots. The ConstraintLayout at index 1 contains listing_buttons, whose binding goes to
    // slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, 
        new String[] {"listing_buttons"},
        new int[] {3},
        new int[] {R.layout.listing_buttons});
    // rb_plot goes to slot 4 and rb_farm to slot 5, matching the casts in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rb_plot, 4);
    sViewsWithIds.put(R.id.rb_farm, 5);
  }
  @NonNull
  private final ConstraintLayout mboundView1;

  private long mDirtyFlags = -1L;

  public LandTypeKotlinFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private LandTypeKotlinFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The only local field is the included binding, since no LiveData is observed. A new landType
    // value therefore shows only after setViewModel or invalidateAll.
    super(bindingComponent, root, 1
      , (CoordinatorLayout) bindings[0]
      , (ListingButtonsBinding) bindings[3]
      , (RadioButton) bindings[5]
      , (RadioButton) bindings[4]
      , (RadioGroup) bindings[2]
      );
    this.coordinatorLayout.setTag(null);
    setContainedBinding(this.listingButtons);
    this.mboundView1 = (ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.rgLandType.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 passes the 0x6 mask, so a full invalidation reruns every binding.
      mDirtyFlags = 0x4L;
    }
    listingButtons.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (listingButtons.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (30 == variableId) {
      setViewModel((LandTypeKotlinViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable LandTypeKotlinViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x2 also passes the 0x6 mask, so a new view model rereads landType and the main view
      // model.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    listingButtons.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeListingButtons((ListingButtonsBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeListingButtons(ListingButtonsBinding ListingButtons, int fieldId) {
    // Only fieldId 0, a change of the whole child, marks bit 0x1; that bit fails the 0x6 mask and
    // only leads to executeBindingsOn for the child.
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock lets changes made during this pass schedule another pass.
      mDirtyFlags = 0;
    }
    boolean javaLangIntegerViewModelLandType1ViewModelLandTyp = false;
    int viewModelLandType = 0;
    int rgLandTypeCheckedButton = 0;
    LandTypeKotlinViewModel viewModel = mViewModel;
    MainViewModel viewModelMainViewModel = null;

    if ((dirtyFlags & 0x6L) != 0) {

        // With a null viewModel, landType stays 0 and the main view model stays null.
        if (viewModel != null) {
          // read viewModel.landType
          viewModelLandType = viewModel.getLandType();
          viewModelMainViewModel = viewModel.getMainViewModel();
        }


        // read viewModel.landType == 1
        javaLangIntegerViewModelLandType1ViewModelLandTyp = (viewModelLandType) == (1);
      // 0x10 and 0x8 go only into the local copy, never into mDirtyFlags, and record which branch
      // was taken.
      if((dirtyFlags & 0x6L) != 0) {
        if(javaLangIntegerViewModelLandType1ViewModelLandTyp) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }
        // For example, landType 1 checks rb_plot, while 0, 2 or a null viewModel check rb_farm.
        rgLandTypeCheckedButton = javaLangIntegerViewModelLandType1ViewModelLandTyp ? R.id.rb_plot : R.id.rb_farm;
    }

    if ((dirtyFlags & 0x6L) != 0) {
      this.listingButtons.setMainViewModel(viewModelMainViewModel);
      // Passes the chosen button id to the radio group through RadioGroupBindingAdapter.
      RadioGroupBindingAdapter.setCheckedButton(this.rgLandType, rgLandTypeCheckedButton);
    }
    // Runs the child's pending bindings after its main view model is set.
    executeBindingsOn(listingButtons);
  }
}
