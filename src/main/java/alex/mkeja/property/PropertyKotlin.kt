/*
 * Models a property listing in two shapes, a house and a plot of land, that share one set of
 * listing, price, location, owner, media and feature fields. Each field is bound to a JSON key
 * through Gson's SerializedName annotation, so parsed responses map straight onto these classes.
 * Code that holds a PropertyKotlin reaches the shared fields through it and narrows to the nested
 * data class for house or land details. Every field is a mutable var, so a held instance can be
 * edited in place after it is parsed.
 */
package alex.mkeja.property

import alex.mkeja.propertyfeatures.PropertyFeatureKotlin
import alex.mkeja.propertypicture.PropertyPicKotlin
import alex.mkeja.rooms.RoomKotlin
import com.google.gson.annotations.SerializedName

/**
 * Sealed base holding the fields common to both property kinds; its constructor is reached only
 * through the nested data classes, which redeclare every parameter as an override and pass the
 * values up. Because each property is open and overridden, reads through a PropertyKotlin
 * reference dispatch to the subclass's own property. The sealed modifier limits subclassing, so a
 * when over this type can cover the nested classes without an else branch. Nullable fields and
 * lists use null for a missing value, which is distinct from an empty string or empty list. Only
 * liked has a default here. The purchasedPicsUrls field has no SerializedName, so its JSON key
 * depends on the Gson naming policy in use.
 */
