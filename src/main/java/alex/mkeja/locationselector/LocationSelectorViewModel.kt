/*
 * Shared state for the selector screens: returnLocationResult posts an id and type pair that the
 * hosting activity observes, and resetReturnLocationResultLiveData sets it back to null once
 * consumed.
 */
package alex.mkeja.locationselector

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LocationSelectorViewModel(
    activity: AppCompatActivity, val strictLevel: Int
) : ViewModel() {

    /**
     * Null marks that no result is waiting.
     */
    private val _returnLocationResultLiveData = MutableLiveData<Pair<Int, String>?>()
    val returnLocationResultLiveData: LiveData<Pair<Int, String>?>
        get() = _returnLocationResultLiveData

    fun returnLocationResult(locationId: Int, locationType: String) {
        _returnLocationResultLiveData.value = Pair(locationId, locationType)
    }

    fun resetReturnLocationResultLiveData() {
        _returnLocationResultLiveData.value = null
    }

}
