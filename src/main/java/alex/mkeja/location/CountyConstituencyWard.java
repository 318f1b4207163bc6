/*
 * Holds a county, a constituency and a ward as embedded fields, keyed on their three ids.
 */
package alex.mkeja.location;

import androidx.room.Embedded;
import androidx.room.Entity;

@Entity(primaryKeys = {"county_id", "constituency_id", "ward_id"})
public class CountyConstituencyWard {

    @Embedded
    County county;

    @Embedded
    Constituency constituency;

    @Embedded
    Ward ward;
}
