package alex.mkeja.house

import alex.mkeja.main.MainViewModel
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PropertyDetailsViewModelFactory(private val activity: AppCompatActivity,
                                      private val propertyId: Int,
                                      private val mainViewModel: MainViewModel):
        ViewModelProvider.Factory {
    /**
     * The cast holds because the isAssignableFrom check passed first.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only PropertyDetailsViewModel is built, with the activity, property id and shared
        // MainViewModel; any other class throws.
        if (modelClass.isAssignableFrom(PropertyDetailsViewModel::class.java)) {
            return PropertyDetailsViewModel(activity, propertyId, mainViewModel) as T
        } else throw IllegalArgumentException("Unknown view model")
    }
}
