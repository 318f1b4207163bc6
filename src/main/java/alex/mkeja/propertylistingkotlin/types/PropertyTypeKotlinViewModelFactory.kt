/*
 * Supplies the context and shared main view model that PropertyTypeKotlinViewModel needs, since
 * its constructor takes arguments.
 */
package alex.mkeja.propertylistingkotlin.types

import alex.mkeja.main.MainViewModel
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PropertyTypeKotlinViewModelFactory(private val context: Context, private val mainViewModel: MainViewModel) : ViewModelProvider.Factory{
    @Suppress("unchecked_cast")
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        // The unchecked cast is sound only inside this check; a request for any other class
        // throws.
        if (modelClass.isAssignableFrom(PropertyTypeKotlinViewModel::class.java)) {
            return PropertyTypeKotlinViewModel(context, mainViewModel) as T
        }
        throw IllegalArgumentException("unknown view model")
    }
}
