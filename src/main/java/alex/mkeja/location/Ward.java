package alex.mkeja.location;

import androidx.room.Entity;

/**
 * A ward. The constituency it belongs to is kept in the constituency-ward link table
 * (ConstituencyWard), not in this row.
 */
@Entity(tableName = DatabaseRoom.TABLE_WARDS)
public class Ward extends Location {

    public Ward() {
    }

    public Ward(int id, String name) {
        super(id, name);
    }
}
