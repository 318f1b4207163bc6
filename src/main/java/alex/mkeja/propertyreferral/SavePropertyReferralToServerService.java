/*
 * Uploads pending property referrals to the server as one multipart request. Each start collects
 * the referrals stored in the local database, adds a valid one passed in the start Intent, and
 * hands the list to sendPropertyReferrals. That method posts numbered id parameters through the
 * upload library, with this class as the status delegate. The delegate callbacks end the run:
 * success clears the stored referrals, while error or cancellation leaves them in the database,
 * and each of these outcomes stops the service.
 */
package alex.mkeja.propertyreferral;

import alex.mkeja.R;
import alex.mkeja.main.MainActivity;
import alex.mkeja.retrofit.ProgressRequestBody;
import alex.mkeja.retrofit.RetrofitBuilder;
import alex.mkeja.sqlite.DatabaseHandler;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.IBinder;
import android.util.Log;

import java.net.MalformedURLException;
import java.util.ArrayList;

import net.gotev.uploadservice.Logger;
import net.gotev.uploadservice.MultipartUploadRequest;
import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;
import net.gotev.uploadservice.UploadNotificationConfig;
import net.gotev.uploadservice.UploadStatusDelegate;

public class SavePropertyReferralToServerService extends Service implements UploadStatusDelegate,
        ProgressRequestBody.UploadCallbacks {

    private static final String TAG = "SavePropertyReferralToServerService";
    private DatabaseHandler databaseHandler;

    public SavePropertyReferralToServerService() {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Kept in a field because onCompleted, called later by the upload library, uses the same
        // handler to clear the stored referrals.
        databaseHandler = new DatabaseHandler(this);

        //collecting the stored referrals plus the one passed in
        ArrayList<PropertyReferral> referrals = new ArrayList<>(databaseHandler.getAllPropertyReferrals());

        //a sticky restart delivers a null intent
        PropertyReferral referral = intent != null ? (PropertyReferral)
                intent.getSerializableExtra(getString(R.string.property_referral)) : null;
        // The passed referral goes only into this in-memory list and is not written to the
        // database here.
        if (referral != null&&referral.isValid())
            referrals.add(referral);

        //if only there are some referrals
        if (referrals.size() > 0)
            sendPropertyReferrals(referrals);
        else
            stopSelf();

        // If the process is killed, the system recreates the service and this method runs again,
        // so referrals still in the database get another upload attempt.
        return Service.START_STICKY;
    }

    @Override
    public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {
        Log.d(TAG, "all property referrals were not uploaded");
        // Nothing is deleted on failure, so the stored referrals stay queued for a later start of
        // the service.
        stopSelf();
    }

    @Override
    public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
        //deleting property referrals from database
        databaseHandler.deleteAllPropertyReferrals();

        // The raw server reply is logged as text.
        Log.d(TAG, "all property referrals uploaded successfully. "
                + serverResponse.getBodyAsString());
        stopSelf();
    }

    @Override
    public void onProgress(Context context, UploadInfo uploadInfo) {

    }

    @Override
    public void onCancelled(Context context, UploadInfo uploadInfo) {
        Log.d(TAG, "property referrals upload cancelled");
        // As with errors, the stored referrals remain in the database after a cancellation.
        stopSelf();
    }

    /**
     * The ProgressRequestBody callbacks below take no action here; progress and results for this
     * upload arrive through the UploadStatusDelegate methods above.
     */
    @Override
    public void onProgressUpdate(int percentage) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onFinish() {

    }

    /**
     * Builds one multipart request whose parameters encode the whole list, then starts it.
     * Example: two valid referrals produce no_of_property_referrals=2 plus property_id_0,
     * referrer_id_0, property_id_1 and referrer_id_1.
     */
    private void sendPropertyReferrals(ArrayList<PropertyReferral> referrals) {
        try {

            Logger.setLogLevel(Logger.LogLevel.DEBUG);

            // The endpoint is the base URL from RetrofitBuilder plus the save-property-referral
            // path, and the library retries a failed attempt at most twice.
            MultipartUploadRequest request = new MultipartUploadRequest(this,
                    RetrofitBuilder.serverUrl("http://www.rentals.example/api/") + "save-property-referral")
                    .setNotificationConfig(getNotificationConfig())
                    .setMaxRetries(2)
                    .setDelegate(this);

            // The count covers every list entry, and each entry keeps its list index in its
            // parameter names. A skipped invalid entry therefore leaves a gap in the numbering but
            // is still counted.
            request.addParameter("no_of_property_referrals", String.valueOf(referrals.size()));

            for (int i = 0; i < referrals.size(); i++) {

                PropertyReferral referral = referrals.get(i);

                if (referral.isValid()) {
                    String propertyIdParamName = "property_id_" + i;
                    String referrerIdParamName = "referrer_id_" + i;

                    request
                            .addParameter(propertyIdParamName, String.valueOf(referral.getPropertyId()))
                            .addParameter(referrerIdParamName, String.valueOf(referral.getReferrerId()));
                }
            }


            // startUpload returns at once; the service keeps running until a delegate callback
            // calls stopSelf.
            request.startUpload();

        } catch (MalformedURLException exc) {
            exc.printStackTrace();
            // A malformed URL is only logged; no upload starts, so no delegate callback follows.
            Log.e(TAG, "Upload malformed url exception: " + exc.getMessage(), exc);
        }
    }

    //customize notifications
    protected UploadNotificationConfig getNotificationConfig() {

        final String appName = getString(R.string.app_name);

        UploadNotificationConfig config = new UploadNotificationConfig();

        // Tapping any of the upload notifications opens MainActivity. Request code 1 with
        // FLAG_UPDATE_CURRENT makes each call reuse the same PendingIntent and refresh it.
        Intent intent = new Intent(this, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                1, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        config.setTitleForAllStatuses(appName)
                .setRingToneEnabled(false)
                .setIconForAllStatuses(R.drawable.logo_notification)
                .setClickIntentForAllStatuses(pendingIntent)
                .setClearOnActionForAllStatuses(true);

        // The bracketed tokens are placeholders that the upload library replaces with live values
        // such as file counts, upload rate and progress.
        config.getProgress().message = "Synced [[UPLOADED_FILES]] of [[TOTAL_FILES]] at [[UPLOAD_RATE]]" +
                " - [[PROGRESS]]";
        config.getProgress().iconResourceID = R.mipmap.logo;
        config.getProgress().iconColorResourceID = Color.BLUE;

        config.getCompleted().message = "Sync completed successfully in [[ELAPSED_TIME]]";
        config.getCompleted().iconResourceID = R.mipmap.logo;
        config.getCompleted().iconColorResourceID = Color.GREEN;

        config.getError().message = "Error while syncing";
        config.getError().iconResourceID = R.drawable.logo_notification;
        config.getError().iconColorResourceID = Color.RED;

        config.getCancelled().message = "Sync has been cancelled";
        config.getCancelled().iconResourceID = R.drawable.logo_notification;
        config.getCancelled().iconColorResourceID = Color.YELLOW;

        // The completed, error and cancelled notifications clear themselves automatically.
        config.getCancelled().autoClear = true;
        config.getCompleted().autoClear = true;
        config.getError().autoClear = true;

        return config;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }
}
