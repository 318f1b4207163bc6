/*
 * Wraps either a thread's parent comment or one of its replies so both can share one paged list.
 * Also supplies the DiffUtil callback that the replies adapter uses to compare them.
 */
package alex.mkeja.propertycomments

import alex.mkeja.comments.CommentKotlin
import androidx.recyclerview.widget.DiffUtil

sealed class ParentCommentAndReplies {
    data class ParentComment(val parentComment: CommentKotlin?) : ParentCommentAndReplies()
    data class Reply(val reply: CommentKotlin) : ParentCommentAndReplies()

    companion object{
        val parentCommentAndRepliesDiffUtil = object : DiffUtil.ItemCallback<ParentCommentAndReplies>(){
            override fun areItemsTheSame(
                oldItem: ParentCommentAndReplies,
                newItem: ParentCommentAndReplies
            ): Boolean {
                // Identity here is full data-class equality within one subtype, so a reply whose
                // contents change counts as a different item rather than an updated one. A Reply
                // and a ParentComment holding the same comment never match.
                return (oldItem is ParentComment && newItem is ParentComment && oldItem == newItem) ||
                        (oldItem is Reply && newItem is Reply && oldItem == newItem)
            }

            override fun areContentsTheSame(
                oldItem: ParentCommentAndReplies,
                newItem: ParentCommentAndReplies
            ): Boolean {
                return oldItem == newItem
            }

        }
    }
}
