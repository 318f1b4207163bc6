/*
 * Keeps one Room database of counties, constituencies and wards per process and fills it from
 * LocationLists the first time its file is created. getInstance builds the database under a class
 * lock and attaches a create callback. Room runs that callback once the tables exist. seed then
 * inserts the three name tables, followed by the two link tables. Later calls return the same
 * instance.
 */
package alex.mkeja.roomdatabases;

import alex.mkeja.location.Constituency;
import alex.mkeja.location.ConstituencyWard;
import alex.mkeja.location.County;
import alex.mkeja.location.CountyConstituency;
import alex.mkeja.location.DatabaseRoom;
import alex.mkeja.location.LocationDao;
import alex.mkeja.location.LocationLists;
import alex.mkeja.location.Ward;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Counties, constituencies and wards, with the link tables that say which constituencies a county
 * has and which wards a constituency has. A new database is filled from LocationLists, so the
 * selection screens have rows before anything else writes to it.
 */
@Database(entities = {County.class, Constituency.class, Ward.class, CountyConstituency.class, ConstituencyWard.class},
        version = 1, exportSchema = false)
public abstract class LocationDatabase extends RoomDatabase {

    // Written only inside the synchronized block in getInstance; volatile makes the finished
    // instance visible to other threads.
    private static volatile LocationDatabase INSTANCE;

    public abstract LocationDao locationDao();

    public static LocationDatabase getInstance(Context context) {
        synchronized (LocationDatabase.class) {
            if (INSTANCE == null) {
                // The application context outlives any Activity that calls this, so the
                // process-wide instance holds no screen. A version change with no migration drops
                // and recreates the tables rather than failing.
                INSTANCE = Room.databaseBuilder(context.getApplicationContext(), LocationDatabase.class, "location_database")
                        .fallbackToDestructiveMigration()
                        .addCallback(new Callback() {
                            @Override
                            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                                super.onCreate(db);
                                // Room calls onCreate only when it creates the database file, so
                                // the seed runs once per new file and ordinary opens skip it.
                                seed(db);
                            }
                        })
                        .build();
            }
            return INSTANCE;
        }
    }

    /**
     * Runs once, right after the tables are created, inside Room's create transaction. Every value
     * is bound as a parameter.
     */
    private static void seed(SupportSQLiteDatabase db) {
        // INSERT OR IGNORE skips a row whose id is already present. For counties it also skips a
        // repeated name, because the counties table has a unique index on county.
        for (County county : LocationLists.counties) {
            db.execSQL("INSERT OR IGNORE INTO " + DatabaseRoom.TABLE_COUNTIES + " (county_id, county) VALUES (?, ?)",
                    new Object[]{county.getId(), county.getName()});
        }
        for (Constituency constituency : LocationLists.constituencies) {
            db.execSQL("INSERT OR IGNORE INTO " + DatabaseRoom.TABLE_CONSTITUENCIES + " (constituency_id, constituency) VALUES (?, ?)",
                    new Object[]{constituency.getId(), constituency.getName()});
        }
        for (Ward ward : LocationLists.wards) {
            db.execSQL("INSERT OR IGNORE INTO " + DatabaseRoom.TABLE_WARDS + " (ward_id, ward) VALUES (?, ?)",
                    new Object[]{ward.getId(), ward.getName()});
        }
        // The link tables declare no foreign keys, so these pairs are stored even if an id is
        // absent from the tables above. Their composite primary keys drop repeated pairs.
        for (CountyConstituency link : LocationLists.countyConstituencies) {
            db.execSQL("INSERT OR IGNORE INTO " + DatabaseRoom.TABLE_COUNTY_CONSTITUENCIES + " (county_id, constituency_id) VALUES (?, ?)",
                    new Object[]{link.getCountyId(), link.getConstituencyId()});
        }
        for (ConstituencyWard link : LocationLists.constituencyWards) {
            db.execSQL("INSERT OR IGNORE INTO " + DatabaseRoom.TABLE_CONSTITUENCY_WARDS + " (constituency_id, ward_id) VALUES (?, ?)",
                    new Object[]{link.getConstituencyId(), link.getWardId()});
        }
    }
}
