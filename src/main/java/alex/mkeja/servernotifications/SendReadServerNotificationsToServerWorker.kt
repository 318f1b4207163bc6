/*
 * WorkManager coroutine worker that takes a snapshot of all stored read-notification rows, joins
 * them into one string, and posts it through the repository. Only on success does it delete the
 * rows, and only the ids from that snapshot. Rows inserted while the request is in flight stay
 * stored for a later run.
 */
package alex.mkeja.servernotifications

import alex.mkeja.notifications.readservernotifications.ReadServerNotificationsDatabase
import alex.mkeja.retrofit.RetrofitResult
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import timber.log.Timber

class SendReadServerNotificationsToServerWorker(val context: Context, params: WorkerParameters) : CoroutineWorker(context, params){

    private val readServerNotificationKotlinDao by lazy {
        ReadServerNotificationsDatabase.getInstance(context).readServerNotificationDaoKotlinDao
    }
    private val readServerNotificationRepository by lazy {
        ReadServerNotificationRepository(context)
    }


    override suspend fun doWork(): Result {
        val list = readServerNotificationKotlinDao.getAllReadServerNotificationsAsList()
        Timber.d("no of stored notifications: ${list?.size}")

        // A missing or empty table ends as failure rather than success, and the network is not
        // contacted.
        if (list == null || list.isEmpty()) return Result.failure()

        // Comma-separated "notificationId_readTime" entries
        var readNotifications  = ""
        list.forEach {
            val entry = "${it.notificationId}_${it.readTime}"
            readNotifications += "$entry,"
        }
        // Drops the trailing comma: rows ("a", 10) and ("b", 20) build "a_10,b_20," and become
        // "a_10,b_20".
        readNotifications = readNotifications.dropLast(1)

        Timber.d("Notifications string: $readNotifications")
        // Error and Cancelled both map to failure, so nothing is deleted and the rows remain for a
        // later send.
        return when(readServerNotificationRepository.markMultipleServerNotificationsAsRead(readNotifications)){
            is RetrofitResult.Success -> {
                // Ids come from the sent snapshot, not a fresh query, so only rows included in the
                // request are removed.
                val ids = list.map{it.notificationId}.toTypedArray()
                readServerNotificationKotlinDao.deleteMultipleReadServerNotificationKotlins(ids)
                Result.success()
            }
            is RetrofitResult.Cancelled -> Result.failure()
            is RetrofitResult.Error -> Result.failure()
        }
    }

}
