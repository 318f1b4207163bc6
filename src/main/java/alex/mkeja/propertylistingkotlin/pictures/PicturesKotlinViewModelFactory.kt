/*
 * Creates PicturesKotlinViewModel with the given Context and MainViewModel for a
 * ViewModelProvider, and rejects every other requested class.
 */
package alex.mkeja.propertylistingkotlin.pictures

import alex.mkeja.main.MainViewModel
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")

class PicturesKotlinViewModelFactory(private val context: Context, private val mainViewModel: MainViewModel) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This check also passes when a supertype such as ViewModel is requested.
        if (modelClass.isAssignableFrom(PicturesKotlinViewModel::class.java)) {
            return PicturesKotlinViewModel(context, mainViewModel) as T
        }

        throw IllegalArgumentException("unknown view model")
    }
}
