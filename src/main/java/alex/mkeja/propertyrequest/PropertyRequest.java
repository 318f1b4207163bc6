/*
 * Collects a house or land property request from a form and hands it to
 * SendPropertyRequestToServerService as a Bundle of extras. onCreate sets up the toolbar and calls
 * setUpAdvancedSearchView, which finds the views and attaches listeners. The room-mode buttons,
 * the three room sliders and the location picker write into shared fields such as
 * roomSelectionMode, selectedBedrooms and selectedLocationId. The location pick comes back through
 * onActivityResult. The submit menu item opens a confirmation dialog, and its OK button calls
 * sendDetails. sendDetails reads whichever of the house or land layouts is visible, checks that
 * enough was filled in, starts the service and finishes with RESULT_OK.
 */
package alex.mkeja.propertyrequest;

import alex.mkeja.R;
import alex.mkeja.location.LocationLists;
import alex.mkeja.property.Property;
import alex.mkeja.subscriptionplans.Plan;
import alex.mkeja.utility.Utility;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * All form state lives in instance fields. View references are looked up in onCreate and
 * setUpAdvancedSearchView, so any method that reads them must run after those calls.
 */
public class PropertyRequest extends AppCompatActivity {

    /**
     * The tag is taken from the runtime class's simple name and is used for every Log call in
     * sendDetails.
     */
    private final String TAG = this.getClass().getSimpleName();
    /**
     * This code is passed to Utility.selectLocation and checked in onActivityResult. Results with
     * any other request code are ignored there.
     */
    private static final int LOCATION_SELECT_REQUEST_CODE = 100;

    //UI related components
    private Button btSearch, btCancel;
    /**
     * The progress bar is looked up lazily by showProgressBar. It stays null until the first show,
     * which is why hideProgressBar checks for null.
     */
    private ProgressBar progressBar;
    private CoordinatorLayout coordinatorLayout;
    private Snackbar advancedSearchButtonsSnackbar = null;
    private TextView tvTitle;
    private CardView customizedSearchCardView;
    //ConstraintLayouts to manage dynamic house and land search views
    private ConstraintLayout houseSearchConstraintLayout, landSearchConstraintLayout;

    private RadioButton rbHouse,
    rbLand;

    //Common views
    private TextInputLayout tilDescription;

    //Min and Max prices will make house or land price
    private TextInputLayout tilMaxPrice, tilMinPrice;

    /* Views related to house search */
    //Selection mode
    private static final int
            SINGLE_ROOM_SELECTION_MODE = 5,
            BEDSITTER_SELECTION_MODE = 6,
            OTHER_ROOM_SELECTION_MODE = 7;
    /**
     * The mode starts as OTHER_ROOM_SELECTION_MODE, so until a room button is tapped, sendDetails
     * uses the slider values. The room counts start at -1, meaning no tap yet; the slider
     * listeners treat any value at or below 0 as index 0.
     */
    private int
            roomSelectionMode = OTHER_ROOM_SELECTION_MODE;
    //Number of rooms
    private int
            selectedGarage = 0,
            selectedToilets = -1,
            selectedBathrooms = -1,
            selectedBedrooms = -1;
    //Supports ward-specific requests.
    private int selectedLocationId = -1;
    /**
     * The level stays -1 until the picker returns a positive level and id. The switch below treats
     * 1 as county, 2 as constituency, 3 as ward and 4 as nationwide. The level is sent unchanged
     * in both request bundles.
     */
    private int locationLevel = -1;
    /**
     * Tapping this label opens the location picker. onActivityResult writes the chosen name, or
     * "Any", into it.
     */
    private TextView tvLocationValue;
    /**
     * In sendDetails, rbTypeAll wins over the other two. If none of the three is checked, the
     * house type stays -1.
     */
    private RadioButton rbRental, rbForSale, rbTypeAll;

    /* Views related to land search */
    private RadioButton
            //Land type
            rbLandTypeAll, rbPlot, rbFarm;
    /**
     * Blank land-size fields become -1 in sendDetails; non-blank text is parsed as a double.
     */
    private TextInputLayout tilMinLandSize, tilMaxLandSize;

