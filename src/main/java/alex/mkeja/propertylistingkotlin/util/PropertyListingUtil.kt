/*
 * Extension functions on Bundle that store and read property-listing fields, comments and owner
 * ids under keys looked up from string resources, so the screen that writes a value and the screen
 * that reads it must resolve the same resource. The Bundle itself is the only state these
 * functions share. A few setters return the Bundle so calls can be chained, and most number
 * getters fall back to the platform default of 0 when a key is absent. The exceptions are
 * propertyType and locationStrictLevel, which fall back to -1.
 */
package alex.mkeja.propertylistingkotlin.util

import alex.mkeja.R
import alex.mkeja.landsize.LandSize
import alex.mkeja.property.Property
import alex.mkeja.propertyfeatures.PropertyFeatureKotlin
import alex.mkeja.propertypicture.PropertyPicKotlin
import alex.mkeja.retrofit.RetrofitResult
import alex.mkeja.rooms.RoomKotlin
import android.content.Context
import android.os.Bundle
import com.google.android.gms.maps.model.LatLng

/**
 * Compares the stored mode string to the edit resource text and returns false when no mode was
 * stored.
 */
fun Bundle.isEditMode(context: Context): Boolean {
    val mode = getString(context.getString(R.string.mode))
    return !mode.isNullOrEmpty() && mode == context.getString(R.string.edit)
}

/**
 * A bundle made by listHouseBundle or listLandBundle passes this check, and getListingButtonText
 * depends on it.
 */
fun Bundle.isListMode(context: Context): Boolean {
    val mode = getString(context.getString(R.string.mode))
    return !mode.isNullOrEmpty() && mode == context.getString(R.string.list)
}

// Property type 2 is a house
fun Bundle.isHouse(context: Context): Boolean {
    // propertyType returns -1 when no type is stored, so a bundle without a type is neither a
    // house nor land.
    return propertyType(context) == Property.PropertyType.HOUSE
}

// Property type 1 is land
fun Bundle.isLand(context: Context): Boolean {
    return propertyType(context) == Property.PropertyType.LAND
}

fun Bundle.latitude(context: Context): Double {
    return getDouble(context.getString(R.string.latitude))
}

fun Bundle.longitude(context: Context): Double {
    return getDouble(context.getString(R.string.longitude))
}

/**
 * Returns null if either coordinate is exactly 0.0, which is also what getDouble gives for a
 * missing key. For example, latitude 0.0 with longitude 36.8 yields null, not a point.
 */
fun Bundle.latLng(context: Context): LatLng? {
    return if (latitude(context) != 0.0 && longitude(context) != 0.0) LatLng(
        latitude(
            context
        ), longitude(context)
    ) else null
}

/**
 * Returns the same Bundle so putLatLng can chain it after the latitude setter.
 */
fun Bundle.longitude(context: Context, longitude: Double): Bundle {
    putDouble(context.getString(R.string.longitude), longitude)
    return this
}

fun Bundle.latitude(context: Context, latitude: Double): Bundle {
    putDouble(context.getString(R.string.latitude), latitude)
    return this
}

/**
 * A null latLng leaves the bundle unchanged, so any coordinates already stored stay in place.
 */
fun Bundle.putLatLng(context: Context, latLng: LatLng?): Bundle {
    latLng?.let {
        latitude(context, it.latitude)
        longitude(context, it.longitude)
    }
    return this
}

/**
 * Builds an ArrayList from the list because putParcelableArrayList accepts only an ArrayList.
 */
fun Bundle.putPropertyPics(context: Context, propertyPics: List<PropertyPicKotlin>) {
    putParcelableArrayList(
        context.getString(R.string.pictures),
        ArrayList<PropertyPicKotlin>(propertyPics)
    )
}

fun Bundle.propertyPics(context: Context): ArrayList<PropertyPicKotlin>? {
    return getParcelableArrayList(context.getString(R.string.pictures))
}

fun Bundle.putPropertyType(context: Context, propertyType: Int) {
    putInt(context.getString(R.string.property_type_id_code), propertyType)
}

fun Bundle.putPropertyName(context: Context, name: String) {
    putString(context.getString(R.string.name), name)
}

fun Bundle.propertyName(context: Context): String? {
    return getString(context.getString(R.string.name))
}

fun Bundle.propertyType(context: Context): Int {
    return getInt(context.getString(R.string.property_type_id_code), -1)
}

fun Bundle.putHouseType(context: Context, type: Int) {
    putInt(context.getString(R.string.house_type), type)
}

fun Bundle.houseType(context: Context): Int {
    return getInt(context.getString(R.string.house_type))
}

fun Bundle.putDescription(context: Context, description: String) {
    putString(context.getString(R.string.description), description)
}

fun Bundle.description(context: Context): String? {
    return getString(context.getString(R.string.description))
}

fun Bundle.putRooms(context: Context, rooms: ArrayList<RoomKotlin>) {
    // Stored as a Serializable ArrayList rather than a parcelable list, so it must be read back
    // through rooms, which casts it.
    putSerializable(context.getString(R.string.rooms), ArrayList<RoomKotlin>(rooms))
}

