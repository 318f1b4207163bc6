/*
 * Runs LocationDao writes off the main thread. Each public method builds a new AsyncTask that
 * holds the DAO, runs it with the given entity, list or array, and returns at once with no result
 * or callback. Single-entity tasks insert or delete the first argument only. List and array tasks
 * seed a whole table: they compare the stored row count with the matching LocationLists array, and
 * only when the two differ do they delete every row and insert what was passed. execute queues
 * tasks on AsyncTask's shared serial executor, so they run one after another in the order they
 * were started.
 */
package alex.mkeja.location;

import alex.mkeja.roomdatabases.LocationDatabase;

import android.content.Context;
import android.os.AsyncTask;

import java.util.List;

public class LocationDatabaseOperations {

    /**
     * Set once in the constructor and handed to every task, which keeps its own reference.
     */
    private LocationDao locationDao;

    public LocationDatabaseOperations(Context context) {
        LocationDatabase locationDatabase = LocationDatabase.getInstance(context);
        this.locationDao = locationDatabase.locationDao();
    }

    public void insertCounty(County county) {
        // Returns before the insert happens, so a read made right after this call may not see the
        // new row yet.
        new InsertCountyAsyncTask(locationDao).execute(county);
    }

    public void deleteCounty(County county) {
        new DeleteCountyAsyncTask(locationDao).execute(county);
    }

    public void insertCountyList(List<County> countyList) {
        // The list is handed to the task as it is, so changing it before the task runs changes
        // what gets inserted.
        new InsertCountyListAsyncTask(locationDao).execute(countyList);
    }

    public void insertCountyArray(County[] countyArray) {
        new InsertCountyArrayAsyncTask(locationDao).execute(countyArray);
    }

    public void insertConstituency(Constituency constituency) {
        new InsertConstituencyAsyncTask(locationDao).execute(constituency);
    }

    public void deleteConstituency(Constituency constituency) {
        new DeleteConstituencyAsyncTask(locationDao).execute(constituency);
    }

    public void insertConstituencyList(List<Constituency> constituencyList) {
        new InsertConstituencyListAsyncTask(locationDao).execute(constituencyList);
    }

    public void insertConstituencyArray(Constituency[] constituencyArray) {
        new InsertConstituencyArrayAsyncTask(locationDao).execute(constituencyArray);
    }

    public void insertWard(Ward ward) {
        new InsertWardAsyncTask(locationDao).execute(ward);
    }

    public void deleteWard(Ward ward) {
        new DeleteWardAsyncTask(locationDao).execute(ward);
    }

    public void insertWardList(List<Ward> wardList) {
        new InsertWardListAsyncTask(locationDao).execute(wardList);
    }

    public void insertWardArray(Ward[] wardArray) {
        new InsertWardArrayAsyncTask(locationDao).execute(wardArray);
    }

    /**
     * Static, so the task holds the DAO but no reference to this class.
     */
    private static class InsertCountyAsyncTask extends AsyncTask <County, Void, Void> {

        private LocationDao locationDao;

        InsertCountyAsyncTask(LocationDao locationDao) {
            this.locationDao = locationDao;
        }

        @Override
        protected Void doInBackground(County... counties) {
            // Any further counties passed to execute are ignored.
            County county = counties[0];
            locationDao.insertCounty(county);
            return null;
        }
    }

    private static class DeleteCountyAsyncTask extends AsyncTask <County, Void, Void> {

        private LocationDao locationDao;

        DeleteCountyAsyncTask(LocationDao locationDao) {
            this.locationDao = locationDao;
        }

        @Override
        protected Void doInBackground(County... counties) {
            County county = counties[0];
            locationDao.deleteCounty(county);
            return null;
        }
    }

    private static class InsertCountyListAsyncTask extends AsyncTask<List<County>, Void, Void> {

        private LocationDao locationDao;

        InsertCountyListAsyncTask(LocationDao locationDao) {
            this.locationDao = locationDao;
        }

        // Replaces the stored counties only when their count differs from the bundled list.
        @SafeVarargs
        @Override
        protected final Void doInBackground(List<County>... countyLists) {
            // The test uses LocationLists.counties.length, not the size of the list passed in. For
            // example, with 10 stored rows and an array length of 12, the table is emptied and the
            // passed list is inserted. With 12 stored rows nothing is written, even if the names
            // differ.
            List<County> counties = countyLists[0];
            if (LocationLists.counties.length != locationDao.getAllCounties().size()) {
                locationDao.deleteAllCounties();
                locationDao.insertCountyList(counties);
            }

            return null;
        }
    }

    private static class InsertCountyArrayAsyncTask extends AsyncTask<County[], Void, Void> {

        private LocationDao locationDao;

        InsertCountyArrayAsyncTask(LocationDao locationDao) {
            this.locationDao = locationDao;
        }

