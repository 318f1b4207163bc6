/*
 * Holds one property record decoded by Moshi from JSON, with each constructor parameter bound to a
 * snake_case key through its @Json name, and turns it into a typed house or land object. Callers
 * read isHouse or isLand, which test propertyTypeId against Property.PropertyType constants, and
 * then read house or land, which pass the shared fields into a new PropertyKotlin subtype. Every
 * parameter has a default, so keys missing from the JSON leave zero, false or null in place of a
 * value.
 */
package alex.mkeja.property

import alex.mkeja.propertyfeatures.PropertyFeatureKotlin
import alex.mkeja.propertypicture.PropertyPicKotlin
import com.squareup.moshi.Json

data class SuperPropertyKotlin(@Json(name = "id") var id: Int = 0,
                               @Json(name = "name") var name: String?=null,
                               @Json(name = "property_status_option_id") var propertyStatusOptionId: Int = 0,
                               @Json(name = "property_type_id") var propertyTypeId: Int = 0,
                               @Json(name = "property_owner_id") var propertyOwnerId: Int = 0,
                               @Json(name = "created_at") var createdAt: String?=null,
                               @Json(name = "updated_at") var updatedAt: String?=null,
                               @Json(name = "description") var description: String?=null,
                               @Json(name = "price") var price: Long = 0L,
                               @Json(name = "min_price") var minPrice: Long = 0L,
                               @Json(name = "max_price") var maxPrice: Long = 0L,
                               @Json(name = "location_id") var locationId: Int = 0,
                               @Json(name = "location_level") var locationLevel: Int = 0,
                               @Json(name = "longitude") var longitude: Double = 0.0,
                               @Json(name = "latitude") var latitude: Double = 0.0,
                               @Json(name = "pictures") var picUrls: MutableList<PropertyPicKotlin>? = null,
                               var purchasedPicsUrls: MutableList<PropertyPicKotlin>? = null,
                               @Json(name = "owner_username") var ownerUsername: String?=null,
                               @Json(name = "owner_phone_number") var ownerPhoneNumber: String?=null,
                               @Json(name = "owner_profile_pic") var ownerPic: String?=null,
                               @Json(name = "owner_updated_at") var ownerUpdatedAt: String?=null,
                               @Json(name = "liked") var liked: Boolean = false,
                               @Json(name = "video") var videoUrl: String? = null,
                               @Json(name = "award_amount") var awardAmount: Long = 0L,
                               @Json(name = "result_size") var resultSize: Int = 0,
                               @Json(name = "property_features")
                               var propertyFeatures: MutableList<PropertyFeatureKotlin>? = null,
                               @Json(name = "land_type_option_id") private var landTypeOptionId: Int = 0,
                               @Json(name = "land_size") private val landSize: Double = 0.0,
                               @Json(name = "min_land_size") private val minLandSize: Double = 0.0,
                               @Json(name = "max_land_size") private val maxLandSize: Double = 0.0,
                               ){
    // Counts both a plain and a requested house as a house. A record whose type id matches none of
    // the four constants, such as the default 0 if no constant uses it, is neither house nor land.
    val isHouse: Boolean
        get() = propertyTypeId == Property.PropertyType.HOUSE || propertyTypeId == Property.PropertyType.REQUESTED_HOUSE

    val isLand: Boolean
        get() = propertyTypeId == Property.PropertyType.LAND || propertyTypeId == Property.PropertyType.REQUESTED_LAND

    // Builds a fresh HouseKotlin on every read and does not check isHouse itself, so callers test
    // the type first.
    val house: PropertyKotlin.HouseKotlin
        get() {
            // Arguments are passed by position, so their order must match the HouseKotlin
            // constructor. Swapping two of the same type, such as minPrice and maxPrice, would
            // still compile but exchange their values.
            return PropertyKotlin.HouseKotlin(id, name, propertyStatusOptionId, propertyTypeId,
                propertyOwnerId,
                createdAt, updatedAt, description, price, minPrice, maxPrice,
                locationId, locationLevel, longitude, latitude, picUrls,
                purchasedPicsUrls, ownerUsername, ownerPhoneNumber, ownerPic,
                ownerUpdatedAt, liked, videoUrl,
                awardAmount, resultSize, propertyFeatures)
        }
    // Like house, this builds a new LandKotlin on each read and does no type check, so callers
    // test isLand first.
    val land: PropertyKotlin.LandKotlin
        get() {
            // Uses the same positional order as house, so a change to one argument list should be
            // mirrored in the other.
            return PropertyKotlin.LandKotlin(id, name, propertyStatusOptionId, propertyTypeId,
                propertyOwnerId,
                createdAt, updatedAt, description, price, minPrice, maxPrice,
                locationId, locationLevel, longitude, latitude, picUrls,
                purchasedPicsUrls, ownerUsername, ownerPhoneNumber, ownerPic,
                ownerUpdatedAt,liked,videoUrl,
                awardAmount,resultSize,propertyFeatures)
        }
}
