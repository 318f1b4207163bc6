/*
 * Shows a bottom sheet where the user picks requester scope (mine or all), property type (all,
 * house or land), a location, a price range and, for house or land, a house type or a land type
 * and size range, then reports the choice to a BottomSheetListener supplied from outside. Checking
 * a property-type button shows the matching house or land panel and hides the other. The location
 * comes back later through onActivityResult, which stores the level and id in fields that the
 * filter button reads when it is pressed. Pressing filter picks one of three
 * propertiesFilterListener overloads by property type, then clears the inputs with reset and
 * dismisses the sheet.
 */
package alex.mkeja.propertyrequest;

import alex.mkeja.R;
import alex.mkeja.listeners.OnActivityResultListener;
import alex.mkeja.location.LocationLists;
import alex.mkeja.userpackage.CurrentUser;
import alex.mkeja.utility.InputFilterMinMax;
import alex.mkeja.utility.Utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;

/**
 * setBottomSheetListener has to be called before the sheet is shown, because the filter button and
 * onDetach both call the listener without checking it for null.
 */
public class ViewPropertyRequestQuickFilterBottomSheetDialog extends BottomSheetDialogFragment implements OnActivityResultListener {

    private final String TAG = this.getClass().getSimpleName();
    /**
     * Request code handed to the location picker. onActivityResult ignores any result with a
     * different code. The login prompt started from rbMine is given the same value.
     */
    private static final int LOCATION_SELECT_REQUEST_CODE = 100;
    private CoordinatorLayout coordinatorLayout;
    private ConstraintLayout mainConstraintLayout;
    private RadioButton rbMine, rbRequesterAll, rbHouse, rbLand, rbPropertyTypeAll, rbPlot, rbFarm, rbLandTypeAll;
    private RadioButton rbRental, rbForSale, rbHouseTypeAll;
    private TextView tvLocation;
    private Button btFilter, btCancel;
    private ConstraintLayout houseConstraintLayout, landConstraintLayout;
    private TextInputLayout tilMinPrice, tilMaxPrice, tilMinLandSize, tilMaxLandSize;


    /**
     * -1 means no specific location. It is set from the picker result, and set back to -1 by reset
     * and when the picker returns level 4.
     */
    private int selectedLocationId = -1;
    /**
     * Holds the level from the last picker result, or -1 after an invalid one. It is 0 before any
     * result arrives, and reset does not change it.
     */
    private int locationLevel;

