/*
 * Declares the app's HTTP API as a Retrofit interface of suspend functions, one per server
 * endpoint, each a POST to a path relative to the Retrofit base URL. Uploads, edits and searches
 * with many values use multipart bodies whose parts the caller must wrap as RequestBody, while
 * short calls send form-encoded fields that Retrofit turns into text. Creating a house or land
 * sends no image data; pictures go one per request to an existing property id. Each function
 * returns the parsed response body, a ServerResponse for writes or model objects and lists for
 * reads.
 */
package alex.mkeja.signup

import alex.mkeja.comments.CommentKotlin
import alex.mkeja.landsize.LandSize
import alex.mkeja.notifications.ServerNotificationKotlin
import alex.mkeja.property.House
import alex.mkeja.property.Land
import alex.mkeja.property.SuperProperty
import alex.mkeja.propertyfeatures.PropertyFeatureKotlin
import alex.mkeja.retrofit.ServerResponse
import alex.mkeja.rooms.RoomKotlin
import alex.mkeja.userpackage.AuthenticatedUser
import alex.mkeja.userpackage.User
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Each function is suspend and returns the body type directly, so a non-2xx reply surfaces as an
 * exception thrown at the call site rather than as a value; callers must catch it.
 */
interface KotlinRetrofitInterface{

        /**
         * Creates a land listing. Every value, including numbers and coordinates, is a
         * RequestBody, so the caller converts each one to a body before the call. Land size
         * travels as length, width and an acres string, unlike editLandDetails, which sends min,
         * max and a single land size.
         */
        @Multipart
        @POST("upload-land")
        suspend fun uploadLandDetails(
            @Part("name") name: RequestBody,
            @Part("price") price: RequestBody,
            @Part("max_price") maxPrice: RequestBody,
            @Part("min_price") minPrice: RequestBody,
            @Part("length_in_square_feet") length: RequestBody,
            @Part("width_in_square_feet") width: RequestBody,
            @Part("acres_string") acresString: RequestBody,
            @Part("property_type_id") propertyTypeId: RequestBody,
            @Part("location_id") locationId: RequestBody,
            @Part("location_level") locationLevel: RequestBody,
            @Part("custom_location") customLocation: RequestBody,
            @Part("longitude") longitude: RequestBody,
            @Part("latitude") latitude: RequestBody,
            @Part("description") description: RequestBody,
            @Part("land_type_option_id") landTypeOptionId: RequestBody,
            @Part("property_features") propertyFeatures: RequestBody,
            @Part("video") videoUrl: RequestBody,
        ): ServerResponse

        /**
         * Creates a house listing. no_of_pics only reports a count; the images themselves are sent
         * afterwards through uploadPictureToProperty. property_features and rooms are each one
         * RequestBody, so a whole collection must be encoded into a single part by the caller.
         */
        @Multipart
        @POST("upload-house")
        suspend fun uploadHouseDetails(
            @Part("house_name") houseName: RequestBody,
            @Part("price") price: RequestBody,
            @Part("min_price") minPrice: RequestBody,
            @Part("max_price") maxPrice: RequestBody,
            @Part("location_id") locationId: RequestBody,
            @Part("location_level") locationLevel: RequestBody,
            @Part("custom_location") customLocation: RequestBody,
            @Part("longitude") longitude: RequestBody,
            @Part("latitude") latitude: RequestBody,
            @Part("length_in_square_feet") length: RequestBody,
            @Part("width_in_square_feet") width: RequestBody,
            @Part("acres_string") acresString: RequestBody,
            @Part("description") description: RequestBody,
            @Part("house_type_option_id") houseTypeOptionId: RequestBody,
            @Part("property_type_id") propertyTypeId: RequestBody,
            @Part("property_features") propertyFeatures: RequestBody,
            @Part("rooms") rooms: RequestBody,
            @Part("video") videoUrl: RequestBody,
            @Part("no_of_pics") noOfPics: RequestBody
        ): ServerResponse

