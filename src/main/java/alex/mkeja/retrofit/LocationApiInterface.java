/*
 * Declares the app's REST endpoints for Retrofit. Each method maps to a path relative to the base
 * URL, and the object made by Retrofit.create returns an unexecuted Call that the caller runs with
 * execute or enqueue. Form-encoded methods send their @Field arguments as URL-encoded name=value
 * pairs, and GET methods send no body. Multipart methods send each named @Part as its own body
 * part and attach files as MultipartBody.Part entries. The reply is decoded into the declared type
 * by the Retrofit's converter, which is Gson in RetrofitBuilder. Whether a request carries the
 * bearer token depends only on whether the instance came from createServiceWithAuth.
 */
package alex.mkeja.retrofit;

import alex.mkeja.accessttoken.AccessToken;
import alex.mkeja.comments.Comment;
import alex.mkeja.property.House;
import alex.mkeja.property.Land;
import alex.mkeja.property.SuperProperty;
import alex.mkeja.propertyfeatures.PropertyFeatureKotlin;
import alex.mkeja.reports.ReportOption;
import alex.mkeja.rooms.RoomKotlin;
import alex.mkeja.servernotifications.ServerNotification;
import alex.mkeja.termsandconditions.TermAndCondition;
import alex.mkeja.upgrade.Version;
import alex.mkeja.userpackage.AuthenticatedUser;
import alex.mkeja.userpackage.User;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface LocationApiInterface {


    /**
     * Sends the credentials as two form fields and decodes the reply as an AccessToken, the same
     * type CustomAuthenticator later refreshes.
     */
    @FormUrlEncoded
    @POST("login")
    Call<AccessToken> login(@Field("username") String username, @Field("password") String password);

    /**
     * Unlike ApiService.socialAuth, this also sends phone number and picture fields and decodes
     * the reply as an AuthenticatedUser instead of an AccessToken, so the two methods are not
     * interchangeable.
     */
    @FormUrlEncoded
    @POST("social_auth")
    Call<AuthenticatedUser> socialAuth(@Field("username") String username, @Field("email") String email,
                                       @Field("phone_number") String phone_number, @Field("profile_picture") String profile_picture,
                                       @Field("provider") String provider, @Field("provider_user_id") String provider_user_id);


    @FormUrlEncoded
    @POST("register")
    Call<AccessToken> register(@Field("name") String name, @Field("email") String email, @Field("password") String password);

    /**
     * CustomAuthenticator calls this on the unauthenticated instance, so the refresh request
     * carries no bearer header and is never passed back to the authenticator.
     */
    @FormUrlEncoded
    @POST("refresh_token")
    Call<AccessToken> refresh(@Field("refresh_token") String refresh_token);



    /**
     * The three lookups by property id send the same two fields. They differ only in path and in
     * the type the body is decoded into: SuperProperty here, House or Land below.
     */
    @FormUrlEncoded
    @POST("get-property-using-property-id")
    Call<SuperProperty> getPropertyUsingPropertyId(@Field("property_id") int property_id, @Field("user_id") int userId);


    @FormUrlEncoded
    @POST("get-house-using-property-id")
    Call<House> getHouseUsingPropertyId(@Field("property_id") int property_id, @Field("user_id") int userId);


    @FormUrlEncoded
    @POST("get-land-using-property-id")
    Call<Land> getLandUsingPropertyId(@Field("property_id") int property_id, @Field("user_id") int userId);


    /**
     * A GET with no parameters. The .php path resolves against the same base URL as every other
     * path, and the body must be a JSON array to decode into the list of Version.
     */
    @GET("get_version.php")
    Call<List<Version>> checkVersion();



    @FormUrlEncoded
    @POST("get-all-houses")
    Call<List<House>> getAllHouses(@Field("user_id") int userId);

    /**
     * Paged by start_index and batch_size, which the server receives by name.
     */
    @FormUrlEncoded
    @POST("get-all-rooms")
    Call<List<RoomKotlin>> getAllRooms(@Field("start_index") int startIndex, @Field("batch_size") int batchSize);


    /**
     * Sends no parameters. When created through createServiceWithAuth, the request still carries
     * the bearer header, which is the only user-specific data on it.
     */
    @GET("get-my-houses")
    Call<List<House>> getMyHouses();

    @GET("get-my-lands")
    Call<List<Land>> getMyLands();


    /**
     * Arguments are bound by their annotation names, not their positions. Listing batch_size
     * before start_index here, and the reverse in getAllRooms, sends the same field names.
     */
    @FormUrlEncoded
    @POST("get-all-properties")
    Call<List<SuperProperty>> getAllProperties(@Field("user_id") int userId, @Field("batch_size") int batchSize,
                                               @Field("start_index") int startIndex, @Field("owner_id") int ownerId,
                                               @Field("order") int order);

    /**
     * Multipart rather than form-encoded, so the caller must wrap every filter in a RequestBody.
     * The house_type_id parameter goes out under the part name house_type_option_id. Retrofit
     * leaves out a part whose RequestBody is null, which is how a caller can omit a filter.
     */
    @Multipart
    @POST("search-house")
    Call<List<House>> searchRemoteHouse(@Part("property_type_id")RequestBody property_type_id, @Part("starting_price")RequestBody starting_price,
                                        @Part("end_price")RequestBody end_price, @Part("location_level")RequestBody location_level,
                                        @Part("location_id")RequestBody location_id, @Part("house_type_option_id")RequestBody house_type_id,
                                        @Part("user_id")RequestBody userId, @Part("owner_id")RequestBody owner_id,
                                        @Part("rooms")RequestBody rooms, @Part("start_index")RequestBody startIndex, @Part("batch_size")RequestBody batchSize);

    /**
     * Takes the land-type and land-size range parts in place of house type and rooms, with the
     * same price, location, user, owner and paging parts as the house search.
     */
    @Multipart
    @POST("search-land")
    Call<List<Land>> searchRemoteLand(@Part("property_type_id")RequestBody property_type_id, @Part("starting_price")RequestBody starting_price,
                                      @Part("end_price")RequestBody end_price, @Part("location_level")RequestBody location_level, @Part("location_id")RequestBody location_id,
                                      @Part("land_type_option_id")RequestBody land_type_option_id, @Part("min_land_size")RequestBody min_land_size, @Part("max_land_size")RequestBody max_land_size,
                                      @Part("user_id")RequestBody userId, @Part("owner_id")RequestBody owner_id, @Part("start_index")RequestBody startIndex,
                                      @Part("batch_size")RequestBody batchSize);




    /**
     * The picture part has no name in its annotation, so the MultipartBody.Part must carry its own
     * form-data name and filename, as MultipartBody.Part.createFormData builds it.
     */
    @Multipart
    @POST("enroll-property-owner")
    Call<User> enrollPropertyOwner(@Part("username") RequestBody username, @Part("phone_number") RequestBody phone_number,
                                              @Part("email") RequestBody email, @Part MultipartBody.Part profile_picture);


    /**
     * Sends the same four parts as enrollPropertyOwner to a different path, and both decode the
     * reply as a User.
     */
    @Multipart
    @POST("update-profile")
    Call<User> updateProfile(@Part("username") RequestBody username, @Part("phone_number") RequestBody phone_number,
                                              @Part("email") RequestBody email, @Part MultipartBody.Part profile_picture);


    /**
     * The like, delete and unlike calls each send only property_id; nothing in the body says which
     * user acts, so that can only come from the request's headers.
     */
    @FormUrlEncoded
    @POST("register-property-like")
    Call<ServerResponse> registerPropertyLike(@Field("property_id") int property_id);


    @FormUrlEncoded
    @POST("delete-property")
    Call<ServerResponse> deleteProperty(@Field("property_id") int property_id);

    @FormUrlEncoded
    @POST("deregister-property-like")
    Call<ServerResponse> deregisterPropertyLike(@Field("property_id") int property_id);


    @FormUrlEncoded
    @POST("save-firebase-token")
    Call<ServerResponse> sendFirebaseTokenToServer(@Field("token") String token);



    /**
     * The cached likes travel as one text field whose content the caller serializes; the value is
     * sent as the given string and URL-encoded with the form.
     */
    @FormUrlEncoded
    @POST("insert-multiple-property-likes")
    Call<ServerResponse> insertMultiplePropertyLikes(@Field("user_id") int user_id, @Field("cached_property_likes_array") String cached_property_likes_array);





    /**
     * Two methods post to the test path. This one sends a multipart data part; test below sends
     * form fields.
     */
    @Multipart
    @POST("test")
    Call<ServerResponse> testResponse(@Part("data") RequestBody body);


    /**
     * Paged by start index only; this call sends no batch size.
     */
    @FormUrlEncoded
    @POST("get-properties-using-ward-id")
    Call<List<SuperProperty>> getPropertiesUsingWardId(@Field("ward_id") int ward_id, @Field("start_index") int start_index);


    /**
     * Each element of the list becomes its own part, so three images give three file parts plus
     * the message part.
     */
    @Multipart
    @POST("upload-test-images")
    Call<ServerResponse> uploadTestPics(@Part List<MultipartBody.Part> images, @Part("message") RequestBody msg);

    /**
     * A single unnamed part, so it too must carry its own name in its headers.
     */
    @Multipart
    @POST("upload-test-image")
    Call<ServerResponse> uploadTestImage(@Part MultipartBody.Part images);



    /**
     * Sends the user id and the feedback text as two form fields.
     */
    @FormUrlEncoded
    @POST("save-feedback")
    Call<ServerResponse> saveFeedback(@Field("user_id") int userId, @Field("description") String feedbackBody);


    /**
     * Declaring ResponseBody skips the Gson converter, so the caller receives the raw body and
     * must close it.
     */
    @FormUrlEncoded
    @POST("test")
    Call<ResponseBody> test(@Field("test")String test, @Field("property_id")int property_id);





    /**
     * no_of_pics is a separate text part next to the picture list. Nothing here ties it to the
     * list's size, so the caller sets both.
     */
    @Multipart
    @POST("upload-land")
    Call<ServerResponse> uploadLandUsingMultipart(@Part("price") RequestBody price, @Part("land_size") RequestBody land_size, @Part("ward_id") RequestBody ward_id,
                                                   @Part("longitude") RequestBody longitude, @Part("latitude") RequestBody latitude, @Part("description") RequestBody description,
                                                   @Part("electricity_source_option_id") RequestBody electricity_source_id, @Part("water_source_option_id") RequestBody water_source_id,
                                                   @Part("land_type_option_id") RequestBody land_type_option_id, @Part("no_of_pics") RequestBody no_of_pics, @Part List<MultipartBody.Part> input_icon_pics);



    /**
     * Feature and picture changes each travel as one text part whose content the caller builds,
     * and the new image files go in the trailing list.
     */
    @Multipart
    @POST("edit-house")
    Call<ServerResponse> editHouseUsingMultipart(@Part("property_id") RequestBody property_id, @Part("house_name") RequestBody house_name, @Part("price") RequestBody price,
                                                 @Part("location_id") RequestBody location_id, @Part("location_level") RequestBody location_level,
                                                 @Part("longitude") RequestBody longitude, @Part("latitude") RequestBody latitude,
                                                 @Part("description") RequestBody description, @Part("house_type_option_id") RequestBody house_type_option_id,
                                                 @Part("added_property_features") RequestBody added_property_features, @Part("removed_property_features") RequestBody removed_property_features,
                                                 @Part("rooms") RequestBody rooms, @Part("edited_pictures") RequestBody edited_pictures, @Part("deleted_pictures") RequestBody deleted_pictures,
                                                 @Part("video_url") RequestBody video_url, @Part List<MultipartBody.Part> input_icon_pics);


    /**
     * Sends the same land fields as uploadLandUsingMultipart plus property_id and the edited and
     * deleted picture parts, but no no_of_pics part.
     */
    @Multipart
    @POST("edit-land")
    Call<ServerResponse> editLandUsingMultipart(@Part("property_id") RequestBody property_id, @Part("price") RequestBody price, @Part("land_size") RequestBody land_size, @Part("ward_id") RequestBody ward_id,
                                                  @Part("longitude") RequestBody longitude, @Part("latitude") RequestBody latitude, @Part("description") RequestBody description,
                                                  @Part("electricity_source_option_id") RequestBody electricity_source_option_id, @Part("water_source_option_id") RequestBody water_source_option_id,
                                                  @Part("land_type_option_id") RequestBody land_type_option_id, @Part("edited_pictures") RequestBody edited_pictures,
                                                  @Part("deleted_pictures") RequestBody deleted_pictures, @Part List<MultipartBody.Part> input_icon_pics);


    /**
     * The video_url parameter goes out under the part name video, while editHouseUsingMultipart
     * names its part video_url. The server only sees the names in the annotations.
     */
    @Multipart
    @POST("upload-house")
    Call<ServerResponse> uploadHouseUsingMultipart(@Part("house_name") RequestBody house_name, @Part("price") RequestBody price,
                                                    @Part("location_id") RequestBody location_id, @Part("location_level") RequestBody location_level,
                                                    @Part("longitude") RequestBody longitude,
                                                    @Part("latitude") RequestBody latitude, @Part("description") RequestBody description,
                                                    @Part("house_type_option_id") RequestBody house_type_id, @Part("property_type_id") RequestBody property_type_id,
                                                    @Part("property_features") RequestBody property_features, @Part("rooms") RequestBody rooms,
                                                    @Part("video") RequestBody video_url, @Part("no_of_pics") RequestBody no_of_pics, @Part List<MultipartBody.Part> input_icon_pics);


    /**
     * A paged list of features for one property type; searchPropertyFeatures below adds a
     * search_string field with the same paging fields.
     */
    @FormUrlEncoded
    @POST("get-property-features")
    Call<List<PropertyFeatureKotlin>> getPropertyFeatures(@Field("property_type_id") int property_type_id, @Field("start_index") int startIndex, @Field("batch_size") int batchSize);


    @FormUrlEncoded
    @POST("search-property-features")
    Call<List<PropertyFeatureKotlin>> searchPropertyFeatures(@Field("property_type_id") int property_type_id, @Field("search_string") String search_string, @Field("start_index") int startIndex,
                                                       @Field("batch_size") int batchSize);



    /**
     * The timestamp is a long and is sent as its full decimal digits, while message_id is sent as
     * text.
     */
    @FormUrlEncoded
    @POST("send-property-request-chat-message-notif")
    Call<ServerResponse> sendPropertyRequestChatMessageNotification(@Field("request_id") int request_id, @Field("message") String message, @Field("message_id") String message_id,
                                                 @Field("sender_id") int sender_id, @Field("timestamp") long message_timestamp);


    /**
     * Property and comment reports send the same description and report_option_id fields and
     * differ only in the id and the path.
     */
    @FormUrlEncoded
    @POST("save-property-report")
    Call<ServerResponse> savePropertyReport(@Field("property_id") int property_id, @Field("description") String reportBody, @Field("report_option_id") int report_option_id);


    @FormUrlEncoded
    @POST("save-comment-report")
    Call<ServerResponse> saveCommentReport(@Field("comment_id") int comment_id, @Field("description") String reportBody, @Field("report_option_id") int report_option_id);


    /**
     * redeemCredits sends an int count to one path, and redeemUserCredits below sends a long value
     * to another.
     */
    @FormUrlEncoded
    @POST("redeem-credits")
    Call<ServerResponse> redeemCredits(@Field("no_of_credits") int no_of_credits);

    @FormUrlEncoded
    @POST("redeem-user-credits")
    Call<ServerResponse> redeemUserCredits(@Field("value") long value);


    /**
     * Sends only the user id; the path names the action taken for that user.
     */
    @FormUrlEncoded
    @POST("write-user_status-to-firebase-database")
    Call<ServerResponse> writeUserStatusToFirebaseDatabase(@Field("user_id") int user_id);


    /**
     * A GET with no parameters whose body decodes into a list of TermAndCondition.
     */
    @GET("get-terms-and-conditions")
    Call<List<TermAndCondition>> getTermsAndConditions();


    /**
     * Report options are paged like the other lists; the property and comment variants differ only
     * in path.
     */
    @FormUrlEncoded
    @POST("get-property-report-options")
    Call<List<ReportOption>> getPropertyReportOptions(@Field("start_index") int startIndex, @Field("batch_size") int batchSize);

    @FormUrlEncoded
    @POST("get-comment-report-options")
    Call<List<ReportOption>> getCommentReportOptions(@Field("start_index") int startIndex, @Field("batch_size") int batchSize);


    /**
     * A GET whose reply decodes into a single ServerResponse, not a list.
     */
    @GET("get-user-credits")
    Call<ServerResponse> getUserCredit();


    /**
     * Paged by batch_size and start_index for the given user id.
     */
    @FormUrlEncoded
    @POST("get-requested-properties")
    Call<List<SuperProperty> > getRequestedProperties(@Field("user_id") int user_id, @Field("batch_size") int batchSize, @Field("start_index") int startIndex);

    /**
     * property_ids is one text field, so the caller must join several ids into a single string.
     */
    @FormUrlEncoded
    @POST("fetch-request-chat-referenced-properties")
    Call<List<SuperProperty>> fetchMultiplePropertiesUsingIds(@Field("user_id") int user_id, @Field("property_ids") String property_ids);

    /**
     * A top-level comment names its property, while a reply below names its parent comment.
     * getCommentReplies pages the replies under that same parent id.
     */
    @FormUrlEncoded
    @POST("save-property-comment")
    Call<ServerResponse> sendPropertyComment(@Field("property_id") int property_id, @Field("comment_body") String comment_body);

    @FormUrlEncoded
    @POST("save-comment-reply")
    Call<ServerResponse> sendCommentReply(@Field("parent_comment_id") int parent_comment_id, @Field("comment_body") String comment_body);


    @FormUrlEncoded
    @POST("get-comment-replies")
    Call<List<Comment> > getCommentReplies(@Field("parent_comment_id") int parent_comment_id, @Field("start_index") int startIndex, @Field("batch_size") int batchSize);


    @FormUrlEncoded
    @POST("delete-comment")
    Call<ServerResponse> deleteComment(@Field("comment_id") int comment_id);


    /**
     * Paged like the replies, but keyed by property instead of parent comment.
     */
    @FormUrlEncoded
    @POST("get-property-comments")
    Call<List<Comment> > getPropertyComments(@Field("property_id") int property_id, @Field("start_index") int startIndex, @Field("batch_size") int batchSize);





    /**
     * Sends both ids as form fields.
     */
    @FormUrlEncoded
    @POST("register-property-view")
    Call<ServerResponse> registerPropertyView(@Field("property_id") int property_id, @Field("user_id") int user_id);



    /**
     * The free-text search_string is URL-encoded into the form body next to the paging and order
     * fields.
     */
    @FormUrlEncoded
    @POST("search-properties-using-single-string")
    Call<List<SuperProperty>> searchRemotePropertiesUsingSingleString(@Field("search_string") String search_string, @Field("user_id") int userId,
                                                                      @Field("start_index") int startIndex, @Field("batch_size") int batchSize,
                                                                      @Field("order") int order);




    /**
     * start_index is declared as a String here, while batch_size and order are ints. All of them
     * end up as text in the form body, so the caller passes the index already formatted.
     */
    @FormUrlEncoded
    @POST("get-all-user-notifications")
    Call<List<ServerNotification>> getServerNotifications(@Field("start_index") String startIndex, @Field("batch_size") int batchSize, @Field("order") int order);


    /**
     * The count and the encoded notification list are separate fields, so nothing here checks that
     * they agree.
     */
    @FormUrlEncoded
    @POST("mark-multiple-notifications-as-read")
    Call<ServerResponse> markMultipleInAppNotificationsAsRead(@Field("no_of_notifications") int no_of_notifications, @Field("notification_array") String notification_array);



    /**
     * Sends only the property id; the count comes back inside a ServerResponse.
     */
    @FormUrlEncoded
    @POST("get-no-of-properties-matching-a-property-request")
    Call<ServerResponse> fetchNoOfMatchingPropertiesForAPropertyRequest(@Field("property_id") int property_id);



    /**
     * date is sent as the given string, so the caller chooses its format.
     * findNextAvailableDateForFeature below takes the same two fields.
     */
    @FormUrlEncoded
    @POST("feature-property")
    Call<ServerResponse> featureProperty(@Field("property_id") int property_id, @Field("date") String date);


    /**
     * The rate lookup and the paid update each send only the property id.
     */
    @FormUrlEncoded
    @POST("get-realtor-payment-rate")
    Call<ServerResponse> getRealtorPaymentRate(@Field("property_id") int property_id);


    @FormUrlEncoded
    @POST("update-property-award-to-paid")
    Call<ServerResponse> updatePropertyAwardToPaid(@Field("property_id") int property_id);


    @FormUrlEncoded
    @POST("next-available-date-for-feature")
    Call<ServerResponse> findNextAvailableDateForFeature(@Field("property_id") int property_id, @Field("date") String date);


    /**
     * Sends only the property id to the book path.
     */
    @FormUrlEncoded
    @POST("book")
    Call<ServerResponse> book(@Field("property_id") int property_id);



    /**
     * The user id is the only field, and the reply decodes into SuperProperty like the other
     * general property lists.
     */
    @FormUrlEncoded
    @POST("get-featured-properties")
    Call<List<SuperProperty>> getFeaturedProperties(@Field("user_id") int user_id);


}
