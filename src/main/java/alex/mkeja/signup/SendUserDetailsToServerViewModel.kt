/*
 * Builds a User from sign-in details read once from a SignInViewModel at construction, then sends
 * it with the provider and provider user id through UserRepository, exposing the single result as
 * LiveData.
 */
package alex.mkeja.signup

import alex.mkeja.userpackage.User
import alex.mkeja.userpackage.UserRepository

import android.app.Activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import timber.log.Timber

class SendUserDetailsToServerViewModel(private val activity: Activity, signInViewModel: SignInViewModel) : ViewModel() {
    private val userRepository by lazy { UserRepository(activity) }
    private val signUtil by lazy { SignUtil(activity) }
    private val username: String? = signInViewModel.getUsername()
    private val profilePic: String? = signInViewModel.getProfilePic()
    /**
     * The live phone number value takes priority, and the stored getter is used only when the
     * LiveData holds null.
     */
    private val phoneNumber: String = signInViewModel.phoneNumberLiveData.value ?: signInViewModel.getPhoneNumber()
    private val email: String? = signInViewModel.getEmail()
    private val provider: String? = signInViewModel.getProvider()
    private val providerUserId: String? = signInViewModel.getProviderUserId()

    /**
     * Function to send user details to the server
     */
    fun getDoneSendingUserDetailsToServer(): LiveData<UserRepository.RetrofitResult> = liveData {
        // Without a username no User is built, so the block ends without emitting and observers
        // receive no result.
        val user = getUserFromFirebaseCurrentUser() ?: return@liveData
        emit(userRepository.sendUserDetailsToServer(user, provider, providerUserId))
    }

    private fun getUserFromFirebaseCurrentUser(): User? {
        Timber.d("username: $username profile pic: $profilePic Phone number: $phoneNumber Email: $email Provider: $provider Provider User Id: $providerUserId")
        // Built only when username is non-null; the other fields are passed as read at
        // construction, null ones included.
        return username?.let { User(-1, phoneNumber, it, email, profilePic, "") }
    }
}
