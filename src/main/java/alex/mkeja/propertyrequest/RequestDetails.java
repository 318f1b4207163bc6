/*
 * Shows one property request, fetched by the id in the launching intent, and a horizontal paged
 * list of properties that match it. onCreate looks up the views and asks
 * Property.getSingleProperty for the request, passing itself as listener. The reply arrives in
 * onActivityResult under GET_PROPERTY_REQUEST_CODE. On success the property field is set, the
 * detail views are filled, and getBundle turns the request into filter keys for
 * PropertyDataSourceFactory, whose LiveData paged list feeds the adapter. Deletion follows the
 * same callback route under DELETE_PROPERTY_REQUEST_CODE. The notification toggle subscribes or
 * unsubscribes a topic keyed by propertyId.
 */
package alex.mkeja.propertyrequest;

import alex.mkeja.R;
import alex.mkeja.listeners.OnActivityResultListener;
import alex.mkeja.main.MainActivity;
import alex.mkeja.property.House;
import alex.mkeja.property.Land;
import alex.mkeja.property.Property;
import alex.mkeja.propertylisteners.SharePropertyListener;
import alex.mkeja.propertypaging.PropertyDataSourceFactory;
import alex.mkeja.userpackage.CurrentUser;
import alex.mkeja.utility.Utility;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import timber.log.Timber;

public class RequestDetails extends AppCompatActivity implements OnActivityResultListener {

    /**
     * Distinct from GET_PROPERTY_REQUEST_CODE so onActivityResult can tell a delete reply from a
     * fetch reply.
     */
    private static final int DELETE_PROPERTY_REQUEST_CODE = 101;
    /**
     * Set in getPropertyRemotely from the intent extra; later used as the notification topic key.
     */
    private int propertyId;
    /**
     * Stays null until the fetch returns RESULT_OK; setDetails, getBundle and the share and delete
     * actions all read it.
     */
    private Property property;
    private TextView tvTitle;
    private TextView tvMatchesTitle;
    /**
     * Tags the single-property fetch; onActivityResult branches on this value (100) against 101
     * for delete.
     */
    private int GET_PROPERTY_REQUEST_CODE = 100;
    private RecyclerView matchesRecyclerView;
    private RequestMatchesPropertyPagedAdapter matchesPropertyPagedAdapter;
    private ConstraintLayout houseSpecificDetailsConstraintLayout;
    private ConstraintLayout landSpecificDetailsConstraintLayout;
    private CardView requestDetailsCardView;
    private FrameLayout horizontalProgressBarFrameLayout;
    private FrameLayout loadMoreProgressBarFrameLayout;
    private CoordinatorLayout coordinatorLayout;
    private ConstraintLayout emptyStateConstraintLayout;
    /**
     * One bundle reused across calls; getBundle clears it before refilling, so keys from an
     * earlier request type do not leak into the next query.
     */
    private Bundle fetchPropertiesBundle = new Bundle();

    private ConstraintLayout muteConstraintLayout;
    private ImageView ivMuteNotification;
    private TextView tvMuteNotification;
    private ConstraintLayout allNotificationsConstraintLayout;
    private ImageView ivAllNotifications;
    private TextView tvAllNotifications;
    /**
     * Captured in onCreateOptionsMenu and hidden there; setDetails shows it only for the logged-in
     * owner of the request.
     */
    private MenuItem deleteMenuItem;

    private int mode;


