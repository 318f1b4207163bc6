/*
 * RecyclerView adapter for the load-state row Paging shows: every new holder gets the same retry
 * callback, and each bind hands the current LoadState to the holder.
 */
package alex.mkeja.pagingLoadingState

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter

class PagingLoadingStateAdapter(
    private val retry: () -> Unit
) : LoadStateAdapter<PagingLoadingStateViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): PagingLoadingStateViewHolder {
        return PagingLoadingStateViewHolder.create(parent, retry)
    }

    override fun onBindViewHolder(holder: PagingLoadingStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }
}
