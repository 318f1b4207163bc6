/*
 * Feeds data-only RemoteMessages straight to FirebaseMessagingServiceKotlin.onMessageReceived. It
 * inspects the results through Robolectric shadows: the posted notification, the intent its
 * PendingIntent sends, and local broadcasts. Notifications are checked as Navigation deep links,
 * by reading the destination id and the argument bundle from the launch intent. The second test
 * also moves MainActivity through pause, stop, start and resume, so the service's foreground check
 * sees each state.
 */
package alex.mkeja.firebase

import alex.mkeja.R
import alex.mkeja.main.MainActivity
import alex.mkeja.propertycomments.PropertyCommentsFragmentArgs
import alex.mkeja.utility.putIsCommentsFragmentActive
import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** FirebaseMessagingServiceKotlin, handed data messages as Firebase would hand them. */
@RunWith(RobolectricTestRunner::class)
class FirebaseMessagingServiceKotlinTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use asks the current application for the manager.
     */
    private val notificationManager get() = context.getSystemService(NotificationManager::class.java)

    /**
     * A created instance is enough; onMessageReceived is called directly, with no start command.
     */
    private fun service() = Robolectric.buildService(FirebaseMessagingServiceKotlin::class.java).create().get()

    /**
     * The sender id only satisfies the builder; the tests rely only on the data map.
     */
    private fun message(vararg data: Pair<String, String>) = RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf(*data)).build()

    /** The notification last shown (each replaces the one before) and the deep link it opens. */
    private fun shown(): Pair<Notification, Intent> {
        // single() fails the test if more than one notification is live. savedIntents.last() is
        // the intent behind the most recent PendingIntent.
        val notification = shadowOf(notificationManager).allNotifications.single()
        return notification to shadowOf(notification.contentIntent).savedIntents.last()
    }

    /**
     * The extra under which Navigation's deep-link intents carry the destination's arguments.
     */
    private fun Intent.deepLinkArguments() = getBundleExtra("android-support-nav:controller:deepLinkExtras")!!

    /**
     * Navigation stores the path of destination ids; the last one is the screen that opens.
     */
    private fun Intent.deepLinkDestination() = getIntArrayExtra("android-support-nav:controller:deepLinkIds")!!.last()

    @Test
    fun commentMessagesOpenTheCommentsOfTheirPropertyAndListPromptsOpenTheRealtorTab() {
        val service = service()
        // Property 7 and owner 3 arrive as strings and must come out as the ints in
        // PropertyCommentsFragmentArgs(7, 3).
        service.onMessageReceived(message("identifier" to "new_property_comment_for_property_owner", "title" to "New comment",
            "message" to "Is it still available?", "property_id" to "7", "owner_id" to "3"))
        val (ownerNotification, ownerLink) = shown()
        // The channel id is the package prefix "alex.mkeja." followed by the message's identifier.
        assertEquals("alex.mkeja.new_property_comment_for_property_owner", ownerNotification.channelId)
        assertEquals(R.id.propertyCommentsFragment, ownerLink.deepLinkDestination())
        assertEquals(PropertyCommentsFragmentArgs(7, 3), PropertyCommentsFragmentArgs.fromBundle(ownerLink.deepLinkArguments()))

        // A reply also carries a comment_id, but the comments screen still gets only the property
        // and owner ids.
        service.onMessageReceived(message("identifier" to "new_property_comment_reply_for_commenter", "title" to "New reply",
            "message" to "Yes it is", "property_id" to "8", "owner_id" to "4", "comment_id" to "21"))
        val (_, replyLink) = shown()
        assertEquals(R.id.propertyCommentsFragment, replyLink.deepLinkDestination())
        assertEquals(PropertyCommentsFragmentArgs(8, 4), PropertyCommentsFragmentArgs.fromBundle(replyLink.deepLinkArguments()))

        // A message with no property fields deep-links to the realtor tab instead.
        service.onMessageReceived(message("identifier" to "list_property_notification", "title" to "List your property",
            "message" to "Earn from your house"))
        val (prompt, promptLink) = shown()
        assertEquals("List your property", prompt.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(R.id.realtor, promptLink.deepLinkDestination())
    }

    @Test
    fun aTemporaryCommentIsBroadcastOnlyWhileTheAppIsInTheForegroundOnTheCommentsScreen() {
        // Records every comment broadcast, so each phase below can check whether one more arrived.
        val received = mutableListOf<Intent>()
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context?, intent: Intent) {
                received += intent
            }
        }, IntentFilter("NEW_PROPERTY_COMMENT_NOTIFICATION_BROADCAST"))
        val comment = message("identifier" to "new_property_comment_temporary", "property_id" to "12")
        // Marks the comments screen as active for property 12, matching the message's property_id.
        context.putIsCommentsFragmentActive(true, 12)

        // Android has androidx.startup attach ProcessLifecycleOwner to the app at start (the manifest names its
        // initializer); Robolectric runs no such provider, so it is attached here as that initializer does.
        ProcessLifecycleOwner::class.java.getMethod("init\$lifecycle_process_release", Context::class.java).invoke(null, context)
        // setup() takes MainActivity to resumed, so the process lifecycle reports the app as in
        // the foreground.
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        val service = service()
        service.onMessageReceived(comment)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(12), received.map { it.getIntExtra("property_id", -1) })

        // Once the last activity stops, the process lifecycle moves to stopped only after a short
        // delay; idling for a second lets that delay pass.
        app.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        service.onMessageReceived(comment)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("dropped in the background", 1, received.size)

        // The app is in the foreground again, but the comments screen is marked inactive, so this
        // message must also be dropped.
        app.start().resume()
        context.putIsCommentsFragmentActive(false, 12)
        service.onMessageReceived(comment)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("dropped away from the comments screen", 1, received.size)
        // None of the three temporary comment messages may post a notification.
        assertEquals("never a system notification", 0, shadowOf(notificationManager).allNotifications.size)
    }
}
