package alex.mkeja.roomdatabases;

import alex.mkeja.landsize.LandSizeConverter;
import alex.mkeja.pojoroomconverters.PropertyPicKotlinConverter;
import alex.mkeja.property.House;
import alex.mkeja.property.Land;
import alex.mkeja.property.Property;
import alex.mkeja.propertyfeatures.PropertyFeatureKotlinConverter;
import alex.mkeja.propertypaging.PropertyDao;
import alex.mkeja.propertypaging.PropertyDaoKotlin;
import alex.mkeja.rooms.RoomKotlinConverter;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

/**
 * Local cache of properties: the `properties` table plus the `House` and `Land` tables that hold
 * listings kept on the device until they are uploaded. Both DAOs share the one database.
 */
@Database(entities = {Property.class, House.class, Land.class}, version = 1, exportSchema = false)
@TypeConverters({LandSizeConverter.class, PropertyPicKotlinConverter.class, RoomKotlinConverter.class, PropertyFeatureKotlinConverter.class})
public abstract class PropertyDatabase extends RoomDatabase {

    private static volatile PropertyDatabase INSTANCE;

    public abstract PropertyDao propertyDao();

    public abstract PropertyDaoKotlin propertyDaoKotlin();

    /**
     * One instance per process, built on the application context so it never holds an Activity.
     * A schema version change drops the cached rows instead of migrating them.
     */
    public static PropertyDatabase getInstance(Context context) {
        synchronized (PropertyDatabase.class) {
            if (INSTANCE == null) {
                INSTANCE = Room.databaseBuilder(context.getApplicationContext(), PropertyDatabase.class, "property_database")
                        .fallbackToDestructiveMigration()
                        .build();
            }
            return INSTANCE;
        }
    }
}
