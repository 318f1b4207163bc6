/*
 * Supplies `PropertyDescriptionKotlinViewModel` with the context and shared `MainViewModel` that
 * its constructor requires.
 */
package alex.mkeja.propertylistingkotlin.description

import alex.mkeja.main.MainViewModel
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PropertyDescriptionKotlinViewModelFactory(
    private val context: Context,
    private val mainViewModel: MainViewModel
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PropertyDescriptionKotlinViewModel::class.java)) {
            // The cast is only reached after the class check, so `T` is a type the created
            // instance can be assigned to.
            @Suppress("UNCHECKED_CAST")
            return PropertyDescriptionKotlinViewModel(context, mainViewModel) as T
        }
        // Any other requested ViewModel class is rejected here instead of being built.
        throw IllegalArgumentException("unknown view model")
    }
}
