/*
 * Gives a ViewModelProvider a PropertyDetailsViewModel built from arguments that a no-argument
 * creation path cannot pass: the application, one property id and a MainViewModel.
 */
package alex.mkeja.house

import alex.mkeja.main.MainViewModel
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PropertyDetailsViewModelFactory(private val application: Application,
                                      private val propertyId: Int,
                                      private val mainViewModel: MainViewModel):
        ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only PropertyDetailsViewModel is built, with the application, property id and shared
        // MainViewModel; any other class throws.
        if (modelClass.isAssignableFrom(PropertyDetailsViewModel::class.java)) {
            // The unchecked cast holds because the isAssignableFrom check has already matched the
            // requested class.
            return PropertyDetailsViewModel(application, propertyId, mainViewModel) as T
        } else throw IllegalArgumentException("Unknown view model")
    }
}