        @Override
        protected final Void doInBackground(County[]... countyArray) {
            County[] counties = countyArray[0];
            // Same count rule as the list task, with the operands swapped; the array goes to
            // insertCountyArray.
            if (locationDao.getAllCounties().size() != LocationLists.counties.length) {
                locationDao.deleteAllCounties();
                locationDao.insertCountyArray(counties);
            }

            return null;
        }
    }

    private static class InsertConstituencyAsyncTask extends AsyncTask <Constituency, Void, Void> {

        private LocationDao locationDao;

        InsertConstituencyAsyncTask(LocationDao locationDao) {
            this.locationDao = locationDao;
        }

        @Override
        protected Void doInBackground(Constituency... constituencies) {
            // Only the first constituency is inserted.
            Constituency constituency = constituencies[0];
            locationDao.insertConstituency(constituency);
            return null;
        }
    }

    private static class DeleteConstituencyAsyncTask extends AsyncTask <Constituency, Void, Void> {

        private LocationDao locationDao;

        DeleteConstituencyAsyncTask(LocationDao locationDao) {
            this.locationDao = locationDao;
        }

        @Override
        protected Void doInBackground(Constituency... constituencies) {
            Constituency constituency = constituencies[0];
            locationDao.deleteConstituency(constituency);
            return null;
        }
    }

    private static class InsertConstituencyListAsyncTask extends AsyncTask<List<Constituency>, Void, Void> {

        private LocationDao locationDao;

        InsertConstituencyListAsyncTask(LocationDao locationDao) {
            this.locationDao = locationDao;
        }

        @SafeVarargs
        @Override
        protected final Void doInBackground(List<Constituency>... constituencyLists) {
            List<Constituency> constituencies = constituencyLists[0];
            // Constituencies reseed on the same rule: the stored count is compared with
            // LocationLists.constituencies.length, and a mismatch wipes the table and reinserts
            // the passed list.
            if (LocationLists.constituencies.length != locationDao.getAllConstituencies().size()) {
                locationDao.deleteAllConstituencies();
                locationDao.insertConstituencyList(constituencies);
            }

            return null;
        }
    }

    private static class InsertConstituencyArrayAsyncTask extends AsyncTask<Constituency[], Void, Void> {

        private LocationDao locationDao;

        InsertConstituencyArrayAsyncTask(LocationDao locationDao) {
            this.locationDao = locationDao;
        }

        @Override
        protected final Void doInBackground(Constituency[]... constituencyArray) {
            Constituency[] constituencies = constituencyArray[0];
            // Array form of the constituency seed, with the same rule.
            if (LocationLists.constituencies.length != locationDao.getAllConstituencies().size()) {
                locationDao.deleteAllConstituencies();
                locationDao.insertConstituencyArray(constituencies);
            }

            return null;
        }
    }

    private static class InsertWardAsyncTask extends AsyncTask <Ward, Void, Void> {

        private LocationDao locationDao;

        InsertWardAsyncTask(LocationDao locationDao) {
            this.locationDao = locationDao;
        }

        @Override
        protected Void doInBackground(Ward... wards) {
            // Only the first ward is inserted.
            Ward ward = wards[0];
            locationDao.insertWard(ward);
            return null;
        }
    }

    private static class DeleteWardAsyncTask extends AsyncTask <Ward, Void, Void> {

        private LocationDao locationDao;

        DeleteWardAsyncTask(LocationDao locationDao) {
            this.locationDao = locationDao;
        }

        @Override
        protected Void doInBackground(Ward... wards) {
            // Only the first ward is deleted, matched by its primary key.
            Ward ward = wards[0];
            locationDao.deleteWard(ward);
            return null;
        }
    }

    private static class InsertWardListAsyncTask extends AsyncTask<List<Ward>, Void, Void> {

        private LocationDao locationDao;

        InsertWardListAsyncTask(LocationDao locationDao) {
            this.locationDao = locationDao;
        }

        @SafeVarargs
        @Override
        protected final Void doInBackground(List<Ward>... wardLists) {
            List<Ward> wards = wardLists[0];
            // Ward seed: the stored count is compared with LocationLists.wards.length, and a
            // mismatch deletes all wards before inserting the passed list.
            if (LocationLists.wards.length != locationDao.getAllWards().size()) {
                locationDao.deleteAllWards();
                locationDao.insertWardList(wards);
            }

            return null;
        }
    }

    private static class InsertWardArrayAsyncTask extends AsyncTask<Ward[], Void, Void> {

        private LocationDao locationDao;

        InsertWardArrayAsyncTask(LocationDao locationDao) {
            this.locationDao = locationDao;
        }

        @Override
        protected final Void doInBackground(Ward[]... wardArray) {
            Ward[] wards = wardArray[0];
            // Array form of the ward seed, with the same rule as the list task above.
            if (LocationLists.wards.length != locationDao.getAllWards().size()) {
                locationDao.deleteAllWards();
                locationDao.insertWardArray(wards);
            }

            return null;
        }
    }
}
