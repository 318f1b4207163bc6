/*
 * Checks and formats a phone number. Each result goes out through a LiveData that the screen
 * observes and then clears with the matching reset method. Validation must pass first, because
 * formatting reads the first character and needs a non-empty string.
 */
package alex.mkeja.signup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import timber.log.Timber

class CollectPhoneNumberViewModel : ViewModel() {



    private val _isPhoneNumberValidLiveData = MutableLiveData<Boolean>()

    val isPhoneNumberValidLiveData: LiveData<Boolean>
        get() = _isPhoneNumberValidLiveData

    /**
     * Setting null marks the result as handled; the fragment's observer skips null values.
     */
    fun resetValidatePhoneNumberLiveData(){
        _isPhoneNumberValidLiveData.value = null
    }


    private val _formatPhoneNumberLiveData = MutableLiveData<String>()

    val formatPhoneNumberLiveData: LiveData<String>
        get() = _formatPhoneNumberLiveData

    fun resetFormatPhoneNumberLiveData(){
        _formatPhoneNumberLiveData.value = null
    }

    /**
     * Replaces only a leading '0' with "+254", so "0712345678" becomes "+254712345678". A number
     * that starts with '+' is left as it is. The result is both published and returned.
     */
    fun formatPhoneNumberMethod(phoneNumber: String) : StringBuilder {
        val phoneNumberStringBuilder = StringBuilder(phoneNumber)

        // Replace a leading local zero with the country code
        if(phoneNumberStringBuilder[0] == '0'){
            phoneNumberStringBuilder.replace(0, 1, "+254")
        }

        _formatPhoneNumberLiveData.value = phoneNumberStringBuilder.toString()

        return  phoneNumberStringBuilder

    }




    fun validatePhoneNumber(phoneNumber: String?) {

        Timber.d("phone number passed to validate method: $phoneNumber")
        // The number must be at least 10 characters long, so "0712345678" passes this check while
        // "071234567" fails. The loop below then checks each character, so "+254712345678" passes
        // and "0712-45678" fails.
        if (phoneNumber == null || phoneNumber.length < 10) {
            _isPhoneNumberValidLiveData.value = false
            Timber.d("phone number is not valid 1")
        } else{

            for ((i, character) in phoneNumber.toCharArray().withIndex()){
                // Only digits and '+' are accepted, with '+' allowed only as the first character.
                if (!character.isDigit() && !(character == '+' && i == 0)){
                    _isPhoneNumberValidLiveData.value = false
                    Timber.d("phone number is not valid 2")
                    return
                }
            }
            Timber.d("phone number is valid ")
            _isPhoneNumberValidLiveData.value = true

        }

    }
}
