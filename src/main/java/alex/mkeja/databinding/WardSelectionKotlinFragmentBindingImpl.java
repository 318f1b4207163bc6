/*
 * Drives the ward selection screen's any-location label from two inputs. A constituency id becomes
 * a string naming that constituency, and the view model's location selector strict level decides
 * whether the label shows. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings snapshots the bits and recomputes only the outputs whose inputs changed. The
 * search view and recycler view are only located here and handed to the base class; no binding
 * step writes to them.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WardSelectionKotlinFragmentBindingImpl extends WardSelectionKotlinFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ward_search_view, 2);
        sViewsWithIds.put(R.id.wards_recycler_view, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Bits: 0x1 constituency id changed, 0x2 view model changed, 0x4 full invalidation; -1 keeps
     * the binding dirty until the first pass.
     */
    private long mDirtyFlags = -1L;

    public WardSelectionKotlinFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, label, search view and recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WardSelectionKotlinFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.SearchView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the label are bound views, so only their tags are cleared.
        this.tvAnyLocation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 4 and 30 match the ids the setters below pass to notifyPropertyChanged.
        if (4 == variableId) {
            setConstituencyId((java.lang.Integer) variable);
        }
        else if (30 == variableId) {
            setViewModel((alex.mkeja.locationselector.WardSelectionKotlinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConstituencyId(@Nullable java.lang.Integer ConstituencyId) {
        this.mConstituencyId = ConstituencyId;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable alex.mkeja.locationselector.WardSelectionKotlinViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(30);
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
            // Copy then clear under the lock, so a setter running during this pass sets new bits
            // that cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer constituencyId = mConstituencyId;
        alex.mkeja.locationselector.WardSelectionKotlinViewModel viewModel = mViewModel;
        alex.mkeja.location.Constituency javaLangObjectNullConstituency = null;
        // Defaults to 0, so a null constituencyId still leads to a lookup, with id 0.
        int androidxDatabindingViewDataBindingSafeUnboxConstituencyId = 0;
        java.lang.String javaLangObjectNullConstituencyGetName = null;
        android.content.res.Resources tvAnyLocationResources = null;
        alex.mkeja.locationselector.LocationSelectorViewModel viewModelGetLocationSelectorViewModel = null;
        java.lang.String tvAnyLocationResourcesGetStringTvAn = null;
        int viewModelGetLocationSelectorViewModelStrictLevel = 0;
        boolean viewModelGetLocationSelectorViewModelStrictLevelInt3 = false;

        // Mask 0x5 is a constituency change or full invalidation; for example, after setViewModel
        // alone the flags are 0x2, and 0x2 & 0x5 = 0, so the label text is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {


                if (constituencyId != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(constituencyId)
                    androidxDatabindingViewDataBindingSafeUnboxConstituencyId = androidx.databinding.ViewDataBinding.safeUnbox(constituencyId);
                }
                // read alex.mkeja.location.LocationLists.getConstituency(androidx.databinding.ViewDataBinding.safeUnbox(constituencyId))
                javaLangObjectNullConstituency = alex.mkeja.location.LocationLists.getConstituency(androidxDatabindingViewDataBindingSafeUnboxConstituencyId);


                // When no constituency is found, the name stays null and is passed to getString as
                // the format argument.
                if (javaLangObjectNullConstituency != null) {
                    // read alex.mkeja.location.Constituency.getName()
                    javaLangObjectNullConstituencyGetName = javaLangObjectNullConstituency.getName();
                }


                // read android.widget.TextView.getResources(tvAnyLocation)
                tvAnyLocationResources = tvAnyLocation.getResources();


                // read android.content.res.Resources.getString(android.widget.TextView.getResources(tvAnyLocation), R.string.all_in_location, alex.mkeja.location.Constituency.getName())
                tvAnyLocationResourcesGetStringTvAn = tvAnyLocationResources.getString(R.string.all_in_location, javaLangObjectNullConstituencyGetName);
        }
        // Mask 0x6 is a view model change or full invalidation, so a constituency change alone
        // leaves the visibility as it was.
        if ((dirtyFlags & 0x6L) != 0) {



                // If the view model or its location selector model is null, the strict level stays
                // 0 and the label is shown.
                if (viewModel != null) {
                    // read viewModel.getLocationSelectorViewModel()
                    viewModelGetLocationSelectorViewModel = viewModel.getLocationSelectorViewModel();
                }


                if (viewModelGetLocationSelectorViewModel != null) {
                    // read viewModel.getLocationSelectorViewModel().getStrictLevel()
                    viewModelGetLocationSelectorViewModelStrictLevel = viewModelGetLocationSelectorViewModel.getStrictLevel();
                }


                // read viewModel.getLocationSelectorViewModel().getStrictLevel() == 3
                viewModelGetLocationSelectorViewModelStrictLevelInt3 = (viewModelGetLocationSelectorViewModelStrictLevel) == (3);
        }

        // Writes the text only under the same mask that computed it, so an unchanged label is not
        // rewritten.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAnyLocation, tvAnyLocationResourcesGetStringTvAn);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // hidden when the strict level is 3
            alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.showView(this.tvAnyLocation, !viewModelGetLocationSelectorViewModelStrictLevelInt3);
        }
    }
}
