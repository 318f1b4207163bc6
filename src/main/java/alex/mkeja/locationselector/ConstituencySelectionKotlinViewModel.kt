/*
 * Holds a one-shot navigation signal for constituency selection. navigateToWards publishes a
 * constituency id, and resetNavigateToWards clears it to null so an observer that has already
 * navigated ignores it.
 */
package alex.mkeja.locationselector

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ConstituencySelectionKotlinViewModel(val locationSelectorViewModel: LocationSelectorViewModel) : ViewModel() {
    private val _navigateToWardSelectionLiveData = MutableLiveData<Int?>()
    val navigateToWardSelectionLiveData : LiveData<Int?>
            get() = _navigateToWardSelectionLiveData

    fun navigateToWards(constituencyId: Int) {
        // Setting value directly requires the main thread.
        _navigateToWardSelectionLiveData.value = constituencyId
    }

    fun resetNavigateToWards() {
        _navigateToWardSelectionLiveData.value = null
    }
}
