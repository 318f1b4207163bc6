package alex.mkeja.notifications

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

data class ServerNotificationKotlin(
	@SerializedName("id") val id: String? = null,
	@SerializedName("read_time") var readTime: String? = null,
	@SerializedName("data") val data: Map<String, String>? = null,
	@SerializedName("created_at") val createdAt: String? = null,
	@SerializedName("updated_at") val updatedAt: String? = null
) {
	/**
	 * Items match by id; the contents check uses full equality, so a field change, such as
	 * readTime, rebinds the same item.
	 */
	companion object NotificationDiffUtil : DiffUtil.ItemCallback<ServerNotificationKotlin>() {
		override fun areItemsTheSame(oldItem: ServerNotificationKotlin, newItem: ServerNotificationKotlin): Boolean {
			return oldItem.id == newItem.id
		}

		override fun areContentsTheSame(oldItem: ServerNotificationKotlin, newItem: ServerNotificationKotlin): Boolean {
			return oldItem == newItem
		}
	}

	/**
	 * These are null when data is null or the key is absent.
	 */
	val title get() = data?.get("title")
	val message get() = data?.get("message")
	val imageUrl get() = data?.get("image_url")
}
