/*
 * Renders a reply thread as one paged list, with the parent comment in the first row and replies
 * in the rows after it. getItemViewType picks a layout id from the position, and
 * onCreateViewHolder turns that id into a holder class. onBindViewHolder then casts the holder to
 * match the item's subtype, so position 0 is expected to hold a ParentComment and every later
 * position a Reply.
 */
package alex.mkeja.propertycomments

import alex.mkeja.R
import alex.mkeja.comments.CommentViewHolder
import alex.mkeja.comments.ParentCommentViewHolder
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

class CommentRepliesKotlinPagedAdapter(
    private val propertyOwnerId: Int,
    private val clickListener: CommentKotlinPagedAdapter.CommentClickListener
):PagingDataAdapter<ParentCommentAndReplies, RecyclerView.ViewHolder>(
    ParentCommentAndReplies.parentCommentAndRepliesDiffUtil
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Layout resource ids serve as view type values, so any type other than the parent layout
        // gets a reply holder.
        return if (viewType == R.layout.parent_property_comment_display_layout){
            ParentCommentViewHolder.create(parent)
        }else{
            CommentViewHolder.create(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(val parentCommentAndReplies = getItem(position)){
            is ParentCommentAndReplies.ParentComment -> {
                // A ParentComment whose comment is null leaves its row unbound.
                parentCommentAndReplies.parentComment?.let {
                    (holder as ParentCommentViewHolder).bind(it, propertyOwnerId)
                }
            }

            is ParentCommentAndReplies.Reply -> {
                (holder as CommentViewHolder).bind(
                    parentCommentAndReplies.reply,
                    clickListener,
                    position,
                    propertyOwnerId
                )
            }
            // Null items are placeholder slots that are not loaded yet, and they are skipped.
            null -> {}
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0){
            R.layout.parent_property_comment_display_layout
        }else{
            R.layout.property_comment_display_layout
        }
    }
}
