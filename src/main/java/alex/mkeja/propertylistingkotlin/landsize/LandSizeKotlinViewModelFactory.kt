/*
 * Builds LandSizeKotlinViewModel from the given context and main view model, letting
 * ViewModelProvider create it despite its constructor arguments.
 */
package alex.mkeja.propertylistingkotlin.landsize

import alex.mkeja.main.MainViewModel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LandSizeKotlinViewModelFactory(
    private val context: Context,
    private val mainViewModel: MainViewModel
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        when{
            // Also matches a supertype request such as ViewModel; any other class throws.
            modelClass.isAssignableFrom(LandSizeKotlinViewModel::class.java) -> {
                return LandSizeKotlinViewModel(context, mainViewModel) as T
            }

            else -> throw IllegalArgumentException("unknown view model")
        }
    }
}
