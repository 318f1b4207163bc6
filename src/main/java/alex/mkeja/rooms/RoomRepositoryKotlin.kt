/*
 * Wraps two lazily built Retrofit services so coroutine callers get plain results instead of
 * exceptions. Listing rooms uses the unauthenticated service and returns null on failure. Updating
 * rooms uses the authenticated service and turns the server's status code into a Success or Error
 * result. Both calls rethrow coroutine cancellation so a cancelled scope still stops.
 */
package alex.mkeja.rooms

import alex.mkeja.R
import alex.mkeja.retrofit.RetrofitBuilder
import alex.mkeja.retrofit.RetrofitResult
import alex.mkeja.retrofit.ServerResponse
import alex.mkeja.signup.KotlinRetrofitInterface
import android.content.Context
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

class RoomRepositoryKotlin(private val context: Context) {
    /**
     * Built on first use with the stored context, so constructing the repository sets up no
     * service.
     */
    private val authApiService: KotlinRetrofitInterface by lazy {
        RetrofitBuilder.getAuthKotlinRetrofitInterface(context)
    }

    private val unAuthenticatedApiService: KotlinRetrofitInterface by lazy {
        RetrofitBuilder.getUnAuthenticatedKotlinInterface()
    }

    suspend fun getAllRooms(): List<RoomKotlin>? {
        return try {
            val rooms = unAuthenticatedApiService.getAllRooms()
            Timber.d("fetch all rooms successful. Size: ${rooms.size}")
            rooms
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Timber.e(e,"could not fetch all rooms because: ${e.message}")
            e.printStackTrace()
            null
        }
    }

    suspend fun updateRooms(propertyId: Int, rooms: String): RetrofitResult {
        return try {
            val response: ServerResponse = authApiService.updateRooms(propertyId, rooms)
            // A response code of 0 means success; any other code, such as 1, becomes an Error
            // carrying the server's message.
            if (response.response == 0) {
                RetrofitResult.Success()
            } else {
                RetrofitResult.Error(Exception(response.message), response.message)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            Timber.d("could not update rooms because: ${t.message}")
            t.printStackTrace()
            // Network or parsing failures surface a localized failure string rather than the
            // exception text.
            RetrofitResult.Error(t, context.getString(R.string.sign_up_failure_message))
        }
    }

}
