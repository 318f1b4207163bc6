/*
 * Holds a phone number's validation and formatting results as LiveData for the capture screen to
 * observe. Validation posts a Boolean, formatting posts the rewritten number, and the screen
 * clears each value after handling it.
 */
package alex.mkeja.verifyphonenumber

import alex.mkeja.userpackage.accountedit.isValidPhoneNumber

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CapturePhoneNumberViewModel : ViewModel() {

    private val _isPhoneNumberValidLiveData = MutableLiveData<Boolean>()
    val isPhoneNumberValidLiveData: LiveData<Boolean>
        get() = _isPhoneNumberValidLiveData

    private val _formatPhoneNumberLiveData = MutableLiveData<String>()
    val formatPhoneNumberLiveData: LiveData<String>
        get() = _formatPhoneNumberLiveData

    /**
     * Setting the value to null makes the null-checking observers skip it, so each result is
     * handled only once.
     */
    fun resetValidatePhoneNumberLiveData() {
        _isPhoneNumberValidLiveData.value = null
    }

    fun resetFormatPhoneNumberLiveData() {
        _formatPhoneNumberLiveData.value = null
    }

    /**
     * Replaces a leading '0' with the +254 prefix, so "0712345678" becomes "+254712345678". Other
     * numbers pass through unchanged, and the result is both posted and returned.
     */
    fun formatPhoneNumberMethod(phoneNumber: String): StringBuilder {
        val phoneMutable = StringBuilder(phoneNumber)

        // first we verify if the number loaded in the edit text begins with '0'
        if (phoneMutable[0] == '0') {
            // first replace the 0 with +254 starting at position 0 and ending before 1
            phoneMutable.replace(0, 1, "+254")
        }
        _formatPhoneNumberLiveData.value = phoneMutable.toString()
        return phoneMutable
    }

    fun validatePhoneNumber(phoneNumber: String) {
        _isPhoneNumberValidLiveData.value = phoneNumber.isValidPhoneNumber()
    }
}
