/*
 * Holds a one-shot validation request for the custom land size sheet. validate sets it to true,
 * and the sheet's observer acts on it, then calls resetValidateLiveData to clear it to null.
 */
package alex.mkeja.propertylistingkotlin.landsize

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CustomLandSizeBottomSheetViewModel : ViewModel() {

    private val _validateLiveData = MutableLiveData<Boolean>()
    val validateLiveData: LiveData<Boolean>
        get() = _validateLiveData

    fun validate() {
        _validateLiveData.value = true
    }

    fun resetValidateLiveData() {
        _validateLiveData.value = null
    }
}