    private BottomSheetListener bottomSheetListener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_property_request_quick_filter_bottom_sheet_dialog_layout, container, false);

        Log.d(TAG, "activity name" + getActivity().getClass().getSimpleName());

        coordinatorLayout = view.findViewById(R.id.coordinator_layout);
        mainConstraintLayout = view.findViewById(R.id.main_constraint_layout);
        rbMine = view.findViewById(R.id.rb_mine);
        rbRequesterAll = view.findViewById(R.id.rb_all);
        rbHouse = view.findViewById(R.id.rb_house);
        rbLand = view.findViewById(R.id.rb_land);
        rbPropertyTypeAll = view.findViewById(R.id.rb_property_type_all);
        rbPlot = view.findViewById(R.id.rb_plot);
        rbFarm = view.findViewById(R.id.rb_farm);
        rbLandTypeAll = view.findViewById(R.id.rb_land_type_all);
        tvLocation = view.findViewById(R.id.tv_location_value);
        rbRental = view.findViewById(R.id.rb_rental);
        rbForSale = view.findViewById(R.id.rb_for_sale);
        rbHouseTypeAll = view.findViewById(R.id.rb_type_all);
        btFilter = view.findViewById(R.id.bt_filter);
        btCancel = view.findViewById(R.id.bt_cancel);

        houseConstraintLayout = view.findViewById(R.id.house_constraint_layout);
        landConstraintLayout = view.findViewById(R.id.land_constraint_layout);

        tilMinPrice = view.findViewById(R.id.til_min_price);
        tilMaxPrice = view.findViewById(R.id.til_max_price);
        tilMinLandSize = view.findViewById(R.id.til_min_land_size);
        tilMaxLandSize = view.findViewById(R.id.til_max_land_size);


        // Each price field is limited to 0..Integer.MAX_VALUE through InputFilterMinMax. The
        // filter button still parses prices into long values.
        tilMinPrice.getEditText().setFilters(new InputFilter[]{new InputFilterMinMax(0, Integer.MAX_VALUE)});
        tilMaxPrice.getEditText().setFilters(new InputFilter[]{new InputFilterMinMax(0, Integer.MAX_VALUE)});

        // Land sizes get the same bounds, but the filter button parses them as doubles.
        tilMinLandSize.getEditText().setFilters(new InputFilter[]{new InputFilterMinMax(0, Integer.MAX_VALUE)});
        tilMaxLandSize.getEditText().setFilters(new InputFilter[]{new InputFilterMinMax(0, Integer.MAX_VALUE)});

        // Only the newly checked button acts. The unchecked callback fired by the button losing
        // its selection is ignored, so each panel switch happens exactly once.
        rbHouse.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                showHouseConstraintLayout();
            }
        });

        rbLand.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                showLandConstraintLayout();
            }
        });

        // With all property types chosen, both panels are hidden, and the filter button reads
        // neither house type nor land inputs.
        rbPropertyTypeAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                landConstraintLayout.setVisibility(View.GONE);
                houseConstraintLayout.setVisibility(View.GONE);
            }
        });


        // The button is disabled for guests. The listener below still handles the case where it
        // gets checked while logged out: it moves the selection back to all and shows the login
        // prompt.
        rbMine.setEnabled(CurrentUser.isLoggedIn(getActivity()));

        rbMine.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (!CurrentUser.isLoggedIn(getActivity())) {
                    String loginRequest = getString(R.string.see_personal_property_requests_login_prompt);
                    rbMine.setChecked(false);
                    rbRequesterAll.setChecked(true);
                    Utility.showLoginPromptDialog(getActivity(), null, loginRequest, null, LOCATION_SELECT_REQUEST_CODE);
                }
            }
        });

        // Opens the location picker. tvLocation and the location fields change only once the
        // result reaches onActivityResult.
        tvLocation.setOnClickListener(v -> {
            Utility.selectLocation(getActivity(), 4, LOCATION_SELECT_REQUEST_CODE);
        });

        // Reads every selection at click time. A group with no checked button leaves its string
        // empty. If no property-type button is checked, no listener call is made, but reset and
        // dismiss still run.
        btFilter.setOnClickListener(v -> {
            String type = "";
            String requesterId = "";
            String minPriceString, maxPriceString;
            long minPrice, maxPrice;

            // get property requester Id
            if (rbMine.isChecked()) {
                // The requester value is the localized text of R.string.mine or R.string.all, not
                // a numeric id.
                requesterId = getString(R.string.mine);
            } else if (rbRequesterAll.isChecked()) {
                requesterId = getString(R.string.all);
            }

            if (rbPropertyTypeAll.isChecked()) {
                Log.d(TAG, "all property type selected");
                type = getString(R.string.all);
            } else if (rbHouse.isChecked()) {
                Log.d(TAG, "house selected");
                type = getString(R.string.house);
            } else if (rbLand.isChecked()) {
                Log.d(TAG, "land selected");
                type = getString(R.string.land);
            }

            // get price
            minPriceString = tilMinPrice.getEditText().getText().toString();
            maxPriceString = tilMaxPrice.getEditText().getText().toString();

            // A blank field is sent as -1 instead of a bound. Text that is not a whole number, such
            // as "12.5", leaves the sheet open without filtering.
            try {
                minPrice = Utility.isStringValid(minPriceString) ? Long.parseLong(minPriceString) : -1;
                maxPrice = Utility.isStringValid(maxPriceString) ? Long.parseLong(maxPriceString) : -1;
            } catch (NumberFormatException e) {
                Log.w(TAG, "price could not be parsed", e);
                // Returning here skips reset and dismiss, so the typed prices stay in place for
                // the user to correct.
                return;
            }


            // check which property is selected
            if (rbPropertyTypeAll.isChecked()) {
                // call filter properties callback
                bottomSheetListener.propertiesFilterListener(requesterId, type, locationLevel, selectedLocationId, minPrice, maxPrice);
            } else if (rbHouse.isChecked()) {
                // check the type of house
                String houseType = "";
                // houseType stays empty if none of the three house-type buttons is checked.
                if (rbRental.isChecked()) {
                    houseType = getString(R.string.rental);
                } else if (rbForSale.isChecked()) {
                    houseType = getString(R.string.for_sale);
                } else if (rbHouseTypeAll.isChecked()) {
                    houseType = getString(R.string.all);
                }

                Log.d(TAG, "min price : " + minPrice + " max price : " + maxPrice + " Location Level : " + locationLevel + " Location id : " + selectedLocationId + " house type : " + houseType);

                // Example: house type rental, min price blank and max 50000 gives minPrice -1,
                // maxPrice 50000 and the rental string. Location level and id are whatever the
                // picker last set.
                bottomSheetListener.propertiesFilterListener(requesterId, type, locationLevel, selectedLocationId, minPrice, maxPrice, houseType);
            } else if (rbLand.isChecked()) {
                // check the type of land
                String landType = "";
                // landType stays empty if no land-type button is checked.
                if (rbPlot.isChecked()) {
                    landType = getString(R.string.plot);
                } else if (rbFarm.isChecked()) {
                    landType = getString(R.string.farm);
                } else if (rbLandTypeAll.isChecked()) {
                    landType = getString(R.string.all);
                }

                // check the land size
                double minLandSizeDouble;
                double maxLandSizeDouble;

                String minLandSize = tilMinLandSize.getEditText().getText().toString();
                String maxLandSize = tilMaxLandSize.getEditText().getText().toString();

                // Land sizes parse as doubles, so a value such as 0.5 is accepted here, unlike
                // prices. A blank field becomes -1.
                minLandSizeDouble = Utility.isStringValid(minLandSize) ? Double.parseDouble(minLandSize) : -1;
                maxLandSizeDouble = Utility.isStringValid(maxLandSize) ? Double.parseDouble(maxLandSize) : -1;

                // call the listener
                bottomSheetListener.propertiesFilterListener(requesterId, type, locationLevel, selectedLocationId, minPrice, maxPrice, landType, minLandSizeDouble, maxLandSizeDouble);
            }

            Log.d(TAG, "property type id : " + type + " Location Level : " + locationLevel + " Location id : " + selectedLocationId + " min price : " + minPrice + " max price : " + maxPrice);

            // reset clears the location id and the four number fields. After it, the radio
            // selections, locationLevel and the tvLocation text stay as they were.
            reset();
            // dismiss bottom dialog
            this.dismiss();
        });

        btCancel.setOnClickListener(v -> {
            dismiss();
        });


        return view;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == LOCATION_SELECT_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // A missing extra reads as -1, which the check below treats as an invalid
                    // result.
                    locationLevel = data.getIntExtra(getString(R.string.location_strict_level), -1);
                    selectedLocationId = data.getIntExtra(getString(R.string.location_id), -1);
                    // A non-positive id or level sets the level to -1 and the label to any.
                    // selectedLocationId keeps the value just read, for example -1 when the extra
                    // was absent.
                    if (selectedLocationId <= 0 || locationLevel <= 0) {
                        locationLevel = -1;
                        tvLocation.setText(getString(R.string.any));
                        return;
                    }

                    // levels: 1 county, 2 constituency, 3 ward, 4 whole country
                    if (locationLevel == 4) {
                        // A whole-country choice is stored as level 4 with id -1, so the filter
                        // arguments carry no specific location id.
                        selectedLocationId = -1;
                        tvLocation.setText(getString(R.string.any));
                    } else if (locationLevel == 1) {
                        // The level decides which list in LocationLists is searched by id for the
                        // display name.
                        String countyText = LocationLists.getCounty(selectedLocationId).getName();
                        tvLocation.setText(countyText);
                    } else if (locationLevel == 2) {
                        String constituencyText = LocationLists.getConstituency(selectedLocationId).getName();
                        tvLocation.setText(constituencyText);
                    } else if (locationLevel == 3) {
                        String wardText = LocationLists.getWard(selectedLocationId).getName();
                        tvLocation.setText(wardText);
                    }
                }
            }
        }
    }

    private void showHouseConstraintLayout() {
        landConstraintLayout.setVisibility(View.GONE);
        houseConstraintLayout.setVisibility(View.VISIBLE);
    }

    private void showLandConstraintLayout() {
        landConstraintLayout.setVisibility(View.VISIBLE);
        houseConstraintLayout.setVisibility(View.GONE);
    }

    /**
     * The location level is not cleared here, only the id and the text fields.
     */
    private void reset() {
        // already selected location
        selectedLocationId = -1;

        // land size
        tilMaxLandSize.getEditText().setText("");
        tilMinLandSize.getEditText().setText("");

        // price
        tilMinPrice.getEditText().setText("");
        tilMaxPrice.getEditText().setText("");
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The listener must still be set when the fragment detaches. In this class, only the
        // detach callback of the listener is ever called.
        bottomSheetListener.onDetachBottomSheetDialogListener();
    }

    /**
     * All three overloads share the requester, type, location and price arguments. The house
     * overload adds a house type; the land overload adds a land type plus a min and max size, each
     * -1 when left blank.
     */
    public interface BottomSheetListener {
        public void propertiesFilterListener(String requesterId, String type,
                                             int locationLevel, int locationId, long minPrice, long maxPrice);

        public void propertiesFilterListener(String requesterId, String type,
                                             int locationLevel, int locationId, long minPrice, long maxPrice, String houseType);

        public void propertiesFilterListener(String requesterId, String type,
                                             int locationLevel, int locationId, long minPrice, long maxPrice, String landType,
                                             double minLandSize, double maxLandSize);

        public void onAttachBottomSheetDialogListener();

        public void onDetachBottomSheetDialogListener();
    }

    public BottomSheetListener getBottomSheetListener() {
        return bottomSheetListener;
    }

    public void setBottomSheetListener(BottomSheetListener bottomSheetListener) {
        this.bottomSheetListener = bottomSheetListener;
    }
}
