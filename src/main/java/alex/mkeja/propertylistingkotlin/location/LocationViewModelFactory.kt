/*
 * Lets ViewModelProvider build a LocationKotlinViewModel with the given application and main view
 * model. A request for any other class throws IllegalArgumentException.
 */
package alex.mkeja.propertylistingkotlin.location

import alex.mkeja.main.MainViewModel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LocationViewModelFactory(private val application: Application, private val mainViewModel: MainViewModel) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T  = when {
        modelClass.isAssignableFrom(LocationKotlinViewModel::class.java) -> LocationKotlinViewModel(application, mainViewModel) as T
        else -> throw IllegalArgumentException("unknown view model")
    }
}
