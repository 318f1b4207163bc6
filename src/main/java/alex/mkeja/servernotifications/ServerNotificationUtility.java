/*
 * Records which server notifications the user has read and keeps the server in step with them.
 * Marking a notification stores it locally through the repository, while the listener observes the
 * stored read list and, on each non-empty change, schedules a one-time
 * ReadServerNotificationsWorker run through WorkManager. The observer is bound to the activity's
 * lifecycle, so the activity passed in must also be a LifecycleOwner.
 */
package alex.mkeja.servernotifications;

import alex.mkeja.roomdatabases.ServerNotificationDatabase;
import alex.mkeja.sendreadservernotificationstoserverworker.ReadServerNotificationsWorker;
import alex.mkeja.utility.Utility;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.work.Constraints;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.List;

import timber.log.Timber;

public class ServerNotificationUtility
{
    public static void markServerNotificationAsRead(Activity activity, ReadServerNotification readServerNotification)
    {
        new ServerNotificationRepository(activity.getApplication())
                .insertReadServerNotification(readServerNotification);
    }

    /**
     * The activity is cast to LifecycleOwner, so passing an activity that is not one throws
     * ClassCastException; the observation stops when that activity's lifecycle is destroyed.
     */
    public static void listenAndMarkServerNotificationsAsReadOnTheServer(Activity activity)
    {
        //Observe the read server notifications stored in the database and
        //schedule a worker to send them to the server whenever they change

        ServerNotificationDatabase.getInstance(activity)
                .readServerNotificationDao().getAllReadServerNotifications().observe((LifecycleOwner) activity, new Observer<List<ReadServerNotification>>()
        {
            @Override
            public void onChanged(List<ReadServerNotification> readServerNotifications)
            {
                // An empty or invalid list schedules nothing, so clearing the table does not start
                // a worker.
                if (Utility.isListValid(readServerNotifications))
                {
                    Timber.d("read in app notifications list changed size: %s", readServerNotifications.size());

                    //enqueue a one time worker that sends the read notifications to the server

                    Constraints constraints = new Constraints.Builder().build();
                    OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(ReadServerNotificationsWorker.class)
                            .setConstraints(constraints)
                            .build();
                    // Plain enqueue, not unique work, so every qualifying change adds another
                    // request, and several quick changes can queue several workers.
                    WorkManager.getInstance(activity).enqueue(oneTimeWorkRequest);
                }
            }
        });
    }
}
