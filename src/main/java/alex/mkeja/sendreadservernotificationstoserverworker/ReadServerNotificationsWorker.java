/*
 * Runs as a WorkManager job. It reads every stored read-notification row straight from the table
 * with a raw query and posts the rows in one synchronous Retrofit call. Only after a successful
 * response does it delete those same ids through the DAO. The steps run in that order on the
 * thread WorkManager gives doWork, which is why the blocking execute() call is acceptable here.
 */
package alex.mkeja.sendreadservernotificationstoserverworker;

import alex.mkeja.retrofit.RetrofitBuilder;
import alex.mkeja.retrofit.ServerResponse;
import alex.mkeja.roomdatabases.ServerNotificationDatabase;
import alex.mkeja.servernotifications.ReadServerNotificationDao;

import android.content.Context;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import timber.log.Timber;

/**
 * Sends the read server notifications stored in ServerNotificationDatabase to the server in one
 * mark-multiple-notifications-as-read request, as "notificationId_readTime" entries joined by
 * commas, then deletes the rows that were sent. Rows stored while the request runs stay for the
 * next run. A failed request is retried later by WorkManager.
 */
public class ReadServerNotificationsWorker extends Worker {

    /**
     * Kept from the constructor for the database and Retrofit lookups in doWork.
     */
    private final Context context;

    public ReadServerNotificationsWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        ServerNotificationDatabase database = ServerNotificationDatabase.getInstance(context);

        List<String> ids = new ArrayList<>();
        StringBuilder notificationArray = new StringBuilder();
        // The column order in the SELECT fixes the indexes read below: id at 0, readTime at 1. For
        // example, rows ("n1", 100) and ("n2", 250) build "n1_100,n2_250" and ids [n1, n2].
        try (Cursor cursor = database.query(
                "SELECT `serverNotificationId`, `readTime` FROM `ReadServerNotification`", null)) {
            while (cursor.moveToNext()) {
                String id = cursor.getString(0);
                long readTime = cursor.getLong(1);
                // A comma is added only between entries, so the string never starts or ends with
                // one.
                if (notificationArray.length() > 0) notificationArray.append(',');
                notificationArray.append(id).append('_').append(readTime);
                ids.add(id);
            }
        }

        // Nothing stored, nothing to send.
        if (ids.isEmpty()) return Result.success();

        Timber.d("sending %s read notifications: %s", ids.size(), notificationArray);
        try {
            // ids.size() is sent as the count, which equals the number of comma-separated entries.
            Response<ServerResponse> response = RetrofitBuilder.getAuthApiInterface(context)
                    .markMultipleInAppNotificationsAsRead(ids.size(), notificationArray.toString())
                    .execute();
            if (!response.isSuccessful()) {
                Timber.d("could not send read notifications. Code: %s", response.code());
                // No rows are deleted on failure, so the retry resends them together with any rows
                // stored since.
                return Result.retry();
            }
        } catch (IOException e) {
            Timber.d("could not send read notifications because: %s", e.getMessage());
            return Result.retry();
        }

        ReadServerNotificationDao readServerNotificationDao = database.readServerNotificationDao();
        // Each id is deleted with a separate DAO call, and only once the server has accepted the
        // batch.
        for (String id : ids) {
            readServerNotificationDao.deleteReadServerNotificationUsingId(id);
        }
        Timber.d("read notifications sent and removed");
        return Result.success();
    }
}
