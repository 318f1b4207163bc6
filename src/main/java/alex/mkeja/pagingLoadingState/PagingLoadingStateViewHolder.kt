/*
 * View holder for a paging load-state row: it wires the retry button once at creation and, on each
 * bind, shows the spinner while loading and otherwise the error text and retry button.
 */
package alex.mkeja.pagingLoadingState

import alex.mkeja.R
import alex.mkeja.databinding.PagingLoadingStateLayoutBinding
import alex.mkeja.utility.show
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView

class PagingLoadingStateViewHolder(
    private val binding: PagingLoadingStateLayoutBinding,
    retry: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.retryButton.setOnClickListener {
            retry.invoke()
        }
    }

    fun bind(loadState: LoadState) {
        // Only an Error sets the message text; other states keep whatever text was last set.
        if (loadState is LoadState.Error) {
            binding.errorMsg.text = loadState.error.localizedMessage
        }
        binding.progressBar.show(loadState is LoadState.Loading)
        binding.retryButton.show(loadState !is LoadState.Loading)
        binding.errorMsg.show(loadState !is LoadState.Loading)
    }

    companion object {
        fun create(parent: ViewGroup, retry: () -> Unit): PagingLoadingStateViewHolder {
            // Inflated without attaching, since RecyclerView adds the item view itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.paging_loading_state_layout, parent, false)
            val binding = PagingLoadingStateLayoutBinding.bind(view)
            return PagingLoadingStateViewHolder(binding, retry)
        }
    }
}
