/*
 * onStartCommand hands the intent's extras to a background thread, where sendPropertyRequest
 * builds a multipart upload through newRequest, adds the type-specific parameters, then the shared
 * ones, and starts it. For a house, getRoomsString fetches the server's rooms first. Once started,
 * the upload reports back through the UploadStatusDelegate methods, and onError, onCompleted and
 * onCancelled each stop the service. Early exits stop it directly: no extras, an unknown property
 * type, or an IOException while building the request.
 */
package alex.mkeja.propertyrequest;

import alex.mkeja.R;
import alex.mkeja.accessttoken.AccessToken;
import alex.mkeja.accessttoken.TokenManager;
import alex.mkeja.retrofit.RetrofitBuilder;
import alex.mkeja.rooms.RoomKotlin;
import alex.mkeja.utility.Utility;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import net.gotev.uploadservice.MultipartUploadRequest;
import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;
import net.gotev.uploadservice.UploadNotificationConfig;
import net.gotev.uploadservice.UploadStatusDelegate;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Sends the property request that PropertyRequest puts in its intent: a requested house (property
 * type 3) goes to upload-house, a requested land (type 4) to upload-land, as the signed-in user.
 * The house's bedroom, bathroom, toilet and garage counts are sent as rooms, for which the room
 * ids are fetched first; a count below 1 ("any") is not sent. The service stops itself once the
 * upload ends.
 */
public class SendPropertyRequestToServerService extends Service implements UploadStatusDelegate {

