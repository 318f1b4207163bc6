/*
 * Models land on top of Property, adding a land type option id, and runs the remote land search.
 * remoteLandSearch turns its filter arguments into multipart string parts, sending unset values as
 * empty strings. It then enqueues the request on the Retrofit location API and reports either the
 * list of lands or an error to the OnActivityResultListener, tagged with the caller's request
 * code. The in-flight call is kept in a static field so releaseRemoteLandSearchCall can cancel it.
 */
package alex.mkeja.property;

import alex.mkeja.R;
import alex.mkeja.landsize.LandSize;
import alex.mkeja.listeners.OnActivityResultListener;
import alex.mkeja.propertyfeatures.PropertyFeatureKotlin;
import alex.mkeja.propertypicture.PropertyPicKotlin;
import alex.mkeja.retrofit.LocationApiInterface;
import alex.mkeja.retrofit.RetrofitBuilder;
import alex.mkeja.subscriptionplans.Plan;
import alex.mkeja.userpackage.CurrentUser;
import alex.mkeja.utility.Utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Land extends Property {
    private static final String TAG = "Land";

    @SerializedName("land_type_option_id")
    private int landTypeOptionId;
    /**
     * Static and shared by all callers. Each new search overwrites it, so releasing cancels only
     * the most recent call.
     */
    private static Call<List<Land>> remoteLandSearchCall;


    public Land(int id, String name, int propertyStatusOptionId, int propertyTypeId, int propertyOwnerId, String createdAt, String updatedAt, String description, long price, long awardAmount, long minPrice, long maxPrice, int locationLevel, int locationId, String customLocation, double longitude, double latitude, List<PropertyFeatureKotlin> propertyFeatures, List<PropertyPicKotlin> picUrls, String ownerUsername, String ownerPhoneNumber, String ownerPic, String ownerUpdatedAt, int landType, LandSize landSize, LandSize minLandSize, LandSize maxLandSize, boolean liked, int resultSize, String videoUrl) {
        super(id, name, propertyStatusOptionId, propertyTypeId, propertyOwnerId, createdAt, updatedAt, description, price, awardAmount, minPrice, maxPrice, locationLevel, locationId, customLocation, longitude, latitude, landSize, minLandSize, maxLandSize, propertyFeatures, picUrls, ownerUsername, ownerPhoneNumber, ownerPic, ownerUpdatedAt, liked, resultSize, videoUrl);
        this.landTypeOptionId = landType;
        // landSize is also passed to the super constructor. Here it is assigned to landSize as
        // well.
        this.landSize = landSize;
    }

    public Land() {
        super();
    }

    public int getLandTypeOptionId() {
        return landTypeOptionId;
    }

    public void setLandTypeOptionId(int landTypeOptionId) {
        this.landTypeOptionId = landTypeOptionId;
    }

    /**
     * Multi-line text of the main fields, one per line, used for logging.
     */
    @Override
    public String toString() {
       return "Id : " + getId() + "\n Name: " + getName() + "\n Description : " + getDescription() + "\nPrice: " +  getPrice() + "\n Land size : " + getLandSize() + "\n Land Type Option " + getLandTypeOptionId() + "\n";
    }

    /**
     * A new list is built on each call. Its 10 steps use land type and land size where a house
     * uses house type and rooms, and it has no features step.
     */
    public ArrayList<Integer> getActualLandListProcess() {
        ArrayList<Integer> listingSteps = new ArrayList<>();
        listingSteps.add(PROPERTY_TYPE_STEP);
        listingSteps.add(PROPERTY_NAME_STEP);
        listingSteps.add(PROPERTY_DESCRIPTION_STEP);
        listingSteps.add(PROPERTY_PRICE_STEP);
        listingSteps.add(LAND_TYPE_STEP);
        listingSteps.add(LAND_SIZE_STEP);
        listingSteps.add(PROPERTY_LOCATION_STEP);
        listingSteps.add(PROPERTY_PICTURES_STEP);
        listingSteps.add(ADD_PROPERTY_VIDEO_STEP);
        listingSteps.add(READY_TO_UPLOAD_STEP);
        return listingSteps;
    }

    public static void remoteLandSearch(final Context context, final int requestCode, final OnActivityResultListener onActivityResultListener, final int startIndex, final int propertyTypeId, final long minPrice, final long maxPrice, final double minSize, final double maxSize, final int locationId, final int locationLevelId, final int landType, final int ownerId) {
        // A non-positive type id falls back to 2, so passing 0 sends "2".
        final String propertyTypeIdString = String.valueOf((propertyTypeId > 0) ? propertyTypeId : 2);
        // Non-positive prices are sent as empty parts rather than as numbers. For example,
        // minPrice 0 with maxPrice 5000000 sends "" and "5000000".
        final String minPriceString = (minPrice > 0) ? String.valueOf(minPrice) : "";
        final String maxPriceString = (maxPrice > 0) ? String.valueOf(maxPrice) : "";
        // A positive type other than LandType.NOT_SET is sent as its id. Anything else is sent
        // empty.
        final String landTypeIdString = (landType > 0) ? ((landType == LandType.NOT_SET) ? "" : String.valueOf(landType)) : "";
        final String locationIdString = (locationId > 0) ? String.valueOf(locationId) : "";
        // Level 4 is sent empty, just like a non-positive level.
        final String locationLevelString = (locationLevelId != 4 && locationLevelId > 0) ? String.valueOf(locationLevelId) : "";
        final String minSizeString = (minSize > 0) ? String.valueOf(minSize) : "";
        final String maxSizeString = (maxSize > 0) ? String.valueOf(maxSize) : "";
        final String ownerIdString = (ownerId > 0) ? String.valueOf(ownerId) : "";
        // Unlike the other filters, 0 is kept here because it is a valid start offset. Only
        // negative values become empty.
        final String startIndexString = (startIndex >= 0) ? String.valueOf(startIndex) : "";
        // Besides the filters, each request carries the logged-in user id and the fixed batch
        // size, so the server returns at most one batch starting at startIndex.
        remoteLandSearchCall = RetrofitBuilder.createService(LocationApiInterface.class).searchRemoteLand(Utility.createPartFromString(propertyTypeIdString), Utility.createPartFromString(minPriceString), Utility.createPartFromString(maxPriceString), Utility.createPartFromString(locationLevelString), Utility.createPartFromString(locationIdString), Utility.createPartFromString(landTypeIdString), Utility.createPartFromString(minSizeString), Utility.createPartFromString(maxSizeString), Utility.createPartFromString(String.valueOf(CurrentUser.getLoggedInUserId(context))), Utility.createPartFromString(ownerIdString), Utility.createPartFromString(startIndexString), Utility.createPartFromString(String.valueOf(Plan.PaymentConstants.PROPERTIES_LOAD_BATCH_SIZE)));
        Log.d(TAG, "property type id : " + propertyTypeIdString);
        Log.d(TAG, "min price : " + minPriceString);
        Log.d(TAG, "max price : " + maxPriceString);
        Log.d(TAG, "Location Level : " + locationLevelString);
        Log.d(TAG, "Location Id : " + locationIdString);
        Log.d(TAG, "land type : " + landTypeIdString);
        Log.d(TAG, "min land size : " + minSizeString);
        Log.d(TAG, "max land size : " + maxSizeString);
        Log.d(TAG, "user id : " + CurrentUser.getLoggedInUserId(context));
        Log.d(TAG, "Owner id : " + ownerIdString);
        Log.d(TAG, "Start index : " + startIndexString);
        Log.d(TAG, "batch size : " + Plan.PaymentConstants.PROPERTIES_LOAD_BATCH_SIZE);
        remoteLandSearchCall.enqueue(new Callback<List<Land>>() {
            @Override
            public void onResponse(Call<List<Land>> call, Response<List<Land>> response) {
                if (response.isSuccessful()) {
                    // The body is copied into an ArrayList so it can go into the Intent as a
                    // Serializable extra under the localized land key.
                    ArrayList<Land> lands = new ArrayList<>(response.body());
                    Log.d(TAG, "remote search response is successful. Size: " + lands.size());
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra(context.getString(R.string.land), lands);
                    // RESULT_OK plus the caller's request code lets one listener tell which search
                    // this result belongs to.
                    onActivityResultListener.onActivityResult(requestCode, Activity.RESULT_OK, returnIntent);

                } else {
                    try {
                        // The error body is read once for logging. If reading it throws
                        // IOException, the listener is sent to the exception path instead of the
                        // response-error path.
                        Log.d(TAG, "could not search lands because : " + response.errorBody().string());
                        Utility.callRemoteCallListenerErrorOnResponseError(context, response, requestCode, onActivityResultListener);
                    } catch (IOException e1) {
                        Log.d(TAG, "Land search exception : " + e1.getMessage());
                        Utility.callRemoteCallListenerErrorOnResponseException(context, e1, requestCode, onActivityResultListener);
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<Land>> call, Throwable t) {
                // Connection and conversion failures arrive here. The no-internet handling runs
                // first, then the listener gets the error with the original request code.
                Utility.handleNoInternet(context, t);
                Log.d(TAG, "land search error " + t.getMessage());
                t.printStackTrace();
                Utility.callRemoteCallListenerErrorOnResponseException(context, t, requestCode, onActivityResultListener);
            }
        });

    }

    /**
     * Nulling the field makes a second release a no-op. Retrofit reports a cancelled call through
     * onFailure, so the listener still receives an error callback.
     */
    public static void releaseRemoteLandSearchCall() {
        if (remoteLandSearchCall != null) {
            remoteLandSearchCall.cancel();
            remoteLandSearchCall = null;
        }
    }

}
