/*
 * Builds the comments view model with the context and property id that the default provider cannot
 * pass; any other requested class gets an IllegalArgumentException.
 */
package alex.mkeja.propertycomments

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PropertyCommentsViewModelFactory(
    private val context: Context,
    private val propertyId: Int
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PropertyCommentsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PropertyCommentsViewModel(context, propertyId) as T
        }
        throw IllegalArgumentException("Unknown view model")
    }
}