        /**
         * Attaches one image to the property named by property_id. The image part has no name in
         * the annotation, so the MultipartBody.Part must carry its own form-data name and
         * filename. Several pictures mean several calls.
         */
        @Multipart
        @POST("attach-picture-to-property")
        suspend fun uploadPictureToProperty(
            @Part("property_id") propertyId: RequestBody,
            @Part image: MultipartBody.Part
        ): ServerResponse

        /**
         * Pages through land matches by free-text typed_location plus price and size bounds,
         * rather than the location id and level used by searchRemoteLand; start_index and
         * batch_size choose the slice returned.
         */
        @Multipart
        @POST("land-search-v2")
        suspend fun landSearchV2(
            @Part("property_type_id") propertyTypeId: RequestBody,
            @Part("land_type_option_id") landTypeOptionId: RequestBody,
            @Part("typed_location") typedLocation: RequestBody,
            @Part("min_price") minPrice: RequestBody,
            @Part("max_price") maxPrice: RequestBody,
            @Part("min_land_size") minLandSize: RequestBody,
            @Part("max_land_size") maxLandSize: RequestBody,
            @Part("start_index") startIndex: RequestBody,
            @Part("batch_size") batchSize: RequestBody
        ): List<Land>

        /**
         * House counterpart of landSearchV2: room_selection_mode and bedrooms replace the land
         * size bounds, and the location is again the typed text.
         */
        @Multipart
        @POST("house-search-v2")
        suspend fun houseSearchV2(
            @Part("property_type_id") propertyTypeId: RequestBody,
            @Part("house_type_option_id") houseTypeOptionId: RequestBody,
            @Part("typed_location") typedLocation: RequestBody,
            @Part("min_price") minPrice: RequestBody,
            @Part("max_price") maxPrice: RequestBody,
            @Part("room_selection_mode") roomSelectionMode: RequestBody,
            @Part("bedrooms") bedRooms: RequestBody,
            @Part("start_index") startIndex: RequestBody,
            @Part("batch_size") batchSize: RequestBody
        ): List<House>

        /**
         * Carries no parameters and no body annotation, so the POST goes out with an empty body.
         */
        @POST("get-common-land-sizes")
        suspend fun getCommonLandSizes(): List<LandSize>

        /**
         * Form-encoded lists mix houses and land as SuperProperty; user_id and owner_id are
         * separate fields, and the order field is passed through as an int.
         */
        @FormUrlEncoded
        @POST("get-all-properties")
        suspend fun getAllProperties(
            @Field("user_id") userId: Int,
            @Field("batch_size") batchSize: Int,
            @Field("start_index") startIndex: Int,
            @Field("owner_id") ownerId: Int,
            @Field("order") order: Int
        ): List<SuperProperty>

        /**
         * Sends only the property id; nothing identifies the user in the fields, so any user
         * context has to come from the HTTP client setup.
         */
        @FormUrlEncoded
        @POST("book")
        suspend fun book(@Field("property_id") propertyId: Int): ServerResponse

        /**
         * Fetches one land record by property id, also passing user_id.
         */
        @FormUrlEncoded
        @POST("get-land-using-property-id")
        suspend fun getLandUsingPropertyId(
            @Field("property_id") propertyId: Int,
            @Field("user_id") userId: Int
        ): Land

        @FormUrlEncoded
        @POST("delete-property")
        suspend fun deleteProperty(@Field("property_id") propertyId: Int): ServerResponse

        /**
         * Needs both ids, so the caller must know which picture of which property to remove.
         */
        @FormUrlEncoded
        @POST("delete-property-pic")
        suspend fun deletePropertyPicture(
            @Field("property_id") propertyId: Int,
            @Field("property_picture_id") pictureId: Int
        ): ServerResponse

        /**
         * Replaces one existing picture: property_id and pic_id pick it, and the unnamed image
         * part carries the new file as in uploadPictureToProperty.
         */
        @Multipart
        @POST("edit-property-picture")
        suspend fun editPropertyPicture(
            @Part("property_id") propertyId: RequestBody,
            @Part("pic_id") pictureId: RequestBody,
            @Part image: MultipartBody.Part
        ): ServerResponse

