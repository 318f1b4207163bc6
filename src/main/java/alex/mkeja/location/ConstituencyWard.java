/*
 * Room entity and Gson model for one link row between a constituency and a ward. The primary key
 * is the two ids together, so each pair can be stored only once. LocationDao joins this table with
 * wards to list the wards of a constituency.
 */
package alex.mkeja.location;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.google.gson.annotations.SerializedName;

@Entity(
        tableName = DatabaseRoom.TABLE_CONSTITUENCY_WARDS,
        primaryKeys = {"constituency_id", "ward_id"}
)
public class ConstituencyWard {

    // The column name and the JSON key are the same string, so one name serves both the table and
    // the JSON.
    @ColumnInfo(name = "constituency_id")
    @SerializedName("constituency_id")
    private int constituencyId;

    @ColumnInfo(name = "ward_id")
    @SerializedName("ward_id")
    private int wardId;

    public ConstituencyWard() {
    }

    public ConstituencyWard(int constituencyId, int wardId) {
        this.constituencyId = constituencyId;
        this.wardId = wardId;
    }

    public int getConstituencyId() {
        return constituencyId;
    }

    public void setConstituencyId(int constituencyId) {
        this.constituencyId = constituencyId;
    }

    public int getWardId() {
        return wardId;
    }

    public void setWardId(int wardId) {
        this.wardId = wardId;
    }
}