    /**
     * Views are looked up before initializeRecyclerView and hideEmptyState run, since both touch
     * matchesRecyclerView and emptyStateConstraintLayout. The fetch starts last among the data
     * steps, and the card stays hidden until it succeeds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_request_details);

        // setup the toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.request);

        horizontalProgressBarFrameLayout = findViewById(R.id.horizontal_progress_bar_frame_layout);

        houseSpecificDetailsConstraintLayout = findViewById(R.id.request_details_house_specific_details);
        landSpecificDetailsConstraintLayout = findViewById(R.id.request_details_land_specific_details);

        requestDetailsCardView = findViewById(R.id.property_request_preview_card_view);
        // Kept hidden while the shimmer placeholder shows; onActivityResult reveals it only after
        // a successful fetch.
        requestDetailsCardView.setVisibility(View.GONE);

        emptyStateConstraintLayout = findViewById(R.id.property_request_empty_state);
        coordinatorLayout = findViewById(R.id.coordinator_layout);

        matchesRecyclerView = findViewById(R.id.request_details_matches_recycler_view);

        tvTitle = findViewById(R.id.tv_title);
        tvMatchesTitle = findViewById(R.id.tv_property_request_matches_title);

        // Must follow the lookups of matchesRecyclerView and emptyStateConstraintLayout, since it
        // sets an adapter on the first and hideEmptyState hides the second.
        initializeRecyclerView();

        // Asynchronous; if the intent has no positive id this finishes the activity instead.
        getPropertyRemotely();
        setupNotificationView();

        setupEmptyState();
        hideEmptyState();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Home goes through onBackPressed so the caller gets RESULT_CANCELED; share and delete
        // both show the progress bar, which is hidden when their outcome arrives.
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();

            return true;
        }
        else if (id == R.id.share_menu) {
            showProgressBar();

            // Both callbacks only hide the progress bar, so a failed share gives no message to the
            // user.
            Utility.shareProperty(this, this.property, new SharePropertyListener() {
                @Override
                public void onSharePropertySuccess() {
                    hideProgressBar();
                }

                @Override
                public void onSharePropertyFail(String errorMessage) {
                    hideProgressBar();
                }
            });

            return true;
        }
        else if (id == R.id.delete_menu) {
            showProgressBar();
            // The progress bar stays up until onActivityResult receives
            // DELETE_PROPERTY_REQUEST_CODE; both of its branches hide it.
            Property.initiateDeletePropertyProcess(this, this.property, DELETE_PROPERTY_REQUEST_CODE, this);

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == GET_PROPERTY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                requestDetailsCardView.setVisibility(View.VISIBLE);
                stopShimmer();
                // On RESULT_OK, data must carry the serialized Property under the property string
                // key. The field is assigned before setDetails and getBundle because both read it.
                property = (Property) data.getSerializableExtra(getString(R.string.property));
                setDetails();
                // getBundle shows the progress bar, and the first paged list hides it. The
                // observer is bound to this activity's lifecycle, and every new paged list is
                // passed to submitList.
                new PropertyDataSourceFactory(this, getBundle()).getPagedList().observe(this, pagedList -> {
                    hideProgressBar();
                    matchesPropertyPagedAdapter.submitList(pagedList);
                });
            }
            else {
                hideProgressBar();
                Snackbar.make(findViewById(R.id.coordinator_layout), R.string.could_not_reach_server_error_message,
                        Snackbar.LENGTH_SHORT).show();
            }
        }
        else if (requestCode == DELETE_PROPERTY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                hideProgressBar();

                // The result is set inside onDismissed, so the success message stays on screen
                // until it times out or is swiped away; only then does the activity close.
                Snackbar.make(coordinatorLayout,
                        R.string.property_request_delete_success_message,
                        Snackbar.LENGTH_SHORT)
                        .addCallback(
                                new Snackbar
                                        .Callback() {
                                    @Override
                                    public void onDismissed(final Snackbar snackbar, final int dismissEvent) {
                                        Intent resultIntent = new Intent();
                                        // The caller can detect a deletion by reading the integer
                                        // 1 under the delete key.
                                        resultIntent.putExtra(getString(R.string.delete), 1);
                                        setResult(Activity.RESULT_OK, resultIntent);
                                        RequestDetails.this.finish();
                                    }
                                }
                        ).show();
            }
            else {
                hideProgressBar();
                Snackbar.make(coordinatorLayout, getString(R.string.delete_error_message), Snackbar.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.request_details_menu, menu);
        // Hidden at menu creation because ownership is unknown until the fetched property reaches
        // setDetails.
        deleteMenuItem = menu.findItem(R.id.delete_menu);

        deleteMenuItem.setVisible(false);

        return true;
    }

    @Override
    public void onBackPressed() {
        // Every back or home action reports RESULT_CANCELED; only the delete path reports
        // RESULT_OK.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    private void getPropertyRemotely() {
        // Defaults to -1 when the extra is missing. The check below treats missing, 0 and negative
        // ids alike and closes the screen.
        propertyId = getIntent().getIntExtra(getString(R.string.property_id), -1);
        Timber.d("id: %s", propertyId);

        if (propertyId > 0) {
            showProgressBar();
            // Passes this as listener, so the outcome comes back through onActivityResult with
            // request code 100.
            Property.getSingleProperty(this, GET_PROPERTY_REQUEST_CODE, propertyId, this);
        }
        else {
            // No result is set here, so the caller receives the default RESULT_CANCELED.
            RequestDetails.this.finish();
        }
    }

    /**
     * Each optional field is shown together with its icon only when its value is positive;
     * otherwise both are GONE. For example, a min price of 0 hides the min price row, while a
     * positive min price shows "KSh " followed by Utility.getPriceString of the value. Location
     * needs both a positive id and a positive level.
     */
    private void setDetails() {
        ConstraintLayout constraintLayout = findViewById(R.id.request_details_constraint_layout);
        constraintLayout.setOnClickListener(clickedView -> {

        });

        // setup min price
        TextView tvMinPrice = findViewById(R.id.tv_min_price);
        ImageView ivMinPrice = findViewById(R.id.iv_min_price);

        // Delete is offered only when a user is logged in and the property reports it as theirs;
        // both branches set visibility explicitly.
        if (CurrentUser.isLoggedIn(this) && property.isMyRequest(this)) {
            deleteMenuItem.setVisible(true);
        }
        else {
            deleteMenuItem.setVisible(false);
        }

        if (this.property.getMinPrice() > 0) {
            tvMinPrice.setVisibility(View.VISIBLE);
            ivMinPrice.setVisibility(View.VISIBLE);

            tvMinPrice.setText("KSh " + Utility.getPriceString(this.property.getMinPrice()));
        }
        else {
            tvMinPrice.setVisibility(View.GONE);
            ivMinPrice.setVisibility(View.GONE);
        }

        // setup max price
        TextView tvMaxPrice = findViewById(R.id.tv_max_price);
        ImageView ivMaxPrice = findViewById(R.id.iv_max_price);

        if (this.property.getMaxPrice() > 0) {
            tvMaxPrice.setVisibility(View.VISIBLE);
            ivMaxPrice.setVisibility(View.VISIBLE);

            tvMaxPrice.setText("KSh " + Utility.getPriceString(this.property.getMaxPrice()));
        }
        else {
            tvMaxPrice.setVisibility(View.GONE);
            ivMaxPrice.setVisibility(View.GONE);
        }

        TextView tvLocation = findViewById(R.id.tv_location);
        ImageView ivLocation = findViewById(R.id.iv_location);

        if (this.property.getLocationId() > 0 && this.property.getLocationLevel() > 0) {
            tvLocation.setVisibility(View.VISIBLE);
            ivLocation.setVisibility(View.VISIBLE);

            tvLocation.setText(Utility.getPropertyLocationString(this.property));
        }
        else {
            tvLocation.setVisibility(View.GONE);
            ivLocation.setVisibility(View.GONE);
        }

        // setup description
        TextView tvDescription = findViewById(R.id.tv_property_request_description);
        tvDescription.setText(this.property.getDescription());

        // Both listing and requested variants choose the same layout. A property that matches
        // neither leaves both specific layouts at their layout-file visibility.
        if (property.isPropertyHouse() || property.isPropertyRequestedHouse()) {
            setHouseDetails();
        }
        else if (property.isPropertyLand() || property.isPropertyRequestedLand()) {
            setLandDetails();
        }
    }

