package alex.mkeja.location;

import androidx.annotation.NonNull;
import androidx.room.PrimaryKey;

/**
 * A place a property can be listed in: a county, a constituency or a ward. The id is the place's
 * id within its own level (the server gets it together with the level), the name is what the
 * user sees. Subclasses only choose the level.
 */
public class Location {

    @PrimaryKey
    private int id;

    @NonNull
    private String name = "";

    public Location() {
    }

    public Location(int id, @NonNull String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    /**
     * The name, so lists and adapters that print the object show the place's name.
     */
    @NonNull
    @Override
    public String toString() {
        return name;
    }
}
