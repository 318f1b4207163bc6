/*
 * Lets ViewModelProvider build a LocationSelectorViewModel with the activity and strictness level
 * as constructor arguments; a request for any class not assignable from that type throws
 * IllegalArgumentException.
 */
package alex.mkeja.locationselector

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LocationSelectorViewModelFactory(
    private val activity: AppCompatActivity, private val strictLevel: Int
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(LocationSelectorViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return LocationSelectorViewModel(activity, strictLevel) as T
        }
        throw IllegalArgumentException("unknown view model")
    }
}