    /**
     * Casts to House, so the property must be a House instance when a house type flag is set. It
     * shows the house block, hides the land block and the title, and shows each count with its
     * icon only when positive. For example, 0 toilets hides both toilet views.
     */
    private void setHouseDetails() {
        House property = (House) this.property;

        houseSpecificDetailsConstraintLayout.setVisibility(View.VISIBLE);
        landSpecificDetailsConstraintLayout.setVisibility(View.GONE);

        Timber.d("rooms size: %s", property.getRooms().size());

        tvTitle.setVisibility(View.GONE);

        // bedrooms
        ImageView ivBedrooms = findViewById(R.id.iv_bedrooms);
        TextView tvBedrooms = findViewById(R.id.tv_bedrooms);
        // getBedrooms takes a context and is called twice, once for the test and once for the
        // text.
        if (property.getBedrooms(this) > 0) {
            tvBedrooms.setVisibility(View.VISIBLE);
            ivBedrooms.setVisibility(View.VISIBLE);

            tvBedrooms.setText(String.valueOf(property.getBedrooms(this)));
        }
        else {
            tvBedrooms.setVisibility(View.GONE);
            ivBedrooms.setVisibility(View.GONE);
        }

        // bathrooms
        ImageView ivBathrooms = findViewById(R.id.iv_bathrooms);
        TextView tvBathrooms = findViewById(R.id.tv_bathrooms);
        if (property.getBathrooms(this) > 0) {
            tvBathrooms.setVisibility(View.VISIBLE);
            ivBathrooms.setVisibility(View.VISIBLE);

            tvBathrooms.setText(String.valueOf(property.getBathrooms(this)));
        }
        else {
            tvBathrooms.setVisibility(View.GONE);
            ivBathrooms.setVisibility(View.GONE);
        }

        // toilets
        ImageView ivToilets = findViewById(R.id.iv_toilets);
        TextView tvToilets = findViewById(R.id.tv_toilets);
        if (property.getToilets(this) > 0) {
            tvToilets.setVisibility(View.VISIBLE);
            ivToilets.setVisibility(View.VISIBLE);

            tvToilets.setText(String.valueOf(property.getToilets(this)));
        }
        else {
            tvToilets.setVisibility(View.GONE);
            ivToilets.setVisibility(View.GONE);
        }
    }

