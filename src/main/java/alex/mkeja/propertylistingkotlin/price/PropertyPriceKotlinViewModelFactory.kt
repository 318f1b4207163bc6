/*
 * Creates PropertyPriceKotlinViewModel with the context and MainViewModel it was given, which a
 * provider needing a no-argument constructor cannot supply.
 */
package alex.mkeja.propertylistingkotlin.price

import alex.mkeja.main.MainViewModel
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PropertyPriceKotlinViewModelFactory(private val context: Context, private val mainViewModel: MainViewModel) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for this view model's own class or a supertype such as ViewModel, so the cast
        // below holds; any other class throws.
        if (!modelClass.isAssignableFrom(PropertyPriceKotlinViewModel::class.java)) {
            throw IllegalArgumentException("unknown view model")
        }
        @Suppress("UNCHECKED_CAST")
        return PropertyPriceKotlinViewModel(context, mainViewModel) as T
    }
}
