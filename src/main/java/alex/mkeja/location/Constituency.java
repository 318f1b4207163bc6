package alex.mkeja.location;

import androidx.room.Entity;

/**
 * A constituency. The county it belongs to is kept in the county-constituency link table
 * (CountyConstituency), not in this row.
 */
@Entity(tableName = DatabaseRoom.TABLE_CONSTITUENCIES)
public class Constituency extends Location {

    public Constituency() {
    }

    public Constituency(int id, String name) {
        super(id, name);
    }
}
