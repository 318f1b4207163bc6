/*
 * Uploads a list of read notifications to the server as a single multipart request through the
 * gotev upload service, then stops itself. Each start intent carries the list as a serializable
 * extra; onStartCommand stores it in a field and then builds the request from that field, so the
 * field must be set first. The service registers itself as the upload's status delegate.
 * Completion, error or cancellation each end the service from the callbacks at the bottom.
 */
package alex.mkeja.servernotifications;

import alex.mkeja.R;
import alex.mkeja.retrofit.RetrofitBuilder;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.net.MalformedURLException;
import java.util.ArrayList;

import net.gotev.uploadservice.MultipartUploadRequest;
import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;
import net.gotev.uploadservice.UploadNotificationConfig;
import net.gotev.uploadservice.UploadStatusDelegate;

import timber.log.Timber;

public class SendListOfReadServerNotificationsToServerService extends Service implements UploadStatusDelegate {


    /**
     * Replaced by the list from each start intent; the upload builder reads this field, not a
     * parameter.
     */
    private ArrayList<ReadServerNotification> readServerNotifications = new ArrayList<>();
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
       // The system can pass a null intent when it restarts a sticky service, so there is no list
       // to send and only this start id is stopped.
       if (intent == null) {
           stopSelf(startId);
           return START_NOT_STICKY;
       }

       readServerNotifications = (ArrayList<ReadServerNotification>) intent.getSerializableExtra(getString(R.string.in_app_notifications));
       sendMultipleReadInAppNotificationsToServer();


        // START_STICKY asks the system to recreate the service if it is killed, which is why the
        // null-intent branch above exists.
        return START_STICKY;
    }

    private void sendMultipleReadInAppNotificationsToServer() {

        MultipartUploadRequest multipartUploadRequest;
        try {
            // The constructor throws MalformedURLException if the joined URL is invalid.
            // setMaxRetries(2) lets the library retry a failed upload up to twice before it
            // reports an error.
            multipartUploadRequest = new MultipartUploadRequest(this, RetrofitBuilder.serverUrl("http://www.app-host.example/api/") + "mark-multiple-in-app-notifications-as-read")
                    .setNotificationConfig(new UploadNotificationConfig())
                    .setDelegate(this)
                    .setMaxRetries(2);
            Timber.d("Notifications size : %s", readServerNotifications.size());

            // Each notification is sent as an indexed pair: id_<i> and read_time_<i>
            multipartUploadRequest.addParameter("no_of_notifications", String.valueOf(readServerNotifications.size()));
            // Indices run from 0 to size - 1, so the count matches the pairs; for example, two
            // notifications send no_of_notifications=2 plus id_0, read_time_0, id_1 and
            // read_time_1.
            for (int i = 0; i < readServerNotifications.size(); i++) {
                ReadServerNotification readServerNotification = readServerNotifications.get(i);
                multipartUploadRequest.addParameter("id_" + i, String.valueOf(readServerNotification.getServerNotificationId()));
                multipartUploadRequest.addParameter("read_time_" + i, String.valueOf(readServerNotification.getReadTime()));
            }

            // The upload runs in the background; its result arrives only through the delegate
            // callbacks below.
            multipartUploadRequest.startUpload();

        } catch (MalformedURLException exception) {
            // Only the stack trace is printed here and no upload is started, so no delegate
            // callback follows.
            exception.printStackTrace();
        }

    }

    private void sendMultipleReadInAppNotificationsToServerUsingRetrofit() {

        for (int i = 0; i < readServerNotifications.size(); i++) {

        }
    }

    @Override
    public void onProgress(Context context, UploadInfo uploadInfo) {

    }

    @Override
    public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {

        // stopSelf() with no start id stops the service whatever starts are still pending, and
        // each final outcome calls it.
        Timber.d("On Error");
        stopSelf();
    }

    @Override
    public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {

        Timber.d("On Completed");
        stopSelf();
    }

    @Override
    public void onCancelled(Context context, UploadInfo uploadInfo) {
        Timber.d("On Cancelled");
        stopSelf();
    }
}
