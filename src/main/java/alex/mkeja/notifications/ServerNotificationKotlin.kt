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
	 * Both checks use full equality, so any field change, such as readTime, makes DiffUtil treat
	 * it as a different item.
	 */
	companion object NotificationDiffUtil : DiffUtil.ItemCallback<ServerNotificationKotlin>() {
		override fun areItemsTheSame(oldItem: ServerNotificationKotlin, newItem: ServerNotificationKotlin): Boolean {
			return oldItem == newItem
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