    /**
     * setSupportActionBar must run before getSupportActionBar, otherwise the title and up-button
     * calls below would have no action bar to act on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_request);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle(getString(R.string.property_request));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        coordinatorLayout = findViewById(R.id.coordinator_layout);

        customizedSearchCardView = findViewById(R.id.customized_search);
        // The card is forced visible in code, whatever visibility the layout file gives it.
        customizedSearchCardView.setVisibility(View.VISIBLE);

        Utility.setupDefaultRemoteConfigValues();

        // This builds the form and attaches every listener. It must come after setContentView
        // because it calls findViewById throughout.
        setUpAdvancedSearchView();
    }

    /**
     * The home (up) button takes the same cancel path as the back button. Submit only opens a
     * confirmation dialog, so nothing is sent until the user confirms. Handled items return true;
     * any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if(itemId == android.R.id.home)
            onBackPressed();
        else if(itemId == R.id.submit_menu)
            confirmationDialog();
        else
            return super.onOptionsItemSelected(item);
        return true;
    }

    /**
     * When this activity is embedded in a parent, the cancel result is set on the parent,
     * otherwise on itself. It then finishes directly without calling super.
     */
    @Override
    public void onBackPressed(){
        if(getParent() == null)
            setResult(RESULT_CANCELED);
        else
            getParent().setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * This inflates the menu that holds the submit item handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.property_request_menu, menu);
        return true;
    }

    /**
     * This only handles the location picker's request code. Example: level 2 with id 15 looks up
     * constituency 15 in LocationLists and shows its name. Level 4 with id 15 resets the id to -1
     * and shows "Any", but the level stays 4. A positive level outside 1 to 4 matches no case, so
     * the label keeps its old text while the fields hold the new values.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LOCATION_SELECT_REQUEST_CODE) {
            // The bar is hidden before the result code is checked, because the location tap showed
            // it and it must go away even when the pick is cancelled.
            hideProgressBar();
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // Both extras default to -1 when missing, which lands in the reset branch
                    // below.
                    locationLevel = data.getIntExtra(getString(R.string.location_strict_level), -1);
                    selectedLocationId = data.getIntExtra(getString(R.string.location_id), -1);
                    // A non-positive id or level clears the choice and shows "Any".
                    // selectedLocationId is reset to -1 as well.
                    if (selectedLocationId <= 0 || locationLevel <= 0) {
                        //Allows for manual (user) resets of location
                        locationLevel = -1;
                        selectedLocationId = -1;
                        tvLocationValue.setText(getString(R.string.any));
                    } else {
                        switch (locationLevel) {
                            // For a nationwide pick, only the id is cleared. sendDetails then
                            // falls back to its default ward id while still sending level 4.
                            case 4: //Nationwide
                                selectedLocationId = -1;
                                tvLocationValue.setText(getString(R.string.any));
                                break;
                            case 1: //County
                                //Get the county object to reveal its name
                                String countyName = LocationLists.getCounty(selectedLocationId).getName();
                                tvLocationValue.setText(countyName);
                                break;
                            case 2: //Constituency
                                String constituencyName = LocationLists.getConstituency(selectedLocationId).getName();
                                tvLocationValue.setText(constituencyName);
                                break;
                            case 3: //Ward
                                String wardName = LocationLists.getWard(selectedLocationId).getName();
                                tvLocationValue.setText(wardName);
                                break;
                        }
                    }
                }
            }
        }
    }

    //Confirmation dialog
    private void confirmationDialog() {
        String confirmationMessage = getString(R.string.property_request_submission_confirmation);
        new MaterialStyledDialog.Builder(PropertyRequest.this)
                .setTitle(getString(R.string.confirmation))
                .setDescription(confirmationMessage)
                .setIcon(R.mipmap.send)
                .setHeaderDrawable(R.drawable.feature_property_confirmation_dialog_header)
                .setPositiveText(R.string.ok)
                .onPositive((dialog, which) -> sendDetails())
                .setNegativeText(R.string.cancel)
                .onNegative((dialog, which) -> {
                    //Do nothing here
                }).show();
    }

    //Search for houses view
    public void setUpAdvancedSearchView() {
        showProgressBar();
        tvTitle = findViewById(R.id.tv_advanced_search_title);
        tvTitle.setText(getString(R.string.property_request));
        // The title text is set but the view is then hidden, so it has no visible effect.
        tvTitle.setVisibility(View.GONE);
        //Layouts
        houseSearchConstraintLayout = findViewById(R.id.house_search_constraint_layout);
        landSearchConstraintLayout = findViewById(R.id.land_search_constraint_layout);

        rbHouse = findViewById(R.id.rb_house);
        rbLand = findViewById(R.id.rb_land);

        //Show the layout matching the initially checked property kind
        if (rbHouse.isChecked()) {
            showHouseConstraintLayout();
        }
        if (rbLand.isChecked()) {
            showLandConstraintLayout();
        }

        //Description
        tilDescription = findViewById(R.id.til_property_request_description);
        // The counter and the LengthFilter use the same constant cast to int, so the displayed
        // limit and the enforced limit agree.
        tilDescription.setCounterMaxLength((int)Plan.PaymentConstants.REQUEST_DESCRIPTION_MAX_LENGTH);
        //Description filter
        tilDescription.getEditText()
                .setFilters(new InputFilter[]{new InputFilter.LengthFilter(
                        (int)Plan.PaymentConstants.REQUEST_DESCRIPTION_MAX_LENGTH)});
        tilMinPrice = findViewById(R.id.til_min_price);
        //Max-Price
        tilMaxPrice = findViewById(R.id.til_max_price);
        //Min land size
        tilMinLandSize = findViewById(R.id.til_min_land_size);
        //Max land size
        tilMaxLandSize = findViewById(R.id.til_max_land_size);

        rbPlot = findViewById(R.id.rb_plot);
        rbFarm = findViewById(R.id.rb_farm);
        rbLandTypeAll = findViewById(R.id.rb_land_type_all);

        //Listeners
        //When the house or land radio buttons are checked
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

        //Rooms selection buttons
        initializeRoomSelectionButtons();

        //Setup the different sliders
        //Bedrooms
        setupBedroomsSlider();
        //Bathrooms
        setupBathroomsSlider();
        //Toilets
        setupToiletsSlider();

        //Location (of Ward, Constituency or County)
        tvLocationValue = findViewById(R.id.tv_location_value);

        //Rental or For sale or Type All
        rbRental = findViewById(R.id.rb_rental);
        rbForSale = findViewById(R.id.rb_for_sale);
        rbTypeAll = findViewById(R.id.rb_type_all);

        //Click listeners
        tvLocationValue.setOnClickListener(view -> {
            // The progress bar shown here is hidden in onActivityResult when the picker returns.
            // The literal 1 is passed to Utility.selectLocation along with the request code.
            showProgressBar();
            Utility.selectLocation(this,
                    1,
                    LOCATION_SELECT_REQUEST_CODE);
        });

        hideProgressBar();
    }

    /**
     * This and showLandConstraintLayout are mirror images that leave exactly one layout visible.
     * sendDetails relies on that visibility to choose the house or land branch.
     */
    private void showHouseConstraintLayout() {
        showProgressBar();
        landSearchConstraintLayout.setVisibility(View.GONE);
        houseSearchConstraintLayout.setVisibility(View.VISIBLE);
        hideProgressBar();
    }

    private void showLandConstraintLayout() {
        showProgressBar();
        houseSearchConstraintLayout.setVisibility(View.GONE);
        landSearchConstraintLayout.setVisibility(View.VISIBLE);
        hideProgressBar();
    }

    /**
     * The three buttons act as one single-choice group. The tapped button gets a dark_blue
     * background and white text, and the other two are reset to white with dark_blue text. Single
     * and bedsitter hide the rooms sliders; other shows them. Each tap also records the mode that
     * sendDetails maps to room counts.
     */
    private void initializeRoomSelectionButtons() {
        //Click listeners for the three room-selection buttons
        Button btSingleRoom = findViewById(R.id.bt_single);
        Button btBedsitter = findViewById(R.id.bt_bedsitter);
        Button btOther = findViewById(R.id.bt_other);

        ConstraintLayout roomsConstraintLayout =
                findViewById(R.id.rooms_constraint_layout);

        btSingleRoom.setOnClickListener(view -> {
            btSingleRoom.setBackground(ContextCompat.getDrawable(this,
                    R.color.dark_blue));
            btSingleRoom.setTextColor(ContextCompat.getColor(this,
                    R.color.white));
            btBedsitter.setBackground(ContextCompat.getDrawable(this,
                    R.color.white));
            btBedsitter.setTextColor(ContextCompat.getColor(this,
                    R.color.dark_blue));
            btOther.setBackground(ContextCompat.getDrawable(this,
                    R.color.white));
            btOther.setTextColor(ContextCompat.getColor(this,
                    R.color.dark_blue));

            //Make other sliders invisible
            roomsConstraintLayout.setVisibility(View.GONE);
            // Only the mode is stored here. The slider fields keep their values, and sendDetails
            // overwrites them for this mode at submit time.
            roomSelectionMode = SINGLE_ROOM_SELECTION_MODE;
        });

        btBedsitter.setOnClickListener(view -> {
            btBedsitter.setBackground(ContextCompat.getDrawable(this,
                    R.color.dark_blue));
            btBedsitter.setTextColor(ContextCompat.getColor(this,
                    R.color.white));
            btSingleRoom.setBackground(ContextCompat.getDrawable(this,
                    R.color.white));
            btSingleRoom.setTextColor(ContextCompat.getColor(this,
                    R.color.dark_blue));
            btOther.setBackground(ContextCompat.getDrawable(this,
                    R.color.white));
            btOther.setTextColor(ContextCompat.getColor(this,
                    R.color.dark_blue));

            //Make other sliders invisible
            roomsConstraintLayout.setVisibility(View.GONE);
            roomSelectionMode = BEDSITTER_SELECTION_MODE;
        });

        btOther.setOnClickListener(view -> {
            btOther.setBackground(ContextCompat.getDrawable(this,
                    R.color.dark_blue));
            btOther.setTextColor(ContextCompat.getColor(this,
                    R.color.white));
            btSingleRoom.setBackground(ContextCompat.getDrawable(this,
                    R.color.white));
            btSingleRoom.setTextColor(ContextCompat.getColor(this,
                    R.color.dark_blue));
            btBedsitter.setBackground(ContextCompat.getDrawable(this,
                    R.color.white));
            btBedsitter.setTextColor(ContextCompat.getColor(this,
                    R.color.dark_blue));

            //Make other sliders visible
            roomsConstraintLayout.setVisibility(View.VISIBLE);
            roomSelectionMode = OTHER_ROOM_SELECTION_MODE;
        });
    }

    //For sliders
    private void setupBedroomsSlider() {
        LinearLayout bedroomsLinearLayout = findViewById(R.id.bedrooms_linear_layout);
        bedroomsLinearLayout.removeAllViews();
        List<TextView> sliderTextViews = new ArrayList<>();
        int textViewDimen = getResources().getDimensionPixelSize(R.dimen.slider_text_view_dimension);
        // The loop runs from 0 to this limit minus one, so the highest selectable count is
        // maxRooms-1.
        int maxRooms = getResources().getInteger(R.integer.max_room_limit_for_search);
        int padding = getResources().getDimensionPixelOffset(R.dimen.padding_between_house_rooms_slider_text_views);
        for (int i = 0; i < maxRooms; i++) {
            TextView textView = new TextView(this);
            if(i == 0) {
                textView.setText(getString(R.string.any));
                // The id is set to the loop index, so it always matches the view's position in
                // sliderTextViews, which the click listener relies on.
                textView.setId(i);
            }else {
                textView.setId(i);
                textView.setText(String.valueOf(i));
            }
            //Default background
            textView.setBackground(ContextCompat.getDrawable(this, R.drawable.dehighlighted));
            textView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(
                    textViewDimen,
                    textViewDimen);
            // Every item except the last gets a right margin, so the spacing stays between items
            // only.
            if (i != (maxRooms - 1)) {
                //Add right margin
                textViewLayoutParams.rightMargin = padding;
            }
            //Add general padding
            textView.setPadding(8, 8, 8, 8);
            //Set layout params
            textView.setLayoutParams(textViewLayoutParams);
            //Add to array list
            sliderTextViews.add(textView);
            bedroomsLinearLayout.addView(textView);
            // "Any" starts highlighted and selected, so it keeps white text, which matches the
            // listener treating -1 as index 0.
            if(i == 0) {
                //Highlight the first zero
                modifiedHighlight(textView, true);
            }
            // Every item's listener shares the same selectedBedrooms field and sliderTextViews.
            textView.setOnClickListener(view -> {
                //Clamp to zero; a negative index would cause an IndexOutOfBoundsException
                int previousBedroom = selectedBedrooms <= 0 ?
                        0 : selectedBedrooms;
                selectedBedrooms = textView.getId();
                // Worked example: with 3 highlighted and 1 tapped, index 3 fades out, index 2
                // flashes and fades back, and index 1 stays highlighted. Tapping the already
                // selected index changes nothing. Ids equal list positions, so getId() can index
                // sliderTextViews directly.
                if (previousBedroom > selectedBedrooms) {
                    //This will de-highlight the previous element
                    modifiedDeHighlight(sliderTextViews.get(previousBedroom));
                    //Then highlighted components from the previous
                    //The component should be strictly below the current one
                    for (int k = previousBedroom - 1; k >= selectedBedrooms; k--) {
                        modifiedHighlight(sliderTextViews.get(k), k == selectedBedrooms);
                    }
                } else if (previousBedroom < selectedBedrooms) {
                    modifiedDeHighlight(sliderTextViews.get(previousBedroom));
                    for (int k = previousBedroom + 1; k <= selectedBedrooms; k++) {
                        modifiedHighlight(sliderTextViews.get(k), k == selectedBedrooms);
                    }
                }
            });
        }
    }

    //For sliders
    private void setupBathroomsSlider() {
        LinearLayout bathroomsLinearLayout = findViewById(R.id.bathrooms_linear_layout);
        bathroomsLinearLayout.removeAllViews();
        List<TextView> sliderTextViews = new ArrayList<>();
        int textViewDimen =
                getResources().getDimensionPixelSize(R.dimen.slider_text_view_dimension);
        int maxRooms = getResources().getInteger(R.integer.max_room_limit_for_search);
        int padding =
                getResources().getDimensionPixelOffset(R.dimen.padding_between_house_rooms_slider_text_views);
        for (int i = 0; i < maxRooms; i++) {
            TextView textView = new TextView(this);
            if(i == 0) {
                textView.setText(getString(R.string.any));
                textView.setId(i);
            }else {
                textView.setId(i);
                textView.setText(String.valueOf(i));
            }
            //Default background
            textView.setBackground(ContextCompat.getDrawable(this, R.drawable.dehighlighted));
            textView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(
                    textViewDimen,
                    textViewDimen);
            if (i != (maxRooms - 1)) {
                //Add right margin
                textViewLayoutParams.rightMargin = padding;
            }
            //Add general padding
            textView.setPadding(8, 8, 8, 8);
            //Set layout params
            textView.setLayoutParams(textViewLayoutParams);
            //Add to array list
            sliderTextViews.add(textView);
            bathroomsLinearLayout.addView(textView);
            if(i == 0) {
                //Highlight the first zero
                modifiedHighlight(textView, true);
            }
            // Going down, the previous index fades out and the range down to the tap is swept.
            // Going up, the sweep runs the other way. Only the tapped index ends up highlighted.
            textView.setOnClickListener(view -> {
                //Clamp to zero; a negative index would cause an IndexOutOfBoundsException
                int previousBathroom = selectedBathrooms <= 0 ?
                        0 : selectedBathrooms;
                selectedBathrooms = textView.getId();
                if (previousBathroom > selectedBathrooms) {
                    //This will de-highlight the previous element
                    modifiedDeHighlight(sliderTextViews.get(previousBathroom));
                    //Then highlighted components from the previous
                    //The component should be strictly below the current one
                    for (int k = previousBathroom - 1; k >= selectedBathrooms; k--) {
                        modifiedHighlight(sliderTextViews.get(k), k == selectedBathrooms);
                    }
                } else if (previousBathroom < selectedBathrooms) {
                    modifiedDeHighlight(sliderTextViews.get(previousBathroom));
                    for (int k = previousBathroom + 1; k <= selectedBathrooms; k++) {
                        modifiedHighlight(sliderTextViews.get(k), k == selectedBathrooms);
                    }
                }
            });
        }
    }

    //For sliders
    private void setupToiletsSlider() {
        LinearLayout toiletsLinearLayout = findViewById(R.id.toilets_linear_layout);
        toiletsLinearLayout.removeAllViews();
        List<TextView> sliderTextViews = new ArrayList<>();
        int textViewDimen =
                getResources().getDimensionPixelSize(R.dimen.slider_text_view_dimension);
        int maxRooms = getResources().getInteger(R.integer.max_room_limit_for_search);
        int padding =
                getResources().getDimensionPixelOffset(R.dimen.padding_between_house_rooms_slider_text_views);
        for (int i = 0; i < maxRooms; i++) {
            TextView textView = new TextView(this);
            if(i == 0) {
                textView.setText(getString(R.string.any));
                textView.setId(i);
            }else {
                textView.setId(i);
                textView.setText(String.valueOf(i));
            }
            //Default background
            textView.setBackground(ContextCompat.getDrawable(this, R.drawable.dehighlighted));
            textView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(
                    textViewDimen,
                    textViewDimen);
            if (i != (maxRooms - 1)) {
                //Add right margin
                textViewLayoutParams.rightMargin = padding;
            }
            //Add general padding
            textView.setPadding(8, 8, 8, 8);
            //Set layout params
            textView.setLayoutParams(textViewLayoutParams);
            //Add to array list
            sliderTextViews.add(textView);
            toiletsLinearLayout.addView(textView);
            if(i == 0) {
                //Highlight the first zero
                modifiedHighlight(textView, true);
            }
            // For example, if toilets is at 2 and "Any" is tapped, index 2 fades out, index 1
            // flashes, and index 0 stays highlighted with selectedToilets set to 0.
            textView.setOnClickListener(view -> {
                //Clamp to zero; a negative index would cause an IndexOutOfBoundsException
                int previousToilet = (selectedToilets <= 0) ?
                        0 : selectedToilets;
                selectedToilets = textView.getId();
                if (previousToilet > selectedToilets) {
                    //This will de-highlight the previous element
                    modifiedDeHighlight(sliderTextViews.get(previousToilet));
                    //Then highlighted components from the previous
                    //The component should be strictly below the current one
                    for (int k = previousToilet - 1; k >= selectedToilets; k--) {
                        modifiedHighlight(sliderTextViews.get(k), k == selectedToilets);
                    }
                } else if (previousToilet < selectedToilets) {
                    modifiedDeHighlight(sliderTextViews.get(previousToilet));
                    for (int k = previousToilet + 1; k <= selectedToilets; k++) {
                        modifiedHighlight(sliderTextViews.get(k), k == selectedToilets);
                    }
                }
            });
        }
    }

    //Chained-effects for components in my custom slider
    private void modifiedHighlight(TextView view, boolean isSelected) {
        Drawable[] layers = new Drawable[2];
        layers[0] = ContextCompat.getDrawable(this, R.drawable.dehighlighted);
        layers[1] = ContextCompat.getDrawable(this, R.drawable.highlighted);

        TransitionDrawable transitionDrawable = new TransitionDrawable(layers);
        view.setBackground(transitionDrawable);
        view.setTextColor(ContextCompat.getColor(this, android.R.color.white));

        transitionDrawable.startTransition(900);
        if (!isSelected) {
            // The reverse runs over 450 ms and leaves the item dehighlighted with the default tab
            // text colour.
            transitionDrawable.reverseTransition(450);
            view.setTextColor(ContextCompat.getColor(this, android.R.color.tab_indicator_text));
        }
    }

    //De-highlight elements of a different Transition Drawable
    //Transitioning away from the 'highlighted' state to the 'de-highlighted' state
    private void modifiedDeHighlight(TextView view) {
        Drawable[] layers = new Drawable[2];
        layers[0] = ContextCompat.getDrawable(this, R.drawable.highlighted);
        layers[1] = ContextCompat.getDrawable(this, R.drawable.dehighlighted);

        TransitionDrawable transitionDrawable = new TransitionDrawable(layers);
        view.setBackground(transitionDrawable);
        view.setTextColor(ContextCompat.getColor(this, android.R.color.tab_indicator_text));

        transitionDrawable.startTransition(90);
    }

    /**
     * The branch is chosen by which layout is visible. If neither is visible, nothing is sent. The
     * house branch maps the room mode to counts, checks for insufficient details, builds the
     * bundle and runs validate before starting the service. The land branch builds its bundle and
     * starts the service with no validate call.
     */
    private void sendDetails() {
        //Get house selection details
        if (houseSearchConstraintLayout.getVisibility() == View.VISIBLE) {
            int minPrice, maxPrice;
            // A blank field becomes -1. Non-blank text is parsed as int; a value an int cannot
            // hold sends nothing.
            try {
                minPrice = Utility.isStringValid(
                        tilMinPrice.getEditText().getText().toString()) ?
                        Integer.parseInt(tilMinPrice.getEditText().getText().toString()) : -1;
                maxPrice = Utility.isStringValid(
                        tilMaxPrice.getEditText().getText().toString()) ?
                        Integer.parseInt(tilMaxPrice.getEditText().getText().toString()) : -1;
            } catch (NumberFormatException e) {
                Log.w(TAG, "price could not be parsed", e);
                return;
            }

            // The switch below overwrites the shared slider fields. This snapshot lets a failed
            // validation put them back, so the sliders' previous-index logic still matches what is
            // highlighted. For example, with a slider at 3 in single mode, the field becomes 0 and
            // is restored to 3.
            int sliderBedrooms = selectedBedrooms, sliderBathrooms = selectedBathrooms,
                    sliderToilets = selectedToilets;
            // Single gives 0 bedrooms, 0 bathrooms and 0 toilets. Bedsitter gives 0, 1 and 1.
            // Other turns a slider left on "Any" (0) into -1 and passes other values through; for
            // example, bedrooms 0 and bathrooms 2 become -1 and 2. A value still -1 because it was
            // never tapped stays -1.
            switch (roomSelectionMode) {
                case SINGLE_ROOM_SELECTION_MODE:
                    selectedBedrooms = 0;
                    selectedBathrooms = 0;
                    selectedToilets = 0;
                    break;

                case BEDSITTER_SELECTION_MODE:
                    selectedBedrooms = 0;
                    selectedBathrooms = 1;
                    selectedToilets = 1;
                    break;

                case OTHER_ROOM_SELECTION_MODE:
                    selectedBedrooms = selectedBedrooms == 0 ? -1 : selectedBedrooms;
                    selectedBathrooms = selectedBathrooms == 0 ? -1 : selectedBathrooms;
                    selectedToilets = selectedToilets == 0 ? -1 : selectedToilets;
                    break;
            }

            // A garage count of 0 is sent as -1, the same "not set" marker used for the room
            // counts.
            int garages = selectedGarage == 0 ? -1 : selectedGarage;
            int houseType = -1;

            if (rbTypeAll.isChecked()) {
                // The literal 4 is sent for "all types". It is also the value the
                // insufficient-details check below looks for.
                houseType = 4;
            } else {
                if (rbRental.isChecked()) {
                    houseType = Property.HouseType.RENTAL;
                } else if (rbForSale.isChecked()) {
                    houseType = Property.HouseType.FOR_SALE;
                }
            }

            String description = tilDescription.getEditText().getText()
                    .toString().trim();
            // The fixed id 1451 is used when no location was picked, or when a nationwide pick
            // reset the id. The insufficient-details check treats it as "no location given".
            int wardId = 1451;
            if(selectedLocationId != -1){
                wardId = selectedLocationId;
            }

            Log.d(TAG, "property_type_id3");
            Log.d(TAG, "description : " + description);
            Log.d(TAG, "bedrooms: " + selectedBedrooms);
            Log.d(TAG, "bathrooms : " + selectedBathrooms);
            Log.d(TAG, "toilets : " + selectedToilets);
            Log.d(TAG, "garage : " + garages);
            Log.d(TAG, "Location Level : " + locationLevel);
            Log.d(TAG, "Location Id : " + selectedLocationId);
            Log.d(TAG, "ward id : " + wardId);
            Log.d(TAG, "min price : " + minPrice);
            Log.d(TAG, "max price : " + maxPrice);
            Log.d(TAG, "house type : " + houseType);
            Log.d(TAG, getString(R.string.living_room) + " 1");

            //If nationwide is selected and min and max price are not available, alert the user (Insufficient details dialog)
            if (selectedBedrooms == -1 && selectedBathrooms == -1 && wardId == 1451
                    && minPrice == -1 && maxPrice == -1
                    && houseType == 4) {
                showInsufficientDetailsDialog();
            } else {
                // The keys come from string resources. Prices are parsed as int but stored as
                // long. An empty ArrayList goes in under the picture key, and the living-room
                // count is a fixed 1.
                Bundle houseRequestBundle = new Bundle();
                List<String> pictures = new ArrayList<>();
                houseRequestBundle.putSerializable(getString(R.string.house_pictures), (Serializable) pictures);
                houseRequestBundle.putInt(getString(R.string.property_type_id_code), Property.PropertyType.REQUESTED_HOUSE);
                houseRequestBundle.putString(getString(R.string.name), getString(R.string.requested_house));
                houseRequestBundle.putString(getString(R.string.description), description);
                houseRequestBundle.putInt(getString(R.string.house_type), houseType);
                houseRequestBundle.putInt(getString(R.string.bedrooms), selectedBedrooms);
                houseRequestBundle.putInt(getString(R.string.bathrooms), selectedBathrooms);
                houseRequestBundle.putInt(getString(R.string.toilets), selectedToilets);
                houseRequestBundle.putInt(getString(R.string.garage), garages);
                houseRequestBundle.putInt(getString(R.string.ward_id), wardId);
                houseRequestBundle.putInt(getString(R.string.location_strict_level), locationLevel);
                houseRequestBundle.putInt(getString(R.string.location_id), selectedLocationId);
                houseRequestBundle.putLong(getString(R.string.min_price_code), minPrice);
                houseRequestBundle.putLong(getString(R.string.max_price_code), maxPrice);
                houseRequestBundle.putInt(getString(R.string.living_room), 1);

                // validate runs only after the bundle is built. On success the service is started
                // and the activity finishes with RESULT_OK, so the room fields are not restored.
                if (validate()) {
                    Intent propertyRequestIntent = new Intent(this, SendPropertyRequestToServerService.class);
                    propertyRequestIntent.putExtras(houseRequestBundle);
                    //Start service
                    startService(propertyRequestIntent);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // This puts back the values saved before the room-mode switch, so the sliders
                    // keep working from what they show.
                    selectedBedrooms = sliderBedrooms;
                    selectedBathrooms = sliderBathrooms;
                    selectedToilets = sliderToilets;
                }
            }
        } else if (landSearchConstraintLayout.getVisibility() == View.VISIBLE) {
            // The prices are parsed the same way as in the house branch: blank text becomes -1,
            // and text that is not a valid int logs a warning and sends nothing.
            int minPrice, maxPrice;
            try {
                minPrice = Utility.isStringValid(
                        tilMinPrice.getEditText().getText().toString()) ?
                        Integer.parseInt(tilMinPrice.getEditText().getText().toString()) : -1;
                maxPrice = Utility.isStringValid(
                        tilMaxPrice.getEditText().getText().toString()) ?
                        Integer.parseInt(tilMaxPrice.getEditText().getText().toString()) : -1;
            } catch (NumberFormatException e) {
                Log.w(TAG, "price could not be parsed", e);
                return;
            }

            // This uses the same default id 1451 as the house branch when no location is set.
            int locationId = 1451;
            if (selectedLocationId != -1) {
                locationId = selectedLocationId;
            }
            // The land type stays 3 when "all" is checked or when no type button is checked.
            // Otherwise it takes the plot or farm constant from Property.LandType.
            int landType = 3;
            if (rbLandTypeAll.isChecked()) {
                landType = 3;
            } else {
                if (rbPlot.isChecked()) {
                    landType = Property.LandType.PLOT;
                } else if (rbFarm.isChecked()) {
                    landType = Property.LandType.FARM;
                }
            }

            // Blank size fields become -1, the same marker the insufficient check compares
            // against.
            double minSize, maxSize;
            minSize = Utility.isStringValid(
                    tilMinLandSize.getEditText().getText().toString()) ?
                    Double.parseDouble(tilMinLandSize.getEditText().getText().toString()) : -1;
            maxSize = Utility.isStringValid(
                    tilMaxLandSize.getEditText().getText().toString()) ?
                    Double.parseDouble(tilMaxLandSize.getEditText().getText().toString()) : -1;

            String description = tilDescription.getEditText().getText().toString().trim();
            // This fires only when every land filter is empty: no prices, no sizes, type 3 and the
            // default location id. Filling in any one of them is enough to send.
            if (minPrice == -1 && maxPrice == -1 && minSize == -1
                    && maxSize == -1 && landType == 3 && locationId == 1451) {
                showInsufficientDetailsDialog();
            } else {
                //Put it all into a bundle
                Bundle landRequestBundle = new Bundle();
                List<String> pictures = new ArrayList<>();

                landRequestBundle.putSerializable(
                        getString(R.string.pictures),
                        (Serializable) pictures);
                landRequestBundle.putString(getString(R.string.description), description);
                landRequestBundle.putInt(getString(R.string.property_type_id_code), Property.PropertyType.REQUESTED_LAND);
                landRequestBundle.putLong(getString(R.string.min_price_code), minPrice);
                landRequestBundle.putLong(getString(R.string.max_price_code), maxPrice);
                landRequestBundle.putDouble(getString(R.string.min_land_size), minSize);
                landRequestBundle.putDouble(getString(R.string.max_land_size), maxSize);
                landRequestBundle.putInt(getString(R.string.land_type), landType);
                landRequestBundle.putInt(getString(R.string.ward_id), locationId);
                landRequestBundle.putInt(getString(R.string.location_strict_level), locationLevel);
                landRequestBundle.putInt(getString(R.string.location_id), selectedLocationId);

                Log.d(TAG, "description : " + description);
                Log.d(TAG, "min_price : " + minPrice);
                Log.d(TAG, "max price : " + maxPrice);
                Log.d(TAG, "min land size : " + minSize);
                Log.d(TAG, "max land size : " + maxSize);
                Log.d(TAG, "land type : " + landType);
                Log.d(TAG, "ward id : " + locationId);
                Log.d(TAG, "Location Level: " + locationLevel);
                Log.d(TAG, "Location Id: " + selectedLocationId);

                // The land request is sent without calling validate, so a missing max price does
                // not block it.
                Intent searchIntent = new Intent(this, SendPropertyRequestToServerService.class);
                searchIntent.putExtras(landRequestBundle);
                startService(searchIntent);
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * The OK button only dismisses the dialog. The activity stays open so the user can add more
     * details and submit again.
     */
    private void showInsufficientDetailsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String title = getString(R.string.insufficient_details);
        builder.setTitle(title);
        String message = getString(R.string.insufficient_details_dialog_message);
        builder.setMessage(message);
        String ok = getString(R.string.ok);
        builder.setPositiveButton(ok, (dialog, which) -> {
            //Do nothing
        });
        builder.show();
    }

    /**
     * The bar is looked up and tinted white with a MULTIPLY filter only on the first call. Later
     * calls just make it visible.
     */
    private void showProgressBar() {
        if (progressBar == null) {
            progressBar = findViewById(R.id.progress_bar);
            progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE,
                    PorterDuff.Mode.MULTIPLY);
        }
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * The null check makes this do nothing if the bar was never shown, because the field is only
     * filled in showProgressBar.
     */
    private void hideProgressBar() {
        if(progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Only house requests are checked; a land request always returns true. Max price must be
     * present and above zero. Min price is compared only when given. Example: min 5000 and max
     * 3000 fails, while min 3000 and max 3000 passes because the test is strictly less-than.
     * Errors are set on the max-price field.
     */
    private boolean validate() {
        //At least the price should be provided
        if (rbHouse.isChecked()) {
            String maxPriceString = tilMaxPrice.getEditText().getText().toString();
            if (!Utility.isStringValid(maxPriceString)) {
                tilMaxPrice.setError("Max price is required");
                return false;
            } else {
                //Check if the price is zero
                int maxPrice = Integer.parseInt(maxPriceString);
                if (maxPrice <= 0) {
                    tilMaxPrice.setError("Max price is required");
                    return false;
                }
                //Min price is optional; compare only when provided
                String minPriceString = tilMinPrice.getEditText().getText().toString();
                if (Utility.isStringValid(minPriceString)
                        && maxPrice < Integer.parseInt(minPriceString)) {
                    tilMaxPrice.setError("Max price must be greater than min price");
                    return false;
                }
            }
        }

        return true;
    }
}
