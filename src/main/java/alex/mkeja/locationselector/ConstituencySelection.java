/*
 * Shows the constituencies of one county, picked on the previous screen, in a list the user can
 * search. onCreate reads the county id and strict level from the intent. initRecyclerView then
 * loads that county's constituencies through LocationViewModel into a LocationAdapter, which
 * handles taps and the move on to ward selection. Typing in the toolbar search box calls the
 * shared filterLocation with this county id, so clearing the query brings back this county's list.
 * Back or Up opens a fresh county screen that carries the strict level.
 */
package alex.mkeja.locationselector;

import alex.mkeja.R;
import alex.mkeja.listeners.ProgressBarListener;
import alex.mkeja.location.Constituency;
import alex.mkeja.location.Location;

import android.content.Intent;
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

public class ConstituencySelection extends AppCompatActivity implements LocationSelectorInterface
{
    /**
     * Parent county id from the intent, or -1 when the extra is absent; in that case no list is
     * built at all.
     */
    private int countyId;
    /**
     * Handed to the adapter and the search filter, where it decides which kinds of location are
     * offered; -1 when absent.
     */
    private int strictLevel;

    private LocationViewModel locationViewModel;
    private LocationAdapter adapter;
    /**
     * Looked up on the first showProgressBar call and then reused.
     */
    private FrameLayout progressBarFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_constituency_selection);

        //Setup toolbar
        Toolbar locationSelectionToolbar = findViewById(R.id.user_edit_toolbar);
        setSupportActionBar(locationSelectionToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.select_constituency);

        // Must be read before initRecyclerView, which checks it to decide whether to load
        // anything.
        countyId = getIntent().getIntExtra(getString(R.string.county), -1); //Get the selected county id
        strictLevel = getIntent().getIntExtra(getString(R.string.location_strict_level), -1);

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
                // Returning false leaves submit to SearchView's default handling; filtering
                // already runs on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText)
            {
                // Each keystroke goes through the debounced filterLocation, and the listener
                // routes the progress bar calls back to this activity's private methods. If no
                // adapter was built because countyId was not positive, filterLocation returns at
                // once and nothing changes.
                filterLocation(newText, strictLevel, adapter, locationViewModel, ConstituencySelection.this, countyId,
                        new ProgressBarListener(){
                    @Override
                    public void showProgressBar() {
                        ConstituencySelection.this.showProgressBar();
                    }

                    @Override
                    public void hideProgressBar() {
                        ConstituencySelection.this.hideProgressBar();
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
                // Returning true lets the search view expand and collapse normally.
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
            // Up in the toolbar takes the same path as the back button.
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed()
    {
        //Move user back to the counties selection
        Intent intent = new Intent(ConstituencySelection.this, CountySelection.class);
        // Only a positive strict level is passed on, so the county screen reads -1 when none was
        // given here.
        if(strictLevel > 0){
            intent.putExtra(getString(R.string.location_strict_level), strictLevel);
        }
        startActivity(intent);
        // Finished so this screen does not stay beneath the new county screen.
        finish();
    }

    private void initRecyclerView(){
        // Without a positive county id, the view model and adapter stay null and the list stays
        // empty.
        if (countyId > 0)
        {
            // Shown before the query starts and hidden by the observer once the first list
            // arrives.
            showProgressBar();
            RecyclerView locationRecyclerView = findViewById(R.id.location_recycler_view);
            locationViewModel = new ViewModelProvider(this).get(LocationViewModel.class);
            LiveData<List<Constituency>> constituencyListLiveData = locationViewModel.
                    getConstituenciesUsingCountyId(countyId);


            // LiveData delivers only once this activity is started, and by then adapter has been
            // assigned below, so the callback can use it. Each emission copies the constituencies
            // into a Location list and replaces the adapter's data.
            constituencyListLiveData.observe(this, locations -> {
                ArrayList<Location> constituencies = new ArrayList<>(locations);
                adapter.setFilter(constituencies);
                hideProgressBar();
            });

            ArrayList<Location> locations = new ArrayList<>();
            // Starts empty; the observer fills it through setFilter.
            adapter = new LocationAdapter(this, strictLevel, locations);

            locationRecyclerView.setAdapter(adapter);
            locationRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }

    private void showProgressBar() {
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
