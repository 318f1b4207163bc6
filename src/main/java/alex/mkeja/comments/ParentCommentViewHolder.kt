/*
 * Displays the parent comment above its replies through data binding. create inflates the layout
 * without attaching it to the parent, and bind sets the comment and property owner id and applies
 * them immediately.
 */
package alex.mkeja.comments

import alex.mkeja.databinding.ParentPropertyCommentDisplayLayoutBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

class ParentCommentViewHolder(private val binding: ParentPropertyCommentDisplayLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {
    
    
    fun bind(comment: CommentKotlin, propertyOwnerId: Int) {
        Timber.d("hahahaha")
        Timber.d("Comment body: ${comment.body}")
        binding.apply {
            this.comment = comment
            this.propertyOwnerId = propertyOwnerId
            
        }.also {
            // Forces the binding expressions to run during bind, so the row shows this comment as
            // soon as it is drawn.
            binding.executePendingBindings()
        }
    }
    
    
    companion object {
        fun create(parent: ViewGroup): ParentCommentViewHolder {
            val binding = ParentPropertyCommentDisplayLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false)
            return ParentCommentViewHolder(binding)
        }
    }
}
