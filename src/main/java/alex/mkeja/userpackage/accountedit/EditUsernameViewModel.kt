/*
 * Holds two one-shot screen signals as nullable LiveData: whether the typed username is
 * acceptable, and a request to go to account edit. An observer acts on true or false, then calls
 * the matching reset so null marks the signal as handled and a later observation does not see the
 * old value.
 */
package alex.mkeja.userpackage.accountedit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class EditUsernameViewModel: ViewModel() {

	private val _navigateToAccountEdit= MutableLiveData<Boolean?>()
	val navigateToAccountEdit: LiveData<Boolean?>
		get() = _navigateToAccountEdit

	private val _isUsernameValid = MutableLiveData<Boolean?>()
	val isUsernameValid: LiveData<Boolean?>
		get() = _isUsernameValid

	fun validateUsername(username: String){
		// Only emptiness is checked, so any non-empty text, even whitespace, gives true and ""
		// gives false.
		_isUsernameValid.value = username.isNotEmpty()
	}

	fun resetIsUsernameValid(){
		_isUsernameValid.value = null
	}

	fun navigateToAccountEdit(){
		_navigateToAccountEdit.value = true
	}

	fun resetNavigateToAccountEdit(){
		_navigateToAccountEdit.value = null
	}
}
