/*
 * Room data-access interface for locally stored read-notification rows, addressed by
 * notificationId in its deletes. Rows can be added one at a time or in a loop, removed by entity,
 * by id, by a set of ids or all at once, and read either as observable LiveData or as a one-shot
 * list. Inserts use IGNORE, so a row that clashes with an existing key is skipped, not replaced.
 */
package alex.mkeja.servernotifications

import alex.mkeja.notifications.readservernotifications.ReadServerNotificationKotlin
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ReadServerNotificationKotlinDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertReadServerNotificationKotlin(readServerNotification: ReadServerNotificationKotlin)

    /**
     * Calls the single insert once per element with no enclosing transaction, so a failure partway
     * leaves the earlier rows stored; duplicates are skipped by the IGNORE strategy.
     */
    suspend fun insertMultipleReadServerNotificationKotlins(readServerNotifications: List<ReadServerNotificationKotlin>) {
        readServerNotifications.forEach {
            insertReadServerNotificationKotlin(it)
        }
    }

    @Query("DELETE FROM ReadServerNotificationKotlin WHERE notificationId = :id")
    suspend fun deleteReadServerNotificationKotlinUsingId(id: String)

    @Delete
    suspend fun deleteReadServerNotificationKotlin(readServerNotification: ReadServerNotificationKotlin)

    @Query("DELETE FROM ReadServerNotificationKotlin WHERE notificationId IN(:ids)")
    suspend fun deleteMultipleReadServerNotificationKotlins(ids: Array<String>)

    /**
     * LiveData re-emits whenever the table changes, unlike the one-shot list query below.
     */
    @Query("SELECT * FROM ReadServerNotificationKotlin")
    fun getAllReadServerNotifications(): LiveData<List<ReadServerNotificationKotlin>>


    /**
     * Declared nullable, so callers check for null as well as empty.
     */
    @Query("SELECT * FROM ReadServerNotificationKotlin")
    suspend fun getAllReadServerNotificationsAsList(): List<ReadServerNotificationKotlin>?

    @Query("DELETE FROM ReadServerNotificationKotlin")
    suspend fun deleteAllReadServerNotifications()


}
