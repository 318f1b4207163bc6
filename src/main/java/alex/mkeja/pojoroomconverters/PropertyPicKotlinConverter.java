/*
 * Room type converters that store a list of PropertyPicKotlin as one JSON string column and read
 * it back. Both directions use Gson with a TypeToken, so the generic element type is kept despite
 * erasure. Null maps to null in both directions.
 */
package alex.mkeja.pojoroomconverters;

import alex.mkeja.propertypicture.PropertyPicKotlin;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class PropertyPicKotlinConverter {
    @TypeConverter
    public static String fromListToString(List<PropertyPicKotlin> propertyPicKotlinList){
        if (propertyPicKotlinList == null)
            return null;
        Gson gson = new Gson();
        Type type = new TypeToken<List<PropertyPicKotlin>>() {}.getType();
        return gson.toJson(propertyPicKotlinList, type);
    }

    @TypeConverter
    public static List<PropertyPicKotlin> fromStringToList(String value){
        if (value == null)
            return null;
        Gson gson = new Gson();
        Type type = new TypeToken<List<PropertyPicKotlin>>() {}.getType();
        return gson.fromJson(value, type);
    }
}
