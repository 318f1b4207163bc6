/*
 * Builds HouseTypeKotlinViewModel with its Context and shared MainViewModel, which a no-argument
 * default factory could not supply.
 */
package alex.mkeja.propertylistingkotlin.housetypes

import alex.mkeja.main.MainViewModel
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class HouseTypeKotlinViewModelFactory(private val context: Context, private val mainViewModel: MainViewModel) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel; any unrelated class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(HouseTypeKotlinViewModel::class.java)) {
            return HouseTypeKotlinViewModel(context, mainViewModel) as T
        }
        throw IllegalArgumentException("unknown view model")
    }
}
