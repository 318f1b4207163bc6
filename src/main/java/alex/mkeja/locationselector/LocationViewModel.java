/*
 * Gives the selection screens LiveData views of the location database through LocationDao. The
 * three getters pass straight through to the DAO. filter merges up to three per-kind search
 * queries into one growing list, chosen by strict level. That list fills as each query reports, so
 * an observer of filter may see several updates, one per kind, each with more items.
 */
package alex.mkeja.locationselector;

import alex.mkeja.location.Constituency;
import alex.mkeja.location.County;
import alex.mkeja.location.Location;
import alex.mkeja.location.LocationDao;
import alex.mkeja.location.Ward;
import alex.mkeja.roomdatabases.LocationDatabase;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import timber.log.Timber;

//** A LocationViewModel class

public class LocationViewModel extends AndroidViewModel
{
    /**
     * Taken from the LocationDatabase singleton when the view model is built.
     */
    private LocationDao locationDao;

    public LocationViewModel(@NonNull Application application)
    {
        super(application);
        locationDao = LocationDatabase.getInstance(application).locationDao();
        Executors.newSingleThreadExecutor();
    }

    public LiveData<List<County>> getAllCountiesLiveData(){
        return locationDao.getAllCountiesLiveData();
    }

    public LiveData<List<Constituency>> getConstituenciesUsingCountyId(int countyId){
        return locationDao.getConstituenciesUsingCountyIdLiveData(countyId);
    }

    public LiveData<List<Ward>> getWardsUsingConstituencyId(int constituencyId){
        return locationDao.getWardsUsingConstituencyIdLiveData(constituencyId);
    }


    /**
     * Counties are searched when strictLevel is 4 or 1, constituencies unless it is 3, and wards
     * always. For example, strictLevel 2 searches constituencies and wards, while -1 searches all
     * three.
     */
    public LiveData<List<Location>> filter(@NonNull Activity activity,
                                                          String query,
                                                          int strictLevel){

        LocationDao locationDao = LocationDatabase.getInstance(activity).locationDao();

        // Shared accumulator: each source appends its own block, so results stay grouped by kind,
        // which the adapter's section titles rely on.
        ArrayList<Location> filterLocations = new ArrayList<>();

        MutableLiveData<List<Location>> filteredLocations = new MutableLiveData<>();
        MediatorLiveData<List<Location>> mediatorLocations = new MediatorLiveData<>();
        // A MediatorLiveData listens to its sources only while it has an active observer. This
        // observer, tied to the activity's lifecycle, is what makes the source callbacks run.
        mediatorLocations.observe((LifecycleOwner) activity, new Observer<List<? extends Location>>() {
            @Override
            public void onChanged(List<? extends Location> locations) {
                Timber.d("Locations received size: %s", locations.size());
                mediatorLocations.removeObserver(this);
            }
        });

        if(strictLevel == 4 || strictLevel == 1)
        {
            Timber.d("filtering counties");
            LiveData<List<County>> countiesSource = locationDao.filterCountiesLiveData(query);
            mediatorLocations.addSource(countiesSource, counties -> {
               filterLocations.addAll(counties);
               // The same list object is published after each append, so the caller sees a larger
               // list for each source that reports.
               filteredLocations.setValue(filterLocations);
               Timber.d("Counties filter size: %s", counties.size());
               // Each source is removed after its first result, so a later database change cannot
               // append a duplicate block.
               mediatorLocations.removeSource(countiesSource);
            });

        }

        if(strictLevel != 3){
            Timber.d("filtering constituencies");
            LiveData<List<Constituency>> constituenciesSource = locationDao.filterConstituenciesLiveData(query);
            mediatorLocations.addSource(constituenciesSource, constituencies ->
            {

                filterLocations.addAll(constituencies);
                filteredLocations.setValue(filterLocations);
                Timber.d("Constituencies filter size: %s", constituencies.size());
                mediatorLocations.removeSource(constituenciesSource);
            });

        }

        LiveData<List<Ward>> wardsSource = locationDao.filterWardsLiveData(query);
        mediatorLocations.addSource(wardsSource, wards -> {
            Timber.d("filtering wards");
            filterLocations.addAll(wards);
            filteredLocations.setValue(filterLocations);
            Timber.d("Wards filter size: %s", wards.size());
            mediatorLocations.removeSource(wardsSource);
        });
        // Starts with no value; values arrive as the sources report.
        return filteredLocations;
    }
}
