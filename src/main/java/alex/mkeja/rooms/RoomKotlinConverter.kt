/*
 * Converts room lists to and from JSON text with Gson, using a TypeToken so the list's element
 * type is known at runtime; null passes through as null in both directions.
 */
package alex.mkeja.rooms

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class RoomKotlinConverter {
    fun fromListToString(rooms: List<RoomKotlin>?): String? {
        if (rooms == null)
            return null

        val gson = Gson()
        val type = object : TypeToken<List<RoomKotlin>>() {}.type
        return gson.toJson(rooms, type)
    }

    fun fromStringToList(value: String?): List<RoomKotlin>? {
        if (value == null)
            return null


        val gson = Gson()
        val type = object : TypeToken<List<RoomKotlin>>() {}.type
        return gson.fromJson(value, type)
    }
}
