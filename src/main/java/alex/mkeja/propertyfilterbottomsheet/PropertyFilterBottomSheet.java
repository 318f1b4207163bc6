/*
 * Gathers a property search filter in a full-height bottom sheet and passes it to the callback
 * given to the constructor. onCreateView binds the views and switches between the house and land
 * sections with two radio buttons. It also wires the location text, the rooms button and the
 * search button, and onCreateDialog opens the sheet expanded. Rooms and locations are picked in
 * other screens whose results come back through onActivityResult into the shared fields rooms,
 * locationLevel and selectedLocationId. onClick reads those fields and the text inputs when Search
 * is pressed, after validateCustomSearch has checked the price range.
 */
package alex.mkeja.propertyfilterbottomsheet;

import alex.mkeja.R;
import alex.mkeja.listeners.OnActivityResultListener;
import alex.mkeja.property.Property;
import alex.mkeja.rooms.PropertyFilterRoomSelection;
import alex.mkeja.rooms.RoomKotlin;
import alex.mkeja.searchpropertiespaging.PropertyFilterBottomSheetInterface;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.flexbox.AlignSelf;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import timber.log.Timber;

import static alex.mkeja.location.LocationLists.getConstituency;
import static alex.mkeja.location.LocationLists.getCounty;
import static alex.mkeja.location.LocationLists.getWard;
import static alex.mkeja.utility.Utility.getRoomsUploadArrayAsString;
import static alex.mkeja.utility.Utility.getScreenHeight;
import static alex.mkeja.utility.Utility.isStringValid;
import static alex.mkeja.utility.Utility.selectLocation;
import static alex.mkeja.utility.Utility.setBlackButtonClickBackground;
import static alex.mkeja.utility.Utility.setSelectableItemBackgroundResource;
import static android.app.Activity.RESULT_OK;

/**
 * Bottom sheet that collects either a house or a land filter and hands it to the callback given at
 * construction. It dismisses itself only after a search passes validation, or at once when the
 * system rebuilds it without that callback.
 */
public class PropertyFilterBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener, OnActivityResultListener {

    /**
     * Request codes that onActivityResult compares against to tell a rooms result from a location
     * result, so the two values must stay distinct.
     */
    private static final int SELECT_ROOMS_REQUEST_CODE = 116;
    private static final int LOCATION_SELECT_REQUEST_CODE = 115;
    /**
     * Values held by roomSelectionMode, each set by its own button in
     * initializeRoomSelectionButtons.
     */
    private static final int SINGLE_ROOM_SELECTION_MODE = 5;
    private static final int BEDSITTER_SELECTION_MODE = 6;
    private static final int OTHER_ROOM_SELECTION_MODE = 7;

    /**
     * Stays in OTHER mode until the Single or Bedsitter button is tapped.
     */
    private int roomSelectionMode = OTHER_ROOM_SELECTION_MODE;
    private FlexboxLayout roomsFlexBoxLayout;
    /**
     * Rooms chosen in PropertyFilterRoomSelection: sent there when that screen opens, replaced by
     * the returned list, rendered by selectedRoomsDisplay and turned into a string for the house
     * search.
     */
    private ArrayList<RoomKotlin> rooms = new ArrayList<>();
    private Button btSelectRooms;
    private Button btSearch;
    private TextView tvLocation;
    /**
     * Both fields are 0 until a location result arrives; after that they hold the values the
     * picker returned, or -1 as set in onActivityResult. Both go unchanged to both search
     * callbacks.
     */
    private int locationLevel;
    private int selectedLocationId;
    private ConstraintLayout houseSearchConstraintLayout;
    private ConstraintLayout landSearchConstraintLayout;
    private RadioButton rbHouse;
    private RadioButton rbLand;
    private RadioButton rbPlot;
    private RadioButton rbFarm;
    private RadioButton rbRental;
    private RadioButton rbForSale;
    private RadioButton rbTypeAll;
    private RadioButton rbLandTypeAll;
    private TextInputLayout tilMinPrice;
    private TextInputLayout tilMaxPrice;
    private TextInputLayout tilMinLandSize;
    private TextInputLayout tilMaxLandSize;
    /**
     * Receives the finished filter; set only by the one-argument constructor and called from
     * onClick.
     */
    private PropertyFilterBottomSheetInterface propertyFilterBottomSheetInterface;

