package alex.mkeja.roomdatabases;

import alex.mkeja.servernotifications.ReadServerNotification;
import alex.mkeja.servernotifications.ReadServerNotificationDao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Holds which server notifications the user has read, until they are reported to the server.
 */
@Database(entities = {ReadServerNotification.class}, version = 1, exportSchema = false)
public abstract class ServerNotificationDatabase extends RoomDatabase {

    private static volatile ServerNotificationDatabase INSTANCE;

    public abstract ReadServerNotificationDao readServerNotificationDao();

    /**
     * One instance per process, built on the application context so it never holds an Activity.
     */
    public static ServerNotificationDatabase getInstance(Context context) {
        synchronized (ServerNotificationDatabase.class) {
            if (INSTANCE == null) {
                INSTANCE = Room.databaseBuilder(context.getApplicationContext(), ServerNotificationDatabase.class, "server_notification_database")
                        .fallbackToDestructiveMigration()
                        .build();
            }
            return INSTANCE;
        }
    }
}