        /**
         * Edit form for land. Unlike uploadLandDetails it adds property_id, min/max land size and
         * land_size and has no custom_location or acres fields.
         */
        @Multipart
        @POST("edit-land")
        suspend fun editLandDetails(
            @Part("property_id") propertyId: RequestBody,
            @Part("name") name: RequestBody,
            @Part("price") price: RequestBody,
            @Part("max_price") maxPrice: RequestBody,
            @Part("min_price") minPrice: RequestBody,
            @Part("min_land_size") minLandSize: RequestBody,
            @Part("max_land_size") maxLandSize: RequestBody,
            @Part("property_type_id") propertyTypeId: RequestBody,
            @Part("land_size") landSize: RequestBody,
            @Part("location_id") locationId: RequestBody,
            @Part("location_level") locationLevel: RequestBody,
            @Part("longitude") longitude: RequestBody,
            @Part("latitude") latitude: RequestBody,
            @Part("description") description: RequestBody,
            @Part("land_type_option_id") landTypeOptionId: RequestBody,
            @Part("property_features") propertyFeatures: RequestBody,
            @Part("video") videoUrl: RequestBody,
        ): ServerResponse

        /**
         * Edit form for houses. It has no min/max price, custom location or size parts, and sends
         * the video under video_url, whereas uploadHouseDetails uses the part name video.
         */
        @Multipart
        @POST("edit-house")
        suspend fun editHouseUsingMultipart(
            @Part("property_id") propertyId: RequestBody,
            @Part("house_name") houseName: RequestBody,
            @Part("price") price: RequestBody,
            @Part("location_id") locationId: RequestBody,
            @Part("location_level") locationLevel: RequestBody,
            @Part("longitude") longitude: RequestBody,
            @Part("latitude") latitude: RequestBody,
            @Part("description") description: RequestBody,
            @Part("house_type_option_id") houseTypeOptionId: RequestBody,
            @Part("property_features") propertyFeatures: RequestBody,
            @Part("rooms") rooms: RequestBody,
            @Part("video_url") videoUrl: RequestBody
        ): ServerResponse

        /**
         * House counterpart of getLandUsingPropertyId, with the same two fields.
         */
        @FormUrlEncoded
        @POST("get-house-using-property-id")
        suspend fun getHouseUsingPropertyId(
            @Field("property_id") propertyId: Int,
            @Field("user_id") userId: Int
        ): House

        /**
         * Carries no parameters; the POST has an empty body.
         */
        @POST("get-all-rooms")
        suspend fun getAllRooms(): List<RoomKotlin>

        /**
         * Location-id based house search. Prices go as starting_price and end_price, not min/max,
         * and user_id and owner_id ride along as parts.
         */
        @Multipart
        @POST("search-house")
        suspend fun searchRemoteHouse(
            @Part("property_type_id") propertyTypeId: RequestBody,
            @Part("starting_price") startingPrice: RequestBody,
            @Part("end_price") endPrice: RequestBody,
            @Part("location_level") locationLevel: RequestBody,
            @Part("location_id") locationId: RequestBody,
            @Part("house_type_option_id") houseTypeOptionId: RequestBody,
            @Part("user_id") userId: RequestBody,
            @Part("owner_id") ownerId: RequestBody,
            @Part("rooms") rooms: RequestBody,
            @Part("typed_location") typedLocation: RequestBody,
            @Part("bedrooms") bedrooms: RequestBody,
            @Part("room_selection_mode") roomSelectionMode: RequestBody,
            @Part("start_index") startIndex: RequestBody,
            @Part("batch_size") batchSize: RequestBody
        ): List<House>

