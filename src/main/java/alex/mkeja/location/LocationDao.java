/*
 * Room data access for the county, constituency and ward tables and the two link tables that tie
 * counties to constituencies and constituencies to wards. Methods that return a plain list or
 * nothing run synchronously on the caller's thread, and LocationDatabaseOperations calls them from
 * background tasks. Methods that return LiveData are run by Room in the background and emit again
 * whenever a table they read changes.
 */
package alex.mkeja.location;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface LocationDao {
    /**
     * Uses Room's default ABORT conflict strategy, so inserting a county whose name is already
     * stored breaks the unique county index and fails instead of replacing the row.
     */
    @Insert()
    public abstract void insertCounty(County county);

    /**
     * Room finds the row to delete by the entity's primary key, not by its other fields.
     */
    @Delete()
    public abstract void deleteCounty(County county);

    /**
     * An id with no matching row deletes nothing and raises no error.
     */
    @Query("DELETE FROM " + DatabaseRoom.TABLE_COUNTIES + " WHERE county_id = :id")
    public abstract void deleteCountyUsingId(int id);

    /**
     * LocationDatabaseOperations empties the table just before calling this, so duplicates from
     * earlier rows do not arise on that path.
     */
    @Insert()
    public abstract void insertCountyList(List<County> counties);

    @Insert
    public abstract void insertCountyArray(County[] counties);

    @Insert()
    public abstract void insertConstituency(Constituency constituency);

    @Delete()
    public abstract void deleteConstituency(Constituency constituency);

    @Query("DELETE FROM " + DatabaseRoom.TABLE_CONSTITUENCIES + " WHERE constituency_id = :id")
    public abstract void deleteConstituencyUsingId(int id);

    @Insert()
    public abstract void insertConstituencyList(List<Constituency> constituencies);

    @Insert
    public abstract void insertConstituencyArray(Constituency[] constituencies);

    @Insert()
    public abstract void insertWard(Ward ward);

    @Delete()
    public abstract void deleteWard(Ward ward);

    @Query("DELETE FROM " + DatabaseRoom.TABLE_WARDS + " WHERE ward_id = :id")
    public abstract void deleteWardUsingId(int id);

    @Insert()
    public abstract void insertWardList(List<Ward> wards);

    @Insert
    public abstract void insertWardArray(Ward[] wards);

    /**
     * Removes every county row. LocationDatabaseOperations runs this just before reinserting the
     * bundled list.
     */
    @Query("DELETE FROM " + DatabaseRoom.TABLE_COUNTIES)
    public abstract void deleteAllCounties();

    @Query("DELETE FROM " + DatabaseRoom.TABLE_CONSTITUENCIES)
    public abstract void deleteAllConstituencies();

    @Query("DELETE FROM " + DatabaseRoom.TABLE_WARDS)
    public abstract void deleteAllWards();

    /**
     * This synchronous read is the one whose size LocationDatabaseOperations compares with
     * LocationLists.counties to decide whether to reseed.
     */
    @Query("SELECT * FROM "  + DatabaseRoom.TABLE_COUNTIES + " ORDER BY county")
    public abstract List<County> getAllCounties();

    @Query("SELECT * FROM "  + DatabaseRoom.TABLE_COUNTIES + " ORDER BY county")
    public abstract LiveData<List<County>> getAllCountiesLiveData();

    /**
     * LIKE treats the argument as a pattern, so callers add % themselves for partial matches, and
     * SQLite's LIKE ignores case for ASCII letters. There is no ORDER BY here, unlike
     * filterCountiesLiveData.
     */
    @Query("SELECT * FROM " + DatabaseRoom.TABLE_COUNTIES + " WHERE county LIKE :countyName")
    public abstract LiveData<List<County>> searchCountiesLiveData(String countyName);

    @Query("SELECT * FROM " + DatabaseRoom.TABLE_COUNTIES + " WHERE county LIKE :searchPhrase ORDER BY county")
    public abstract LiveData<List<County>> filterCountiesLiveData(String searchPhrase);

    /**
     * Keeps only the constituencies linked to the given county. SELECT * returns the columns of
     * both tables, and Room fills Constituency from the ones that match its fields. A county with
     * no links emits an empty list.
     */
    @Query("SELECT * FROM " + DatabaseRoom.TABLE_CONSTITUENCIES + " INNER JOIN " + DatabaseRoom.TABLE_COUNTY_CONSTITUENCIES + " ON " + DatabaseRoom.TABLE_CONSTITUENCIES + ".constituency_id = " + DatabaseRoom.TABLE_COUNTY_CONSTITUENCIES + ".constituency_id WHERE " + DatabaseRoom.TABLE_COUNTY_CONSTITUENCIES + ".county_id = :countyId")
    public abstract LiveData<List<Constituency>> getConstituenciesUsingCountyIdLiveData(int countyId);

    /**
     * Same join shape for the wards of one constituency through the constituency-ward link table,
     * with no ORDER BY.
     */
    @Query("SELECT * FROM " + DatabaseRoom.TABLE_WARDS + " INNER JOIN " + DatabaseRoom.TABLE_CONSTITUENCY_WARDS + " ON " + DatabaseRoom.TABLE_WARDS + ".ward_id = " + DatabaseRoom.TABLE_CONSTITUENCY_WARDS + ".ward_id WHERE " + DatabaseRoom.TABLE_CONSTITUENCY_WARDS + ".constituency_id = :constituencyId")
    public abstract LiveData<List<Ward>> getWardsUsingConstituencyIdLiveData(int constituencyId);

    @Query("SELECT * FROM " + DatabaseRoom.TABLE_CONSTITUENCIES + " WHERE constituency LIKE :searchPhrase ORDER BY constituency")
    public abstract LiveData<List<Constituency>> filterConstituenciesLiveData(String searchPhrase);

    @Query("SELECT * FROM "  + DatabaseRoom.TABLE_CONSTITUENCIES + " ORDER BY constituency")
    public abstract List<Constituency> getAllConstituencies();

    @Query("SELECT * FROM "  + DatabaseRoom.TABLE_WARDS + " ORDER BY ward")
    public abstract List<Ward> getAllWards();

    @Query("SELECT * FROM "  + DatabaseRoom.TABLE_CONSTITUENCIES + " ORDER BY constituency")
    public abstract LiveData<List<Constituency>> getAllConstituenciesLiveData();

    @Query("SELECT * FROM " + DatabaseRoom.TABLE_WARDS + " WHERE ward LIKE :searchPhrase ORDER BY ward")
    public abstract LiveData<List<Ward>> filterWardsLiveData(String searchPhrase);
}
