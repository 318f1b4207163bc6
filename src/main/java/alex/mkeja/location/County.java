/*
 * Room entity for the counties table that takes its id and name from Location and puts a unique
 * index on the county column.
 */
package alex.mkeja.location;

import androidx.room.Entity;
import androidx.room.Index;

@Entity(tableName = DatabaseRoom.TABLE_COUNTIES,
        indices = @Index(value = {"county"}, unique = true))
public class County extends Location{

    public County() {
    }

    public County(int id, String name) {
        super(id, name);
    }
}
