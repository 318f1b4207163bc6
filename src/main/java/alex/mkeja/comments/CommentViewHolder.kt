/*
 * Holds one data-bound comment row for a RecyclerView. create inflates the layout, and bind then
 * sets the comment, click listener, adapter position and property owner id as binding variables
 * and applies them at once.
 */
package alex.mkeja.comments

import alex.mkeja.databinding.PropertyCommentDisplayLayoutBinding
import alex.mkeja.propertycomments.CommentKotlinPagedAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class CommentViewHolder(private val binding: PropertyCommentDisplayLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {
    
    
    fun bind(
        comment: CommentKotlin,
        clickListener: CommentKotlinPagedAdapter.CommentClickListener,
        position: Int,
        propertyOwnerId: Int,
    ) {
        binding.apply {
            this.comment = comment
            this.clickListener = clickListener
            this.position = position
            this.propertyOwnerId = propertyOwnerId
        }.also {
            // Applies the bindings now rather than on the next frame, so a recycled row does not
            // briefly show the previous comment.
            binding.executePendingBindings()
        }
    }
    
    
    companion object {
        fun create(parent: ViewGroup): CommentViewHolder {
            val binding = PropertyCommentDisplayLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false)
            return CommentViewHolder(binding)
        }
    }
}