    /**
     * The fragment framework re-creates fragments through a public no-argument constructor, so
     * this form must exist even though it leaves the callback null.
     */
    public PropertyFilterBottomSheet() {
    }

    public PropertyFilterBottomSheet(PropertyFilterBottomSheetInterface propertyFilterBottomSheetInterface) {
        this.propertyFilterBottomSheetInterface = propertyFilterBottomSheetInterface;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Timber.d("property filter sheet opened");
        // A sheet the system rebuilt (screen turned, process restored) has no callback, so it
        // closes rather than offer a search that would go nowhere.
        if (propertyFilterBottomSheetInterface == null)
            dismiss();
        //Inflate the layout for the bottom sheet
        View view = inflater.inflate(R.layout.customized_search, container, false);

        LinearLayout linearLayout = view.findViewById(R.id.property_filter_linear_layout);
        // Stretches the content to the screen height so the sheet fills the screen once expanded.
        linearLayout.setMinimumHeight(getScreenHeight(requireActivity()));
        houseSearchConstraintLayout = view.findViewById(R.id.house_search_constraint_layout);
        landSearchConstraintLayout = view.findViewById(R.id.land_search_constraint_layout);
        rbHouse = view.findViewById(R.id.rb_house);
        rbLand = view.findViewById(R.id.rb_land);
        rbPlot = view.findViewById(R.id.rb_plot);
        rbFarm = view.findViewById(R.id.rb_farm);
        rbLandTypeAll = view.findViewById(R.id.rb_land_type_all);
        tilMinPrice = view.findViewById(R.id.til_min_price);
        tilMinPrice = view.findViewById(R.id.til_min_price);
        tilMaxPrice = view.findViewById(R.id.til_max_price);
        tilMinLandSize = view.findViewById(R.id.til_min_land_size);
        tilMaxLandSize = view.findViewById(R.id.til_max_land_size);

        // Sets the first visible section from the radio state of the inflated layout, because the
        // change listeners below fire only on later changes.
        if (rbHouse.isChecked())
            showHouseConstraintLayout();
        if (rbLand.isChecked())
            showLandConstraintLayout();

        // Acts only on the checked state, so unchecking a button never hides a section by itself;
        // the other button's listener shows its own section instead.
        rbHouse.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
                showHouseConstraintLayout();
        });

        rbLand.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
                showLandConstraintLayout();
        });

        tvLocation = view.findViewById(R.id.tv_location_value);
        rbRental = view.findViewById(R.id.rb_rental);
        rbForSale = view.findViewById(R.id.rb_for_sale);
        rbTypeAll = view.findViewById(R.id.rb_type_all);

        // Opens the location picker under LOCATION_SELECT_REQUEST_CODE; the chosen id and level
        // are expected back in onActivityResult.
        tvLocation.setOnClickListener(v -> selectLocation(requireActivity(), 4, LOCATION_SELECT_REQUEST_CODE));

        roomsFlexBoxLayout = view.findViewById(R.id.property_filter_rooms_flex_box_layout);
        // Renders the current rooms list; on a fresh sheet the list is empty, so this only clears
        // the flexbox.
        selectedRoomsDisplay();

        btSelectRooms = view.findViewById(R.id.bt_select_rooms);
        // The rooms and search buttons share onClick, which tells them apart by comparing the
        // clicked view with each field.
        btSelectRooms.setOnClickListener(this);

        btSearch = view.findViewById(R.id.bt_search);
        btSearch.setOnClickListener(this);

        ImageView ivCloseSearch = view.findViewById(R.id.iv_close_property_filter);
        ivCloseSearch.setOnClickListener(v -> dismiss());

        initializeRoomSelectionButtons(view);

        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The sheet container exists only once the dialog is shown, so it is looked up in the show
        // listener rather than here.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialog1 -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog1;
            FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            // Opening expanded with collapsing skipped means a drag down goes straight to hidden,
            // which setHideable allows, instead of stopping at the peek height.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            bottomSheetBehavior.setSkipCollapsed(true);
            bottomSheetBehavior.setHideable(true);

        });

        return dialog;
    }

    /**
     * Shows one filter section and hides the other; onClick reads the inputs of the section whose
     * radio button is checked.
     */
    private void showHouseConstraintLayout() {

        landSearchConstraintLayout.setVisibility(View.GONE);
        houseSearchConstraintLayout.setVisibility(View.VISIBLE);
    }

    private void showLandConstraintLayout() {

        houseSearchConstraintLayout.setVisibility(View.GONE);
        landSearchConstraintLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Makes the three room-type buttons act as a single choice. The tapped button gets a dark blue
     * fill with white text, and the other two go back to white with dark blue text. The rooms list
     * layout is visible only after Other is tapped.
     */
    private void initializeRoomSelectionButtons(View v) {

        Button btSingle = v.findViewById(R.id.bt_single);
        Button btBedsitter = v.findViewById(R.id.bt_bedsitter);
        Button btOther = v.findViewById(R.id.bt_other);
        ConstraintLayout roomsLayout = v.findViewById(R.id.rooms_constraint_layout);

        btSingle.setOnClickListener(v1 -> {
            btSingle.setBackground(ContextCompat.getDrawable(getActivity(), R.color.dark_blue));
            btSingle.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            btBedsitter.setBackground(ContextCompat.getDrawable(getActivity(), R.color.white));
            btBedsitter.setTextColor(ContextCompat.getColor(getActivity(), R.color.dark_blue));
            btOther.setBackground(ContextCompat.getDrawable(getActivity(), R.color.white));
            btOther.setTextColor(ContextCompat.getColor(getActivity(), R.color.dark_blue));
            roomsLayout.setVisibility(View.GONE);
            roomSelectionMode = SINGLE_ROOM_SELECTION_MODE;
        });

        btBedsitter.setOnClickListener(v1 -> {
            btBedsitter.setBackground(ContextCompat.getDrawable(getActivity(), R.color.dark_blue));
            btBedsitter.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            btSingle.setBackground(ContextCompat.getDrawable(getActivity(), R.color.white));
            btSingle.setTextColor(ContextCompat.getColor(getActivity(), R.color.dark_blue));
            btOther.setBackground(ContextCompat.getDrawable(getActivity(), R.color.white));
            btOther.setTextColor(ContextCompat.getColor(getActivity(), R.color.dark_blue));
            roomsLayout.setVisibility(View.GONE);
            roomSelectionMode = BEDSITTER_SELECTION_MODE;
        });

        btOther.setOnClickListener(v1 -> {
            btOther.setBackground(ContextCompat.getDrawable(getActivity(), R.color.dark_blue));
            btOther.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            btSingle.setBackground(ContextCompat.getDrawable(getActivity(), R.color.white));
            btSingle.setTextColor(ContextCompat.getColor(getActivity(), R.color.dark_blue));
            btBedsitter.setBackground(ContextCompat.getDrawable(getActivity(), R.color.white));
            btBedsitter.setTextColor(ContextCompat.getColor(getActivity(), R.color.dark_blue));
            roomsLayout.setVisibility(View.VISIBLE);
            roomSelectionMode = OTHER_ROOM_SELECTION_MODE;
        });
    }

    /**
     * Returns false and shows an alert only when both prices are positive and the maximum is below
     * the minimum. An empty field counts as 0, which turns the check off: min 5000 with max empty
     * passes, while min 5000 with max 3000 fails.
     */
    private boolean validateCustomSearch() {

        long minPrice;
        long maxPrice;
        if (isStringValid(tilMinPrice.getEditText().getText().toString()))
            minPrice = Long.parseLong(tilMinPrice.getEditText().getText().toString());
        else
            minPrice = 0;
        if (isStringValid(tilMaxPrice.getEditText().getText().toString()))
            maxPrice = Long.parseLong(tilMaxPrice.getEditText().getText().toString());
        else
            maxPrice = 0;

        if (maxPrice > 0 && minPrice > 0 && maxPrice < minPrice) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.invalid_price);
            builder.setMessage(R.string.custom_search_invalid_price_message);
            // Pressing OK puts the cursor back in the minimum price field so the range can be
            // corrected.
            builder.setPositiveButton(R.string.ok, (dialog, which) -> {

                tilMinPrice.getEditText().requestFocus();
            });
            builder.show();
            return false;
        }

        return true;
    }

    @Override
    public void onClick(View v) {
        // Passes the current selection so the rooms screen can start from it; onActivityResult
        // reads the list back under the same key.
        if (v.equals(btSelectRooms)) {
            Intent intent = new Intent(getActivity(), PropertyFilterRoomSelection.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(getString(R.string.rooms), rooms);
            intent.putExtras(bundle);
            // Started from the fragment so that the result is delivered to this fragment's
            // onActivityResult.
            this.startActivityForResult(intent, SELECT_ROOMS_REQUEST_CODE);
        }

        else if (v.equals(btSearch)) {

            // Gives the search button its pressed look before validation runs.
            setBlackButtonClickBackground(getActivity(), btSearch);

            if (validateCustomSearch()) {

                if (rbHouse.isChecked()) {

                    // Reads the prices again with the same rule as validateCustomSearch (empty
                    // means 0), so the values sent are the ones just validated.
                    long minPrice;
                    long maxPrice;
                    if (isStringValid(tilMinPrice.getEditText().getText().toString()))
                        minPrice = Long.parseLong(tilMinPrice.getEditText().getText().toString());
                    else
                        minPrice = 0;
                    if (isStringValid(tilMaxPrice.getEditText().getText().toString()))
                        maxPrice = Long.parseLong(tilMaxPrice.getEditText().getText().toString());
                    else
                        maxPrice = 0;

                    // Stays 0 when neither Rental nor For Sale is checked.
                    int propertyAvailabilityType = 0;
                    if (rbRental.isChecked())
                        propertyAvailabilityType = Property.HouseType.RENTAL;
                    else if (rbForSale.isChecked())
                        propertyAvailabilityType = Property.HouseType.FOR_SALE;

                    // The room list reaches the callback as the string built by
                    // getRoomsUploadArrayAsString, not as objects.
                    String roomsUploadArray = getRoomsUploadArrayAsString(rooms);

                    // House searches send HOUSE as the first argument, while land searches send LAND.
                    propertyFilterBottomSheetInterface.onHouseSearch(Property.PropertyType.HOUSE, propertyAvailabilityType, selectedLocationId, locationLevel, minPrice, maxPrice, roomsUploadArray);

                } else if (rbLand.isChecked()) {

                    long minPrice;
                    long maxPrice;
                    if (isStringValid(tilMinPrice.getEditText().getText().toString()))
                        minPrice = Long.parseLong(tilMinPrice.getEditText().getText().toString());
                    else
                        minPrice = 0;
                    if (isStringValid(tilMaxPrice.getEditText().getText().toString()))
                        maxPrice = Long.parseLong(tilMaxPrice.getEditText().getText().toString());
                    else
                        maxPrice = 0;

                    // Land sizes are parsed as decimals, unlike prices; an empty field sends 0,
                    // and no min–max check is made on sizes.
                    double minLandSize;
                    double maxLandSize;
                    if (isStringValid(tilMinLandSize.getEditText().getText().toString()))
                        minLandSize = Double.parseDouble(tilMinLandSize.getEditText().getText().toString());
                    else
                        minLandSize = 0;
                    if (isStringValid(tilMaxLandSize.getEditText().getText().toString()))
                        maxLandSize = Double.parseDouble(tilMaxLandSize.getEditText().getText().toString());
                    else
                        maxLandSize = 0;

                    // Keeps its starting value when neither Plot nor Farm is checked.
                    int landTypeId = 3;
                    if (rbPlot.isChecked())
                        landTypeId = Property.LandType.PLOT;
                    else if (rbFarm.isChecked())
                        landTypeId = Property.LandType.FARM;

                    propertyFilterBottomSheetInterface.onLandSearch(Property.PropertyType.LAND, landTypeId, selectedLocationId, locationLevel, minPrice, maxPrice, minLandSize, maxLandSize);
                }

                // Reached only after validation passed; a failed check leaves the sheet open
                // beneath the alert.
                dismiss();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned list replaces the rooms field, and the room cards are then rebuilt from it.
        if (requestCode == SELECT_ROOMS_REQUEST_CODE) {
            if (resultCode == RESULT_OK && data.getExtras() != null) {
                rooms = (ArrayList<RoomKotlin>) data.getExtras().getSerializable(getString(R.string.rooms));
                selectedRoomsDisplay();
            }
        }

        else {
            if (requestCode == LOCATION_SELECT_REQUEST_CODE) {
                if (resultCode == RESULT_OK && data != null) {
                    // A missing extra reads as -1, which the positivity check below treats as no
                    // selection.
                    locationLevel = data.getIntExtra(getString(R.string.location_strict_level), -1);
                    selectedLocationId = data.getIntExtra(getString(R.string.location_id), -1);
                    // Levels 1, 2 and 3 look the id up as a county, a constituency and a ward and
                    // show its name. For example, level 2 with id 17 shows the name from
                    // getConstituency(17). Level 4 shows the any label and sets the id to -1 while
                    // the level stays 4.
                    if (selectedLocationId > 0 && locationLevel > 0) {
                        if (locationLevel == 4) {
                            selectedLocationId = -1;
                            tvLocation.setText(getString(R.string.any));
                            return;
                        }
                        if (locationLevel == 1) {
                            String locationName = getCounty(selectedLocationId).getName();
                            tvLocation.setText(locationName);
                            return;
                        }
                        if (locationLevel == 2) {
                            String locationName = getConstituency(selectedLocationId).getName();
                            tvLocation.setText(locationName);
                            return;
                        }
                        if (locationLevel == 3) {
                            String locationName = getWard(selectedLocationId).getName();
                            tvLocation.setText(locationName);
                        }
                    } else {
                        // An id or level of 0 or below sets the level to -1 and shows the any
                        // label; selectedLocationId keeps the value just read.
                        locationLevel = -1;
                        tvLocation.setText(getString(R.string.any));
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the flexbox on every call: it removes the old cards, then adds one card per room in
     * list order.
     */
    private void selectedRoomsDisplay() {

        roomsFlexBoxLayout.removeAllViews();

        int numberOfSelectedRooms = rooms.size();
        int darkBlue = ContextCompat.getColor(getActivity(), R.color.dark_blue);
        RoomKotlin room;
        for (int i = 0; i < numberOfSelectedRooms; i++) {
            room = rooms.get(i);

            CardView cardView = new CardView(getActivity());

            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setAlignSelf(AlignSelf.CENTER);
            // Gives each card a 30-pixel margin above and below; setMargins takes pixels, so the
            // visible gap changes with screen density.
            layoutParams.setMargins(0, 30, 0, 30);
            cardView.setLayoutParams(layoutParams);
            cardView.setCardElevation(8.0f);

            TextView textView = new TextView(getActivity());
            // Builds the label from the quantity, a plus sign and a noun that is singular only
            // when the quantity is exactly 1. Quantity 1 gives "1+ " and the singular name, and
            // quantity 3 gives "3+ " and the plural name.
            String roomDisplayText = room.getQuantity() + "+ ";
            if (room.getQuantity() == 1)
                roomDisplayText += room.getSingularName();
            else
                roomDisplayText += room.getPluralName();
            textView.setText(roomDisplayText);
            textView.setTextSize(14);
            textView.setTextColor(darkBlue);
            // The padding comes from a dimension resource already in pixels and is applied equally
            // on all four sides.
            int padding = getActivity().getResources().getDimensionPixelSize(R.dimen.house_rooms_display_padding);
            textView.setPadding(padding, padding, padding, padding);
            setSelectableItemBackgroundResource(getActivity(), textView);
            textView.setOnClickListener(v -> {
            });
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(params);
            cardView.addView(textView);

            roomsFlexBoxLayout.addView(cardView);
        }
    }
}
