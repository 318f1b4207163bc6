package alex.mkeja.notifications

import alex.mkeja.databinding.ServerNotificationsRecyclerViewLayoutWithLinearLayoutBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

class NotificationsAdapter :
    PagingDataAdapter<ServerNotificationKotlin, NotificationsAdapter.NotificationsViewHolder>(
        ServerNotificationKotlin.NotificationDiffUtil
    ) {

    /**
     * Holds the latest (position, notification) for a bound unread item; an inactive observer
     * receives only the last value.
     */
    val currentNotification = MutableLiveData<Pair<Int, ServerNotificationKotlin>>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NotificationsAdapter.NotificationsViewHolder {
        return NotificationsViewHolder.create(parent)
    }

    override fun onBindViewHolder(
        holder: NotificationsAdapter.NotificationsViewHolder,
        position: Int
    ) {
        // getItem returns null for placeholders, which are left unbound.
        getItem(position)?.let {
            Timber.d("read time for current notification: ${it.readTime}")
            holder.bind(it)
            if (it.readTime == null) {
                currentNotification.value = Pair(first = position, second = it)
            }
        }
    }

    class NotificationsViewHolder(private val binding: ServerNotificationsRecyclerViewLayoutWithLinearLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(notification: ServerNotificationKotlin) {
            binding.notification = notification
            // Applies the binding now, so a recycled view does not show the old item for a frame.
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): NotificationsViewHolder {
                val binding = ServerNotificationsRecyclerViewLayoutWithLinearLayoutBinding
                    .inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                return NotificationsViewHolder(binding)
            }
        }
    }
}
