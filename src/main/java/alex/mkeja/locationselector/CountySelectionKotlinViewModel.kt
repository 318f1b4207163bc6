/*
 * Holds a one-shot navigation signal: navigateToConstituencySelection posts a county id for an
 * observer, which should then call resetNavigateToConstituencySelection so the null value stops a
 * repeated navigation.
 */
package alex.mkeja.locationselector

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CountySelectionKotlinViewModel(val locationSelectorViewModel: LocationSelectorViewModel) :
    ViewModel() {

    /**
     * Null means no pending navigation.
     */
    private val _navigateToConstituencySelectionLiveData = MutableLiveData<Int?>()
    val navigateToConstituencySelectionLiveData: LiveData<Int?>
        get() = _navigateToConstituencySelectionLiveData

    fun navigateToConstituencySelection(countyId: Int) {
        _navigateToConstituencySelectionLiveData.value = countyId
    }

    fun resetNavigateToConstituencySelection() {
        _navigateToConstituencySelectionLiveData.value = null
    }

}
