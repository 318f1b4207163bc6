/*
 * Shows a short preview of comments followed by one trailing "see all" row. The constructor
 * appends an extra entry to the caller's list, and getItemViewType marks the last position as the
 * see-all type. onCreateViewHolder and onBindViewHolder map each of the two types to its own
 * data-binding holder. Both holders get the same ClickListener, which sends comment taps and the
 * see-all tap to the caller's two lambdas.
 */
package alex.mkeja.propertycomments

import alex.mkeja.comments.CommentKotlin
import alex.mkeja.databinding.PropertyCommentsPreviewRecyclerViewLayoutBinding
import alex.mkeja.databinding.SeeAllPropertyCommentsPreviewRecyclerViewLayoutBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

class PropertyCommentPreviewAdapterKotlin(
    private val comments: MutableList<CommentKotlin>,
    private val clickListener: ClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val SEE_ALL_ITEM_TYPE = 1
    private val NORMAL_ITEM_TYPE = 2

    /**
     * The list is changed in place, so the caller's own list also gains this entry. Building a
     * second adapter over the same list would append another one.
     */
    init {
        // Placeholder entry backing the trailing "see all" row
        comments.add(CommentKotlin())
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            NORMAL_ITEM_TYPE -> {
                CommentViewHolder.create(parent)
            }
            SEE_ALL_ITEM_TYPE -> {
                SeeAllViewHolder.create(parent)
            }
            else -> throw IllegalArgumentException("Unknown item")
        }
    }

    /**
     * Counts the appended entry, so 3 comments give 4 rows.
     */
    override fun getItemCount(): Int {
        return comments.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CommentViewHolder -> {
                // Only positions before the last reach this holder, so the appended blank entry is
                // never bound as a comment.
                val comment = comments[position]
                holder.bind(comment, clickListener)
            }

            is SeeAllViewHolder -> {
                // The see-all row binds no comment data, only the listener.
                holder.bind(clickListener)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 comments plus the appended entry, size is 4, so position 3 is the see-all row and
        // positions 0 to 2 are normal.
        return if (position == comments.size - 1)
            SEE_ALL_ITEM_TYPE
        else
            NORMAL_ITEM_TYPE
    }

    class CommentViewHolder(val binding: PropertyCommentsPreviewRecyclerViewLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * executePendingBindings applies the new comment and listener at once instead of on the
         * next frame, which matters when a recycled row is rebound.
         */
        fun bind(comment: CommentKotlin, clickListener: ClickListener) {
            Timber.d("comment: ${comment.body}")
            binding.comment = comment
            binding.clickListener = clickListener
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): CommentViewHolder {
                Timber.d("create comments view holder")
                // attachToRoot is false because RecyclerView attaches the row view itself.
                val binding =
                    PropertyCommentsPreviewRecyclerViewLayoutBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                return CommentViewHolder(binding)
            }
        }
    }

    class SeeAllViewHolder(val binding: SeeAllPropertyCommentsPreviewRecyclerViewLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(clickListener: ClickListener) {
            binding.clickListener = clickListener
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): SeeAllViewHolder {
                val binding =
                    SeeAllPropertyCommentsPreviewRecyclerViewLayoutBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                return SeeAllViewHolder(binding)
            }
        }
    }

    /**
     * The bound layouts receive this object as their clickListener variable and call one of its
     * two methods.
     */
    class ClickListener(
        val commentClickListener: (comment: CommentKotlin) -> Unit,
        val seeAllClickListener: () -> Unit
    ) {
        fun onCommentClick(comment: CommentKotlin) {
            commentClickListener.invoke(comment)
        }

        fun onSeeAll() {
            seeAllClickListener.invoke()
        }
    }
}
