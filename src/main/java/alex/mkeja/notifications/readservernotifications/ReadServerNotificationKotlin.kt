/*
 * Room entity marking a server notification as read, keyed by notification id, with a Long read
 * time.
 */
package alex.mkeja.notifications.readservernotifications

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ReadServerNotificationKotlin")
data class ReadServerNotificationKotlin(
    @PrimaryKey val notificationId: String,
    @ColumnInfo(name = "readTime") val readTime: Long,
)
