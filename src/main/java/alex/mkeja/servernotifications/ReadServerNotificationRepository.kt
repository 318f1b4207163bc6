/*
 * Sends a comma-joined batch of read markers to the server through an authenticated Retrofit
 * interface and reports the outcome as a RetrofitResult. Any non-cancellation failure becomes an
 * Error value instead of escaping.
 */
package alex.mkeja.servernotifications

import alex.mkeja.retrofit.RetrofitBuilder
import alex.mkeja.retrofit.RetrofitResult
import alex.mkeja.signup.KotlinRetrofitInterface
import android.content.Context
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

class ReadServerNotificationRepository(private val context: Context) {

    /**
     * Built lazily, so the Retrofit service is only created on the first send.
     */
    private val authApiService: KotlinRetrofitInterface by lazy {
        RetrofitBuilder.getAuthKotlinRetrofitInterface(context)
    }

    /**
     * Every thrown failure except cancellation becomes RetrofitResult.Error; cancellation is rethrown. This
     * method never returns Cancelled.
     */
    suspend fun markMultipleServerNotificationsAsRead(readNotifications: String): RetrofitResult {
        return try {
            val response = authApiService.markMultipleServerNotificationsAsRead(readNotifications)
            Timber.d("read server notifications sent successfully. ${response.message}")
            RetrofitResult.Success()
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working; the Throwable branch below would
            // otherwise swallow it and report a plain Error.
            throw e
        } catch (e: Throwable) {
            Timber.d("could not send read server notifications to server because: ${e.message}")
            e.printStackTrace()
            RetrofitResult.Error(e)
        }
    }
}