/**
 * The unchecked cast gives null when the key is absent. It throws ClassCastException if the key
 * holds a value that is not an ArrayList.
 */
@Suppress("UNCHECKED_CAST")
fun Bundle.rooms(context: Context): ArrayList<RoomKotlin>? {
    return getSerializable(context.getString(R.string.rooms)) as ArrayList<RoomKotlin>?
}

/**
 * Defaults to -1 so a caller can tell an unset level apart from a level of 0.
 */
fun Bundle.locationStrictLevel(context: Context): Int {
    return getInt(context.getString(R.string.location_strict_level), -1)
}

fun Bundle.putLocationStrictLevel(context: Context, locationStrictLevel: Int) {
    putInt(context.getString(R.string.location_strict_level), locationStrictLevel)
}

fun Bundle.putLocationId(context: Context, locationId: Int) {
    putInt(context.getString(R.string.location_id), locationId)
}

/**
 * Returns 0 when no id was stored. The same holds for propertyId, commentId, propertyOwnerId and
 * parentCommentId.
 */
fun Bundle.locationId(context: Context): Int {
    return getInt(context.getString(R.string.location_id))
}

fun Bundle.customLocation(context: Context): String? {
    return getString(context.getString(R.string.custom_location_code))
}

fun Bundle.putCustomLocation(context: Context, customLocation: String) {
    putString(context.getString(R.string.custom_location_code), customLocation)
}

fun Bundle.putFeatures(context: Context, features: ArrayList<PropertyFeatureKotlin>) {
    putParcelableArrayList(context.getString(R.string.features), features)
}

fun Bundle.features(context: Context): ArrayList<PropertyFeatureKotlin>? {
    return getParcelableArrayList(context.getString(R.string.features))
}

fun Bundle.propertyId(context: Context): Int {
    return getInt(context.getString(R.string.property_id))
}

fun Bundle.putPropertyId(context: Context, propertyId: Int) {
    putInt(context.getString(R.string.property_id), propertyId)
}

fun Bundle.putCommentId(context: Context, commentId: Int) {
    putInt(context.getString(R.string.comment_id_code), commentId)
}

fun Bundle.commentId(context: Context): Int {
    return getInt(context.getString(R.string.comment_id_code))
}

fun Bundle.putPropertyOwnerId(context: Context, propertyOwnerId: Int) {
    putInt(context.getString(R.string.owner_id_code), propertyOwnerId)
}

fun Bundle.propertyOwnerId(context: Context): Int {
    return getInt(context.getString(R.string.owner_id_code))
}

/**
 * Sets list mode and the house type, so both isListMode and isHouse hold and getListingButtonText
 * returns the next label.
 */
fun listHouseBundle(context: Context): Bundle {
    val bundle = Bundle()
    bundle.putString(context.getString(R.string.mode), context.getString(R.string.list))
    // Uses HOUSE so that isHouse holds for this bundle.
    bundle.putPropertyType(context, Property.PropertyType.HOUSE)
    return bundle
}

fun listLandBundle(context: Context): Bundle {
    val bundle = Bundle()
    bundle.putString(context.getString(R.string.mode), context.getString(R.string.list))
    // Uses LAND so that isLand holds for this bundle.
    bundle.putPropertyType(context, Property.PropertyType.LAND)
    return bundle
}

/**
 * getLong returns 0 when no price was stored, so a missing price cannot be told apart from a price
 * of zero.
 */
fun Bundle.price(context: Context): Long {
    return getLong(context.getString(R.string.price))
}

fun Bundle.putPrice(context: Context, price: Long) {
    putLong(context.getString(R.string.price), price)
}

fun Bundle.putLandType(context: Context, landType: Int) {
    putInt(context.getString(R.string.land_type), landType)
}

fun Bundle.landType(context: Context): Int {
    return getInt(context.getString(R.string.land_type))
}

/**
 * A null landSize is stored as a null entry, and landSize then returns null.
 */
fun Bundle.putLandSize(context: Context, landSize: LandSize?) {
    putParcelable(context.getString(R.string.land_size), landSize)
}

fun Bundle.landSize(context: Context): LandSize? {
    return getParcelable<LandSize>(context.getString(R.string.land_size))
}

/**
 * Any mode other than list, including edit or no mode at all, yields the update label.
 */
fun Bundle.getListingButtonText(context: Context): String = if (isListMode(context)) {
    context.getString(R.string.next)
} else {
    context.getString(R.string.update)
}

/**
 * Returns the Bundle so the comment id and parent id can be set in one chained call.
 */
fun Bundle.putParentCommentId(context: Context, parentCommentId: Int): Bundle {
    putInt(context.getString(R.string.parent_comment_id_code), parentCommentId)
    return this
}

fun Bundle.parentCommentId(context: Context): Int {
    return getInt(context.getString(R.string.parent_comment_id_code))
}

/**
 * Uses the server's message when one exists and the generic error string otherwise, so the result
 * is never null.
 */
fun RetrofitResult.Error.getAvailableMessage(context: Context): String {
    return message ?: context.getString(R.string.an_error_occurred)
}
