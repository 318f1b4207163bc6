/*
 * Builds a HouseDetailsForOwnerViewModel with the given application and property id, so the view
 * model can receive the property id as a constructor argument.
 */
package alex.mkeja.house

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A factory that generates a [HouseDetailsForOwnerViewModel].
 */
class HouseDetailsForOwnerViewModelFactory(
    private val application: Application,
    private val propertyId: Int
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also matches a request for a supertype such as ViewModel, which then receives this view
        // model.
        if (modelClass.isAssignableFrom(HouseDetailsForOwnerViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return HouseDetailsForOwnerViewModel(application, propertyId) as T
        }
        throw IllegalArgumentException("Unknown view model")
    }
}
