/*
 * Holds two one-shot LiveData events for EditEmailFragment: the result of checking an email, and a
 * request to navigate. Setters post true or a validity result, and the reset methods put each back
 * to null.
 */
package alex.mkeja.userpackage.accountedit

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class EditEmailViewModel : ViewModel() {

    private val _navigateToAccountEdit = MutableLiveData<Boolean?>()
            val navigateToAccountEdit: LiveData<Boolean?>
            get() = _navigateToAccountEdit

    private val _isEmailValid = MutableLiveData<Boolean?>()
            val isEmailValid: LiveData<Boolean?>
            get() = _isEmailValid


    fun validateEmail(email: String) {
        // matches() needs the whole string to fit the pattern, so leading or trailing spaces fail.
        _isEmailValid.value = Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    fun resetIsEmailValid() {
        _isEmailValid.value = null
    }

    fun navigateToAccountEdit() {
        _navigateToAccountEdit.value = true
    }

    fun resetNavigateToAccountEdit() {
        _navigateToAccountEdit.value = null
    }

}
