/*
 * Carries one property listing as read from the server, with each JSON key bound to a field
 * through Gson's SerializedName, and offers static helpers that send the network requests about
 * listings through Retrofit. Every helper reports its outcome through a listener callback, tagged
 * with the caller's request code and, on success, Activity.RESULT_OK plus an optional Intent of
 * results. Several helpers keep their in-flight Call in a static field, so a matching release
 * method can cancel it later. Booking and deleting first show a confirmation dialog, and only its
 * positive button sends the request. The nested classes turn integer codes for land, property,
 * house, water and electricity types into localized strings and back. Some checks cast this object
 * to House or Land, so instances must be built as the subclass that matches their type id.
 */
package alex.mkeja.property;

import alex.mkeja.R;
import alex.mkeja.landsize.LandSize;
import alex.mkeja.listeners.OnActivityResultListener;
import alex.mkeja.propertyfeatures.PropertyFeatureKotlin;
import alex.mkeja.propertylisteners.OnFetchNoOfMatchesForAPropertyRequestListener;
import alex.mkeja.propertypicture.PropertyPicKotlin;
import alex.mkeja.retrofit.LocationApiInterface;
import alex.mkeja.retrofit.RetrofitBuilder;
import alex.mkeja.retrofit.ServerResponse;
import alex.mkeja.subscriptionplans.Plan;
import alex.mkeja.userpackage.CurrentUser;
import alex.mkeja.utility.Utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class Property implements Serializable {

    /**
     * Step numbers for a multi-step property entry flow. They run 1 to 9 here and continue at 10
     * to 14 below. LOAD_EARLIER and LOAD_AFTER reuse the values 1 and 2 with an unrelated meaning,
     * so a step value must never be compared against them.
     */
    public final static int PROPERTY_NAME_STEP = 1;
    public final static int PROPERTY_DESCRIPTION_STEP = 2;
    public final static int PROPERTY_PRICE_STEP = 3;
    public final static int HOUSE_TYPES_STEP = 4;
    public static final int ROOMS_STEP = 5;
    public static final int PROPERTY_FEATURES_STEP = 6;
    public static final int PROPERTY_LOCATION_STEP = 7;
    public final static int PROPERTY_PICTURES_STEP = 8;
    public static final int ADD_PROPERTY_VIDEO_STEP = 9;
    private final static String TAG = "Property";
    /**
     * Paging direction codes, separate from the step numbers even though they share the values 1
     * and 2.
     */
    public static final int LOAD_EARLIER = 1;
    public static final int LOAD_AFTER = 2;
    public static final int READY_TO_UPLOAD_STEP = 10;
    public static final int MIN_MAX_PRICE_STEP = 11;
    public static final int PROPERTY_TYPE_STEP = 12;
    public static final int LAND_TYPE_STEP = 13;
    public static final int LAND_SIZE_STEP = 14;
    /**
     * areItemsTheSame uses reference identity, so two separately deserialized copies of the same
     * listing, even with equal ids, count as different items and are handled as a removal plus an
     * insertion. areContentsTheSame is asked only after identity matched and delegates to the
     * runtime class's equals.
     */
    public static DiffUtil.ItemCallback<Property> PropertyDiffUtil = new DiffUtil.ItemCallback<Property>() {
        @Override
        public boolean areItemsTheSame(@NonNull Property oldProperty, @NonNull Property newProperty) {
            return oldProperty == newProperty;
        }

        @Override
        public boolean areContentsTheSame(@NonNull Property oldProperty, @NonNull Property newProperty) {
            return oldProperty.equals(newProperty);
        }
    };
    /**
     * Each field holds the most recent request of its kind so the matching release method can
     * cancel it. Starting a new request of the same kind replaces the reference without cancelling
     * the one already in flight.
     */
    private static Call<ServerResponse> bookCall;
    private static Call<ServerResponse> fetchNoOfMatchingPropertiesForAPropertyRequestCall;
    private static Call<ServerResponse> deleteCall;
    private static Call<ServerResponse> updatePropertyAwardToPaidCall;
    private static Call<ServerResponse> getRealtorPaymentRateCall;
    private static Call<List<SuperProperty>> getAllPropertiesCall;


    /**
     * Protected fields are read directly by subclasses, and the SerializedName values must match
     * the server's JSON keys exactly or Gson leaves the field at its default (0, false or null).
     */
    @SerializedName("id")
    protected int id;
    @SerializedName("name")
    private String name;
    @SerializedName("property_status_option_id")
    private int propertyStatusOptionId;
    @SerializedName("property_type_id")
    protected int propertyTypeId;
    @SerializedName("property_owner_id")
    private int propertyOwnerId;
    @SerializedName("created_at")
    protected String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("description")
    protected String description;
    @SerializedName("price")
    protected long price;
    @SerializedName("award_amount")
    private long awardAmount;
    @SerializedName("min_price")
    private long minPrice;
    @SerializedName("max_price")
    private long maxPrice;
    /**
     * locationId is read together with locationLevel, which says whether the id names a county, a
     * constituency or a ward.
     */
    @SerializedName("location_id")
    protected int locationId;
    @SerializedName("location_level")
    protected int locationLevel;
    @SerializedName("custom_location")
    protected String customLocation;
    /**
     * Coordinates default to 0.0 when the server omits them, and shouldShowPreviewMap treats that
     * pair as no location.
     */
    @SerializedName("longitude")
    protected double longitude;
    @SerializedName("latitude")
    protected double latitude;
    @SerializedName("min_land_size")
    private LandSize minLandSize;
    @SerializedName("max_land_size")
    private LandSize maxLandSize;
    /**
     * The JSON key for the listing's own land size is land_size_class, not land_size, while the
     * requested range uses min_land_size and max_land_size.
     */
    @SerializedName("land_size_class")
    protected LandSize landSize;
    @SerializedName("pictures")
    protected List<PropertyPicKotlin> picUrls;
    @SerializedName("owner_username")
    protected String ownerUsername;
    @SerializedName("owner_phone_number")
    protected String ownerPhoneNumber;
    @SerializedName("owner_profile_pic")
    protected String ownerPic;
    @SerializedName("owner_updated_at")
    protected String ownerUpdatedAt;
    @SerializedName("liked")
    private boolean liked;
    @SerializedName("result_size")
    private int resultSize;
    @SerializedName("video")
    private String videoUrl;


    @SerializedName("property_features")
    private List<PropertyFeatureKotlin> propertyFeatures;
    /**
     * Has no SerializedName annotation, and the full constructor does not set it. Within this
     * class it is filled only through setPurchasedPicsUrls, so it stays null until that setter is
     * called.
     */
    private List<PropertyPicKotlin> purchasedPicsUrls;

    /**
     * No-argument constructor used when Gson or a subclass builds an instance and then fills the
     * fields.
     */
    public Property() {
    }

    /**
     * The parameter order differs from the field order in two places: locationLevel comes before
     * locationId, and landSize before minLandSize and maxLandSize. Callers must follow the
     * parameter list, because swapped int or LandSize arguments compile without error.
     * purchasedPicsUrls is not among the parameters.
     */
    public Property(int id, String name, int propertyStatusOptionId, int propertyTypeId, int propertyOwnerId, String createdAt,
                    String updatedAt, String description, long price, long awardAmount, long minPrice, long maxPrice, int locationLevel,
                    int locationId, String customLocation, double longitude, double latitude, LandSize landSize, LandSize minLandSize, LandSize maxLandSize,
                    List<PropertyFeatureKotlin> propertyFeatures, List<PropertyPicKotlin> picUrls, String ownerUsername, String ownerPhoneNumber,
                    String ownerPic, String ownerUpdatedAt, boolean liked, int resultSize, String videoUrl) {
        this.id = id;
        this.name = name;
        this.propertyStatusOptionId = propertyStatusOptionId;
        this.propertyTypeId = propertyTypeId;
        this.propertyOwnerId = propertyOwnerId;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.description = description;
        this.price = price;
        this.awardAmount = awardAmount;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.locationId = locationId;
        this.locationLevel = locationLevel;
        this.customLocation = customLocation;
        this.longitude = longitude;
        this.latitude = latitude;
        this.minLandSize = minLandSize;
        this.maxLandSize = maxLandSize;
        this.landSize = landSize;
        this.picUrls = picUrls;
        this.ownerUsername = ownerUsername;
        this.ownerPhoneNumber = ownerPhoneNumber;
        this.ownerPic = ownerPic;
        this.ownerUpdatedAt = ownerUpdatedAt;
        this.liked = liked;
        this.resultSize = resultSize;
        this.videoUrl = videoUrl;
        this.propertyFeatures = propertyFeatures;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPropertyTypeId() {
        return propertyTypeId;
    }

    public void setPropertyTypeId(int propertyTypeId) {
        this.propertyTypeId = propertyTypeId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }


    public void setDescription(String description) {
        this.description = description;
    }


    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public long getAwardAmount() {
        return awardAmount;
    }

    /**
     * The referrer's share is 40 percent of the award, rounded down. For example, awardAmount 1005
     * gives 402.0, which becomes 402, and 999 gives 399.6, which becomes 399. An award of 0 gives
     * 0.
     */
    public long getReferrerAwardAmount() {
        return (long) Math.floor(getAwardAmount() * 0.4);
    }

    public void setAwardAmount(long awardAmount) {
        this.awardAmount = awardAmount;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public int getLocationLevel() {
        return locationLevel;
    }

    public void setLocationLevel(int locationLevel) {
        this.locationLevel = locationLevel;
    }

    public String getCustomLocation() {
        return customLocation;
    }

    public void setCustomLocation(String customLocation) {
        this.customLocation = customLocation;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public List<PropertyPicKotlin> getPicUrls() {
        return picUrls;
    }

    public void setPicUrls(List<PropertyPicKotlin> picUrls) {
        this.picUrls = picUrls;
    }

    public List<PropertyFeatureKotlin> getPropertyFeatures() {
        return propertyFeatures;
    }

    public void setPropertyFeatures(List<PropertyFeatureKotlin> propertyFeatures) {
        this.propertyFeatures = propertyFeatures;
    }

    public String getDescription() {
        return description;
    }

    public int getPropertyStatusOptionId() {
        return propertyStatusOptionId;
    }

    public void setPropertyStatusOptionId(int propertyStatusOptionId) {
        this.propertyStatusOptionId = propertyStatusOptionId;
    }

    public int getPropertyOwnerId() {
        return propertyOwnerId;
    }

    public void setPropertyOwnerId(int propertyOwnerId) {
        this.propertyOwnerId = propertyOwnerId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getOwnerUsername() {
        return ownerUsername;
    }

    public void setOwnerUsername(String ownerUsername) {
        this.ownerUsername = ownerUsername;
    }

    public String getOwnerPhoneNumber() {
        return ownerPhoneNumber;
    }

    public void setOwnerPhoneNumber(String ownerPhoneNumber) {
        this.ownerPhoneNumber = ownerPhoneNumber;
    }

    public String getOwnerPic() {
        return ownerPic;
    }

    public void setOwnerPic(String ownerPic) {
        this.ownerPic = ownerPic;
    }

    public String getOwnerUpdatedAt() {
        return ownerUpdatedAt;
    }

    public void setOwnerUpdatedAt(String ownerUpdatedAt) {
        this.ownerUpdatedAt = ownerUpdatedAt;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public long getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(long minPrice) {
        this.minPrice = minPrice;
    }

    public long getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(long maxPrice) {
        this.maxPrice = maxPrice;
    }

    public LandSize getLandSize() {
        return landSize;
    }

    public void setLandSize(LandSize landSize) {
        this.landSize = landSize;
    }

    public LandSize getMinLandSize() {
        return minLandSize;
    }

    public void setMinLandSize(LandSize minLandSize) {
        this.minLandSize = minLandSize;
    }

    public LandSize getMaxLandSize() {
        return maxLandSize;
    }

    public void setMaxLandSize(LandSize maxLandSize) {
        this.maxLandSize = maxLandSize;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public List<PropertyPicKotlin> getPurchasedPicsUrls() {
        return purchasedPicsUrls;
    }

    public void setPurchasedPicsUrls(List<PropertyPicKotlin> purchasedPicsUrls) {
        this.purchasedPicsUrls = purchasedPicsUrls;
    }

    /**
     * The type checks compare propertyTypeId with the PropertyType constants below. An id outside
     * 1 to 4 makes all four checks false.
     */
    public boolean isPropertyHouse() {
        return getPropertyTypeId() == PropertyType.HOUSE;
    }

    public boolean isPropertyLand() {
        return getPropertyTypeId() == PropertyType.LAND;
    }

    public boolean isPropertyRequestedHouse() {
        return getPropertyTypeId() == PropertyType.REQUESTED_HOUSE;
    }

    /**
     * A pair of zero coordinates is taken to mean the location was never set. The map shows if
     * either coordinate is non-zero: longitude 36.8 with latitude 0.0 gives true, but a point
     * exactly at 0.0, 0.0 gives false.
     */
    public boolean shouldShowPreviewMap() {
        return getLongitude() != 0 || getLatitude() != 0;
    }

    public boolean isPropertyRequestedLand() {
        return getPropertyTypeId() == PropertyType.REQUESTED_LAND;
    }

    /**
     * True for both request kinds (type ids 3 and 4). These listings are wanted property, not
     * offered property.
     */
    public boolean isPropertyRequested() {
        return isPropertyRequestedHouse() || isPropertyRequestedLand();
    }

    /**
     * Precondition: any object whose type id is REQUESTED_HOUSE must be a House instance. The type
     * check comes first so a Land or a plain Property returns false and never reaches the cast,
     * but a plain Property carrying type id 3 would throw ClassCastException here.
     */
    public boolean isRequestedRentalHouse() {
        if (!isPropertyRequestedHouse()) {
            return false;
        }
        return ((House) this).getHouseTypeId() == HouseType.RENTAL;
    }

    public boolean isRequestedHouseForSale() {
        if (!isPropertyRequestedHouse()) {
            return false;
        }
        return ((House) this).getHouseTypeId() == HouseType.FOR_SALE;
    }

    /**
     * As with the house checks, a REQUESTED_LAND type id must come with a Land instance, or the
     * cast throws ClassCastException.
     */
    public boolean isRequestedPlot() {
        if (!isPropertyRequestedLand()) {
            return false;
        }
        return ((Land) this).getLandTypeOptionId() == LandType.PLOT;
    }

    public boolean isRequestedFarm() {
        if (!isPropertyRequestedLand()) {
            return false;
        }
        return ((Land) this).getLandTypeOptionId() == LandType.FARM;
    }

    /**
     * The logged-in check runs first and short-circuits, so a signed-out user's stored id is never
     * compared with the owner id.
     */
    public boolean isMine(Context c) {
        return CurrentUser.isLoggedIn(c)
                && CurrentUser.getLoggedInUserId(c) == getPropertyOwnerId();
    }

    /**
     * Same ownership test as isMine, limited to request listings. A user's own house or land
     * returns false here.
     */
    public boolean isMyRequest(Context c) {
        return (isPropertyRequestedHouse() || isPropertyRequestedLand())
                && CurrentUser.isLoggedIn(c)
                && getPropertyOwnerId() == CurrentUser.getLoggedInUserId(c);
    }

    public int getResultSize() {
        return resultSize;
    }

    public void setResultSize(int resultSize) {
        this.resultSize = resultSize;
    }

    // location levels: 1 = county, 2 = constituency, 3 = ward
    public boolean hasWardLocationLevel() {
        // Any other level value, such as the 0 that Gson leaves when location_level is absent,
        // matches none of these three checks.
        return getLocationLevel() == 3;
    }

    public boolean hasConstituencyLocationLevel() {
        return getLocationLevel() == 2;
    }

    public boolean hasCountyLocationLevel() {
        return getLocationLevel() == 1;
    }

    /**
     * Prints only the id, type id, description and owner username, one per line, for log output.
     * The other fields are left out.
     */
    @Override
    public String toString() {
        return "Id : " + getId() + "\n"
                + " Property Type Id : " + getPropertyTypeId() + "\n"
                + " description : " + getDescription() + "\n"
                + " Owner username : " + getOwnerUsername() + "\n";
    }

    /**
     * Passes just the id and type id, keyed by string resources, so the receiving screen must read
     * those same keys and load the full listing itself.
     */
    public void showPropertyDetails(Activity activity) {
        Intent propertyDetailsIntent = new Intent();
        propertyDetailsIntent.putExtra(activity.getString(R.string.property_id), getId());
        propertyDetailsIntent.putExtra(activity.getString(R.string.property_type_id_code), getPropertyTypeId());
        activity.startActivity(propertyDetailsIntent);
    }

    /**
     * Cancels the in-flight booking and clears the field, so a second call finds null and does
     * nothing. Retrofit reports a cancelled call to the callback's onFailure, so the listener can
     * still receive an error after this runs.
     */
    public static void releaseBookCall() {
        if (bookCall != null) {
            bookCall.cancel();
            bookCall = null;
        }
    }

    /**
     * Builds the dialog text from the listing type. A house message includes its name, and land
     * uses fixed wording. For any other type, requests included, the message stays empty but the
     * dialog is still shown with a blank description.
     */
    static void initiateBookPropertyProcess(final Activity activity, final Property property, final int requestCode, final OnActivityResultListener onActivityResultListener) {
        String bookingMsg = "";
        if (property.isPropertyHouse()) {
            bookingMsg = "Set " + ((House) property).getName() + " to booked ?";
        } else if (property.isPropertyLand()) {
            bookingMsg = "Set this land to booked ?";
        }

        showBookConfirmationDialog(activity, property.getId(), bookingMsg, requestCode, onActivityResultListener);
    }

    /**
     * The positive button sends the booking request. The negative button reports a cancelled
     * result to the listener under the same request code, so the caller hears back either way.
     */
    private static void showBookConfirmationDialog(final Activity activity, final int propertyId, final String bookingMsg, final int requestCode, final OnActivityResultListener onActivityResultListener) {
        new MaterialStyledDialog.Builder(activity)
                .setTitle(activity.getString(R.string.confirmation))
                .setDescription(bookingMsg)
                .setIcon(R.mipmap.house_white)
                .setHeaderDrawable(R.drawable.book_confirmation_dialog_header)
                .setPositiveText(R.string.ok)
                .onPositive((dialog, which) -> Property.book(activity, propertyId, requestCode, onActivityResultListener))
                .setNegativeText(R.string.cancel)
                .onNegative((dialog, which) -> Utility.returnCancelled(activity, requestCode, onActivityResultListener)).show();
    }

    /**
     * Stores the Call before enqueueing it so releaseBookCall can cancel it. Success reports
     * RESULT_OK with no data Intent. An HTTP error goes to the error-response helper and an I/O
     * error while reading the body goes to the exception helper, so both failure kinds reach the
     * listener under the same request code.
     */
    public static void book(final Activity activity, final int propertyId, final int requestCode, final OnActivityResultListener onActivityResultListener) {

        bookCall = RetrofitBuilder.getAuthApiInterface(activity).book(propertyId);
        bookCall.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(@NonNull Call<ServerResponse> call, @NonNull Response<ServerResponse> response) {
                // isSuccessful covers HTTP 2xx only. Any other status, including 4xx from the
                // server, takes the else branch.
                if (response.isSuccessful()) {
                    Log.d(TAG, "booking response is successful");
                    onActivityResultListener.onActivityResult(requestCode, Activity.RESULT_OK, null);
                } else {

                    try {
                        Utility.callRemoteCallListenerErrorOnResponseError(activity, response, requestCode, onActivityResultListener);
                        Log.d(TAG, "book and reAdvertise was not successful because: " + response.errorBody().string());
                    } catch (IOException e) {
                        Utility.callRemoteCallListenerErrorOnResponseException(activity, e, requestCode, onActivityResultListener);
                        e.printStackTrace();

                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ServerResponse> call, @NonNull Throwable t) {
                // onFailure runs for transport problems such as no connectivity, and for
                // cancellation, but not for HTTP error codes. The listener is told first, then the
                // no-internet handler gets the Throwable.
                Utility.callRemoteCallListenerErrorOnResponseException(activity, t, requestCode, onActivityResultListener);
                Utility.handleNoInternet(activity, t);
                Log.d(TAG, "book error: " + t.getMessage());
                t.printStackTrace();

            }
        });
    }

    /**
     * Chooses the wording by type: house by name, land, or request. Any other type id leaves the
     * message empty, and the dialog still opens.
     */
    public static void initiateDeletePropertyProcess(final Activity activity, final Property property, final int requestCode, final OnActivityResultListener onActivityResultListener) {
        String deletionMsg = "";
        if (property.isPropertyHouse()) {
            deletionMsg = "Delete " + ((House) property).getName() + " ?";
        } else if (property.isPropertyLand()) {
            deletionMsg = "Delete  this land ?";
        } else if (property.isPropertyRequested()) {
            deletionMsg = "Delete this request ?";
        }

        showDeletePropertyConfirmationDialog(activity, property.getId(), deletionMsg, requestCode, onActivityResultListener);
    }

    /**
     * Confirming calls the private deleteProperty. Dismissing through the negative button reports
     * a cancelled result so the caller is not left waiting.
     */
    private static void showDeletePropertyConfirmationDialog(final Activity activity, final int propertyId, final String deletionMsg, final int requestCode, final OnActivityResultListener onActivityResultListener) {
        new MaterialStyledDialog.Builder(activity)
                .setTitle(activity.getString(R.string.confirmation))
                .setDescription(deletionMsg)
                .setIcon(R.mipmap.delete)
                .setHeaderDrawable(R.drawable.delete_confirmation_dialog_header)
                .setPositiveText(R.string.ok)
                .onPositive((dialog, which) -> Property.deleteProperty(activity, propertyId, requestCode, onActivityResultListener))
                .setNegativeText(R.string.cancel)
                .onNegative((dialog, which) -> Utility.returnCancelled(activity, requestCode, onActivityResultListener)).show();
    }

    /**
     * Private, so it is reached only through the confirmation dialog. The Call is kept in
     * deleteCall for releaseDeleteCall, and a successful delete reports RESULT_OK with a null data
     * Intent.
     */
    private static void deleteProperty(final Activity activity, final int propertyId, final int requestCode, final OnActivityResultListener onActivityResultListener) {
        deleteCall = RetrofitBuilder.getAuthApiInterface(activity).deleteProperty(propertyId);
        deleteCall.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(@NonNull Call<ServerResponse> call, @NonNull Response<ServerResponse> response) {
                if (response.isSuccessful()) {
                    Log.d(TAG, "deleteProperty response is successful");
                    onActivityResultListener.onActivityResult(requestCode, Activity.RESULT_OK, null);
                } else {
                    try {
                        // The error body is read here for the log before the helper receives the
                        // same response.
                        Log.d(TAG, "deleteProperty was not successful because: " + response.errorBody().string());
                        Utility.callRemoteCallListenerErrorOnResponseError(activity, response, requestCode, onActivityResultListener);
                    } catch (IOException e) {
                        Utility.callRemoteCallListenerErrorOnResponseException(activity, e, requestCode, onActivityResultListener);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ServerResponse> call, @NonNull Throwable t) {
                // Unlike book, the no-internet handler and logging run before the listener is
                // told, so any screen change the listener makes happens last.
                Utility.handleNoInternet(activity, t);
                Log.d(TAG, "deleteProperty error: " + t.getMessage());
                t.printStackTrace();
                Utility.callRemoteCallListenerErrorOnResponseException(activity, t, requestCode, onActivityResultListener);
            }
        });
    }

    /**
     * Same pattern as releaseBookCall: cancel, then null the field so repeat calls do nothing.
     */
    public static void releaseDeleteCall() {
        if (deleteCall != null) {
            deleteCall.cancel();
            deleteCall = null;
        }
    }

    /**
     * synchronized locks on the Property class only while the Call is created, stored and
     * enqueued. The callbacks run later, outside that lock. The service is built with
     * createService rather than the authenticated interface used by book and delete. Success
     * passes the server's response value to the listener. Failures pass a status code and a
     * message.
     */
    public synchronized static void fetchNoOfMatchesForAPropertyRequest(final Context c, int propertyId, final OnFetchNoOfMatchesForAPropertyRequestListener onFetchNoOfMatchesForAPropertyRequestListener) {
        LocationApiInterface locationApiInterface = RetrofitBuilder.createService(LocationApiInterface.class);
        fetchNoOfMatchingPropertiesForAPropertyRequestCall = locationApiInterface.fetchNoOfMatchingPropertiesForAPropertyRequest(propertyId);
        fetchNoOfMatchingPropertiesForAPropertyRequestCall.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(@NonNull Call<ServerResponse> call, @NonNull Response<ServerResponse> response) {
                if (response.isSuccessful()) {
                    // Only 2xx responses reach this point. The body's getResponse value goes to
                    // the listener without conversion.
                    ServerResponse apiResponse = response.body();
                    onFetchNoOfMatchesForAPropertyRequestListener.onFetchNoOfMatchesForAPropertyRequestSuccess(apiResponse.getResponse());
                } else {
                    try {
                        // the error body can only be read once
                        String errorBody = response.errorBody().string();
                        Log.d(TAG, "could not fetch no of matches for property request because : " + errorBody);
                        onFetchNoOfMatchesForAPropertyRequestListener.onFetchNoOfMatchesForAPropertyRequestFail(response.code(), errorBody);
                    } catch (IOException e) {
                        // When the error body cannot be read, the HTTP status code is still passed
                        // on, paired with the I/O message instead of the server's text.
                        onFetchNoOfMatchesForAPropertyRequestListener.onFetchNoOfMatchesForAPropertyRequestFail(response.code(), e.getMessage());
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ServerResponse> call, @NonNull Throwable t) {
                Utility.handleNoInternet(c, t);
                Log.d(TAG, "fetch matches error: " + t.getMessage());
                t.printStackTrace();
                // -1 stands in for the status code when no HTTP response exists, so the listener
                // can tell a network failure from a server error code.
                onFetchNoOfMatchesForAPropertyRequestListener.onFetchNoOfMatchesForAPropertyRequestFail(-1, t.getMessage());
            }
        });
    }

    /**
     * Cancels and clears the match-count request. A later fetch assigns a new Call to the field.
     */
    public static void releaseFetchMatchesForPropertyRequestCall() {
        if (fetchNoOfMatchingPropertiesForAPropertyRequestCall != null) {
            fetchNoOfMatchingPropertiesForAPropertyRequestCall.cancel();
            fetchNoOfMatchingPropertiesForAPropertyRequestCall = null;
        }
    }


    /**
     * Sent through the authenticated interface. Success only signals RESULT_OK with a null Intent,
     * and the response body is read but not passed on.
     */
    public static void updatePropertyAwardToPaid(final Context c, int propertyId, int requestCode, final OnActivityResultListener onActivityResultListener) {
        updatePropertyAwardToPaidCall = RetrofitBuilder.getAuthApiInterface(c).updatePropertyAwardToPaid(propertyId);
        updatePropertyAwardToPaidCall.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(@NonNull Call<ServerResponse> call, @NonNull Response<ServerResponse> response) {
                if (response.isSuccessful()) {
                    ServerResponse apiResponse = response.body();
                    onActivityResultListener.onActivityResult(requestCode, Activity.RESULT_OK, null);
                } else {
                    try {
                        Log.d(TAG, "could not update property award to paid because : " + response.errorBody().string());
                        Utility.callRemoteCallListenerErrorOnResponseError(c, response, requestCode, onActivityResultListener);
                    } catch (IOException e) {
                        Utility.callRemoteCallListenerErrorOnResponseException(c, e, requestCode, onActivityResultListener);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ServerResponse> call, @NonNull Throwable t) {
                Utility.handleNoInternet(c, t);
                Log.d(TAG, "update property award error: " + t.getMessage());
                t.printStackTrace();
                Utility.callRemoteCallListenerErrorOnResponseException(c, t, requestCode, onActivityResultListener);
            }
        });
    }

    /**
     * Cancels the pending award update and clears the reference.
     */
    public static void releaseUpdatePropertyAwardToPaidCall() {
        if (updatePropertyAwardToPaidCall != null) {
            updatePropertyAwardToPaidCall.cancel();
            updatePropertyAwardToPaidCall = null;
        }
    }

    /**
     * Sent through the unauthenticated service. On success the server's response value goes into
     * the result Intent under the realtor_payment_rate string-resource key, which the caller must
     * read back with the matching type.
     */
    public static void getRealtorPaymentRate(final Context c, int propertyId, int requestCode, final OnActivityResultListener onActivityResultListener) {
        LocationApiInterface locationApiInterface = RetrofitBuilder.createService(LocationApiInterface.class);
        getRealtorPaymentRateCall = locationApiInterface.getRealtorPaymentRate(propertyId);
        getRealtorPaymentRateCall.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(@NonNull Call<ServerResponse> call, @NonNull Response<ServerResponse> response) {
                if (response.isSuccessful()) {
                    ServerResponse apiResponse = response.body();
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra(c.getString(R.string.realtor_payment_rate), apiResponse.getResponse());
                    onActivityResultListener.onActivityResult(requestCode, Activity.RESULT_OK, returnIntent);
                } else {
                    try {
                        Log.d(TAG, "could not get the realtor payment rate because : " + response.errorBody().string());
                        Utility.callRemoteCallListenerErrorOnResponseError(c, response, requestCode, onActivityResultListener);
                    } catch (IOException e) {
                        Utility.callRemoteCallListenerErrorOnResponseException(c, e, requestCode, onActivityResultListener);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ServerResponse> call, @NonNull Throwable t) {
                Utility.handleNoInternet(c, t);
                Log.d(TAG, "get realtor payment rate error: " + t.getMessage());
                t.printStackTrace();
                Utility.callRemoteCallListenerErrorOnResponseException(c, t, requestCode, onActivityResultListener);
            }
        });
    }

    /**
     * Cancels and clears the pending payment-rate request.
     */
    public static void releaseGetRealtorPaymentRateCall() {
        if (getRealtorPaymentRateCall != null) {
            getRealtorPaymentRateCall.cancel();
            getRealtorPaymentRateCall = null;
        }
    }

    /**
     * Requests one page of listings, with the page size taken from PROPERTIES_LOAD_BATCH_SIZE and
     * the logged-in user's id sent along. The Call is kept in getAllPropertiesCall. The
     * SuperProperty wrappers returned are converted to plain Property objects before being handed
     * back.
     */
    public static void getAllProperties(final Context c, final int requestCode, final int page, final OnActivityResultListener onActivityResultListener) {
        LocationApiInterface locationApiInterface = RetrofitBuilder.createService(LocationApiInterface.class);
        getAllPropertiesCall = locationApiInterface.getAllProperties(CurrentUser.getLoggedInUserId(c),
                Plan.PaymentConstants.PROPERTIES_LOAD_BATCH_SIZE, page, -1, 2);
        getAllPropertiesCall.enqueue(new Callback<List<SuperProperty>>() {
            @Override
            public void onResponse(@NonNull Call<List<SuperProperty>> call, @NonNull Response<List<SuperProperty>> response) {
                if (response.isSuccessful()) {
                    List<SuperProperty> properties = (response.body());
                    ArrayList<Property> convertedProperties = Utility.convertSuperPropertiesToProperties(properties);
                    Log.d(TAG, "response is successful. Size : " + properties.size());
                    Intent returnIntent = new Intent();
                    // The list extra is added only when the converted list is non-empty. An empty
                    // page still reports RESULT_OK, but with an Intent that has no properties
                    // extra, so callers must treat a missing extra as no results rather than an
                    // error.
                    if (convertedProperties.size() > 0) {
                        returnIntent.putExtra(c.getString(R.string.properties), convertedProperties);
                    }
                    onActivityResultListener.onActivityResult(requestCode, Activity.RESULT_OK, returnIntent);
                } else {
                    try {
                        Timber.d("could not get all properties because : %s", response.errorBody().string());
                        Utility.callRemoteCallListenerErrorOnResponseError(c, response, requestCode, onActivityResultListener);
                    } catch (IOException e) {
                        Utility.callRemoteCallListenerErrorOnResponseException(c, e, requestCode, onActivityResultListener);
                        e.printStackTrace();

                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<SuperProperty>> call, @NonNull Throwable t) {
                Utility.handleNoInternet(c, t);
                Timber.d("get all properties error: %s", t.getMessage());
                t.printStackTrace();
                Utility.callRemoteCallListenerErrorOnResponseException(c, t, requestCode, onActivityResultListener);
            }
        });
    }

    /**
     * The Call here is a local variable, so no release method can cancel this request. The result
     * Intent carries a single Property under the property string-resource key.
     */
    public static void getSingleProperty(final Context c, final int requestCode, int propertyId, final OnActivityResultListener onActivityResultListener) {

        LocationApiInterface locationApiInterface = RetrofitBuilder.createService(LocationApiInterface.class);
        Call<SuperProperty> call = locationApiInterface.getPropertyUsingPropertyId(propertyId, CurrentUser.getLoggedInUserId(c));
        call.enqueue(new Callback<SuperProperty>() {
            @Override
            public void onResponse(@NonNull Call<SuperProperty> call, @NonNull Response<SuperProperty> response) {
                if (response.isSuccessful()) {
                    SuperProperty property = (response.body());
                    Property singleProperty = null;
                    // A null body, or a wrapper that is neither house nor land, leaves
                    // singleProperty null. The result is still RESULT_OK with a null extra, so the
                    // receiver must null-check. Requests arrive through neither getHouse nor
                    // getLand branch.
                    if (property != null) {
                        if (property.isHouse()) {
                            singleProperty = property.getHouse();
                        } else if (property.isLand()) {
                            singleProperty = property.getLand();
                        }
                    }
                    Intent returnIntent = new Intent();
                    // The static type is Property, which implements Serializable, so the
                    // Serializable overload of putExtra is chosen even when the value is null.
                    returnIntent.putExtra(c.getString(R.string.property), singleProperty);
                    onActivityResultListener.onActivityResult(requestCode, Activity.RESULT_OK, returnIntent);
                } else {
                    try {
                        Log.d(TAG, "could not get single Property because : " + response.errorBody().string());
                        Utility.callRemoteCallListenerErrorOnResponseError(c, response, requestCode, onActivityResultListener);
                    } catch (IOException e) {
                        Log.d(TAG, "Get single Property exception : " + e.getMessage());
                        Utility.callRemoteCallListenerErrorOnResponseException(c, e, requestCode, onActivityResultListener);
                        e.printStackTrace();

                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<SuperProperty> call, @NonNull Throwable t) {
                Utility.handleNoInternet(c, t);
                Log.d(TAG, "get single Property error: " + t.getMessage());
                t.printStackTrace();
                Utility.callRemoteCallListenerErrorOnResponseException(c, t, requestCode, onActivityResultListener);
            }
        });
    }

    /**
     * Runs only for a logged-in user. When signed out it returns without sending anything and
     * without calling the listener, so a caller waiting on the request code gets no callback. The
     * API call takes message before dataType, the reverse of this method's parameter order.
     */
    public static void sendPropertyRequestChatMessageNotification(final Context c, final int propertyId,
                                                                  final String dataType, final String message, long timeStamp,
                                                                  final int requestCode, final OnActivityResultListener onActivityResultListener) {
        if (CurrentUser.isLoggedIn(c)) {
            int senderId = CurrentUser.getLoggedInUserId(c);
            Call<ServerResponse> call = RetrofitBuilder.getAuthApiInterface(c).sendPropertyRequestChatMessageNotification(propertyId,
                    message, dataType, senderId, timeStamp);
            call.enqueue(new Callback<ServerResponse>() {
                @Override
                public void onResponse(@NonNull Call<ServerResponse> call, @NonNull Response<ServerResponse> response) {
                    if (response.isSuccessful()) {
                        ServerResponse apiResponse = response.body();
                        // Success reports RESULT_OK with no data. The parsed body is not used.
                        onActivityResultListener.onActivityResult(requestCode, Activity.RESULT_OK, null);
                    } else {
                        try {
                            Log.d(TAG, "could not send property request chat message notif because : " + response.errorBody().string());
                            Utility.callRemoteCallListenerErrorOnResponseError(c, response, requestCode, onActivityResultListener);
                        } catch (IOException e) {
                            Log.d(TAG, "Send property request chat message notif exception : " + e.getMessage());
                            Utility.callRemoteCallListenerErrorOnResponseException(c, e, requestCode, onActivityResultListener);
                            e.printStackTrace();

                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ServerResponse> call, @NonNull Throwable t) {
                    Utility.handleNoInternet(c, t);
                    Log.d(TAG, "Send property request chat message notif error: " + t.getMessage());
                    t.printStackTrace();
                    Utility.callRemoteCallListenerErrorOnResponseException(c, t, requestCode, onActivityResultListener);
                }
            });
        }
    }

    /**
     * ids is passed to the server as given, with no parsing or checking here. The caller's Bundle
     * is changed in place: the result list is added to it and the whole bundle is attached to the
     * result Intent. The bundle lets caller-supplied values come back with the results.
     */
    public static void fetchMultiplePropertiesUsingIds(final Context c, final int requestCode, String ids, final Bundle bundle, final OnActivityResultListener onActivityResultListener) {
        LocationApiInterface locationApiInterface = RetrofitBuilder.createService(LocationApiInterface.class);
        Call<List<SuperProperty>> call = locationApiInterface.fetchMultiplePropertiesUsingIds(CurrentUser.getLoggedInUserId(c), ids);
        call.enqueue(new Callback<List<SuperProperty>>() {
            @Override
            public void onResponse(@NonNull Call<List<SuperProperty>> call, @NonNull Response<List<SuperProperty>> response) {
                if (response.isSuccessful()) {
                    List<SuperProperty> properties = (response.body());
                    ArrayList<Property> convertedProperties = Utility.convertSuperPropertiesToProperties(properties);
                    Timber.d("multiple properties using ids response is successful. Size : %s", properties.size());
                    Intent returnIntent = new Intent();
                    // When no listings come back, the bundle is not attached at all, so any values
                    // the caller put in it are missing from the RESULT_OK Intent too.
                    if (convertedProperties.size() > 0) {
                        bundle.putSerializable(c.getString(R.string.properties), convertedProperties);
                        returnIntent.putExtras(bundle);
                    }
                    onActivityResultListener.onActivityResult(requestCode, Activity.RESULT_OK, returnIntent);
                } else {
                    try {
                        Timber.d("could not get multiple properties using ids because : %s", response.errorBody().string());
                        Utility.callRemoteCallListenerErrorOnResponseError(c, response, requestCode, onActivityResultListener);
                    } catch (IOException e) {
                        Utility.callRemoteCallListenerErrorOnResponseException(c, e, requestCode, onActivityResultListener);
                        e.printStackTrace();

                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<SuperProperty>> call, @NonNull Throwable t) {
                Utility.handleNoInternet(c, t);
                Timber.d("get all properties error: %s", t.getMessage());
                t.printStackTrace();
                Utility.callRemoteCallListenerErrorOnResponseException(c, t, requestCode, onActivityResultListener);
            }
        });
    }

    /**
     * Codes for land categories, compared against a Land's land type option id by isRequestedPlot
     * and isRequestedFarm.
     */
    public static class LandType {

        public static final int PLOT = 1;
        public static final int FARM = 2;
        public static final int NOT_SET = 3;

        /**
         * Maps a code to its localized label. Any code outside 1 to 3 gets the literal "Unknown",
         * which is not localized.
         */
        public static String getValue(Context context, int landTypeId) {
            String landTypeValue;
            switch (landTypeId) {
                case PLOT:
                    landTypeValue = context.getString(R.string.plot);
                    break;
                case FARM:
                    landTypeValue = context.getString(R.string.farm);
                    break;
                case NOT_SET:
                    landTypeValue = context.getString(R.string.not_set);
                    break;
                default:
                    landTypeValue = "Unknown";
            }
            return landTypeValue;
        }
    }

    /**
     * Codes stored in propertyTypeId and compared by the isProperty checks. Codes 3 and 4 mark
     * request listings, which the casting checks pair with House and Land.
     */
    public static class PropertyType {
        public static final int LAND = 1;
        public static final int HOUSE = 2;
        public static final int REQUESTED_HOUSE = 3;
        public static final int REQUESTED_LAND = 4;

        /**
         * Returns the localized label for a type code, or the fixed string "Unknown" for any code
         * outside 1 to 4.
         */
        public static String getValue(Context context, int propertyTypeId) {
            String propertyTypeValue;
            switch (propertyTypeId) {
                case LAND:
                    propertyTypeValue = context.getString(R.string.land);
                    break;
                case HOUSE:
                    propertyTypeValue = context.getString(R.string.house);
                    break;
                case REQUESTED_HOUSE:
                    propertyTypeValue = context.getString(R.string.requested_house);
                    break;
                case REQUESTED_LAND:
                    propertyTypeValue = context.getString(R.string.requested_land);
                    break;
                default:
                    propertyTypeValue = "Unknown";
            }
            return propertyTypeValue;
        }
    }

    /**
     * House category codes, compared against a House's house type id by the requested-house
     * checks.
     */
    public static class HouseType {
        public static final int RENTAL = 1;
        public static final int FOR_SALE = 2;
        public static final int GUEST_HOUSE = 3;
        public static final int NOT_SET = 4;

        /**
         * Localized label for a house code. Codes other than 1 to 4 give the non-localized
         * "Unknown".
         */
        public static String getValue(Context context, int houseType) {
            String houseTypeValue;
            switch (houseType) {
                case RENTAL:
                    houseTypeValue = context.getString(R.string.rental);
                    break;
                case FOR_SALE:
                    houseTypeValue = context.getString(R.string.for_sale);
                    break;
                case GUEST_HOUSE:
                    houseTypeValue = context.getString(R.string.guest_house);
                    break;
                case NOT_SET:
                    houseTypeValue = context.getString(R.string.not_set);
                    break;
                default:
                    houseTypeValue = "Unknown";
            }
            return houseTypeValue;
        }
    }

    /**
     * Water source codes 1 to 10. The two list builders below offer only a subset for houses and
     * another for land.
     */
    public static class WaterSource {
        public static final int RIVER = 1;
        public static final int DAM = 2;
        public static final int BOREHOLE = 3;
        public static final int THIRD_PARTY_DELIVERY = 4;
        public static final int INTERIOR_TAP_WATER = 5;
        public static final int EXTERIOR_TAP_WATER = 6;
        public static final int AVAILABLE = 7;
        public static final int UNAVAILABLE = 8;
        public static final int WELL = 9;
        public static final int NOT_SET = 10;

        /**
         * Code-to-label lookup. Any unlisted code gives "Unknown", and getIndex does not map that
         * text back, so it would give -1.
         */
        public static String getValue(Context context, int source) {
            String sourceValue;
            switch (source) {
                case AVAILABLE:
                    sourceValue = context.getString(R.string.available);
                    break;
                case UNAVAILABLE:
                    sourceValue = context.getString(R.string.unavailable);
                    break;
                case RIVER:
                    sourceValue = context.getString(R.string.river);
                    break;
                case DAM:
                    sourceValue = context.getString(R.string.dam);
                    break;
                case BOREHOLE:
                    sourceValue = context.getString(R.string.borehole);
                    break;
                case THIRD_PARTY_DELIVERY:
                    sourceValue = context.getString(R.string.third_party_delivery);
                    break;
                case INTERIOR_TAP_WATER:
                    sourceValue = context.getString(R.string.interior_tap_water);
                    break;
                case EXTERIOR_TAP_WATER:
                    sourceValue = context.getString(R.string.exterior_tap_water);
                    break;
                case WELL:
                    sourceValue = context.getString(R.string.well);
                    break;
                case NOT_SET:
                    sourceValue = context.getString(R.string.not_set);
                    break;
                default:
                    sourceValue = "Unknown";
            }
            return sourceValue;
        }

        /**
         * Reverse lookup that compares the given text with the current locale's labels, so it only
         * works for text produced by getValue or the list builders in the same locale. Text it
         * does not recognize returns -1, and a null value throws NullPointerException at the first
         * equals.
         */
        public static int getIndex(Context context, String value) {
            if (value.equals(context.getString(R.string.river))) {
                return RIVER;
            } else if (value.equals(context.getString(R.string.unavailable))) {
                return UNAVAILABLE;
            } else if (value.equals(context.getString(R.string.available))) {
                return AVAILABLE;
            } else if (value.equals(context.getString(R.string.dam))) {
                return DAM;
            } else if (value.equals(context.getString(R.string.borehole))) {
                return BOREHOLE;
            } else if (value.equals(context.getString(R.string.third_party_delivery))) {
                return THIRD_PARTY_DELIVERY;
            } else if (value.equals(context.getString(R.string.interior_tap_water))) {
                return INTERIOR_TAP_WATER;
            } else if (value.equals(context.getString(R.string.exterior_tap_water))) {
                return EXTERIOR_TAP_WATER;
            } else if (value.equals(context.getString(R.string.well))) {
                return WELL;
            } else if (value.equals(context.getString(R.string.not_set))) {
                return NOT_SET;
            }
            return -1;
        }

        /**
         * List positions do not match the codes. Position 0 here is borehole, whose code is 3, so
         * a chosen item must be converted with getIndex rather than by its position.
         */
        public static ArrayList<String> getHouseWaterSourcesAsList(Context c) {
            ArrayList<String> waterSources = new ArrayList<>();
            waterSources.add(c.getString(R.string.borehole));
            waterSources.add(c.getString(R.string.third_party_delivery));
            waterSources.add(c.getString(R.string.interior_tap_water));
            waterSources.add(c.getString(R.string.exterior_tap_water));
            waterSources.add(c.getString(R.string.unavailable));
            return waterSources;
        }

        /**
         * Land offers river, dam, borehole or none. Position 1 is dam, code 2, while position 2 is
         * borehole, code 3, so convert through getIndex here as well.
         */
        public static ArrayList<String> getLandWaterSourcesAsList(Context c) {
            ArrayList<String> waterSources = new ArrayList<>();
            waterSources.add(c.getString(R.string.river));
            waterSources.add(c.getString(R.string.dam));
            waterSources.add(c.getString(R.string.borehole));
            waterSources.add(c.getString(R.string.unavailable));
            return waterSources;
        }
    }

    /**
     * Electricity codes 1 to 6. The house list uses the meter kinds, and the land list only
     * available or unavailable.
     */
    public static class ElectricitySource {
        public static final int AVAILABLE = 1;
        public static final int UNAVAILABLE = 2;
        public static final int TOKEN = 3;
        public static final int INDIVIDUAL_METER = 4;
        public static final int SHARED_METER = 5;
        public static final int NOT_SET = 6;

        /**
         * Localized label for an electricity code. Codes outside 1 to 6 give the fixed "Unknown".
         */
        public static String getValue(Context context, int source) {
            String sourceValue;
            switch (source) {
                case AVAILABLE:
                    sourceValue = context.getString(R.string.available);
                    break;
                case UNAVAILABLE:
                    sourceValue = context.getString(R.string.unavailable);
                    break;
                case TOKEN:
                    sourceValue = context.getString(R.string.token);
                    break;
                case INDIVIDUAL_METER:
                    sourceValue = context.getString(R.string.individual_meter);
                    break;
                case SHARED_METER:
                    sourceValue = context.getString(R.string.shared_meter);
                    break;
                case NOT_SET:
                    sourceValue = context.getString(R.string.not_set);
                    break;
                default:
                    sourceValue = "Unknown";
            }
            return sourceValue;
        }

        /**
         * Matches against the current locale's labels in order and returns -1 for unrecognized
         * text. A null value throws at the first equals call.
         */
        public static int getIndex(Context context, String value) {
            if (value.equals(context.getString(R.string.available))) {
                return AVAILABLE;
            } else if (value.equals(context.getString(R.string.unavailable))) {
                return UNAVAILABLE;
            } else if (value.equals(context.getString(R.string.token))) {
                return TOKEN;
            } else if (value.equals(context.getString(R.string.individual_meter))) {
                return INDIVIDUAL_METER;
            } else if (value.equals(context.getString(R.string.shared_meter))) {
                return SHARED_METER;
            } else if (value.equals(context.getString(R.string.not_set))) {
                return NOT_SET;
            }
            return -1;
        }

        /**
         * Position 0 here is token, whose code is 3, so map the chosen label back with getIndex
         * instead of using its position.
         */
        public static ArrayList<String> getHouseElectricitySourcesAsList(Context c) {
            ArrayList<String> electricitySources = new ArrayList<>();
            electricitySources.add(c.getString(R.string.token));
            electricitySources.add(c.getString(R.string.individual_meter));
            electricitySources.add(c.getString(R.string.shared_meter));
            electricitySources.add(c.getString(R.string.unavailable));
            return electricitySources;
        }

        /**
         * Only two choices for land. Their positions 0 and 1 differ from their codes 1 and 2 by
         * one, so getIndex is still the conversion to use.
         */
        public static ArrayList<String> getLandElectricitySourcesAsList(Context c) {
            ArrayList<String> electricitySources = new ArrayList<>();
            electricitySources.add(c.getString(R.string.available));
            electricitySources.add(c.getString(R.string.unavailable));
            return electricitySources;
        }
    }
}
