/*
 * Holds a one-shot navigation flag: a trigger sets it true, and the observing fragment navigates
 * back to phone-number capture, then resets it.
 */
package alex.mkeja.verifyphonenumber

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PhoneNumberVerificationCodeViewModel : ViewModel() {
    private val _navigateToCollectPhoneNumberFragment = MutableLiveData<Boolean>()
    val navigateToCollectPhoneNumberFragment: LiveData<Boolean>
        get() = _navigateToCollectPhoneNumberFragment

    fun navigateToCollectPhoneNumberFragmentMethod() {
        _navigateToCollectPhoneNumberFragment.value = true
    }

    /**
     * Resetting matters because LiveData replays its last value to new observers, so a re-created
     * view would navigate again.
     */
    fun resetNavigateToCollectPhoneNumberFragment() {
        _navigateToCollectPhoneNumberFragment.value = false
    }
}
