package alex.mkeja.location;

/**
 * Table names of the location database, shared by the entities and the queries of LocationDao.
 */
public final class DatabaseRoom {

    public static final String TABLE_COUNTIES = "counties";
    public static final String TABLE_CONSTITUENCIES = "constituencies";
    public static final String TABLE_WARDS = "wards";
    // Link tables: which constituencies a county has and which wards a constituency has.
    public static final String TABLE_COUNTY_CONSTITUENCIES = "county_constituencies";
    public static final String TABLE_CONSTITUENCY_WARDS = "constituency_wards";

    private DatabaseRoom() {
    }
}
