/*
 * Room type converters that store a LandSize as a Gson JSON string and read it back, mapping null
 * to null in both directions so a missing value stays missing.
 */
package alex.mkeja.landsize;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class LandSizeConverter {

    @TypeConverter
    public static String toString(LandSize landSize) {
        return landSize == null ? null : new Gson().toJson(landSize, new TypeToken<LandSize>() {}.getType());
    }

    @TypeConverter
    public static LandSize fromString(String landSizeString) {
        return landSizeString == null ? null : new Gson().fromJson(landSizeString, new TypeToken<LandSize>() {}.getType());
    }
}
