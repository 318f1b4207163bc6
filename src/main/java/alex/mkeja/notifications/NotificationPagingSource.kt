/*
 * Loads server notifications page by page for Paging 3. The id of the last notification in each
 * page is the key for the next request. The first load has no key and sends an empty string. Each
 * request asks for PROPERTIES_LOAD_BATCH_SIZE items, and paging runs only forward because prevKey
 * is null. IO and HTTP failures become LoadResult.Error, which lets the paging UI show the error
 * or retry.
 */
package alex.mkeja.notifications

import alex.mkeja.notifications.readservernotifications.ReadServerNotificationKotlin
import alex.mkeja.signup.KotlinRetrofitInterface
import alex.mkeja.subscriptionplans.Plan
import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException
import retrofit2.HttpException
import timber.log.Timber

class NotificationPagingSource(private val apiService: KotlinRetrofitInterface) : PagingSource<String, ServerNotificationKotlin>() {
    override suspend fun load(params: LoadParams<String>): LoadResult<String, ServerNotificationKotlin> {
        val index = params.key ?: ""
        Timber.d("index: $index")
        return try {
            val notifications = apiService.getServerNotifications(index, Plan.PaymentConstants.PROPERTIES_LOAD_BATCH_SIZE)
            var sampleNotificationsString = ""
            // Builds an id_readTime string for logging only; the !! throws if any returned
            // notification has no id.
            notifications.map { ReadServerNotificationKotlin(it.id!!, System.currentTimeMillis()) }
                    .forEach { sampleNotificationsString += "${it.notificationId}_${it.readTime}," }
            Timber.d("Sample notifications string $sampleNotificationsString")

            // Ids [a, b, c] give next key c; an empty page gives null, which tells Paging there
            // are no further pages.
            val nextKey = notifications.map { it.id }.lastOrNull()
            Timber.d("next key: $nextKey")
            Timber.d("loading successful: Size: ${notifications.size}")
            LoadResult.Page(data = notifications, prevKey = null, nextKey = nextKey)
        } catch (e: IOException) {
            Timber.d("Could not load notifications because: (IOException): ${e.message}")
            LoadResult.Error(e)
        } catch (e: HttpException) {
            Timber.d("Could not load notifications because: (HttpException): ${e.message}")
            LoadResult.Error(e)
        }
    }

    // A refresh starts again from the first page (no key), as the early Paging 3 default did.
    override fun getRefreshKey(state: PagingState<String, ServerNotificationKotlin>): String? = null
}
