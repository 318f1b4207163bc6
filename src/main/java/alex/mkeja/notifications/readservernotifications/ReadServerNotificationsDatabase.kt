/*
 * Room database holding only the read-notification table and exposing its DAO; getInstance builds
 * one shared instance on first call and returns that same instance on every later call.
 */
package alex.mkeja.notifications.readservernotifications

import alex.mkeja.servernotifications.ReadServerNotificationKotlinDao
import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [ReadServerNotificationKotlin::class], version = 2, exportSchema = false
)
abstract class ReadServerNotificationsDatabase() : RoomDatabase() {
    abstract val readServerNotificationDaoKotlinDao: ReadServerNotificationKotlinDao

    companion object {
        /**
         * Volatile so an instance stored inside the lock is visible to other threads.
         */
        @Volatile
        private var INSTANCE: ReadServerNotificationsDatabase? = null

        fun getInstance(context: Context): ReadServerNotificationsDatabase {
            synchronized(this) {
                var instance = INSTANCE

                if (instance == null) {
                    // Built from the application context so the cached database does not keep the
                    // caller's context alive; on a schema version change the tables are dropped
                    // and recreated, losing stored read marks.
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        ReadServerNotificationsDatabase::class.java,
                        "ReadServerNotificationsDatabase"
                    )
                        .fallbackToDestructiveMigration()
                        .build()

                    INSTANCE = instance
                }
                return instance
            }
        }
    }
}
