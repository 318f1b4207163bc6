/*
 * Shows property requests in a paged list and lets the user narrow them with the quick-filter
 * bottom sheet or start a new request. onCreate wires the views, registers this activity as the
 * bottom sheet's listener and then builds the adapter and a PropertyDataSourceFactory. The factory
 * shares the same fetchPropertiesBundle instance that the searches later rewrite. Each
 * propertiesFilterListener overload funnels into filter, which stores the search values and calls
 * remoteHouseSearch or remoteLandSearch; these clear and refill the bundle and pass it to
 * changeBundle. onActivityResult routes results by request code, first to the make-request and
 * login flows, then to the bottom sheet while it is attached, and otherwise to the adapter.
 */
package alex.mkeja.propertyrequest;

import alex.mkeja.R;
import alex.mkeja.listeners.ProgressBarListener;
import alex.mkeja.property.Property;
import alex.mkeja.propertylisteners.SharePropertyListener;
import alex.mkeja.propertypaging.PropertyDataSourceFactory;
import alex.mkeja.userpackage.CurrentUser;
import alex.mkeja.utility.Utility;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.snackbar.Snackbar;

import timber.log.Timber;

public class PropertyRequests
        extends AppCompatActivity
        implements ViewPropertyRequestQuickFilterBottomSheetDialog.BottomSheetListener, SharePropertyListener {
    /**
     * Starts at -1 and is overwritten in onCreate from the intent extra keyed by the property_id
     * string, which also falls back to -1 when the extra is absent.
     */
    private int preferredPropertyRequestId = -1;
    private PropertyRequestPagedListAdapter adapter;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private FrameLayout horizontalProgressBarFrameLayout, loadMoreProgressBarFrameLayout;
    private ConstraintLayout emptyStateConstraintLayout;
    private CoordinatorLayout coordinatorLayout;
    private ViewPropertyRequestQuickFilterBottomSheetDialog quickFilterBottomSheet;
    /**
     * One Bundle instance, shared with propertyDataSourceFactory from initializeRecyclerView
     * onward; the search methods mutate it in place rather than replacing it.
     */
    private Bundle fetchPropertiesBundle = new Bundle();
    private PropertyDataSourceFactory propertyDataSourceFactory;

    // Search variables
    private int propertySearchownerId, propertySearchLocationId, propertySearchLocationLevel, propertySearchMinPrice, propertySearchMaxPrice;
    /**
     * Stays -1 when the house type string matches neither rental nor for-sale, which the bundle
     * comments treat as both.
     */
    private int houseTypeId;
    private int landSearchLandTypeId;
    private double landSearchMinLandSize, landSearchMaxLandSize;

    /**
     * Request codes that onActivityResult checks before anything else; any other code goes to the
     * bottom sheet or the adapter.
     */
    private static final int MAKE_PROPERTY_REQUEST_REQUEST_CODE = 107;
    private static final int MAKE_PROPERTY_REQUEST_LOGIN_REQUEST_CODE = 108;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_property_requests );
        Toolbar toolbar = findViewById( R.id.toolbar );
        setSupportActionBar( toolbar );
        // Safe to dereference here only because setSupportActionBar has just installed the toolbar
        // as the action bar.
        getSupportActionBar().setTitle( R.string.requests );
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );

        swipeRefreshLayout = findViewById( R.id.swipe_refresh_layout );

        coordinatorLayout = findViewById( R.id.coordinator_layout );

        Intent intent = getIntent();
        preferredPropertyRequestId = intent.getIntExtra( getString( R.string.property_id ), -1 );

        recyclerView = findViewById( R.id.recycler_view );
        emptyStateConstraintLayout = findViewById( R.id.property_request_empty_state );
        // Must run before initializeRecyclerView, which calls showRecyclerView and so relies on
        // emptyStateConstraintLayout and recyclerView already being looked up.
        setupEmptyState();
        quickFilterBottomSheet = new ViewPropertyRequestQuickFilterBottomSheetDialog();
        // Without this registration the filter choices made in the sheet would never reach filter.
        quickFilterBottomSheet.setBottomSheetListener( this );

        initializeRecyclerView();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @SuppressLint( "NonConstantResourceId" )
    @Override
    public boolean onCreateOptionsMenu( Menu menu ) {
        getMenuInflater().inflate( R.menu.property_requests_menu, menu );
        return super.onCreateOptionsMenu( menu );
    }

    @SuppressLint( "NonConstantResourceId" )
    @Override
    public boolean onOptionsItemSelected( @NonNull MenuItem item ) {
        // Every branch breaks and then falls through to the super call, whose return value is what
        // the menu system receives.
        switch( item.getItemId() ) {
            case android.R.id.home:
                finish();
                break;

            case R.id.add_property_request_menu:
                // A guest is shown a login prompt instead; its outcome comes back through
                // onActivityResult under MAKE_PROPERTY_REQUEST_LOGIN_REQUEST_CODE, where a
                // successful login resumes startMakeRequestActivity.
                if( CurrentUser.isLoggedIn( this ) ) {
                    startMakeRequestActivity();

                } else {
                    Utility.showLoginPromptDialog( this, null, getString( R.string.property_request_login_prompt ), null, MAKE_PROPERTY_REQUEST_LOGIN_REQUEST_CODE );
                }

                break;

            case R.id.filter_property_requests_menu:
                showBottomSheetDialog();

                break;
        }

        return super.onOptionsItemSelected( item );
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );

        // Order matters: the activity's own codes are tested first, then the bottom sheet gets the
        // result only while isAdded() is true, and everything else goes to the adapter.
        if( requestCode == MAKE_PROPERTY_REQUEST_REQUEST_CODE ) {
            hideProgressBar();
        } else if( requestCode == MAKE_PROPERTY_REQUEST_LOGIN_REQUEST_CODE ) {
            if( resultCode == RESULT_OK ) {
                startMakeRequestActivity();
            } else {
                hideProgressBar();
                // The message is shown for any non-OK result, including the user cancelling the
                // login screen.
                Snackbar.make( coordinatorLayout, "Sorry we could not log you in at the moment. Please try again", Snackbar.LENGTH_SHORT ).show();
            }
        } else if( quickFilterBottomSheet.isAdded() ) {
            quickFilterBottomSheet.onActivityResult( requestCode, resultCode, data );
        } else {
            adapter.onActivityResult( requestCode, resultCode, data );
        }
    }

    @Override
    public void onSharePropertySuccess() {
        hideProgressBar();
    }

    @Override
    public void onSharePropertyFail( String reason ) {
        hideProgressBar();
    }

    @Override
    public void onAttachBottomSheetDialogListener() {

    }

    @Override
    public void onDetachBottomSheetDialogListener() {

    }

    /**
     * Overload without type-specific parameters: it passes null for houseType and landType and -1
     * for both land sizes.
     */
    @Override
    public void propertiesFilterListener(
            String propertyConstraint,
            String propertyType,
            int locationLevel,
            int locationId,
            long minPrice,
            long maxPrice
    ) {
        // filter calls houseType.equals when propertyType is the house string, so this overload
        // must be used with another property type.
        filter( propertyConstraint, propertyType, locationLevel, locationId, minPrice, maxPrice, null, null, -1, -1 );
    }

    @Override
    public void propertiesFilterListener(
            String propertyConstraint,
            String propertyType,
            int locationLevel,
            int locationId,
            long minPrice,
            long maxPrice,
            String houseType
    ) {
        filter( propertyConstraint, propertyType, locationLevel, locationId, minPrice, maxPrice, houseType, null, -1, -1 );
    }

    @Override
    public void propertiesFilterListener(
            String propertyConstraint,
            String propertyType,
            int locationLevel,
            int locationId,
            long minPrice,
            long maxPrice,
            // Land params
            String landType,
            double minLandSize,
            double maxLandSize
    ) {
        filter( propertyConstraint, propertyType, locationLevel, locationId, minPrice, maxPrice, null, landType, minLandSize, maxLandSize );
    }

    /**
     * Turns the sheet's display strings into numeric search values, stores them in fields and
     * starts exactly one remote search for a house or land type. For any other propertyType it
     * only logs.
     */
    private void filter(
            String propertyConstraint,
            String propertyType,
            int locationLevel,
            int locationId,
            long minPrice,
            long maxPrice,
            String houseType,
            String landType,
            double minLandSize,
            double maxLandSize
    ) {
        // reset property owner id before initialization
        propertySearchownerId = -1;
        propertySearchLocationId = locationId;
        propertySearchLocationLevel = locationLevel;
        // The long prices are narrowed to int: values beyond the int range keep only their low 32
        // bits, while -1 passes through unchanged.
        propertySearchMinPrice = ( int )minPrice;
        propertySearchMaxPrice = ( int )maxPrice;

        // Only the "mine" constraint restricts results to the logged-in user; any other constraint
        // keeps the owner id at -1.
        if( propertyConstraint.equals( getString( R.string.mine ) ) ) {
            propertySearchownerId = CurrentUser.getLoggedInUserId( this );
        }

        if( propertyType.equals( getString( R.string.house ) ) ) {
            houseTypeId = -1;

            if( houseType.equals( getString( R.string.rental ) ) ) {
                houseTypeId = Property.HouseType.RENTAL;
            } else if( houseType.equals( getString( R.string.for_sale ) ) ) {
                houseTypeId = Property.HouseType.FOR_SALE;
            }

            remoteHouseSearch( propertySearchownerId, propertySearchLocationLevel, propertySearchLocationId, propertySearchMinPrice, propertySearchMaxPrice, houseTypeId );
        } else if( propertyType.equals( getString( R.string.land ) ) ) {
            // Land values are reset on each call, so values from a previous land filter never
            // carry over.
            landSearchLandTypeId = -1;
            landSearchMinLandSize = -1;
            landSearchMaxLandSize = -1;

            if( landType.equals( getString( R.string.plot ) ) ) {
                landSearchLandTypeId = Property.LandType.PLOT;
            } else if( landType.equals( getString( R.string.farm ) ) ) {
                landSearchLandTypeId = Property.LandType.FARM;
            }

            // Only positive sizes are kept, so 0 becomes -1; for example, min 0 and max 2.5 are
            // sent as -1 and 2.5.
            if( minLandSize > 0 ) {
                landSearchMinLandSize = minLandSize;
            }

            if( maxLandSize > 0 ) {
                landSearchMaxLandSize = maxLandSize;
            }

            remoteLandSearch( propertySearchownerId, propertySearchLocationLevel, propertySearchLocationId, propertySearchMinPrice, propertySearchMaxPrice, landSearchLandTypeId, landSearchMinLandSize, landSearchMaxLandSize );
        }
        Timber.d( "Requester : " + propertyConstraint + " property type : " + propertyType + " Location Level : " + locationLevel + "  Location id : " + locationId + " Min price : " + minPrice + " Max price : " + maxPrice + " House type : " + houseType + " Land type : " + landType + " Min land size : " + minLandSize + " Max land size : " + maxLandSize );

    }

    /**
     * Builds the house query in the shared bundle. Prices are stored with putInt here, while
     * remoteLandSearch stores the same price keys with putLong, so the reader of the bundle sees a
     * different value type depending on the property type.
     */
    private void remoteHouseSearch( int ownerId, int locationLevelStrict, int locationId, int minPrice, int maxPrice, int houseTypeId ) {
        // Clearing first drops keys left by a land search, such as the land type and sizes, which
        // would otherwise ride along in a house query.
        fetchPropertiesBundle.clear();

        // PROPERTY TYPE Houses
        fetchPropertiesBundle.putInt( getString( R.string.property_type_id_code ), Property.PropertyType.REQUESTED_HOUSE );

        // LOGGED IN USER property requests
        fetchPropertiesBundle.putInt( getString( R.string.owner_id_code ), ownerId );

        // LOCATION LEVEL -1 irrespective of any location
        fetchPropertiesBundle.putInt( getString( R.string.location_strict_level ), locationLevelStrict );

        // LOCATION id  1.   -1 is 'all' property requests    2. Any other is a location id
        fetchPropertiesBundle.putInt( getString( R.string.location_id ), locationId );

        // MIN PRICE -1 irrespective of any min price
        fetchPropertiesBundle.putInt( getString( R.string.min_price ), minPrice );

        // MAX PRICE -1 irrespective of any max price
        fetchPropertiesBundle.putInt( getString( R.string.max_price ), maxPrice );

        // House type 1 Rental  2 Sale  -1 both
        fetchPropertiesBundle.putInt( getString( R.string.house_type ), houseTypeId );
        // The refilled bundle is the same object the factory was created with; this call is what
        // hands the new criteria to it.
        propertyDataSourceFactory.changeBundle( fetchPropertiesBundle );
    }

    /**
     * Land counterpart of remoteHouseSearch: it clears the shared bundle, writes the
     * requested-land type, owner, location, price, land-type and size keys, and passes the bundle
     * to the factory.
     */
    private void remoteLandSearch( int ownerId, int locationLevelStrict, int locationId, int minPrice, int maxPrice, int landTypeId, double minLandSize, double maxLandSize ) {
        // Clearing removes the house_type key from an earlier house search.
        fetchPropertiesBundle.clear();

        // PROPERTY TYPE Land
        fetchPropertiesBundle.putInt( getString( R.string.property_type_id_code ), Property.PropertyType.REQUESTED_LAND );

        // LOGGED IN USER property requests
        fetchPropertiesBundle.putInt( getString( R.string.owner_id_code ), ownerId );

        // LOCATION LEVEL -1 irrespective of any location
        fetchPropertiesBundle.putInt( getString( R.string.location_strict_level ), locationLevelStrict );

        // LOCATION id  1.   -1 is 'all' property requests    2. Any other is a location id
        fetchPropertiesBundle.putInt( getString( R.string.location_id ), locationId );

        // MIN PRICE -1 irrespective of any min price
        fetchPropertiesBundle.putLong( getString( R.string.min_price ), minPrice );

        // MAX PRICE -1 irrespective of any max price
        fetchPropertiesBundle.putLong( getString( R.string.max_price ), maxPrice );

        // Land type 1 Plot  2 Farm  -1 both
        fetchPropertiesBundle.putInt( getString( R.string.land_type_id_code ), landTypeId );

        // Min land size -1 irrespective of any minimum land size
        fetchPropertiesBundle.putDouble( getString( R.string.min_land_size ), minLandSize );

        // Max land size -1 irrespective of any maximum land size
        fetchPropertiesBundle.putDouble( getString( R.string.max_land_size ), maxLandSize );
        propertyDataSourceFactory.changeBundle( fetchPropertiesBundle );
    }

    /**
     * Only one loading indicator shows at a time, so any swipe-refresh spinner is stopped first.
     * The frame is looked up on first use and cached in the field.
     */
    private void showProgressBar() {
        stopSwipeAdapterRefreshing();

        if( horizontalProgressBarFrameLayout == null ) {
            horizontalProgressBarFrameLayout = findViewById( R.id.horizontal_progress_bar_frame_layout );
        }

        horizontalProgressBarFrameLayout.setVisibility( View.VISIBLE );
    }

    /**
     * Hides the main horizontal bar before showing the load-more bar, so the two bars never appear
     * together.
     */
    private void showLoadMoreProgressBar() {
        stopSwipeAdapterRefreshing();
        if( loadMoreProgressBarFrameLayout == null ) {
            loadMoreProgressBarFrameLayout = findViewById( R.id.load_more_progress_bar );
        }

        hideProgressBar();

        loadMoreProgressBarFrameLayout.setVisibility( View.VISIBLE );
    }

    private void hideLoadMoreProgressBar() {
        if( loadMoreProgressBarFrameLayout != null ) {
            loadMoreProgressBarFrameLayout.setVisibility( View.GONE );
        }
    }

    /**
     * Unlike stopSwipeAdapterRefreshing, this clears the swipe state without checking it, and
     * swipeRefreshLayout must already be set by onCreate.
     */
    private void hideAllProgressBars() {
        hideProgressBar();
        hideLoadMoreProgressBar();
        swipeRefreshLayout.setRefreshing( false );
    }

    private void hideProgressBar() {
        // The null check covers calls made before showProgressBar has looked the frame up, for
        // example from a share callback.
        if( horizontalProgressBarFrameLayout != null ) {
            horizontalProgressBarFrameLayout.setVisibility( View.GONE );
        }
    }


    private void stopSwipeAdapterRefreshing() {
        if( swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing() ) {
            swipeRefreshLayout.setRefreshing( false );
        }
    }

    /**
     * The empty-tap listener is replaced by the second setOnClickListener call, so a tap on the
     * empty state replays the Lottie animation. The call-to-action button is hidden on this
     * screen.
     */
    private void setupEmptyState() {
        emptyStateConstraintLayout.setOnClickListener( listener -> {

        } );

        LottieAnimationView emptyStateLottieImageView = findViewById( R.id.iv_empty_state );
        emptyStateLottieImageView.setVisibility( View.VISIBLE );
        emptyStateConstraintLayout.setOnClickListener( click -> emptyStateLottieImageView.playAnimation() );

        TextView messageTextView = findViewById( R.id.tv_empty_state_message );
        messageTextView.setText( R.string.requests_empty_state_message );

        Button callToActionButton = findViewById( R.id.bt_empty_state );
        callToActionButton.setVisibility( View.GONE );
    }

    /**
     * Only shows the empty layout and hides the list; the reverse is showRecyclerView.
     */
    private void showEmptyState() {
        recyclerView.setVisibility( View.GONE );
        emptyStateConstraintLayout.setVisibility( View.VISIBLE );
    }

    private void hideEmptyState() {
        emptyStateConstraintLayout.setVisibility( View.GONE );
    }

    private void showRecyclerView() {
        emptyStateConstraintLayout.setVisibility( View.GONE );
        recyclerView.setVisibility( View.VISIBLE );
    }

    /**
     * Creates the adapter and the data source factory and subscribes the adapter to the factory's
     * paged list; at this point the shared bundle is still empty.
     */
    private void initializeRecyclerView() {
        // UI
        showRecyclerView();

        adapter = new PropertyRequestPagedListAdapter( this, new ProgressBarListener() {
            @Override
            public void showProgressBar() {
                // The qualified PropertyRequests.this is required: an unqualified
                // showProgressBar() inside the anonymous listener would call the listener's own
                // method and recurse without end.
                PropertyRequests.this.showProgressBar();
            }

            @Override
            public void hideProgressBar() {
                PropertyRequests.this.hideProgressBar();
            }
        } );

        recyclerView.setAdapter( adapter );
        recyclerView.setHasFixedSize( true );

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager( this );
        recyclerView.setLayoutManager( linearLayoutManager );
        propertyDataSourceFactory = new PropertyDataSourceFactory( this, fetchPropertiesBundle );
        // Observed with this activity as lifecycle owner, so each new paged list produced after a
        // bundle change is submitted to the adapter while the activity is active.
        propertyDataSourceFactory.getPagedList().observe( this, adapter::submitList );
    }

    /**
     * The same quickFilterBottomSheet instance is reused, so any fragment already registered under
     * the quick_filter tag is removed synchronously with commitNow before show. Adding a fragment
     * that is already added would throw an IllegalStateException.
     */
    private synchronized void showBottomSheetDialog() {
        if( getSupportFragmentManager().getFragments().contains( getSupportFragmentManager().findFragmentByTag( getString( R.string.quick_filter ) ) ) ) {
            getSupportFragmentManager().beginTransaction().remove( getSupportFragmentManager().findFragmentByTag( getString( R.string.quick_filter ) ) ).commitNow();
        }
        quickFilterBottomSheet.show( getSupportFragmentManager(), getString( R.string.quick_filter ) );
    }

    private void startMakeRequestActivity() {
        int purpose = 1;
        Utility.startPropertyListingProcess( this, purpose );
    }
}
