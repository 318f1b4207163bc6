/*
 * Repository for notification data. It runs Room DAO writes for ReadServerNotification records on
 * background AsyncTasks, and it fetches server notifications through Retrofit, handing the result
 * to an OnActivityResultListener as an Intent. The constructor gets the DAO once from the
 * ServerNotificationDatabase singleton and passes it to each task. The write methods return before
 * the DAO call runs and offer no completion callback. AsyncTask.execute uses a serial executor, so
 * writes run in the order they are submitted.
 */
package alex.mkeja.servernotifications;

import alex.mkeja.R;
import alex.mkeja.listeners.OnActivityResultListener;
import alex.mkeja.retrofit.RetrofitBuilder;
import alex.mkeja.roomdatabases.ServerNotificationDatabase;
import alex.mkeja.utility.Utility;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ServerNotificationRepository {


    /**
     * Set once in the constructor and then shared by every task this class starts.
     */
    public ReadServerNotificationDao readServerNotificationDao;

    public ServerNotificationRepository(Application application) {

        // Built from the Application, so the database does not hold on to an activity.
        ServerNotificationDatabase serverNotificationDatabase = ServerNotificationDatabase.getInstance(application);
        readServerNotificationDao = serverNotificationDatabase.readServerNotificationDao();

    }

    public void insertReadServerNotification(ReadServerNotification readServerNotification) {

        // execute passes its argument as a varargs array, and doInBackground reads element 0.
        new InsertReadServerNotificationAsyncTask(readServerNotificationDao).execute(readServerNotification);
    }

    public void insertMultipleReadServerNotifications(List<ReadServerNotification> readServerNotifications) {

        // The whole list travels as a single vararg element and is inserted in one DAO call.
        new InsertMultipleReadServerNotificationsAsyncTask(readServerNotificationDao).execute(readServerNotifications);
    }

    public void deleteReadServerNotification(ReadServerNotification readServerNotification) {

        new DeleteReadServerNotificationAsyncTask(readServerNotificationDao).execute(readServerNotification);
    }

    public void deleteServerNotificationUsingId(String notificationId) {

        new DeleteReadServerNotificationUsingIdAsyncTask(readServerNotificationDao).execute(notificationId);
    }

    public void deleteAllReadServerNotifications() {

        new DeleteAllReadServerNotificationsAsyncTask(readServerNotificationDao).execute();
    }

    /**
     * The request is asynchronous, so the listener is called later, once per request: with
     * RESULT_OK on success or through a Utility error helper otherwise. A successful empty list
     * still gives RESULT_OK but with no extra, so the receiver must treat a missing extra as no
     * notifications.
     */
    void getServerNotifications(Activity activity, final int requestCode, OnActivityResultListener listener) {

        RetrofitBuilder.getAuthApiInterface(activity)
                .getServerNotifications(null, -1, -1)
                .enqueue(new Callback<List<ServerNotification>>() {
                    @Override
                    public void onResponse(Call<List<ServerNotification>> call, Response<List<ServerNotification>> response) {

                        if (response.isSuccessful()) {

                            List<ServerNotification> serverNotifications = response.body();

                            Timber.d("on response successful. Size: %s", serverNotifications.size());

                            Intent data = new Intent();
                            if (serverNotifications.size() > 0) {
                                Timber.d("serverNotifications of size: %s fetched", serverNotifications.size());

                                // The body is copied into a new ArrayList before it is put into
                                // the extra.
                                data.putExtra(activity.getString(R.string.notifications), new ArrayList<>(serverNotifications));
                            }

                            listener.onActivityResult(requestCode, Activity.RESULT_OK, data);

                        } else {

                            // Reading errorBody can throw IOException. If it succeeds, the
                            // response-error helper is used; if it throws, the exception helper is
                            // used, so the listener is told exactly once either way.
                            try {
                                Timber.d("could not get property serverNotifications because : %s", response.errorBody().string());
                                Utility.callRemoteCallListenerErrorOnResponseError(activity, response, requestCode, listener);
                            } catch (IOException exception) {

                                Utility.callRemoteCallListenerErrorOnResponseException(activity, exception, requestCode, listener);
                                exception.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ServerNotification>> call, Throwable t) {
                        // Runs before the listener is told of the failure, so no-connection
                        // handling happens first.
                        Utility.handleNoInternet(activity, t);
                        Timber.d("get all properties error: %s", t.getMessage());
                        t.printStackTrace();
                        Utility.callRemoteCallListenerErrorOnResponseException(activity, t, requestCode, listener);
                    }
                });


    }

    /**
     * Static nested classes hold no reference to the repository instance, so a running task keeps
     * only the DAO.
     */
    private static class InsertReadServerNotificationAsyncTask extends AsyncTask<ReadServerNotification, Void, Void> {


        private ReadServerNotificationDao readServerNotificationDao;

        private InsertReadServerNotificationAsyncTask(ReadServerNotificationDao readServerNotificationDao) {
            this.readServerNotificationDao = readServerNotificationDao;
        }

        @Override
        protected Void doInBackground(ReadServerNotification... readServerNotifications) {
            Timber.d("insert read in app notification async task called");
            readServerNotificationDao.insertReadServerNotification(readServerNotifications[0]);
            return null;
        }
    }

    private static class InsertMultipleReadServerNotificationsAsyncTask extends AsyncTask<List<ReadServerNotification>, Void, Void> {


        private ReadServerNotificationDao readServerNotificationDao;

        private InsertMultipleReadServerNotificationsAsyncTask(ReadServerNotificationDao readServerNotificationDao) {
            this.readServerNotificationDao = readServerNotificationDao;
        }

        @SafeVarargs
        @Override
        protected final Void doInBackground(List<ReadServerNotification>... lists) {
            List<ReadServerNotification> readServerNotifications = lists[0];
            readServerNotificationDao.insertMultipleReadServerNotifications(readServerNotifications);
            return null;
        }
    }

    private static class DeleteReadServerNotificationAsyncTask extends AsyncTask<ReadServerNotification, Void, Void> {


        private ReadServerNotificationDao readServerNotificationDao;

        private DeleteReadServerNotificationAsyncTask(ReadServerNotificationDao readServerNotificationDao) {
            this.readServerNotificationDao = readServerNotificationDao;
        }

        @Override
        protected Void doInBackground(ReadServerNotification... readServerNotifications) {
            readServerNotificationDao.deleteReadServerNotification(readServerNotifications[0]);
            return null;
        }
    }

    /**
     * Deletes by id string alone, so the caller needs no full ReadServerNotification object.
     */
    private static class DeleteReadServerNotificationUsingIdAsyncTask extends AsyncTask<String, Void, Void> {


        private ReadServerNotificationDao readServerNotificationDao;

        private DeleteReadServerNotificationUsingIdAsyncTask(ReadServerNotificationDao readServerNotificationDao) {
            this.readServerNotificationDao = readServerNotificationDao;
        }

        @Override
        protected Void doInBackground(String... strings) {
            readServerNotificationDao.deleteReadServerNotificationUsingId(strings[0]);
            Timber.d("Read in app notification with id: %s deleted", strings[0]);
            return null;
        }
    }


    /**
     * Takes no parameters, so execute() is called with no arguments and the task clears the whole
     * table through the DAO.
     */
    private static class DeleteAllReadServerNotificationsAsyncTask extends AsyncTask<Void, Void, Void> {


        private ReadServerNotificationDao readServerNotificationDao;

        private DeleteAllReadServerNotificationsAsyncTask(ReadServerNotificationDao readServerNotificationDao) {
            this.readServerNotificationDao = readServerNotificationDao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            readServerNotificationDao.deleteAllReadServerNotifications();
            return null;
        }
    }
}
