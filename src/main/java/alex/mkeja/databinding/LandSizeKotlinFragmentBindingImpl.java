/*
 * Implements the land size binding. The constructor maps the inflated view tree into an indexed
 * bindings array, gives the views to the superclass and registers the included listing_buttons
 * binding. mDirtyFlags is a bit mask of pending work: 0x1 for listing button changes, 0x2 for a
 * selected land size LiveData change, 0x4 for a new view model and 0x8 for full invalidation.
 * executeBindings consumes that mask to install the FAB click listener, pass the main view model
 * to the buttons and show the selected size's readable text. FAB clicks return through
 * _internalCallbackOnClick, which asks the view model to show the custom land size bottom sheet.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;
import alex.mkeja.generated.callback.OnClickListener;
import alex.mkeja.landsize.LandSize;
import alex.mkeja.main.MainViewModel;
import alex.mkeja.propertylistingkotlin.landsize.LandSizeKotlinViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public class LandSizeKotlinFragmentBindingImpl extends LandSizeKotlinFragmentBinding implements OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Twelve slots cover every view this binding keeps. The ConstraintLayout at index 1 contains
    // listing_buttons, whose binding is placed at index 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(1, 
        new String[] {"listing_buttons"},
        new int[] {4},
        new int[] {R.layout.listing_buttons});
    // Maps layout IDs of views that take no expressions to slots 5 through 11, so mapBindings can
    // put them in the array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.selected_land_size_title_text_view, 5);
    sViewsWithIds.put(R.id.selected_land_size_title_separator, 6);
    sViewsWithIds.put(R.id.selected_land_size_card_view, 7);
    sViewsWithIds.put(R.id.land_sizes_title_text_view, 8);
    sViewsWithIds.put(R.id.land_sizes_title_separator, 9);
    sViewsWithIds.put(R.id.common_land_sizes_recycler_view, 10);
    sViewsWithIds.put(R.id.custom_land_size_button, 11);
  }
  @NonNull
  private final ConstraintLayout mboundView1;

  /**
   * A single listener, created once and reused; its id 1 is what _internalCallbackOnClick receives
   * as sourceId.
   */
  @Nullable
  private final View.OnClickListener mCallback54;

  /**
   * Starts with all bits set; the constructor's invalidateAll then replaces this with 0x8.
   */
  private long mDirtyFlags = -1L;

  public LandSizeKotlinFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root view and fills a 12-slot array whose indexes match sIncludes and
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private LandSizeKotlinFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 local fields are slot 0 for listing buttons and slot 1 for the selectedLandSize
    // LiveData, matching the cases in onFieldChange. Index 0 is the root CoordinatorLayout, 3 is
    // the FAB and 2 is tvPropertyFeature.
    super(bindingComponent, root, 2
      , (RecyclerView) bindings[10]
      , (CoordinatorLayout) bindings[0]
      , (AppCompatButton) bindings[11]
      , (ExtendedFloatingActionButton) bindings[3]
      , (View) bindings[9]
      , (TextView) bindings[8]
      , (ListingButtonsBinding) bindings[4]
      , (CardView) bindings[7]
      , (View) bindings[6]
      , (TextView) bindings[5]
      , (TextView) bindings[2]
      );
    // mapBindings found these views by their tags, so the tags are cleared once the views are
    // stored; setRootTag then marks the root as owned by this binding.
    this.coordinatorLayout.setTag(null);
    this.customLandSizeFab.setTag(null);
    // Links the child binding so its changes reach onFieldChange as local field 0.
    setContainedBinding(this.listingButtons);
    this.mboundView1 = (ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.tvPropertyFeature.setTag(null);
    setRootTag(root);
    // listeners
    mCallback54 = new OnClickListener(this, 1);
    // Must run after mCallback54 is assigned, because the first bind pass installs that listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending bits rather than adding to them. 0x8 alone passes every mask in
      // executeBindings (0xe, 0xc and 0x8), so every binding runs again.
      mDirtyFlags = 0x8L;
    }
    // Invalidates the included binding too, so it also rebinds in full.
    listingButtons.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Work is pending if this binding has any dirty bit or the child has work of its own.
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
    // Variable id 30 is routed to setViewModel; any other id returns false and changes nothing.
    if (30 == variableId) {
      setViewModel((LandSizeKotlinViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable LandSizeKotlinViewModel ViewModel) {
    // Even storing the same object or null marks bit 0x4 and schedules a rebind.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // Tells observers of this binding that variable 30 changed.
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The child gets the same lifecycle owner, so its LiveData observers follow the same
    // lifecycle.
    listingButtons.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning true tells the base class to schedule a rebind; unknown slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeListingButtons((ListingButtonsBinding) object, fieldId);
      case 1 :
        return onChangeViewModelSelectedLandSize((LiveData<LandSize>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeListingButtons(ListingButtonsBinding ListingButtons, int fieldId) {
    // Only fieldId 0, a change of the whole object, marks bit 0x1; any other field id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSelectedLandSize(LiveData<LandSize> ViewModelSelectedLandSize, int fieldId) {
    // Any change to the observed LiveData sets 0x2, which passes only the 0xe mask and so only
    // refreshes the text.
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
      // The flags are copied and cleared under the lock, so changes that arrive during this pass
      // set fresh bits and lead to another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LandSizeKotlinViewModel viewModel = mViewModel;
    String androidXDatabindingExpression0 = null;
    MainViewModel viewModelMainViewModel = null;

    // 0xe covers 0x2, 0x4 and 0x8. updateLiveDataRegistration swaps the LiveData observed in slot
    // 1, dropping the previous view model's instance. With a null viewModel it registers nothing,
    // and the text ends up null.
    if ((dirtyFlags & 0xeL) != 0) {
      LiveData<LandSize> viewModelSelectedLandSize = null;
      if (viewModel != null) {
        viewModelSelectedLandSize = viewModel.getSelectedLandSize();
      }
      updateLiveDataRegistration(1, viewModelSelectedLandSize);
      LandSize viewModelSelectedLandSizeValue = null;
      if (viewModelSelectedLandSize != null) {
        viewModelSelectedLandSizeValue = viewModelSelectedLandSize.getValue();
      }
      // A null LiveData value leaves the expression null, which clears tvPropertyFeature.
      if (viewModelSelectedLandSizeValue != null) {
        androidXDatabindingExpression0 = viewModelSelectedLandSizeValue.getLocalReadableString();
      }
      // 0xc skips a LiveData-only change. For example, dirtyFlags 0x2 fails this check and the one
      // guarding setMainViewModel below, so the buttons keep their current main view model.
      if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
        viewModelMainViewModel = viewModel.getMainViewModel();
      }
    }

    if ((dirtyFlags & 0x8L) != 0) {
      // Set only on full invalidation, because mCallback54 does not change after construction.
      this.customLandSizeFab.setOnClickListener(mCallback54);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.listingButtons.setMainViewModel(viewModelMainViewModel);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      TextViewBindingAdapter.setText(this.tvPropertyFeature, androidXDatabindingExpression0);
    }
    // Runs the child's pending bindings after its main view model has been set in this pass.
    executeBindingsOn(listingButtons);
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    LandSizeKotlinViewModel viewModel = mViewModel;

    // viewModel is read into a local once; when it is null, the click does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.showCustomLandSizeBottomSheet();
    }
  }
}
