/*
 * Turns a list of property features into a JSON string and back with Gson; a null input gives null
 * in both directions.
 */
package alex.mkeja.propertyfeatures

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PropertyFeatureKotlinConverter {

    fun fromListToString(propertyFeatures: List<PropertyFeatureKotlin>?): String? {
        return  if (propertyFeatures == null) {
            null
        } else {
            val gson = Gson()
            // The TypeToken keeps the generic List element type, which erasure would otherwise
            // drop.
            val type = object : TypeToken<List<PropertyFeatureKotlin>>() {}.type
            gson.toJson(propertyFeatures, type)
        }
    }
    fun fromStringToList(value: String?): List<PropertyFeatureKotlin>? {
        return if (value == null) {
            null
        } else {
            val gson = Gson()
            val type = object : TypeToken<List<PropertyFeatureKotlin>>() {}.type
            gson.fromJson<List<PropertyFeatureKotlin>>(value, type)
        }
    }
}
