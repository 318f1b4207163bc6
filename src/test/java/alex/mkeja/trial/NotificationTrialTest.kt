/*
 * Launches NotificationTrial and presses its three buttons in turn, reading posted notifications
 * from the shadow NotificationManager by id. The main looper is advanced by set durations so that
 * posts made after a delay come out, and later posts reuse ids 2 to 4. The last post is checked
 * for its messaging style and its direct-reply action.
 */
package alex.mkeja.trial

import alex.mkeja.R
import alex.mkeja.propertyrequest.DirectReplyIntentReceiver
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import android.view.View
import androidx.core.app.NotificationCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** NotificationTrial, the notification test screen (nothing in the app opens it; started here as the system starts an activity). */
@RunWith(RobolectricTestRunner::class)
class NotificationTrialTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use asks the current NotificationManager's shadow again.
     */
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java))

    @Test
    fun itsButtonsPostChannelGroupedAndChatNotifications() {
        val screen = Robolectric.buildActivity(NotificationTrial::class.java).setup().get()
        screen.findViewById<View>(R.id.btSendToChannelTwo)!!.performClick()
        // Moving the looper clock ten seconds releases delayed posts; after that, ids 0 through 4
        // must each carry channel_two_id.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals((0..4).map { "channel_two_id" }, (0..4).map { notifications.getNotification(it).channelId })

        screen.findViewById<View>(R.id.btGroupNotification)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // The group button replaces id 4 with a summary, and ids 2 and 3 with members of
        // example_group.
        val summary = notifications.getNotification(4)
        assertTrue(summary.flags and Notification.FLAG_GROUP_SUMMARY != 0)
        assertEquals(listOf("example_group", "example_group"), listOf(2, 3).map { notifications.getNotification(it).group })

        screen.findViewById<View>(R.id.btMessagingNotificationStyle)!!.performClick()
        // This button posts without delay, and its chat notification takes id 2.
        val chat = notifications.getNotification(2)
        val style = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(chat)!!
        assertEquals("House Request Chat", style.conversationTitle)
        // Only the last three messages are compared, in the order the style holds them.
        assertEquals(listOf("Good morning ?", "Hello", "Hi!"), style.messages.takeLast(3).map { it.text.toString() })
        val reply = chat.actions.single()
        assertEquals("REQUEST_CHAT_KEY_REPLY", reply.remoteInputs.single().resultKey)
        // The reply action's PendingIntent must target DirectReplyIntentReceiver, which receives
        // the typed reply.
        assertEquals(DirectReplyIntentReceiver::class.java.name, shadowOf(reply.actionIntent).savedIntent.component!!.className)
    }
}
