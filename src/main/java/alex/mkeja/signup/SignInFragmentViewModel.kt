package alex.mkeja.signup

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import timber.log.Timber

/**
 * Holds the application passed in by SignInFragment's factory. SignUtil is built from it on first
 * use.
 */
class SignInFragmentViewModel(val application: Application):ViewModel() {
/**Lazy Instantiation. Will be instantiated the first time it is used*/
    val signUtil by lazy {
        Timber.d("sign util initialized")
       SignUtil(application)
    }

    /**
     * Starts true, so the sign-in views are usable until a provider flow disables them.
     */
    val enableSignInViews = MutableLiveData<Boolean>(true)

    fun disableSignInViews(){
        enableSignInViews.value = false
    }

    fun enableSignInViews(){
        enableSignInViews.value = true
    }



}
