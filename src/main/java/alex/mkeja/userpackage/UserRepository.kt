/*
 * Keeps the signed-in user's local Room record in step with the authenticated API. The server
 * calls are suspend functions that return a RetrofitResult. On success they store the user the
 * server sends back through insertUser, which launches its own coroutine on the main-dispatcher
 * scope and does not wait for the write. The user LiveData is taken from the DAO when the
 * repository is built, so observers see later inserts and deletes. Cancellation is rethrown rather
 * than wrapped, so callers' coroutine cancellation still works.
 */
package alex.mkeja.userpackage

import alex.mkeja.retrofit.RetrofitBuilder
import alex.mkeja.signup.KotlinRetrofitInterface
import alex.mkeja.userpackage.userroomdatabase.UserDaoKotlin
import alex.mkeja.userpackage.userroomdatabase.UserRoomDatabase
import alex.mkeja.utility.Utility

import android.content.Context
import android.net.Uri

import androidx.lifecycle.LiveData

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.HttpException

import timber.log.Timber

class UserRepository(private val context: Context) {

    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    private val kotlinRetrofitInterface: KotlinRetrofitInterface by lazy {
        RetrofitBuilder.getAuthKotlinRetrofitInterface(context)
    }

    private val userDatabase: UserRoomDatabase by lazy {
        UserRoomDatabase.getInstance(context)
    }

    private val authApiService: KotlinRetrofitInterface by lazy {
        RetrofitBuilder.getAuthKotlinRetrofitInterface(context)
    }

     val userDaoKotlin: UserDaoKotlin by lazy {
        userDatabase.userDaoKotlin()
    }

    var user : LiveData<User?>

    init {
        // Reading the DAO here forces the lazy database and DAO to be created during construction.
        user = userDaoKotlin.getUserLiveData()

    }

    /**
     * Callers branch on the subtype; Error keeps the original throwable for display or logging.
     */
    sealed class RetrofitResult {
        class Success : RetrofitResult()
        class Cancelled : RetrofitResult()
        data class Error(val e: Throwable) : RetrofitResult()
    }

    suspend fun sendUserDetailsToServer (user : User?, provider: String?, providerUserId: String?) : RetrofitResult {
        Timber.d("username: ${user?.username} email: ${user?.email}" + " phone number: ${user?.phoneNumber}" +
        " Profile Picture: ${user?.profilePic}" + " Provider: ${provider}" + " Provider user id: ${providerUserId}")
        try {
            // A null user, provider or providerUserId makes the !! throw NullPointerException
            // inside the try, so it comes back as Error instead of crashing.
            val retrofitResponse = kotlinRetrofitInterface.socialAuth(username = user!!.username, email = user.email, phoneNumber = user.phoneNumber, profilePicUrl = user.profilePic, provider = provider!!, providerUserId = providerUserId!! )
            Timber.d("authenticated user date: ${retrofitResponse.date}")
            // The token is saved before the user row is queued.
            retrofitResponse.saveToken(context)
            // Success may be returned before this insert finishes.
            insertUser(retrofitResponse.user)
            return RetrofitResult.Success()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            if (e is HttpException) {
                if (e.code() == 422) {
                    try {
                        // Reading the error body can throw; that is swallowed so the original
                        // HttpException is still returned.
                        Timber.d("response error: ${e.response()?.errorBody()?.string()}")
                    }catch (e: Exception) {
                        // ignore
                    }
                }
            }
            Timber.d("exception when saving user. ${e.message}")
            e.printStackTrace()
            return RetrofitResult.Error(e)
        }

    }

    fun deleteAllUsers() {
        coroutineScope.launch {
            Timber.d("delete users method call")
            userDaoKotlin.deleteAllUsers()
            Timber.d("done deleting database user")
        }
    }

     /**
      * Returns at once and does not wait for the write to finish.
      */
     fun insertUser(user: User) {
        coroutineScope.launch {
            userDaoKotlin.insertUser(user)
        }
    }

    suspend fun updateProfile(username: String?, phoneNumber: String?, email: String?, profilePicture: String?) : RetrofitResult {
        try {
            // Null text fields are sent as empty-string parts.
            val usernamePart = Utility.createPartFromString(username ?: "")
            val phoneNumberPart = Utility.createPartFromString(phoneNumber ?: "")
            val emailPart = Utility.createPartFromString(email ?: "")
            // The picture part is left out entirely when no URI string is given.
            val profilePicturePart = if (profilePicture != null) Utility.prepareFilePart("profile_picture", Uri.parse(profilePicture), context) else null
            val user = authApiService.updateProfile(usernamePart, phoneNumberPart, emailPart, profilePicturePart)
            insertUser(user)
            Timber.d("user profile update complete")
            return RetrofitResult.Success()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Timber.d("could not update user profile because: ${e.message}")
            e.printStackTrace()
            return RetrofitResult.Error(e)
        }
    }

}
