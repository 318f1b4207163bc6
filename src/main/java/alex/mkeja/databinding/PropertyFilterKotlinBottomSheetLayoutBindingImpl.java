/*
 * Binds the property filter bottom sheet's views to a PropertyFilterBottomSheetViewModel. It looks
 * up the sheet's views, observes eight LiveData values of the view model, recolors buttons and
 * calls showView when those values change, and routes ten button clicks to view model methods.
 * Changes reach the views through the bit set mDirtyFlags. setViewModel, invalidateAll and the
 * onChange handlers OR bits in under a lock, requestRebind schedules executeBindings, and
 * executeBindings takes and clears the bits, then reruns only the blocks whose masks match. Clicks
 * go through OnClickListener objects that carry ids 1 to 10 back into _internalCallbackOnClick,
 * which reads the current view model at click time.
 */
package alex.mkeja.databinding;

import alex.mkeja.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds the concrete views and listeners for the filter sheet. It implements the callback listener
 * interface so that every button click funnels into one switch in _internalCallbackOnClick.
 */
@SuppressWarnings("unchecked")
public class PropertyFilterKotlinBottomSheetLayoutBindingImpl extends PropertyFilterKotlinBottomSheetLayoutBinding implements alex.mkeja.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout pulls in no included layouts; mapBindings receives it as is.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to a fixed slot in the bindings array that mapBindings fills, so the super
     * constructor call can read a view by slot number, for example slot 16 for close_image_view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 14 to 24 go to views found by id; the other slots below 25 are filled by
        // mapBindings from the layout in other ways and are read by index in the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.property_filter_nested_scroll_view, 14);
        sViewsWithIds.put(R.id.property_filter_constraint_layout, 15);
        sViewsWithIds.put(R.id.close_image_view, 16);
        sViewsWithIds.put(R.id.title_text_view, 17);
        sViewsWithIds.put(R.id.property_type_buttons_linear_layout, 18);
        sViewsWithIds.put(R.id.autocomplete_location, 19);
        sViewsWithIds.put(R.id.price_relative_layout, 20);
        sViewsWithIds.put(R.id.til_min_price, 21);
        sViewsWithIds.put(R.id.til_max_price, 22);
        sViewsWithIds.put(R.id.house_type_linear_layout, 23);
        sViewsWithIds.put(R.id.land_type_linear_layout, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView10;
    // listeners
    private final android.view.View.OnClickListener mCallback43;
    /**
     * Each listener field is bound to one numeric id in the constructor. The id, not the field
     * name, picks the case in _internalCallbackOnClick; for example, mCallback52 carries id 10,
     * which calls validate.
     */
    private final android.view.View.OnClickListener mCallback44;
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback52;
    private final android.view.View.OnClickListener mCallback47;
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback51;
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback46;

    /**
     * Walks the inflated root once with mapBindings into a 25-slot array, then hands that array to
     * the private constructor, which casts each slot to its view type.
     */
    public PropertyFilterKotlinBottomSheetLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 25 must cover the highest slot used, 24 for land_type_linear_layout; a smaller size
        // would leave later casts reading past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the mapped views, stores them, wires the click listeners and forces a first full
     * bind. All views must be mapped before invalidateAll runs, because that schedules
     * executeBindings, which touches them.
     */
    private PropertyFilterKotlinBottomSheetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local observable slots, matching the ids 0 to 7 that
        // onFieldChange and updateLiveDataRegistration use. The casts that follow fix which slot
        // becomes which base-class view field, for example slot 7 for bedsitterButton and slot 12
        // for submitButton.
        super(bindingComponent, root, 8
            , (android.widget.AutoCompleteTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the tags on the views this binding writes to, now that the mapping that read them
        // is done; views the binding never updates keep their tags.
        this.bedsitterButton.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.farmButton.setTag(null);
        this.forSaleButton.setTag(null);
        this.houseButton.setTag(null);
        this.houseDetailsConstraintLayout.setTag(null);
        this.landButton.setTag(null);
        // The ConstraintLayout in slot 10 has no field in the base class, so it is kept here;
        // executeBindings passes it to showView together with the isLand value.
        this.mboundView10 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.otherButton.setTag(null);
        this.plotButton.setTag(null);
        this.rentalButton.setTag(null);
        this.singleButton.setTag(null);
        this.submitButton.setTag(null);
        this.tilBedrooms.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        // listeners
        mCallback43 = new alex.mkeja.generated.callback.OnClickListener(this, 1);
        // Ids 1 to 10 must match the cases in _internalCallbackOnClick. Reordering either side
        // sends a click to the wrong view model method, for example the land button to selectFarm.
        mCallback44 = new alex.mkeja.generated.callback.OnClickListener(this, 2);
        mCallback49 = new alex.mkeja.generated.callback.OnClickListener(this, 7);
        mCallback52 = new alex.mkeja.generated.callback.OnClickListener(this, 10);
        mCallback47 = new alex.mkeja.generated.callback.OnClickListener(this, 5);
        mCallback50 = new alex.mkeja.generated.callback.OnClickListener(this, 8);
        mCallback48 = new alex.mkeja.generated.callback.OnClickListener(this, 6);
        mCallback51 = new alex.mkeja.generated.callback.OnClickListener(this, 9);
        mCallback45 = new alex.mkeja.generated.callback.OnClickListener(this, 3);
        mCallback46 = new alex.mkeja.generated.callback.OnClickListener(this, 4);
        // Sets the full-rebind bit and schedules the first executeBindings, which fills every
        // button's colors and attaches all ten click listeners.
        invalidateAll();
    }

    /**
     * Requests a full rebind. Bits 0x1 to 0x80 mark LiveData slots 0 to 7, 0x200 marks a new view
     * model and 0x400 marks everything, and every block mask in executeBindings includes 0x400.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: any bits already pending are covered, because 0x400
                // alone selects every block, including the one that attaches the listeners.
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings rather than running it here, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    /**
     * Reports whether any dirty bit is still waiting for executeBindings. It reads the flags under
     * the same lock that the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a layout variable by its numeric id and returns false for an id this layout does not
     * declare, so a caller can tell that the value was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts as true and is cleared only in the fallback branch, so a known id returns true
        // even when the value passed is null.
        boolean variableSet = true;
        // 1: clickListener
        if (1 == variableId) {
            setClickListener((alex.mkeja.propertyfilterbottomsheet.PropertyFilterKotlinBottomSheet.PropertyFilterClickListener) variable);
        }
        // 30: viewModel
        else if (30 == variableId) {
            setViewModel((alex.mkeja.propertyfilterbottomsheet.PropertyFilterBottomSheetViewModel) variable);
        }
        else {
            // An unknown id changes nothing and requests no rebind.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the listener. It sets no dirty bit and requests no rebind, and neither
     * executeBindings nor the click dispatch reads it.
     */
    @Override
    public void setClickListener(@Nullable alex.mkeja.propertyfilterbottomsheet.PropertyFilterKotlinBottomSheet.PropertyFilterClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }
    /**
     * Replaces the view model and schedules a rebind. The 0x200 bit is in every LiveData block
     * mask, so all eight LiveData values are fetched again from the new view model and their
     * observers are re-registered.
     */
    @Override
    public void setViewModel(@Nullable alex.mkeja.propertyfilterbottomsheet.PropertyFilterBottomSheetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs rather than assigns, so bits already set by LiveData changes that have not yet
            // been bound are kept.
            mDirtyFlags |= 0x200L;
        }
        // Notifies observers of property id 30, the same id that setVariable maps to the view
        // model.
        notifyPropertyChanged(30);
        // Without this call the new view model would not be bound until some other change
        // triggered a pass.
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData in slot localFieldId changes. It routes the change to the
     * handler that owns that slot's dirty bit and returns true only when a bit was set, which lets
     * a rebind be requested. Slots 0 and 4 both belong to isHouse; each has its own registration
     * and bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsHouse((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRoomSelectionModeLiveData((androidx.lifecycle.LiveData<alex.mkeja.rooms.RoomKotlin.RoomSelectionMode>) object, fieldId);
            case 2 :
                return onChangeViewModelIsPlot((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsRental((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsHouse1((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsFarm((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsLand((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelIsForSale((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        // A slot outside 0 to 7 sets no bit and causes no rebind.
        return false;
    }
    /**
     * Marks bit 0x1 when the isHouse LiveData watched in slot 0 changes. That bit drives only the
     * showView call for houseDetailsConstraintLayout.
     */
    private boolean onChangeViewModelIsHouse(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsHouse, int fieldId) {
        // 0: any field changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2 for the room selection mode. In executeBindings this recolors the single,
     * bedsitter and other buttons and updates tilBedrooms.
     */
    private boolean onChangeViewModelRoomSelectionModeLiveData(androidx.lifecycle.LiveData<alex.mkeja.rooms.RoomKotlin.RoomSelectionMode> ViewModelRoomSelectionModeLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4 for isPlot, which recolors only plotButton.
     */
    private boolean onChangeViewModelIsPlot(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPlot, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8 for isRental, which recolors only rentalButton.
     */
    private boolean onChangeViewModelIsRental(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsRental, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x10 for the second isHouse registration in slot 4. That bit drives houseButton's
     * colors, separately from slot 0's detail-panel visibility.
     */
    private boolean onChangeViewModelIsHouse1(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsHouse, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x20 for isFarm, which recolors only farmButton.
     */
    private boolean onChangeViewModelIsFarm(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsFarm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x40 for isLand, which drives landButton's colors and showView on mboundView10.
     */
    private boolean onChangeViewModelIsLand(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x80 for isForSale, which recolors only forSaleButton.
     */
    private boolean onChangeViewModelIsForSale(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsForSale, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Recomputes and applies only what the dirty bits call for. Example: isRental emits, so
     * onFieldChange case 3 sets 0x8. Here 0x8 & 0x608 is non-zero, so isRental is read and
     * rentalButton recolored, while masks such as 0x601 and 0x620 miss and the other blocks are
     * skipped. The first phase reads values into locals and the second writes them to the views.
     */
    @Override
    protected void executeBindings() {
        // Copies and clears the shared flags in one locked step. A change that arrives while this
        // pass runs sets its bit again afterwards and is handled by the next pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Works from one snapshot of the view model, so a concurrent setViewModel cannot swap it
        // partway through a pass; that setter's own 0x200 bit triggers the following pass.
        alex.mkeja.propertyfilterbottomsheet.PropertyFilterBottomSheetViewModel viewModel = mViewModel;
        // Defaults matter: if the view model or a LiveData is null, the Booleans stay null or
        // false and every button falls back to its unselected white-background colors.
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsHouse = null;
        java.lang.Boolean viewModelIsHouseGetValue = null;
        androidx.lifecycle.LiveData<alex.mkeja.rooms.RoomKotlin.RoomSelectionMode> viewModelRoomSelectionModeLiveData = null;
        alex.mkeja.rooms.RoomKotlin.RoomSelectionMode viewModelRoomSelectionModeLiveDataGetValue = null;
        boolean viewModelRoomSelectionModeIsOther = false;
        boolean viewModelRoomSelectionModeIsBedsitter = false;
        boolean viewModelRoomSelectionModeIsSingle = false;
        int otherButtonTextColor = 0;
        int otherButtonBackgroundColor = 0;
        int bedsitterButtonBackgroundColor = 0;
        int bedsitterButtonTextColor = 0;
        int singleButtonTextColor = 0;
        int singleButtonBackgroundColor = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsPlot = null;
        java.lang.Boolean viewModelIsPlotGetValue = null;
        boolean viewModelIsPlotBooleanValue = false;
        int plotButtonTextColor = 0;
        int plotButtonBackgroundColor = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRental = null;
        java.lang.Boolean viewModelIsRentalGetValue = null;
        boolean viewModelIsRentalBooleanValue = false;
        int rentalButtonTextColor = 0;
        int rentalButtonBackgroundColor = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsHouse1 = null;
        java.lang.Boolean viewModelIsHouse1GetValue = null;
        boolean viewModelIsHouseBooleanValue = false;
        int houseButtonBackgroundColor = 0;
        int houseButtonTextColor = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsFarm = null;
        java.lang.Boolean viewModelIsFarmGetValue = null;
        boolean viewModelIsFarmBooleanValue = false;
        int farmButtonTextColor = 0;
        int farmButtonBackgroundColor = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLand = null;
        java.lang.Boolean viewModelIsLandGetValue = null;
        boolean viewModelIsLandBooleanValue = false;
        int landButtonBackgroundColor = 0;
        int landButtonTextColor = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsForSale = null;
        java.lang.Boolean viewModelIsForSaleGetValue = null;
        boolean viewModelIsForSaleBooleanValue = false;
        int forSaleButtonTextColor = 0;
        int forSaleButtonBackgroundColor = 0;

        // 0x6ff combines bits 0x1 to 0x80 with 0x200 and 0x400, so the read phase is skipped
        // entirely only when nothing but unrelated bits are set.
        if ((dirtyFlags & 0x6ffL) != 0) {


            // 0x601 selects this block on a full rebind, a new view model or a change in isHouse
            // slot 0.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHouse()
                        viewModelIsHouse = viewModel.isHouse();
                    }
                    // Re-registers slot 0 with the LiveData just fetched. Passing null, when there
                    // is no view model, drops any earlier observer so a stale view model stops
                    // triggering rebinds.
                    updateLiveDataRegistration(0, viewModelIsHouse);


                    // Keeps the raw Boolean, possibly null, because this value goes unboxed to
                    // showView for houseDetailsConstraintLayout.
                    if (viewModelIsHouse != null) {
                        // read viewModel.isHouse().getValue()
                        viewModelIsHouseGetValue = viewModelIsHouse.getValue();
                    }
            }
            // Room selection mode block. A null mode leaves isOther, isBedsitter and isSingle all
            // false, so all three room buttons show unselected colors and tilBedrooms receives
            // false.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getRoomSelectionModeLiveData()
                        viewModelRoomSelectionModeLiveData = viewModel.getRoomSelectionModeLiveData();
                    }
                    // Slot 1 holds the room selection mode LiveData; its changes come back through
                    // onFieldChange case 1 as bit 0x2.
                    updateLiveDataRegistration(1, viewModelRoomSelectionModeLiveData);


                    if (viewModelRoomSelectionModeLiveData != null) {
                        // read viewModel.getRoomSelectionModeLiveData().getValue()
                        viewModelRoomSelectionModeLiveDataGetValue = viewModelRoomSelectionModeLiveData.getValue();
                    }


                    // The three flags come from one mode value, so the three room buttons are
                    // recolored together in one pass, for example accent background and white text
                    // on the button whose flag is true.
                    if (viewModelRoomSelectionModeLiveDataGetValue != null) {
                        // read viewModel.getRoomSelectionModeLiveData().getValue().isOther()
                        viewModelRoomSelectionModeIsOther = viewModelRoomSelectionModeLiveDataGetValue.isOther();
                        // read viewModel.getRoomSelectionModeLiveData().getValue().isBedsitter()
                        viewModelRoomSelectionModeIsBedsitter = viewModelRoomSelectionModeLiveDataGetValue.isBedsitter();
                        // read viewModel.getRoomSelectionModeLiveData().getValue().isSingle()
                        viewModelRoomSelectionModeIsSingle = viewModelRoomSelectionModeLiveDataGetValue.isSingle();
                    }

                if((dirtyFlags & 0x602L) != 0) {
                    if(viewModelRoomSelectionModeIsOther) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x80000000000L;
                    }
                }
                if((dirtyFlags & 0x602L) != 0) {
                    if(viewModelRoomSelectionModeIsBedsitter) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000000L;
                    }
                }
                if((dirtyFlags & 0x602L) != 0) {
                    if(viewModelRoomSelectionModeIsSingle) {
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x800000000L;
                    }
                }


                // read viewModel.getRoomSelectionModeLiveData().getValue().isOther() ? @color/white : @color/colorAccent
                otherButtonTextColor = viewModelRoomSelectionModeIsOther ? getColorFromResource(otherButton, R.color.white) : getColorFromResource(otherButton, R.color.colorAccent);
                // read viewModel.getRoomSelectionModeLiveData().getValue().isOther() ? @color/colorAccent : @color/white
                otherButtonBackgroundColor = viewModelRoomSelectionModeIsOther ? getColorFromResource(otherButton, R.color.colorAccent) : getColorFromResource(otherButton, R.color.white);
                // read viewModel.getRoomSelectionModeLiveData().getValue().isBedsitter() ? @color/colorAccent : @color/white
                bedsitterButtonBackgroundColor = viewModelRoomSelectionModeIsBedsitter ? getColorFromResource(bedsitterButton, R.color.colorAccent) : getColorFromResource(bedsitterButton, R.color.white);
                // read viewModel.getRoomSelectionModeLiveData().getValue().isBedsitter() ? @color/white : @color/colorAccent
                bedsitterButtonTextColor = viewModelRoomSelectionModeIsBedsitter ? getColorFromResource(bedsitterButton, R.color.white) : getColorFromResource(bedsitterButton, R.color.colorAccent);
                // read viewModel.getRoomSelectionModeLiveData().getValue().isSingle() ? @color/white : @color/colorAccent
                singleButtonTextColor = viewModelRoomSelectionModeIsSingle ? getColorFromResource(singleButton, R.color.white) : getColorFromResource(singleButton, R.color.colorAccent);
                // read viewModel.getRoomSelectionModeLiveData().getValue().isSingle() ? @color/colorAccent : @color/white
                singleButtonBackgroundColor = viewModelRoomSelectionModeIsSingle ? getColorFromResource(singleButton, R.color.colorAccent) : getColorFromResource(singleButton, R.color.white);
            }
            // Plot block. safeUnbox turns a null value into false, so an unset isPlot shows
            // plotButton as unselected: white background and accent text.
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPlot()
                        viewModelIsPlot = viewModel.isPlot();
                    }
                    // Slot 2 watches isPlot; its changes return as bit 0x4.
                    updateLiveDataRegistration(2, viewModelIsPlot);


                    // Skips getValue when the view model or its LiveData is absent, leaving the
                    // value null so safeUnbox yields false.
                    if (viewModelIsPlot != null) {
                        // read viewModel.isPlot().getValue()
                        viewModelIsPlotGetValue = viewModelIsPlot.getValue();
                    }

                    // read safeUnbox(viewModel.isPlot().getValue())
                    viewModelIsPlotBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPlotGetValue);

                if((dirtyFlags & 0x604L) != 0) {
                    if(viewModelIsPlotBooleanValue) {
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x400000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x200000000000L;
                    }
                }


                // read safeUnbox(viewModel.isPlot().getValue()) ? @color/white : @color/colorAccent
                plotButtonTextColor = viewModelIsPlotBooleanValue ? getColorFromResource(plotButton, R.color.white) : getColorFromResource(plotButton, R.color.colorAccent);
                // read safeUnbox(viewModel.isPlot().getValue()) ? @color/colorAccent : @color/white
                plotButtonBackgroundColor = viewModelIsPlotBooleanValue ? getColorFromResource(plotButton, R.color.colorAccent) : getColorFromResource(plotButton, R.color.white);
            }
            // Rental block, built like the plot block: a true value gives colorAccent background
            // and white text, while false or null gives white background and colorAccent text.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRental()
                        viewModelIsRental = viewModel.isRental();
                    }
                    // Slot 3 watches isRental; its changes return as bit 0x8.
                    updateLiveDataRegistration(3, viewModelIsRental);


                    if (viewModelIsRental != null) {
                        // read viewModel.isRental().getValue()
                        viewModelIsRentalGetValue = viewModelIsRental.getValue();
                    }

                    // read safeUnbox(viewModel.isRental().getValue())
                    viewModelIsRentalBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRentalGetValue);

                if((dirtyFlags & 0x608L) != 0) {
                    if(viewModelIsRentalBooleanValue) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }


                // read safeUnbox(viewModel.isRental().getValue()) ? @color/white : @color/colorAccent
                rentalButtonTextColor = viewModelIsRentalBooleanValue ? getColorFromResource(rentalButton, R.color.white) : getColorFromResource(rentalButton, R.color.colorAccent);
                // read safeUnbox(viewModel.isRental().getValue()) ? @color/colorAccent : @color/white
                rentalButtonBackgroundColor = viewModelIsRentalBooleanValue ? getColorFromResource(rentalButton, R.color.colorAccent) : getColorFromResource(rentalButton, R.color.white);
            }
            // Second read of isHouse for the house button colors. Unlike slot 0, this one unboxes,
            // so a null value counts as not selected.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHouse()
                        viewModelIsHouse1 = viewModel.isHouse();
                    }
                    // Slot 4 registers isHouse separately from slot 0, so its changes set 0x10 and
                    // recolor houseButton without redoing the house details visibility.
                    updateLiveDataRegistration(4, viewModelIsHouse1);


                    if (viewModelIsHouse1 != null) {
                        // read viewModel.isHouse().getValue()
                        viewModelIsHouse1GetValue = viewModelIsHouse1.getValue();
                    }

                    // read safeUnbox(viewModel.isHouse().getValue())
                    viewModelIsHouseBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsHouse1GetValue);

                if((dirtyFlags & 0x610L) != 0) {
                    if(viewModelIsHouseBooleanValue) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000000L;
                    }
                }


                // read safeUnbox(viewModel.isHouse().getValue()) ? @color/colorAccent : @color/white
                houseButtonBackgroundColor = viewModelIsHouseBooleanValue ? getColorFromResource(houseButton, R.color.colorAccent) : getColorFromResource(houseButton, R.color.white);
                // read safeUnbox(viewModel.isHouse().getValue()) ? @color/white : @color/colorAccent
                houseButtonTextColor = viewModelIsHouseBooleanValue ? getColorFromResource(houseButton, R.color.white) : getColorFromResource(houseButton, R.color.colorAccent);
            }
            // Farm block; colors follow the same selected and unselected rule as the other type
            // buttons.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFarm()
                        viewModelIsFarm = viewModel.isFarm();
                    }
                    updateLiveDataRegistration(5, viewModelIsFarm);


                    if (viewModelIsFarm != null) {
                        // read viewModel.isFarm().getValue()
                        viewModelIsFarmGetValue = viewModelIsFarm.getValue();
                    }

                    // read safeUnbox(viewModel.isFarm().getValue())
                    viewModelIsFarmBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFarmGetValue);

                if((dirtyFlags & 0x620L) != 0) {
                    if(viewModelIsFarmBooleanValue) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x8000000000L;
                    }
                }


                // read safeUnbox(viewModel.isFarm().getValue()) ? @color/white : @color/colorAccent
                farmButtonTextColor = viewModelIsFarmBooleanValue ? getColorFromResource(farmButton, R.color.white) : getColorFromResource(farmButton, R.color.colorAccent);
                // read safeUnbox(viewModel.isFarm().getValue()) ? @color/colorAccent : @color/white
                farmButtonBackgroundColor = viewModelIsFarmBooleanValue ? getColorFromResource(farmButton, R.color.colorAccent) : getColorFromResource(farmButton, R.color.white);
            }
            // Land block. The unboxed value picks landButton's colors, while the raw Boolean is
            // kept for showView on mboundView10.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLand()
                        viewModelIsLand = viewModel.isLand();
                    }
                    // Slot 6 watches isLand; its changes return as bit 0x40.
                    updateLiveDataRegistration(6, viewModelIsLand);


                    if (viewModelIsLand != null) {
                        // read viewModel.isLand().getValue()
                        viewModelIsLandGetValue = viewModelIsLand.getValue();
                    }

                    // read safeUnbox(viewModel.isLand().getValue())
                    viewModelIsLandBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLandGetValue);

                if((dirtyFlags & 0x640L) != 0) {
                    if(viewModelIsLandBooleanValue) {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000000L;
                    }
                }


                // read safeUnbox(viewModel.isLand().getValue()) ? @color/colorAccent : @color/white
                landButtonBackgroundColor = viewModelIsLandBooleanValue ? getColorFromResource(landButton, R.color.colorAccent) : getColorFromResource(landButton, R.color.white);
                // read safeUnbox(viewModel.isLand().getValue()) ? @color/white : @color/colorAccent
                landButtonTextColor = viewModelIsLandBooleanValue ? getColorFromResource(landButton, R.color.white) : getColorFromResource(landButton, R.color.colorAccent);
            }
            // For-sale block; a true value marks forSaleButton as selected with accent background
            // and white text.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isForSale()
                        viewModelIsForSale = viewModel.isForSale();
                    }
                    // Slot 7 watches isForSale; its changes return as bit 0x80.
                    updateLiveDataRegistration(7, viewModelIsForSale);


                    if (viewModelIsForSale != null) {
                        // read viewModel.isForSale().getValue()
                        viewModelIsForSaleGetValue = viewModelIsForSale.getValue();
                    }

                    // read safeUnbox(viewModel.isForSale().getValue())
                    viewModelIsForSaleBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsForSaleGetValue);

                if((dirtyFlags & 0x680L) != 0) {
                    if(viewModelIsForSaleBooleanValue) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000000000L;
                    }
                }


                // read safeUnbox(viewModel.isForSale().getValue()) ? @color/white : @color/colorAccent
                forSaleButtonTextColor = viewModelIsForSaleBooleanValue ? getColorFromResource(forSaleButton, R.color.white) : getColorFromResource(forSaleButton, R.color.colorAccent);
                // read safeUnbox(viewModel.isForSale().getValue()) ? @color/colorAccent : @color/white
                forSaleButtonBackgroundColor = viewModelIsForSaleBooleanValue ? getColorFromResource(forSaleButton, R.color.colorAccent) : getColorFromResource(forSaleButton, R.color.white);
            }
        }
        // batch finished

        if ((dirtyFlags & 0x602L) != 0) {
                // Write phase for the room buttons. Each color integer becomes a drawable before
                // being set as the background, and the text color is set straight from the
                // integer.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bedsitterButton, androidx.databinding.adapters.Converters.convertColorToDrawable(bedsitterButtonBackgroundColor));
                this.bedsitterButton.setTextColor(bedsitterButtonTextColor);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.otherButton, androidx.databinding.adapters.Converters.convertColorToDrawable(otherButtonBackgroundColor));
                this.otherButton.setTextColor(otherButtonTextColor);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.singleButton, androidx.databinding.adapters.Converters.convertColorToDrawable(singleButtonBackgroundColor));
                this.singleButton.setTextColor(singleButtonTextColor);
                // isOther is passed to showView for tilBedrooms, so the bedrooms field follows the
                // "other" room mode.
                alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.showView(this.tilBedrooms, viewModelRoomSelectionModeIsOther);
        }
        // Only a full rebind attaches the listeners. They are set once and never changed, because
        // each one reads mViewModel at click time, so a new view model needs no re-wiring.
        if ((dirtyFlags & 0x400L) != 0) {
            // Button-to-id pairing: house 1, land 2, rental 3, for sale 4, single 5, bedsitter 6,
            // other 7, plot 8, farm 9, submit 10.
            this.bedsitterButton.setOnClickListener(mCallback48);
            this.farmButton.setOnClickListener(mCallback51);
            this.forSaleButton.setOnClickListener(mCallback46);
            this.houseButton.setOnClickListener(mCallback43);
            this.landButton.setOnClickListener(mCallback44);
            this.otherButton.setOnClickListener(mCallback49);
            this.plotButton.setOnClickListener(mCallback50);
            this.rentalButton.setOnClickListener(mCallback45);
            this.singleButton.setOnClickListener(mCallback47);
            this.submitButton.setOnClickListener(mCallback52);
        }
        if ((dirtyFlags & 0x620L) != 0) {
                // Applies the farm colors computed under the matching 0x620 mask; outside that
                // mask the locals keep their zero defaults and are not written.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.farmButton, androidx.databinding.adapters.Converters.convertColorToDrawable(farmButtonBackgroundColor));
                this.farmButton.setTextColor(farmButtonTextColor);
        }
        if ((dirtyFlags & 0x680L) != 0) {
                // Applies the for-sale colors read under the 0x680 mask.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.forSaleButton, androidx.databinding.adapters.Converters.convertColorToDrawable(forSaleButtonBackgroundColor));
                this.forSaleButton.setTextColor(forSaleButtonTextColor);
        }
        // Uses the slot 4 value, through the 0x610 mask, rather than slot 0.
        if ((dirtyFlags & 0x610L) != 0) {
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.houseButton, androidx.databinding.adapters.Converters.convertColorToDrawable(houseButtonBackgroundColor));
                this.houseButton.setTextColor(houseButtonTextColor);
        }
        if ((dirtyFlags & 0x601L) != 0) {
                // Passes the raw, possibly null isHouse Boolean from slot 0 to showView; how null
                // is treated is decided there.
                alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.showView(this.houseDetailsConstraintLayout, viewModelIsHouseGetValue);
        }
        // Colors landButton and passes the raw isLand Boolean to showView for the unnamed panel in
        // slot 10.
        if ((dirtyFlags & 0x640L) != 0) {
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.landButton, androidx.databinding.adapters.Converters.convertColorToDrawable(landButtonBackgroundColor));
                this.landButton.setTextColor(landButtonTextColor);
                alex.mkeja.propertydisplay.PropertyDetailsBindingUtilKt.showView(this.mboundView10, viewModelIsLandGetValue);
        }
        // Applies the plot colors read under the 0x604 mask.
        if ((dirtyFlags & 0x604L) != 0) {
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.plotButton, androidx.databinding.adapters.Converters.convertColorToDrawable(plotButtonBackgroundColor));
                this.plotButton.setTextColor(plotButtonTextColor);
        }
        // Applies the rental colors read under the 0x608 mask.
        if ((dirtyFlags & 0x608L) != 0) {
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rentalButton, androidx.databinding.adapters.Converters.convertColorToDrawable(rentalButtonBackgroundColor));
                this.rentalButton.setTextColor(rentalButtonTextColor);
        }
    }

    /**
     * Receives every click from the OnClickListener objects built in the constructor and
     * dispatches on their id.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An id with no case, or any click while no view model is set, does nothing.
        switch(sourceId) {
            // House button. The view model is read into a local once, so the null check and the
            // call use the same object even if setViewModel runs between them.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                alex.mkeja.propertyfilterbottomsheet.PropertyFilterBottomSheetViewModel viewModel = mViewModel;



                // A null view model makes the click a no-op instead of throwing.
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {




                    // Any color change comes back through the isHouse LiveData, onFieldChange and
                    // a later executeBindings, not from this call directly.
                    viewModel.selectHouse();
                }
                break;
            }
            // Land button, id 2.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                alex.mkeja.propertyfilterbottomsheet.PropertyFilterBottomSheetViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.selectLand();
                }
                break;
            }
            // Rental button, id 3.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                alex.mkeja.propertyfilterbottomsheet.PropertyFilterBottomSheetViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.selectRental();
                }
                break;
            }
            // For-sale button, id 4.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                alex.mkeja.propertyfilterbottomsheet.PropertyFilterBottomSheetViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.selectForSale();
                }
                break;
            }
            // Single-room button, id 5; any resulting change to the room selection mode LiveData
            // recolors the three room buttons through bit 0x2.
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                alex.mkeja.propertyfilterbottomsheet.PropertyFilterBottomSheetViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.singleRoomSelectionMode();
                }
                break;
            }
            // Bedsitter button, id 6.
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                alex.mkeja.propertyfilterbottomsheet.PropertyFilterBottomSheetViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.bedsitterRoomSelectionMode();
                }
                break;
            }
            // Other-room button, id 7; a resulting isOther value of true is also passed to
            // showView for tilBedrooms.
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                alex.mkeja.propertyfilterbottomsheet.PropertyFilterBottomSheetViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.otherRoomSelectionMode();
                }
                break;
            }
            // Plot button, id 8.
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                alex.mkeja.propertyfilterbottomsheet.PropertyFilterBottomSheetViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.selectPlot();
                }
                break;
            }
            // Farm button, id 9.
            case 9: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                alex.mkeja.propertyfilterbottomsheet.PropertyFilterBottomSheetViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.selectFarm();
                }
                break;
            }
            // Submit button, id 10; it only calls validate on the view model, and nothing in this
            // binding reacts to the result.
            case 10: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                alex.mkeja.propertyfilterbottomsheet.PropertyFilterBottomSheetViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.validate();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
