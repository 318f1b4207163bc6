/*
 * Fetches the list of common land sizes from the authenticated Retrofit service. It returns null
 * when the call fails, so callers can tell a failure from an empty list.
 */
package alex.mkeja.landsize

import alex.mkeja.retrofit.RetrofitBuilder
import alex.mkeja.signup.KotlinRetrofitInterface
import android.content.Context
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

class LandSizeRepository(private val context: Context) {

    private val authApiService: KotlinRetrofitInterface by lazy {
        RetrofitBuilder.getAuthKotlinRetrofitInterface(context)
    }

    suspend fun getCommonLandSizes(): List<LandSize>? {
        return try{
            val response = authApiService.getCommonLandSizes()

            Timber.d("fetch common land sizes successful. Size: ${response.size} ")

            response

        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable){
            Timber.d("could not fetch common land sizes because: ${e.message}")
            e.printStackTrace()

            null
        }
    }

}
