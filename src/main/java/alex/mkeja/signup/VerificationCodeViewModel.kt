/*
 * Holds a one-shot flag asking the fragment to return to the phone-number step. Setting it true
 * requests the move, and resetting it to false marks it handled.
 */
package alex.mkeja.signup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class VerificationCodeViewModel : ViewModel() {

    private val _navigateToCollectPhoneNumberFragment = MutableLiveData<Boolean>()
    val navigateToCollectPhoneNumberFragment: LiveData<Boolean> get() = _navigateToCollectPhoneNumberFragment

    fun navigateToCollectPhoneNumberFragmentMethod() {
        _navigateToCollectPhoneNumberFragment.value = true
    }

    fun resetNavigateToCollectPhoneNumberFragment() {
        _navigateToCollectPhoneNumberFragment.value = false
    }


}
