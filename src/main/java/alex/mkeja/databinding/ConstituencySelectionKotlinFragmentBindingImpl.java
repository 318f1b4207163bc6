/*
 * Drives the "any location" line of the constituency selection screen from two inputs: the county
 * id chooses its text, and the view model's location selector strict level decides whether it is
 * shown. Setters record a dirty bit and request a rebind, and executeBindings clears the bits
 * under the lock and recomputes only the parts whose bits are set. The search view and recycler
 * view are found by id and get no bound values here.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ConstituencySelectionKotlinFragmentBindingImpl extends ConstituencySelectionKotlinFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no bound expressions are found by resource id instead of binding tag; this table
     * places the search view in slot 2 and the recycler view in slot 3.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.constituency_search_view, 2);
        sViewsWithIds.put(R.id.constituencies_recycler_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ConstituencySelectionKotlinFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: 0 is the root LinearLayout, 1 is tvAnyLocation, 2 is the search
        // view and 3 is the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ConstituencySelectionKotlinFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.SearchView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the views found by binding tag get their tag cleared; the two found by id carry
        // none.
        this.mboundView0.setTag(null);
        this.tvAnyLocation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; 0x1 is the county id and 0x2 is the view model.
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
        // Variable id 6 goes to the county id and 30 to the view model; other ids return false.
        if (6 == variableId) {
            setCountyId((java.lang.Integer) variable);
        }
        else if (30 == variableId) {
            setViewModel((alex.mkeja.locationselector.ConstituencySelectionKotlinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCountyId(@Nullable java.lang.Integer CountyId) {
        this.mCountyId = CountyId;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setViewModel(@Nullable alex.mkeja.locationselector.ConstituencySelectionKotlinViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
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
            mDirtyFlags = 0;
        }
        java.lang.Integer countyId = mCountyId;
        alex.mkeja.locationselector.ConstituencySelectionKotlinViewModel viewModel = mViewModel;
        boolean strictLevelIsFour = false;
        java.lang.String anyLocationText = null;
        java.lang.String countyName = null;
        boolean strictLevelIsOne = false;
        int strictLevel = 0;
        alex.mkeja.locationselector.LocationSelectorViewModel viewModelLocationSelectorViewModel = null;
        alex.mkeja.location.County localCounty = null;

        boolean showAnyLocation = false;
        // 0x5 is county id or full rebind. safeUnbox turns a null county id into 0, so a screen
        // shown before a county is set looks up county 0. If no county is returned, countyName
        // stays null and the all_in_location string is formatted with null.
        if ((dirtyFlags & 0x5L) != 0) {

                // read alex.mkeja.location.LocationLists.getCounty(countyId)
                localCounty = alex.mkeja.location.LocationLists.getCounty(ViewDataBinding.safeUnbox(countyId));

                if (localCounty != null) {
                    // read alex.mkeja.location.LocationLists.getCounty(countyId).name
                    countyName = localCounty.getName();
                }


                // read tvAnyLocation.getResources().getString(R.string.all_in_location, alex.mkeja.location.LocationLists.getCounty(countyId).name)
                anyLocationText = tvAnyLocation.getResources().getString(R.string.all_in_location, countyName);
        }
        // 0x6 is view model or full rebind; a null view model or a null location selector leaves
        // strictLevel at 0.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.locationSelectorViewModel
                    viewModelLocationSelectorViewModel = viewModel.getLocationSelectorViewModel();
                }

                if (viewModelLocationSelectorViewModel != null) {
                    // read viewModel.locationSelectorViewModel.strictLevel
                    strictLevel = viewModelLocationSelectorViewModel.getStrictLevel();
                }


                // read viewModel.locationSelectorViewModel.strictLevel == 4
                strictLevelIsFour = (strictLevel) == (4);
            // These bits exist only in this local copy; 0x8 is raised when the level is not 4, so
            // the level-1 test below runs only in that case.
            if((dirtyFlags & 0x6L) != 0) {
                if(strictLevelIsFour) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {

                // read viewModel.locationSelectorViewModel.strictLevel == 1
                strictLevelIsOne = (strictLevel) == (1);
        }

        // The line is shown for strict level 4 or 1: level 4 gives true without the level-1 test,
        // level 1 sets 0x8 and then strictLevelIsOne is true, and level 2 or the default 0 gives
        // false.
        if ((dirtyFlags & 0x6L) != 0) {

                // read (viewModel.locationSelectorViewModel.strictLevel == 4) ? true : (viewModel.locationSelectorViewModel.strictLevel == 1)
                showAnyLocation = ((strictLevelIsFour) ? (true) : (strictLevelIsOne));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAnyLocation, anyLocationText);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // showView receives only the computed flag; it is called on every view-model change or
            // full rebind, so visibility follows the current strict level.
            alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.showView(this.tvAnyLocation, showAnyLocation);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
