/*
 * Holds one-shot UI events for the more menu as LiveData. Each trigger method sets a value (true,
 * or a login request code) for an observer to act on. The matching reset method sets it back to
 * null, so an observer that attaches again, for example after rotation, does not handle the event
 * twice.
 */
package alex.mkeja.morebottommenu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The view model for the more menu fragment
 */
class MoreViewModel : ViewModel() {
    private val _navigateToNotificationsLiveData = MutableLiveData<Boolean>()
    val navigateToNotificationsLiveData: LiveData<Boolean> get() = _navigateToNotificationsLiveData

    private val _showFeedbackBottomSheetLiveData = MutableLiveData<Boolean>()
    val showFeedbackBottomSheetLiveData: LiveData<Boolean> get() = _showFeedbackBottomSheetLiveData

    /**
     * Carries the request code passed to login, so the observer learns which code to use; null
     * means no request is pending.
     */
    private val _loginLiveData = MutableLiveData<Int>()
    val loginLiveData: LiveData<Int> get() = _loginLiveData

    private val _navigateToAccountEditLiveData = MutableLiveData<Boolean>()
    val navigateToAccountEditLiveData: LiveData<Boolean> get() = _navigateToAccountEditLiveData

    fun navigateToNotifications() {
        // Setting value directly, not through postValue, means these methods must run on the main
        // thread.
        _navigateToNotificationsLiveData.value = true
    }

    fun resetNavigateToNotifications() {
        _navigateToNotificationsLiveData.value = null
    }

    fun showFeedbackBottomSheet() {
        _showFeedbackBottomSheetLiveData.value = true
    }

    fun resetShowFeedbackBottomSheet() {
        _showFeedbackBottomSheetLiveData.value = null
    }

    fun login(requestCode: Int) {
        _loginLiveData.value = requestCode
    }

    fun resetLoginLiveData() {
        _loginLiveData.value = null
    }

    fun navigateToAccountEdit() {
        _navigateToAccountEditLiveData.value = true
    }

    fun resetNavigateToAccountEdit() {
        _navigateToAccountEditLiveData.value = null
    }
}
