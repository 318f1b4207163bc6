/*
 * Sends the FCM registration token to the backend through the auth Retrofit interface on a
 * background coroutine.
 */
package alex.mkeja.firebase

import alex.mkeja.retrofit.RetrofitBuilder
import alex.mkeja.signup.KotlinRetrofitInterface

import android.content.Context

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

class FirebaseTokenRepository(private val context: Context) {

    private val authApiService: KotlinRetrofitInterface by lazy {
        RetrofitBuilder.getAuthKotlinRetrofitInterface(context)
    }

    fun sendFirebaseTokenToServer(token: String) {
        // A new scope for each call, not tied to any lifecycle: the request runs fire-and-forget
        // and the caller gets no result.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                authApiService.sendFirebaseTokenToServer(token)
                Timber.d("token successfully sent to server")
            } catch (e: Throwable) {
                Timber.d("Error while sending firebase token to server: ${e.message}")
                e.printStackTrace()
            }
        }
    }
}
