/*
 * Creates SendUserDetailsToServerViewModel for ViewModelProvider, passing it the activity and
 * SignInViewModel held by this factory.
 */
package alex.mkeja.signup

import android.app.Activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SendUserDetailsToServerViewModelFactory(
    private val activity: Activity,
    private val signInViewModel: SignInViewModel
) : ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts the exact class or any supertype, such as ViewModel itself; any other class
        // falls through to the exception.
        if (modelClass.isAssignableFrom(SendUserDetailsToServerViewModel::class.java)){
            return SendUserDetailsToServerViewModel(activity, signInViewModel) as T
        }
        throw IllegalArgumentException("Unknown view model")
    }

}
