/*
 * A bottom sheet that loads properties in batches and shows them in a PagingData adapter with
 * infinite scrolling. Property.getAllProperties reports each batch back through this fragment's
 * own onActivityResult, with code 100 for the first load and 101 for later pages. A first-load
 * result replaces the list or shows the empty state. A load-more result is appended, and the whole
 * accumulated list is resubmitted as a fresh PagingData. The isLoading flag, set when a page is
 * requested and cleared by resetBatchLoading or a failed load, keeps the scroll listener from
 * firing overlapping requests.
 */
package alex.mkeja.propertyrequest;

import alex.mkeja.R;
import alex.mkeja.listeners.OnActivityResultListener;
import alex.mkeja.property.Property;
import alex.mkeja.propertypaging.PropertyPagingAdapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.paging.PagingData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ReferenceRequestReactionProperty extends BottomSheetDialogFragment implements OnActivityResultListener {
    private View view;
    private ConstraintLayout emptyStateConstraintLayout;
    private RecyclerView recyclerView;
    private FrameLayout horizontalProgressBarFrameLayout;

    private ReferencePropertyBottomSheetListener referencePropertyBottomSheetListener;
    private PropertyPagingAdapter adapter;
    /**
     * Accumulates every batch received; its last element's id is the cursor sent with the next
     * load-more request.
     */
    private List<Property> properties = new ArrayList<>();

    /**
     * Codes passed to Property.getAllProperties and matched in onActivityResult to tell a first
     * load from an appended page.
     */
    private static final int GET_ALL_PROPERTIES_REQUEST_CODE = 100;
    private static final int GET_ALL_PROPERTIES_LOAD_MORE_REQUEST_CODE = 101;

    /**
     * Scroll bookkeeping: a new page is requested once the unseen items fall within viewThreshold
     * (10) of the first visible position.
     */
    private int pastVisibleItems, visibleItemCount, totalItemCount;
    private boolean isLoading = false;
    private int previousTotal = 0;
    private int viewThreshold = 10;

    @Override
    public View onCreateView( @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        view = inflater.inflate( R.layout.reference_request_reaction_property_layout, container, false );

        emptyStateConstraintLayout = view.findViewById( R.id.empty_state_constraint_layout_id );
        horizontalProgressBarFrameLayout = view.findViewById( R.id.horizontal_progress_bar_frame_layout );
        setupEmptyState();

        // getArguments() is dereferenced, so the fragment must be created with arguments.
        getArguments().getInt( getString( R.string.property_id ) );

        // The first page is requested with last id 0, since no property has been received yet.
        fetchAllProperties( GET_ALL_PROPERTIES_REQUEST_CODE, 0 );

        return view;
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data ) {
        if( requestCode == GET_ALL_PROPERTIES_REQUEST_CODE ) {
            hideHorizontalProgressBar();
            if( resultCode == Activity.RESULT_OK ) {
                List<Property> propertyList =
                        ( List<Property> )data.getSerializableExtra( getString( R.string.properties ) );
                // A null or empty first batch shows the empty state and returns before any adapter
                // is created, so recyclerView stays null; showEmptyState null-checks it for that
                // reason.
                if( propertyList == null || propertyList.size() == 0 ) {
                    showEmptyState();
                    return;
                }
                // Copied into a new list, so the first load replaces anything accumulated earlier
                // instead of appending.
                properties = new ArrayList<>( propertyList );
                Timber.d( "properties size : %s", properties.size() );

                setUpRecyclerViewAndAdapter( properties );

                // UI
                showRecyclerView();
                hideHorizontalProgressBar();
            } else {
                Toast.makeText( getContext(), "Please try to refresh page", Toast.LENGTH_SHORT ).show();
            }
        } else if( requestCode == GET_ALL_PROPERTIES_LOAD_MORE_REQUEST_CODE ) {
            hideHorizontalProgressBar();
            if( resultCode == Activity.RESULT_OK ) {
                List<Property> propertyList =
                        ( List<Property> )data.getSerializableExtra( getString( R.string.properties ) );
                if( propertyList != null && propertyList.size() > 0 ) {
                    // A null or empty page leaves isLoading true, so the scroll listener stops
                    // asking for further pages.
                    properties.addAll( propertyList );

                    setUpRecyclerViewAndAdapter( properties );
                }
            } else {
                // Clearing the flag on failure lets the next downward scroll retry the same page.
                isLoading = false;
                Toast.makeText( getContext(), "Please try to refresh page", Toast.LENGTH_SHORT ).show();
            }
        }
    }

    private void showEmptyState() {
        emptyStateConstraintLayout.setVisibility( View.VISIBLE );
        if( recyclerView != null ) {
            recyclerView.setVisibility( View.GONE );
        }
    }

    private void setupEmptyState() {
        emptyStateConstraintLayout.setOnClickListener( listener -> {

        } );

        ImageView emptyStateLottieImageView = view.findViewById( R.id.iv_empty_state );
        emptyStateLottieImageView.setImageResource( R.drawable.bulb_multicolor );

        TextView emptyStateMessageTextView = view.findViewById( R.id.tv_empty_state_message );
        emptyStateMessageTextView.setText( getString( R.string.reference_request_reaction_property_empty_state_message ) );
        emptyStateMessageTextView.setTextSize( 18 );

        Button emptyStateButton = view.findViewById( R.id.bt_empty_state );
        emptyStateButton.setText( R.string.list_a_match );
        emptyStateButton.setOnClickListener( listener -> {

        } );
    }

    public void setReferencePropertyBottomSheetListener( ReferencePropertyBottomSheetListener listener ) {
        this.referencePropertyBottomSheetListener = listener;
    }

    private void fetchAllProperties( int requestCodeReload, int lastPropertyId ) {
        showHorizontalProgressBar();
        Property.getAllProperties( getActivity(), requestCodeReload, lastPropertyId, this );
    }

    private void showHorizontalProgressBar() {
        if( horizontalProgressBarFrameLayout == null ) {
            horizontalProgressBarFrameLayout = view.findViewById( R.id.horizontal_progress_bar_frame_layout );
        }
        horizontalProgressBarFrameLayout.setVisibility( View.VISIBLE );
    }

    private void hideHorizontalProgressBar() {
        if( horizontalProgressBarFrameLayout != null ) {
            horizontalProgressBarFrameLayout.setVisibility( View.GONE );
        }
    }

    private void showRecyclerView() {
        emptyStateConstraintLayout.setVisibility( View.GONE );
        recyclerView.setVisibility( View.VISIBLE );
    }

    /**
     * On the first call this creates the adapter and attaches the scroll listener exactly once;
     * later calls find both set and only clear the loading flag. Every call resubmits a copy of
     * the full list.
     */
    private void setUpRecyclerViewAndAdapter( List<Property> properties ) {
        if( adapter != null && recyclerView != null ) {
            resetBatchLoading();
        } else {
            recyclerView = view.findViewById( R.id.recycler_view );

            // The preview click listeners return Unit and do nothing, so tapping an item has no
            // effect.
            adapter = new PropertyPagingAdapter( LifecycleOwnerKt.getLifecycleScope( this ), new PropertyPagingAdapter.HousePreviewClickListener( house -> kotlin.Unit.INSTANCE ), new PropertyPagingAdapter.LandPreviewClickListener( land -> kotlin.Unit.INSTANCE ) );
            recyclerView.setAdapter( adapter );

            // The cast requires the recycler_view layout to declare a GridLayoutManager; any other
            // layout manager would throw here.
            setupRecyclerViewOnScrollListener( ( GridLayoutManager )recyclerView.getLayoutManager(), recyclerView );
        }
        adapter.submitData( getLifecycle(), PagingData.from( new ArrayList<>( properties ) ) );
    }

    private void resetBatchLoading() {
        isLoading = false;
        hideHorizontalProgressBar();
    }

    //    INFINITE SCROLLING IMPLEMENTATION
    private void setupRecyclerViewOnScrollListener( GridLayoutManager gridLayoutManager, RecyclerView rv ) {
        rv.addOnScrollListener( new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled( @NonNull RecyclerView recyclerView, int dx, int dy ) {
                super.onScrolled( recyclerView, dx, dy );
                visibleItemCount = gridLayoutManager.getChildCount();
                totalItemCount = gridLayoutManager.getItemCount();
                // Worked example: 30 items, 6 visible and first visible position 15 give 30 - 6 =
                // 24, which is at most 15 + 10 = 25, so a page is requested.
                pastVisibleItems = gridLayoutManager.findFirstVisibleItemPosition();

                // Only downward scrolls (dy > 0) are considered, so scrolling back up never
                // triggers a load.
                if( dy > 0 ) {
                    if( isLoading ) {
                        // previousTotal is only tracked here and does not take part in the trigger
                        // condition below.
                        if( ( totalItemCount > previousTotal ) ) {
                            previousTotal = totalItemCount;
                        }
                    }

                    if( !isLoading && ( ( totalItemCount - visibleItemCount ) <= ( pastVisibleItems + viewThreshold ) ) ) {
                        if( properties.size() > 0 ) {
                            Timber.d( "reload called" );
                            // The id of the last accumulated property becomes the cursor for the
                            // next batch.
                            int propertyId = properties.get( properties.size() - 1 ).getId();
                            fetchAllProperties( GET_ALL_PROPERTIES_LOAD_MORE_REQUEST_CODE, propertyId );
                            isLoading = true;
                        }
                    }
                }
            }
        } );
    }
    // END INFINITE SCROLLING

    interface ReferencePropertyBottomSheetListener {
    }
}