    /**
     * Casts to Land and shows the land block instead of the house block. Each size appears as the
     * size object's string form plus " acres", but only when its acres numeric value is above 0.
     */
    private void setLandDetails() {
        Land property = (Land) this.property;

        landSpecificDetailsConstraintLayout.setVisibility(View.VISIBLE);
        houseSpecificDetailsConstraintLayout.setVisibility(View.GONE);

        tvTitle.setVisibility(View.GONE);

        // min land size
        TextView tvMinLandSize = findViewById(R.id.tv_min_land_size);
        ImageView ivMinLandSize = findViewById(R.id.iv_min_land_size);

        // max land size
        TextView tvMaxLandSize = findViewById(R.id.tv_max_land_size);
        ImageView ivMaxLandSize = findViewById(R.id.iv_max_land_size);

        // getMinLandSize and getMaxLandSize must return non-null objects, since they are
        // dereferenced without a check.
        if (property.getMinLandSize().getAcresNumericalValue() > 0) {
            tvMinLandSize.setVisibility(View.VISIBLE);
            ivMinLandSize.setVisibility(View.VISIBLE);

            tvMinLandSize.setText(property.getMinLandSize() + " acres");
        }
        else {
            tvMinLandSize.setVisibility(View.GONE);
            ivMinLandSize.setVisibility(View.GONE);
        }

        if (property.getMaxLandSize().getAcresNumericalValue() > 0) {
            tvMaxLandSize.setVisibility(View.VISIBLE);
            ivMaxLandSize.setVisibility(View.VISIBLE);

            tvMaxLandSize.setText(property.getMaxLandSize() + " acres");
        }
        else {
            tvMaxLandSize.setVisibility(View.GONE);
            ivMaxLandSize.setVisibility(View.GONE);
        }
    }

