/*
 * Hands ViewModelProvider a LandTypeKotlinViewModel built with the given Context and
 * MainViewModel, and throws for any other requested class.
 */
package alex.mkeja.propertylistingkotlin.landtype

import alex.mkeja.main.MainViewModel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LandTypeKotlinViewModelFactory(private val context: Context, private val mainViewModel: MainViewModel) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so a request for ViewModel itself still gets
        // this class.
        return if (modelClass.isAssignableFrom(LandTypeKotlinViewModel::class.java)) {
            LandTypeKotlinViewModel(context, mainViewModel) as T
        } else throw IllegalArgumentException("unknown view model")
    }
}