        /**
         * Land version of searchRemoteHouse: the same location and price parts, with min and max
         * land size instead of rooms and bedrooms.
         */
        @Multipart
        @POST("search-land")
        suspend fun searchRemoteLand(
            @Part("property_type_id") propertyTypeId: RequestBody,
            @Part("starting_price") startingPrice: RequestBody,
            @Part("end_price") endPrice: RequestBody,
            @Part("location_level") locationLevel: RequestBody,
            @Part("location_id") locationId: RequestBody,
            @Part("land_type_option_id") landTypeOptionId: RequestBody,
            @Part("min_land_size") minimumLandSize: RequestBody,
            @Part("max_land_size") maxLandSize: RequestBody,
            @Part("user_id") userId: RequestBody,
            @Part("owner_id") ownerId: RequestBody,
            @Part("start_index") startIndex: RequestBody,
            @Part("batch_size") batchSize: RequestBody
        ): List<Land>

        /**
         * Single text query across all property types, returned as mixed SuperProperty items and
         * paged by start_index and batch_size.
         */
        @FormUrlEncoded
        @POST("search-properties-using-single-string")
        suspend fun searchRemotePropertiesUsingSingleString(
            @Field("search_string") searchString: String,
            @Field("user_id") userId: Int,
            @Field("start_index") startIndex: Int,
            @Field("batch_size") batchSize: Int
        ): List<SuperProperty>

        /**
         * Features depend on the property type, so the list is fetched per property_type_id.
         */
        @FormUrlEncoded
        @POST("get-property-features")
        suspend fun getPropertyFeatures(@Field("property_type_id") propertyTypeId: Int): List<PropertyFeatureKotlin>

        /**
         * Sends the Firebase messaging token; as with book, no user field is included.
         */
        @FormUrlEncoded
        @POST("save-firebase-token")
        suspend fun sendFirebaseTokenToServer(@Field("token") token: String): ServerResponse

        /**
         * Signs in through an external provider. All six fields are non-null Strings, so a missing
         * value such as an absent phone number must be passed as some string, not null.
         */
        @FormUrlEncoded
        @POST("social_auth")
        suspend fun socialAuth(
            @Field("username") username: String,
            @Field("email") email: String,
            @Field("phone_number") phoneNumber: String,
            @Field("profile_picture") profilePicUrl: String,
            @Field("provider") provider: String,
            @Field("provider_user_id") providerUserId: String
        ): AuthenticatedUser

        /**
         * start_index is a String here while batch_size is an Int; both end up as text in the form
         * body either way.
         */
        @FormUrlEncoded
        @POST("get-all-user-notifications")
        suspend fun getServerNotifications(
            @Field("start_index") startIndex: String,
            @Field("batch_size") batchSize: Int,
        ): List<ServerNotificationKotlin>

        /**
         * All ids go in one form field, so the caller serialises the whole list into a single
         * string before the call.
         */
        @FormUrlEncoded
        @POST("mark-multiple-notifications-as-read")
        suspend fun markMultipleServerNotificationsAsRead(@Field("notification_array") listOfNotificationIdsAsJsonString: String): ServerResponse

        /**
         * Per-field property updates follow. A nullable form field set to null is dropped by
         * Retrofit, so a null name sends only property_id.
         */
        @FormUrlEncoded
        @POST("update-property-name")
        suspend fun updatePropertyName(@Field("property_id") propertyId: Int,
                                       @Field("name") name: String?): ServerResponse

        /**
         * price is a Long, so values past the Int range still fit.
         */
        @FormUrlEncoded
        @POST("update-property-price")
        suspend fun updatePropertyPrice(@Field("property_id") propertyId: Int,
                                        @Field("price") price: Long): ServerResponse

        /**
         * Like updatePropertyName, a null description leaves the description field out of the
         * form.
         */
        @FormUrlEncoded
        @POST("update-property-description")
        suspend fun updatePropertyDescription(@Field("property_id") propertyId: Int,
                                             @Field("description") description: String?): ServerResponse

        /**
         * Both coordinates are non-null Doubles, so latitude and longitude always change together.
         */
        @FormUrlEncoded
        @POST("update-coordinates")
        suspend fun updateCoordinates(@Field("property_id") propertyId: Int,
                                             @Field("latitude") latitude: Double,
                                             @Field("longitude") longitude: Double): ServerResponse