sealed class PropertyKotlin(
        @SerializedName("id")
        open var id: Int,
        @SerializedName("name")
        open var name: String?,
        @SerializedName("property_status_option_id")
        open var propertyStatusOptionId: Int,
        @SerializedName("property_type_id")
        open var propertyTypeId: Int,
        @SerializedName("property_owner_id")
        open var propertyOwnerId: Int,
        @SerializedName("created_at")
        open var createdAt: String?,
        @SerializedName("updated_at")
        open var updatedAt: String?,
        @SerializedName("description")
        open var description: String?,
        @SerializedName("price")
        open var price: Long,
        @SerializedName("min_price")
        open var minPrice: Long,
        @SerializedName("max_price")
        open var maxPrice: Long,
        @SerializedName("location_id")
        open var locationId: Int,
        @SerializedName("location_level")
        open var locationLevel: Int,
        @SerializedName("longitude")
        open var longitude: Double,
        @SerializedName("latitude")
        open var latitude: Double,
        @SerializedName("pictures")
        open var picUrls: MutableList<PropertyPicKotlin>?,
        open var purchasedPicsUrls: MutableList<PropertyPicKotlin>?,
        @SerializedName("owner_username")
        open var ownerUsername: String?,
        @SerializedName("owner_phone_number")
        open var ownerPhoneNumber: String?,
        @SerializedName("owner_profile_pic")
        open var ownerPic: String?,
        @SerializedName("owner_updated_at")
        open var ownerUpdatedAt: String?,
        @SerializedName("liked")
        open var liked: Boolean = false,
        @SerializedName("video")
        open var videoUrl: String?,
        @SerializedName("award_amount")
        open var awardAmount: Long,
        @SerializedName("result_size")
        open var resultSize: Int,
        @SerializedName("property_features")
        open var propertyFeatures: MutableList<PropertyFeatureKotlin>?
) {

    // House listing: adds a house name, a house type id and a list of rooms to the shared fields.
    // Most parameters default to zero, null or false, but longitude, latitude, picUrls and
    // purchasedPicsUrls have no default, so Kotlin callers must pass them and the class has no
    // no-argument constructor. The super constructor receives houseName in the name slot rather
    // than name. As a data class, equals, hashCode, toString and copy cover every parameter listed
    // here, including rooms, but not the base class's own fields. For example, two houses with the
    // same id and different room lists are not equal.
    data class HouseKotlin(@SerializedName("id")
                      override var id: Int = 0,
                      @SerializedName("name")
                      override var name: String? = null,
                      @SerializedName("property_status_option_id")
                      override var propertyStatusOptionId: Int = 0,
                      @SerializedName("property_type_id")
                      override var propertyTypeId: Int = 0,
                      @SerializedName("property_owner_id")
                      override var propertyOwnerId: Int = 0,
                      @SerializedName("created_at")
                      override var createdAt: String? = null,
                      @SerializedName("updated_at")
                      override var updatedAt: String? = null,
                      @SerializedName("description")
                      override var description: String? = null,
                      @SerializedName("price")
                      override var price: Long = 0,
                      @SerializedName("min_price")
                      override var minPrice: Long = 0,
                      @SerializedName("max_price")
                      override var maxPrice: Long = 0,
                      @SerializedName("location_id")
                      override var locationId: Int = 0,
                      @SerializedName("location_level")
                      override var locationLevel: Int = 0,
                      @SerializedName("longitude")
                      override var longitude: Double,
                      @SerializedName("latitude")
                      override var latitude: Double,
                      @SerializedName("pictures")
                      override var picUrls: MutableList<PropertyPicKotlin>?,
                      override var purchasedPicsUrls: MutableList<PropertyPicKotlin>?,
                      @SerializedName("owner_username")
                      override var ownerUsername: String? = null,
                      @SerializedName("owner_phone_number")
                      override var ownerPhoneNumber: String? = null,
                      @SerializedName("owner_profile_pic")
                      override var ownerPic: String? = null,
                      @SerializedName("owner_updated_at")
                      override var ownerUpdatedAt: String? = null,
                      @SerializedName("liked")
                      override var liked: Boolean = false,
                      @SerializedName("video")
                      override var videoUrl: String? = null,
                      @SerializedName("award_amount")
                      override var awardAmount: Long = 0,
                      @SerializedName("result_size")
                      override var resultSize: Int = 0,
                      @SerializedName("property_features")
                      override var propertyFeatures: MutableList<PropertyFeatureKotlin>? = null,
                      @SerializedName("house_name")
                      var houseName: String? = null,
                      @SerializedName("house_type_option_id")
                      var houseTypeId: Int = 0,
                      @SerializedName("rooms")
                      var rooms: MutableList<RoomKotlin>? = null) : PropertyKotlin(
            id,
            houseName,
            propertyStatusOptionId,
            propertyTypeId,
            propertyOwnerId,
            createdAt,
            updatedAt,
            description,
            price,
            minPrice,
            maxPrice,
            locationId,
            locationLevel,
            longitude,
            latitude,
            picUrls,
            purchasedPicsUrls,
            ownerUsername,
            ownerPhoneNumber,
            ownerPic,
            ownerUpdatedAt,
            liked,
            videoUrl,
            awardAmount,
            resultSize,
            propertyFeatures
    )

    // Land listing: adds a land type option id and a land size with minimum and maximum bounds,
    // all private, so code outside this class has no accessor for them. They still take part in
    // equals, hashCode, toString and copy, since they are primary constructor properties of a data
    // class. Here price, minPrice, maxPrice and awardAmount have no default, while longitude and
    // latitude default to 0.0. Those four parameters without defaults must be passed when Kotlin
    // code builds a plot, and the class gets no no-argument constructor. Unlike HouseKotlin, the
    // name parameter itself is passed up to the base constructor.
    data class LandKotlin(@SerializedName("id")
                     override var id: Int = 0,
                     @SerializedName("name")
                     override var name: String? = null,
                     @SerializedName("property_status_option_id")
                     override var propertyStatusOptionId: Int = 0,
                     @SerializedName("property_type_id")
                     override var propertyTypeId: Int = 0,
                     @SerializedName("property_owner_id")
                     override var propertyOwnerId: Int = 0,
                     @SerializedName("created_at")
                     override var createdAt: String? = null,
                     @SerializedName("updated_at")
                     override var updatedAt: String? = null,
                     @SerializedName("description")
                     override var description: String? = null,
                     @SerializedName("price")
                     override var price: Long,
                     @SerializedName("min_price")
                     override var minPrice: Long,
                     @SerializedName("max_price")
                     override var maxPrice: Long,
                     @SerializedName("location_id")
                     override var locationId: Int = 0,
                     @SerializedName("location_level")
                     override var locationLevel: Int = 0,
                     @SerializedName("longitude")
                     override var longitude: Double = 0.0,
                     @SerializedName("latitude")
                     override var latitude: Double = 0.0,
                     @SerializedName("pictures")
                     override var picUrls: MutableList<PropertyPicKotlin>? = null,
                     override var purchasedPicsUrls: MutableList<PropertyPicKotlin>? = null,
                     @SerializedName("owner_username")
                     override var ownerUsername: String? = null,
                     @SerializedName("owner_phone_number")
                     override var ownerPhoneNumber: String? = null,
                     @SerializedName("owner_profile_pic")
                     override var ownerPic: String? = null,
                     @SerializedName("owner_updated_at")
                     override var ownerUpdatedAt: String? = null,
                     @SerializedName("liked")
                     override var liked: Boolean = false,
                     @SerializedName("video")
                     override var videoUrl: String? = null,
                     @SerializedName("award_amount")
                     override var awardAmount: Long,
                     @SerializedName("result_size")
                     override var resultSize: Int = 0,
                     @SerializedName("property_features")
                     override var propertyFeatures: MutableList<PropertyFeatureKotlin>? = null,
                     @SerializedName("land_type_option_id")
                     private var landTypeOptionId: Int = 0,
                     @SerializedName("land_size")
                     private val landSize: Double = 0.toDouble(),
                     @SerializedName("min_land_size")
                     private val minLandSize: Double = 0.toDouble(),
                     @SerializedName("max_land_size")
                     private val maxLandSize: Double = 0.toDouble()) : PropertyKotlin(
            id,
            name,
            propertyStatusOptionId,
            propertyTypeId,
            propertyOwnerId,
            createdAt,
            updatedAt,
            description,
            price,
            minPrice,
            maxPrice,
            locationId,
            locationLevel,
            longitude,
            latitude,
            picUrls,
            purchasedPicsUrls,
            ownerUsername,
            ownerPhoneNumber,
            ownerPic,
            ownerUpdatedAt,
            liked,
            videoUrl,
            awardAmount,
            resultSize,
            propertyFeatures
    )
}
