package alex.mkeja.locationselector;

import alex.mkeja.R;
import alex.mkeja.listeners.ProgressBarListener;
import alex.mkeja.location.CountyConstituency;
import alex.mkeja.location.Location;
import alex.mkeja.location.LocationLists;
import alex.mkeja.location.Ward;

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

/**
 * Lists the wards of one constituency, the last step of the county, constituency, ward selection.
 * It is opened from a constituency row, with the constituency id and strict level passed as
 * extras. Choosing a ward (or 'All in' the constituency) sets the result and finishes; the result
 * was forwarded here, so it reaches the screen that opened the county selection.
 */
public class WardSelection extends AppCompatActivity implements LocationSelectorInterface
{
    private int constituencyId;
    private int strictLevel;

    private LocationViewModel locationViewModel;
    private LocationAdapter adapter;
    private FrameLayout progressBarFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Same screen as the constituency list: a toolbar, a progress bar and the list.
        setContentView(R.layout.activity_constituency_selection);

        Toolbar locationSelectionToolbar = findViewById(R.id.user_edit_toolbar);
        setSupportActionBar(locationSelectionToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.select_ward);

        // -1 when the extra is missing: then no list is built and typing does nothing.
        constituencyId = getIntent().getIntExtra(getString(R.string.constituency), -1);
        strictLevel = getIntent().getIntExtra(getString(R.string.location_strict_level), -1);

        initRecyclerView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.location_selection_menu, menu);

        MenuItem searchItem = menu.findItem(R.id.location_search_menu);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint("Type here...");
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
        {
            @Override
            public boolean onQueryTextSubmit(String query)
            {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText)
            {
                // constituencyId reloads this constituency's wards once the query is cleared.
                filterLocation(newText, strictLevel, adapter, locationViewModel, WardSelection.this, constituencyId,
                        new ProgressBarListener(){
                    @Override
                    public void showProgressBar() {
                        WardSelection.this.showProgressBar();
                    }

                    @Override
                    public void hideProgressBar() {
                        WardSelection.this.hideProgressBar();
                    }
                });
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Goes back to the constituencies of this constituency's county, or to the counties when the
     * county is not known. The pending result is forwarded, so a later choice still reaches the
     * caller.
     */
    @Override
    public void onBackPressed()
    {
        int countyId = -1;
        for (CountyConstituency link : LocationLists.countyConstituencies) {
            if (link.getConstituencyId() == constituencyId) {
                countyId = link.getCountyId();
                break;
            }
        }

        Intent intent;
        if (countyId > 0) {
            intent = new Intent(WardSelection.this, ConstituencySelection.class);
            intent.putExtra(getString(R.string.county), countyId);
        } else {
            intent = new Intent(WardSelection.this, CountySelection.class);
        }
        if (strictLevel > 0) {
            intent.putExtra(getString(R.string.location_strict_level), strictLevel);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }

    private void initRecyclerView(){
        if (constituencyId > 0)
        {
            showProgressBar();
            RecyclerView locationRecyclerView = findViewById(R.id.location_recycler_view);
            locationViewModel = new ViewModelProvider(this).get(LocationViewModel.class);
            LiveData<List<Ward>> wardListLiveData = locationViewModel.
                    getWardsUsingConstituencyId(constituencyId);

            wardListLiveData.observe(this, locations -> {
                ArrayList<Location> wards = new ArrayList<>(locations);
                adapter.setFilter(wards);
                hideProgressBar();
            });

            ArrayList<Location> locations = new ArrayList<>();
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
        if(progressBarFrameLayout != null){
            progressBarFrameLayout.setVisibility(View.GONE);
        }
    }
}