    /**
     * These are the only property type ids that lead to an upload; any other value ends the
     * service without sending anything.
     */
    private static final int REQUESTED_HOUSE = 3;
    private static final int REQUESTED_LAND = 4;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without extras there is nothing to send, so the service stops at once.
        Bundle bundle = intent != null ? intent.getExtras() : null;
        if (bundle == null) {
            stopSelf();
            // START_NOT_STICKY: if the process is killed, the system does not recreate the service
            // to retry this request.
            return START_NOT_STICKY;
        }
        // The rooms are fetched over the network, which must not happen on the main thread.
        new Thread(() -> sendPropertyRequest(bundle)).start();
        return START_NOT_STICKY;
    }

    private void sendPropertyRequest(Bundle bundle) {
        // A missing key gives -1, which falls through to the not-a-request branch below.
        int propertyTypeId = bundle.getInt(getString(R.string.property_type_id_code), -1);
        try {
            MultipartUploadRequest request;
            if (propertyTypeId == REQUESTED_HOUSE) {
                // If the rooms cannot be fetched, getRoomsString throws before any upload exists,
                // and the catch below stops the service.
                request = newRequest("upload-house")
                        .addParameter("house_name", String.valueOf(bundle.getString(getString(R.string.name))))
                        .addParameter("house_type_option_id", String.valueOf(bundle.getInt(getString(R.string.house_type), -1)))
                        .addParameter("rooms", getRoomsString(bundle));
            } else if (propertyTypeId == REQUESTED_LAND) {
                // Land sizes are read as doubles, so a missing size is sent as the text "-1.0".
                request = newRequest("upload-land")
                        .addParameter("land_type_option_id", String.valueOf(bundle.getInt(getString(R.string.land_type), -1)))
                        .addParameter("min_land_size", String.valueOf(bundle.getDouble(getString(R.string.min_land_size), -1)))
                        .addParameter("max_land_size", String.valueOf(bundle.getDouble(getString(R.string.max_land_size), -1)));
            } else {
                Timber.d("not a property request: property type %s", propertyTypeId);
                stopSelf();
                return;
            }
            // House and land pictures sit under different keys. Only the list's size is sent, as
            // no_of_pics (0 when the key is absent); no files are attached to this request.
            List<?> pictures = (List<?>) bundle.getSerializable(getString(propertyTypeId == REQUESTED_HOUSE ? R.string.house_pictures : R.string.pictures));
            // Missing numeric keys are sent as -1 and a missing description as an empty string.
            // After startUpload the request belongs to the upload service, and only the delegate
            // callbacks end this service.
            request.addParameter("property_type_id", String.valueOf(propertyTypeId))
                    .addParameter("description", String.valueOf(bundle.getString(getString(R.string.description), "")))
                    .addParameter("min_price", String.valueOf(bundle.getLong(getString(R.string.min_price_code), -1)))
                    .addParameter("max_price", String.valueOf(bundle.getLong(getString(R.string.max_price_code), -1)))
                    .addParameter("location_id", String.valueOf(bundle.getInt(getString(R.string.location_id), -1)))
                    .addParameter("location_level", String.valueOf(bundle.getInt(getString(R.string.location_strict_level), -1)))
                    .addParameter("ward_id", String.valueOf(bundle.getInt(getString(R.string.ward_id), -1)))
                    .addParameter("no_of_pics", String.valueOf(pictures != null ? pictures.size() : 0))
                    .startUpload();
        } catch (IOException e) {
            // This catches both a MalformedURLException from newRequest, which is an IOException,
            // and a failed rooms fetch.
            Timber.d("could not send the property request: %s", e.getMessage());
            stopSelf();
        }
    }

    /**
     * An upload to the endpoint as the signed-in user (no token: the server refuses it).
     */
    private MultipartUploadRequest newRequest(String endpoint) throws MalformedURLException {
        // setMaxRetries(2) lets the upload library retry a failed upload twice. setDelegate(this)
        // routes the final result to the callbacks below.
        MultipartUploadRequest request = new MultipartUploadRequest(this, RetrofitBuilder.BASE_URL + endpoint)
                .setNotificationConfig(new UploadNotificationConfig())
                .setMaxRetries(2)
                .setDelegate(this);
        AccessToken token = TokenManager.getInstance(getSharedPreferences(getString(R.string.shared_preferences), Context.MODE_PRIVATE))
                .getToken(this);
        // The Authorization header is added only when a token exists and its access string is
        // non-null.
        if (token != null && token.getAccessToken() != null) {
            request.addHeader("Authorization", "Bearer " + token.getAccessToken());
        }
        return request;
    }

    /**
     * The server's rooms with the quantities the request asks for, as the upload's rooms array. A
     * room takes the count of the bundle key that names it (its plural or singular name).
     */
    private String getRoomsString(Bundle bundle) throws IOException {
        // This is a blocking execute call through the unauthenticated interface, so it must stay
        // off the main thread.
        Response<List<RoomKotlin>> response = RetrofitBuilder.getUnAuthenticatedInterface().getAllRooms(0, 0).execute();
        if (!response.isSuccessful() || response.body() == null) {
            throw new IOException("could not get the rooms: " + response.code());
        }
        // Each key serves twice: as the room name to match and as the bundle key holding that
        // room's count. For example, if the bedrooms string equals a room's plural name ignoring
        // case, that room gets the bundle's bedrooms count, or -1 if the bundle lacks it.
        int[] keys = {R.string.bedrooms, R.string.bathrooms, R.string.toilets, R.string.garage, R.string.living_room};
        ArrayList<RoomKotlin> rooms = new ArrayList<>();
        for (RoomKotlin room : response.body()) {
            for (int key : keys) {
                String name = getString(key);
                if (name.equalsIgnoreCase(room.getPluralName()) || name.equalsIgnoreCase(room.getSingularName())) {
                    // This sets the quantity on the fetched room object itself before it is added
                    // to the list.
                    room.setQuantity(bundle.getInt(name, -1));
                    rooms.add(room);
                }
            }
        }
        return Utility.getRoomsUploadArrayAsString(rooms);
    }

    @Override
    public void onProgress(Context context, UploadInfo uploadInfo) {

    }

    @Override
    public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {
        // The server's reply body is logged in preference to the exception; with neither, an empty
        // text is logged.
        Timber.d("property request not sent: %s", serverResponse != null ? serverResponse.getBodyAsString()
                : exception != null ? exception.getMessage() : "");
        stopSelf();
    }

    @Override
    public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
        // The reply body is only logged; its content is not checked before the service stops.
        Timber.d("property request sent: %s", serverResponse.getBodyAsString());
        stopSelf();
    }

    @Override
    public void onCancelled(Context context, UploadInfo uploadInfo) {
        stopSelf();
    }
}
