/*
 * Supplies LandDetailsViewModel with the application as its Context and the given property id.
 */
package alex.mkeja.land

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LandDetailsViewModelFactory(private val application: Application, private val propertyId: Int) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class that LandDetailsViewModel is assignable to is accepted. Other classes throw
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(LandDetailsViewModel::class.java)) {
            return LandDetailsViewModel(application, propertyId) as T
        }
        throw IllegalArgumentException("Unknown view model")
    }
}
