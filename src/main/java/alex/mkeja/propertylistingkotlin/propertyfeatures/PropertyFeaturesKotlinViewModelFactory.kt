/*
 * Builds PropertyFeaturesKotlinViewModel for a ViewModelProvider from the context and shared
 * MainViewModel held by this factory. A request for any class that this view model cannot be
 * assigned to throws IllegalArgumentException.
 */
package alex.mkeja.propertylistingkotlin.propertyfeatures

import alex.mkeja.main.MainViewModel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PropertyFeaturesKotlinViewModelFactory(
    private val context: Context,
    private val mainViewModel: MainViewModel
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(PropertyFeaturesKotlinViewModel::class.java)) {
            PropertyFeaturesKotlinViewModel(context, mainViewModel) as T
        } else {
            throw IllegalArgumentException("unknown view model")
        }
    }
}
