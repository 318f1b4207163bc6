/*
 * Gives the three selection screens one debounced search over the location database.
 * filterLocation waits 1.5 seconds after the latest keystroke. It then either runs a text filter
 * across the levels the strict level allows or, for an empty query, reloads the implementing
 * screen's own default list. In both cases the adapter's list is replaced and its search mode is
 * set. All implementers share one Handler, so a new call cancels any pending one, whatever screen
 * posted it.
 */
package alex.mkeja.locationselector;

import alex.mkeja.listeners.ProgressBarListener;
import alex.mkeja.location.Constituency;
import alex.mkeja.location.County;
import alex.mkeja.location.Location;
import alex.mkeja.location.Ward;
import alex.mkeja.utility.Utility;

import android.app.Activity;
import android.os.Handler;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public interface LocationSelectorInterface
{
    /**
     * Interface fields are implicitly static and final, so every implementer uses this one
     * Handler. Its no-argument constructor binds it to the looper of the thread that first loads
     * the interface.
     */
    Handler handler = new Handler();

    /**
     *
     * @param query - The user's input
     * @param strictLevel - The strict level of the locations (county, constituency, ward)
     * @param adapter - The adapter of the recyclerView
     * @param locationViewModel - The model class for the LocationSelectorViews
     * @param activity - The activity of the current user
     * @param id - The id of the superUnit location, -1 for county
     * @param listener - Listeners for showing and hiding progress bar
     */
    default void filterLocation(String query,
                               int strictLevel,
                               LocationAdapter adapter,
                               LocationViewModel locationViewModel,
                               Activity activity,
                               int id,
                                ProgressBarListener listener){
        // Covers screens whose list was never built, such as ConstituencySelection without a
        // positive county id.
        if(adapter == null) { return; }
        // This is the debounce: typing "n", "na", "nai" within 1.5 seconds leaves only the last
        // post pending, so only "nai" is queried.
        handler.removeCallbacksAndMessages(null); //Remove all previous callbacks from previous calls

        handler.postDelayed(() -> {
            listener.showProgressBar();
            // Any query that Utility rejects takes the reset branch below.
            if(Utility.isStringValid(query))
            {
                // The query is wrapped in % on both sides before filter receives it, and the
                // strict level chooses which kinds are searched.
                LiveData<List<Location>> filterLiveData = locationViewModel.filter(activity,
                        "%" + query + "%", strictLevel);
                filterLiveData.observe((LifecycleOwner) activity, filteredLocations ->
                {
                    adapter.setFilter(new ArrayList<>(filteredLocations));
                    listener.hideProgressBar();
                });

                // Makes the next bind show section titles and hide the 'All in' options.
                adapter.setSearchMode(true);
            }
            else
            {
                // The concrete class picks the default list. id is used as the county id for
                // constituencies and the constituency id for wards, and is unused for counties.
                if(this.getClass().equals(CountySelection.class))
                {
                    LiveData<List<County>> countiesLiveData = locationViewModel
                            .getAllCountiesLiveData();
                    countiesLiveData.observe((LifecycleOwner) activity, counties -> {
                        listener.hideProgressBar();
                        adapter.setFilter(new ArrayList<>(counties));
                    });
                }
                else if(this.getClass().equals(ConstituencySelection.class))
                {

                    Timber.d("Location id in constituency selection class %s", id);
                    LiveData<List<Constituency>> constituencyListLiveData = locationViewModel.
                            getConstituenciesUsingCountyId(id);
                    constituencyListLiveData.observe((LifecycleOwner) activity, constituencies -> {
                        adapter.setFilter(new ArrayList<>(constituencies));
                        listener.hideProgressBar();
                    });

                }
                else if(this.getClass().equals(WardSelection.class))
                {
                    LiveData<List<Ward>> wardsLiveData = locationViewModel
                            .getWardsUsingConstituencyId(id);
                    wardsLiveData.observe((LifecycleOwner) activity, wards -> {
                        adapter.setFilter(new ArrayList<>(wards));
                        listener.hideProgressBar();
                    });
                }
                adapter.setSearchMode(false);
            }
        }, 1500);

    }
}
