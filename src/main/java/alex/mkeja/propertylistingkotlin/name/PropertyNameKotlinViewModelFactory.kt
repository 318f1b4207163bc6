/*
 * Lets a ViewModelProvider build PropertyNameKotlinViewModel with the Context and MainViewModel it
 * needs, which a no-argument constructor could not supply.
 */
package alex.mkeja.propertylistingkotlin.name

import alex.mkeja.main.MainViewModel
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PropertyNameKotlinViewModelFactory(
    private val context: Context,
    private val mainViewModel: MainViewModel
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked, but the isAssignableFrom test makes it hold; any other requested
     * class throws IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(PropertyNameKotlinViewModel::class.java)) {
            PropertyNameKotlinViewModel(context, mainViewModel) as T
        } else throw IllegalArgumentException("unknown view model")
}
