/*
 * Builds the replies view model with the context and parent comment id that the default provider
 * cannot pass, and throws for any other requested class.
 */
package alex.mkeja.propertycomments

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PropertyCommentRepliesViewModelFactory(
    private val context: Context,
    private val parentCommentId: Int
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The unchecked cast below is only reached after this assignability test.
        if (modelClass.isAssignableFrom(PropertyCommentRepliesKotlinViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PropertyCommentRepliesKotlinViewModel(context, parentCommentId) as T
        }
        throw IllegalArgumentException("Unknown view model")
    }
}