    /**
     * Called after a successful fetch and from showRecyclerView; it both halts the animation and
     * removes the placeholder from layout.
     */
    private void stopShimmer() {
        ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.request_details_shimmer_frame_layout);
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);
    }

    /**
     * Attaches the paged adapter with a horizontal, non-reversed layout. The adapter exists before
     * any fetch, so onActivityResult can submit lists to it right away.
     */
    private void initializeRecyclerView() {
        hideEmptyState();

        matchesPropertyPagedAdapter = new RequestMatchesPropertyPagedAdapter(this);
        matchesRecyclerView.setAdapter(matchesPropertyPagedAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        matchesRecyclerView.setLayoutManager(layoutManager);
        matchesRecyclerView.setHasFixedSize(true);
        // Keeps up to 30 off-screen item views ready for reuse without rebinding, on top of the
        // default cache.
        matchesRecyclerView.setItemViewCacheSize(30);
    }

    /**
     * Turns the fetched request into the query used to find matching properties. Price range,
     * location id and strict level are always written. House keys are added only for requested
     * houses, and land keys only for requested land. This also shows the main progress bar as a
     * side effect.
     */
    private Bundle getBundle() {
        showProgressBar();

        int locationId = this.property.getLocationId();
        int locationStrictLevel = this.property.getLocationLevel();
        long minPrice = this.property.getMinPrice();
        long maxPrice = this.property.getMaxPrice();
        int typeOptionId;

        // Clears the keys from an earlier call, for example house keys, before this request's keys
        // are written.
        fetchPropertiesBundle.clear();

        fetchPropertiesBundle.putLong(getString(R.string.min_price_code), minPrice);
        fetchPropertiesBundle.putLong(getString(R.string.max_price_code), maxPrice);

        fetchPropertiesBundle.putInt(getString(R.string.location_id), locationId);
        fetchPropertiesBundle.putInt(getString(R.string.location_strict_level), locationStrictLevel);

        // Only the requested variants add type keys; a plain house or land listing gets just the
        // common price and location keys.
        if (this.property.isPropertyRequestedHouse()) {
            House property = (House) this.property;

            typeOptionId = property.getHouseTypeId();

            int bedrooms = property.getBedrooms(this);
            int bathrooms = property.getBathrooms(this);
            int toilets = property.getToilets(this);

            // 2 is the house property type
            fetchPropertiesBundle.putInt(getString(R.string.property_type_id_code), Property.PropertyType.HOUSE);
            fetchPropertiesBundle.putInt(getString(R.string.bedrooms), bedrooms);
            fetchPropertiesBundle.putInt(getString(R.string.bathrooms), bathrooms);
            fetchPropertiesBundle.putInt(getString(R.string.toilets), toilets);
            fetchPropertiesBundle.putInt(getString(R.string.house_type), typeOptionId);
            // Copied into an ArrayList, which is Serializable, so the bundle can hold the rooms
            // whatever list type getRooms returns.
            fetchPropertiesBundle.putSerializable(getString(R.string.rooms), new ArrayList<>(property.getRooms()));
        }
        else if (this.property.isPropertyRequestedLand()) {
            Land property = (Land) this.property;

            typeOptionId = property.getLandTypeOptionId();

            fetchPropertiesBundle.putInt(getString(R.string.land_type_id_code), typeOptionId);
            // 1 is the land property type
            fetchPropertiesBundle.putInt(getString(R.string.property_type_id_code), Property.PropertyType.LAND);
            // Both land size keys are written as 0 for every land request.
            fetchPropertiesBundle.putDouble(getString(R.string.min_land_size), 0);
            fetchPropertiesBundle.putDouble(getString(R.string.max_land_size), 0);
        }

        return fetchPropertiesBundle;
    }

    /**
     * Reveals the list and its title and also clears the empty state and shimmer, so only one of
     * them is on screen.
     */
    private void showRecyclerView() {
        matchesRecyclerView.setVisibility(View.VISIBLE);
        tvMatchesTitle.setVisibility(View.VISIBLE);

        hideEmptyState();
        stopShimmer();
    }

    /**
     * Hides the list and its title together so the title never shows above an empty area.
     */
    private void hideRecyclerView() {
        matchesRecyclerView.setVisibility(View.GONE);
        tvMatchesTitle.setVisibility(View.GONE);
    }

    /**
     * Tapping the empty-state area replays its Lottie animation. The button would open
     * MainActivity and close this screen, but it is made GONE at the end of setup.
     */
    private void setupEmptyState() {
        LottieAnimationView animationView = findViewById(R.id.iv_empty_state);

        emptyStateConstraintLayout.setOnClickListener(clickedView -> {
            animationView.playAnimation();
        });

        TextView tvEmptyStateMessage = findViewById(R.id.tv_empty_state_message);
        tvEmptyStateMessage.setText(R.string.request_details_empty_state_message);

        Button btEmptyState = findViewById(R.id.bt_empty_state);
        btEmptyState.setText(R.string.list_property);

        // finish after startActivity removes this screen from the back stack, so back from
        // MainActivity does not return here.
        btEmptyState.setOnClickListener(clickedView -> {
            Intent intent = new Intent(this, MainActivity.class);
            Bundle bundle = new Bundle();
            intent.putExtras(bundle);
            startActivity(intent);

            finish();
        });

        btEmptyState.setVisibility(View.GONE);
    }

    /**
     * Hides the list and every progress bar, since an empty result means nothing is still loading.
     */
    private void showEmptyState() {
        hideRecyclerView();

        emptyStateConstraintLayout.setVisibility(View.VISIBLE);

        hideAllProgressBars();
    }

    /**
     * Makes the list visible but leaves tvMatchesTitle as it is.
     */
    private void hideEmptyState() {
        matchesRecyclerView.setVisibility(View.VISIBLE);
        emptyStateConstraintLayout.setVisibility(View.GONE);
    }

    /**
     * Wires two mutually exclusive options. Tapping one highlights it, reverts the other, and
     * unsubscribes from or subscribes to the topic for propertyId. Neither option is highlighted
     * at setup.
     */
    private void setupNotificationView() {
        LinearLayout linearLayout = findViewById(R.id.request_chat_notification_level_main_linear_layout);
        linearLayout.setOnClickListener(clickedView -> {

        });

        this.muteConstraintLayout = findViewById(R.id.mute_request_chat_notification_level_constraint_layout);
        this.ivMuteNotification = findViewById(R.id.iv_mute_request_chat_notification_level);
        this.tvMuteNotification = findViewById(R.id.tv_mute_request_chat_notification_level);

        muteConstraintLayout.setOnClickListener(clickedView -> {
            handleMuteNotificationsOnClick();
        });


        this.allNotificationsConstraintLayout = findViewById(R.id.all_request_chat_notification_level_constraint_layout);
        this.ivAllNotifications = findViewById(R.id.iv_all_request_chat_notification_level);
        this.tvAllNotifications = findViewById(R.id.tv_all_request_chat_notification_level);

        allNotificationsConstraintLayout.setOnClickListener(clickedView -> {
            handleAllNotificationsOnClick();
        });
    }

    /**
     * Active look: white icon and text on the dark blue background drawable.
     */
    private void activateMuteNotification() {
        ivMuteNotification.setImageResource(R.drawable.mute_notification_white);
        tvMuteNotification.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        muteConstraintLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.dark_blue_background));
    }

    private void activateAllNotifications() {
        ivAllNotifications.setImageResource(R.drawable.all_notifications_white);
        tvAllNotifications.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        allNotificationsConstraintLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.dark_blue_background));
    }

    /**
     * Inactive look: dark blue icon and text on white, then the Utility helper applies the
     * selectable item background to the layout.
     */
    private void deactivateMuteNotification() {
        ivMuteNotification.setImageResource(R.drawable.mute_notification_dark_blue);
        tvMuteNotification.setTextColor(ContextCompat.getColor(this, R.color.dark_blue));
        muteConstraintLayout.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
        Utility.setSelectableItemBackgroundResource(this, muteConstraintLayout);
    }

    private void deactivateAllNotifications() {
        ivAllNotifications.setImageResource(R.drawable.all_notification_dark_blue);
        tvAllNotifications.setTextColor(ContextCompat.getColor(this, R.color.dark_blue));
        allNotificationsConstraintLayout.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
        Utility.setSelectableItemBackgroundResource(this, allNotificationsConstraintLayout);
    }

    /**
     * Uses propertyId from getPropertyRemotely, so it acts on the id of the request this screen
     * was opened for.
     */
    private void handleMuteNotificationsOnClick() {
        activateMuteNotification();
        deactivateAllNotifications();

        Utility.unsubscribeFromFirebasePropertyTopic(propertyId);
    }

    private void handleAllNotificationsOnClick() {
        activateAllNotifications();
        deactivateMuteNotification();

        Utility.subscribeToFirebasePropertyTopic(propertyId);
    }

    /**
     * Looks the bar up lazily if the field is still null, then hides the load-more bar so at most
     * one progress bar is visible.
     */
    private void showProgressBar() {
        if (horizontalProgressBarFrameLayout == null) {
            horizontalProgressBarFrameLayout = findViewById(R.id.horizontal_progress_bar_frame_layout);
        }

        hideLoadMoreProgressBar();

        // show the progress bar
        horizontalProgressBarFrameLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Null-checked because the bar may never have been looked up.
     */
    private void hideProgressBar() {
        // hide the progress bar
        if (horizontalProgressBarFrameLayout != null) {
            horizontalProgressBarFrameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Lazily looks up the load-more bar and hides the main bar first, mirroring showProgressBar.
     */
    private void showLoadMoreProgressBar() {
        if (loadMoreProgressBarFrameLayout == null) {
            loadMoreProgressBarFrameLayout = findViewById(R.id.load_more_progress_bar);
        }

        this.hideProgressBar();

        loadMoreProgressBarFrameLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Null-safe, since the load-more bar is looked up only the first time it is shown.
     */
    private void hideLoadMoreProgressBar() {
        if (loadMoreProgressBarFrameLayout != null) {
            loadMoreProgressBarFrameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Used by showEmptyState to clear both bars in one call.
     */
    private void hideAllProgressBars() {
        this.hideProgressBar();
        this.hideLoadMoreProgressBar();
    }
}
