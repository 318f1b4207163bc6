/*
 * Describes the app's Android notification channels and registers them. Each subclass fixes a
 * channel id and a visible name. The base class carries shared defaults: default importance,
 * lights and vibration on, and public on the lock screen. createChannel turns these into a
 * NotificationChannel on API 26 and above and does nothing on older versions. createChannels
 * builds one instance of each of the four types and registers them in turn.
 */
package alex.mkeja.notifications

import alex.mkeja.R
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.os.Build

/**
 * Wraps the given context as a ContextWrapper, so an instance can also be passed wherever a
 * Context is expected.
 */
sealed class NotificationType constructor(
        private val context: Context,
        private val notificationManager: NotificationManager,
        val channelId: String,
        val channelName: String,
        private val importance: Int = NotificationManager.IMPORTANCE_DEFAULT,
        private val enableLights: Boolean = true,
        private val enableVibration: Boolean = true,
        private val lockScreenVisibility: Int = Notification.VISIBILITY_PUBLIC,
): ContextWrapper(context) {

    fun createChannel() {
                // NotificationChannel exists only from API 26 (O), and older versions have no
                // channels to create.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, channelName, importance)
            channel.enableLights(enableLights)
            channel.enableVibration(enableVibration)
            channel.lockscreenVisibility = lockScreenVisibility
            // Registering an id that already exists leaves the user's settings for that channel in
            // place, so createChannels can run on every start.
            notificationManager.createNotificationChannel(channel)
        }
    }

    companion object {
        private fun getDefaultChannel(context: Context, notificationManager: NotificationManager) =
                Default(context, notificationManager)

        private fun getListPropertyNotificationPrompt(context: Context, notificationManager: NotificationManager) =
                ListPropertyPrompt(context, notificationManager)

        private fun getRealtorPropertyComment(context: Context, notificationManager: NotificationManager) =
                RealtorPropertyComment(context, notificationManager)

        private fun getNewReplyNotificationForCommenter(context: Context, notificationManager: NotificationManager) =
                NewReplyNotificationForCommenter(context, notificationManager)

        fun createChannels(context: Context, notificationManager: NotificationManager) {
            listOf(getDefaultChannel(context, notificationManager),
                   getListPropertyNotificationPrompt(context, notificationManager),
                   getRealtorPropertyComment(context, notificationManager),
                   getNewReplyNotificationForCommenter(context, notificationManager)).forEach { it.createChannel() }
        }
    }

    /**
     * The channel id is "alex.mkeja." plus a string resource, so changing that resource creates a
     * new channel and leaves the old one registered.
     */
    class ListPropertyPrompt(context: Context, notificationManager: NotificationManager) :
            NotificationType(context, notificationManager, "alex.mkeja." + context.getString(R.string.list_property_notification), "List property prompt notification")

    class RealtorPropertyComment(context: Context, notificationManager: NotificationManager) :
            NotificationType(context, notificationManager, "alex.mkeja." +
                    context.getString(R.string.new_property_comment_notification_for_property_owner_identifier), "New property comment notification for realtor")

    class NewReplyNotificationForCommenter(context: Context, notificationManager: NotificationManager) :
            NotificationType(context, notificationManager, "alex.mkeja." +
                    context.getString(R.string.new_property_comment_reply_notification_for_commenter_identifier), "New reply notification for a commenter")

    /**
     * The only channel whose id is a literal and does not depend on a string resource.
     */
    class Default(context: Context, notificationManager: NotificationManager) : NotificationType(context, notificationManager, "alex.mkeja.DEFAULT_NOTIFICATION", "Default notifications")
}
