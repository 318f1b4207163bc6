/*
 * Room entity and Gson model for one link row from a county to a constituency. The primary key is
 * the pair of ids, so a pair can be stored once, while one county can link to many constituencies.
 * LocationDao joins this table with constituencies to list a county's constituencies.
 */
package alex.mkeja.location;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.google.gson.annotations.SerializedName;

@Entity(
        tableName = DatabaseRoom.TABLE_COUNTY_CONSTITUENCIES,
        primaryKeys = {"county_id", "constituency_id"}
)
public class CountyConstituency {

    // This column is matched against the countyId argument in LocationDao's constituency join.
    @ColumnInfo(name = "county_id")
    @SerializedName("county_id")
    private int countyId;

    @ColumnInfo(name = "constituency_id")
    @SerializedName("constituency_id")
    private int constituencyId;

    public CountyConstituency(int countyId, int constituencyId) {
        this.countyId = countyId;
        this.constituencyId = constituencyId;
    }

    public CountyConstituency() {
    }

    public int getCountyId() {
        return countyId;
    }

    public void setCountyId(int countyId) {
        this.countyId = countyId;
    }

    public int getConstituencyId() {
        return constituencyId;
    }

    public void setConstituencyId(int constituencyId) {
        this.constituencyId = constituencyId;
    }

}
