/*
 * Lists every county as the first step of picking a location, with a toolbar search that can widen
 * results to constituencies and wards. onCreate reads the strict level from the intent and builds
 * the list from LocationViewModel's county LiveData. The LocationAdapter then either moves the
 * user on to constituency selection or returns a result. Search text goes through the shared
 * filterLocation with -1 as the parent id, since counties have none. Back or Up finishes with
 * RESULT_CANCELED.
 */
package alex.mkeja.locationselector;

import alex.mkeja.R;
import alex.mkeja.listeners.ProgressBarListener;
import alex.mkeja.location.County;
import alex.mkeja.location.Location;
import alex.mkeja.location.LocationDao;
import alex.mkeja.roomdatabases.LocationDatabase;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

//** A class for selecting the user's county

public class CountySelection extends AppCompatActivity implements LocationSelectorInterface
{
    private LocationDao locationDao;
    private LocationViewModel locationViewModel;
    private LocationAdapter adapter;
    private FrameLayout progressBarFrameLayout;
    /**
     * -1 when the caller gave no strict level; handed to the adapter and the filter, where it
     * decides which kinds of location are offered and which 'All in' option shows.
     */
    private int strictLevel;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_county_selection);

        //Setup toolbar
        Toolbar locationSelectionToolbar = findViewById(R.id.user_edit_toolbar);
        setSupportActionBar(locationSelectionToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.select_county);

        // Must be read before initRecyclerView, which passes it to the adapter.
        strictLevel = getIntent().getIntExtra(getString(R.string.location_strict_level), -1);

        //Initialize the locations Database
        locationDao = LocationDatabase.getInstance(this).locationDao();

        //Initialize the recyclerView
        initRecyclerView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.location_selection_menu, menu);

        //Initialize the search menu
        MenuItem searchItem = menu.findItem(R.id.location_search_menu);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint("Type here...");
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
        {
            @Override
            public boolean onQueryTextSubmit(String query)
            {
                // Returning false leaves submit to SearchView's default handling; results already
                // update as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText)
            {
                // -1 stands in the parent id slot: when the query is empty, the county branch of
                // filterLocation ignores it and reloads all counties.
                filterLocation(newText, strictLevel, adapter, locationViewModel,
                         CountySelection.this, -1, new ProgressBarListener(){
                    @Override
                    public void showProgressBar() {
                        CountySelection.this.showProgressBar();
                    }

                    @Override
                    public void hideProgressBar() {
                        CountySelection.this.hideProgressBar();
                    }
                });
                return true;
            }
        });


        MenuItem.OnActionExpandListener onActionExpandListener = new MenuItem.OnActionExpandListener()
        {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item)
            {
                // Returning true lets the expand or collapse go ahead.
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item)
            {
                return true;
            }
        };
        searchItem.setOnActionExpandListener(onActionExpandListener);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home)
        {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed()
    {
        // Tells whoever started this screen for a result that no location was chosen.
        setResult(RESULT_CANCELED);
        finish();
    }

    private void initRecyclerView()
    {
            // The progress bar stays visible until the first county list arrives from the
            // database.
            showProgressBar();
            RecyclerView countyRecyclerView = findViewById(R.id.location_recycler_view);
            locationViewModel = new ViewModelProvider(this).get(LocationViewModel.class);

            LiveData<List<County>> countiesLiveData = locationViewModel.getAllCountiesLiveData();
            // Runs only once the activity is started, after adapter is assigned below. Every later
            // change to the county data replaces the adapter's list again.
            countiesLiveData.observe(this, counties -> {
                ArrayList<Location> countiesToDisplay = new ArrayList<>(counties);
                adapter.setFilter(countiesToDisplay);
                hideProgressBar();
            });

            ArrayList<Location> locations = new ArrayList<>();
            // Empty at first; setFilter swaps in the counties.
            adapter = new LocationAdapter(this, strictLevel, locations);

            countyRecyclerView.setAdapter(adapter);
            countyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void showProgressBar() {
        // Looked up once and cached for later calls.
        if(progressBarFrameLayout == null){
            progressBarFrameLayout = findViewById(R.id.horizontal_progress_bar_frame_layout);
        }

        progressBarFrameLayout.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar() {
        // The null check covers a hide call that arrives before any show.
        if(progressBarFrameLayout != null){
            progressBarFrameLayout.setVisibility(View.GONE);
        }
    }
}
