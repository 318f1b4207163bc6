/*
 * Shows a paged list of comments. Each loaded CommentKotlin goes to a CommentViewHolder along with
 * its row position, the property owner's id and a click wrapper. CommentKotlin.commentDiffUtil
 * decides item identity and changes.
 */
package alex.mkeja.propertycomments

import alex.mkeja.comments.CommentKotlin
import alex.mkeja.comments.CommentViewHolder
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter

class CommentKotlinPagedAdapter(
    private val propertyOwnerId: Int,
    private val clickListener: CommentClickListener
): PagingDataAdapter<CommentKotlin, CommentViewHolder>(CommentKotlin.commentDiffUtil) {
    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        // getItem gives null for placeholder slots that are not loaded yet, so those rows stay
        // unbound.
        getItem(position)?.let { holder.bind(it, clickListener, position, propertyOwnerId) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        return CommentViewHolder.create(parent)
    }

    /**
     * Wraps a lambda so one listener object can be shared by both paged adapters and passed to
     * every bound row.
     */
    class CommentClickListener(
        private val onCommentClick: (comment: CommentKotlin, position: Int) -> Unit
    ) {
        fun onClick(comment: CommentKotlin, position: Int) {
            onCommentClick.invoke(comment, position)
        }
    }
}