        /**
         * The whole feature set goes as one string field, not as repeated fields.
         */
        @FormUrlEncoded
        @POST("update-property-features")
        suspend fun updatePropertyFeatures(@Field("property_id") propertyId: Int,
                                             @Field("features") features: String): ServerResponse

        /**
         * Rooms are likewise one string field for the whole set.
         */
        @FormUrlEncoded
        @POST("update-rooms")
        suspend fun updateRooms(@Field("property_id") propertyId: Int,
                                           @Field("rooms") rooms: String): ServerResponse

        /**
         * Each size field is nullable and a null one is omitted, so a caller can send, for
         * example, only acres_string with length and width null.
         */
        @FormUrlEncoded
        @POST("update-land-size")
        suspend fun updateLandSize(@Field("property_id") propertyId: Int,
                                         @Field("length_in_square_feet") length: Double?,
                                   @Field("width_in_square_feet") width: Double?,
                                         @Field("acres_string") acresString: String?): ServerResponse

        /**
         * Sends the land type option as a plain int field.
         */
        @FormUrlEncoded
        @POST("update-land-type-option-id")
        suspend fun updateLandType(@Field("property_id") propertyId: Int,
                                   @Field("land_type_option_id") landType: Int): ServerResponse

        /**
         * Sends the house type option as a plain int field.
         */
        @FormUrlEncoded
        @POST("update-house-type-option-id")
        suspend fun updateHouseType(@Field("property_id") propertyId: Int,
                                   @Field("house_type_option_id") houseType: Int): ServerResponse

        /**
         * location_id and location_level are always sent; custom_location is dropped from the form
         * when null.
         */
        @FormUrlEncoded
        @POST("update-location")
        suspend fun updateLocation(@Field("property_id") propertyId: Int,
                                    @Field("location_id") locationId: Int,
                                    @Field("location_level") locationLevel: Int,
        @Field("custom_location") customLocation: String?): ServerResponse

        /**
         * Posts a top-level comment on a property; replies go through sendCommentReply instead.
         */
        @FormUrlEncoded
        @POST("save-property-comment")
        suspend fun sendPropertyComment(@Field("property_id") propertyId: Int,
        @Field("comment_body") commentBody: String): ServerResponse

        /**
         * Top-level comments for a property, paged by start_index and batch_size.
         */
        @FormUrlEncoded
        @POST("get-property-comments")
        suspend fun getPropertyComments(
            @Field("property_id") propertyId: Int,
            @Field("start_index") startIndex: Int,
            @Field("batch_size") batchSize: Int
        ):  List<CommentKotlin>

        /**
         * A reply is tied to its parent comment id rather than to a property.
         */
        @FormUrlEncoded
        @POST("save-comment-reply")
        suspend fun sendCommentReply(@Field("parent_comment_id") parentCommentId: Int,
                                     @Field("comment_body") commentBody: String): ServerResponse

        /**
         * Replies are paged the same way as top-level comments, keyed by the parent id.
         */
        @FormUrlEncoded
        @POST("get-comment-replies")
        suspend fun getCommentReplies(
            @Field("parent_comment_id") parentCommentId: Int,
            @Field("start_index") startIndex: Int,
            @Field("batch_size") batchSize: Int
        ):  List<CommentKotlin>

        /**
         * The field sent is comment_id, filled from the parentCommentId argument, and a single
         * CommentKotlin comes back.
         */
        @FormUrlEncoded
        @POST("get-single-comment")
        suspend fun getParentComment(@Field("comment_id") parentCommentId: Int): CommentKotlin

        /**
         * Profile update whose picture part may be null; Retrofit omits a null part, so the update
         * can go without an image. The text parts are non-null and are always sent.
         */
        @Multipart
        @POST("update-profile")
        suspend fun updateProfile(
            @Part("username") username: RequestBody,
            @Part("phone_number") phoneNumber: RequestBody,
            @Part("email") email: RequestBody,
            @Part profilePic: MultipartBody.Part?
        ): User
}
