/*
 * Tests MFirebaseMessagingService by calling onMessageReceived and onNewToken on a created
 * instance. Results are read from shadows: the posted notifications and the explicit intent behind
 * each, the local broadcasts collected by listen, and the stored token. Foreground state for
 * payment results is set through ActivityManager's running-process list rather than through a live
 * activity. The backend is started before every test; the token test needs it so that its send
 * gets an answer.
 */
package alex.mkeja.firebase

import alex.mkeja.AppDriver
import alex.mkeja.R
import alex.mkeja.main.MainActivity
import alex.mkeja.propertycomments.PropertyComments
import alex.mkeja.propertyrequest.PropertyRequests
import alex.mkeja.utility.Utility
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper
import android.os.Process
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import backend.BackendServer
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

/** MFirebaseMessagingService, the service the manifest hands the messaging event to, as Firebase would use it. */
@RunWith(RobolectricTestRunner::class)
class MFirebaseMessagingServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    private val notificationManager get() = context.getSystemService(NotificationManager::class.java)

    @Before
    fun startServer() {
        BackendServer.start()
    }

    /**
     * Created but never started; messages and tokens go to its methods directly.
     */
    private fun service() = Robolectric.buildService(MFirebaseMessagingService::class.java).create().get()

    private fun message(vararg data: Pair<String, String>) = RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf(*data)).build()

    private fun posted(): List<Notification> = shadowOf(notificationManager).allNotifications

    /**
     * savedIntent is what the notification's PendingIntent would send, so its component names the
     * screen that opens.
     */
    private fun opens(notification: Notification): Intent = shadowOf(notification.contentIntent).savedIntent

    private fun title(notification: Notification) = notification.extras.getString(Notification.EXTRA_TITLE)

    /** Collects the local broadcasts of the given actions. */
    private fun listen(vararg actions: String): MutableList<Intent> {
        val received = mutableListOf<Intent>()
        // One filter holding every given action, so a single receiver records all of them in
        // arrival order.
        val filter = IntentFilter().apply { actions.forEach(::addAction) }
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context?, intent: Intent) {
                received += intent
            }
        }, filter)
        return received
    }

    /**
     * Replaces the shadow ActivityManager's process list with only this app's process, at the
     * given importance. A foreground check that reads the running processes sees that importance.
     */
    private fun appIs(importance: Int) = shadowOf(context.getSystemService(ActivityManager::class.java)).setProcesses(listOf(
        ActivityManager.RunningAppProcessInfo(context.packageName, Process.myPid(), arrayOf(context.packageName)).also { it.importance = importance }))

    @Test
    fun theManifestRoutesTheMessagingEventToThisService() {
        // Asks the package manager which services in this package answer MESSAGING_EVENT. Exactly
        // one must, and it must be this class.
        val receivers = context.packageManager.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName), 0)
        assertEquals(listOf(MFirebaseMessagingService::class.java.name), receivers.map { it.serviceInfo.name })
    }

    @Test
    fun dataMessagesBecomeTheNotificationOfTheirKind() {
        val service = service()
        // A request notification must open PropertyRequests, with property id 41 as an int extra.
        service.onMessageReceived(message("identifier" to "property_request_notification", "title" to "New request",
            "message" to "Someone is looking for a bedsitter", "property_id" to "41"))
        service.onMessageReceived(message("identifier" to "new_property_comment_for_property_owner", "title" to "New comment",
            "message" to "Nice house", "property_id" to "7", "owner_id" to "3"))
        // An unknown identifier with a title still becomes a notification that opens MainActivity.
        // The same message without a title must show nothing.
        service.onMessageReceived(message("identifier" to "something_new", "title" to "Hello", "message" to "From Mkeja"))
        service.onMessageReceived(message("identifier" to "something_new", "message" to "no title, not shown"))
        // A message built from a raw bundle in notification form, unlike the data messages above;
        // it must also be shown, under the title Plain.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1"); putString("gcm.n.title", "Plain"); putString("gcm.n.body", "A notification message") }))

        // Keyed by title after sorting by post time, so a repeated title keeps its latest
        // notification. The key set proves that the untitled message posted nothing.
        val shown = posted().sortedBy { it.`when` }.associateBy(::title)
        assertEquals(setOf("New request", "New comment", "Hello", "Plain"), shown.keys)
        val request = opens(shown.getValue("New request"))
        assertEquals(PropertyRequests::class.java.name, request.component!!.className)
        assertEquals(41, request.getIntExtra("property_id", -1))
        val comment = opens(shown.getValue("New comment"))
        assertEquals(PropertyComments::class.java.name, comment.component!!.className)
        assertEquals(7, comment.getIntExtra("property_id", -1))
        assertEquals(3, comment.getIntExtra("owner_id", -1))
        assertEquals(MainActivity::class.java.name, opens(shown.getValue("Hello")).component!!.className)
    }

    @Test
    fun temporaryCommentMessagesAndPaymentResultsBecomeLocalBroadcasts() {
        // A push message may start the process: then nothing has asked for the LocalBroadcastManager yet.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        // The service is created before listen asks for the manager, so the service and the
        // receiver must end up on the same newly created instance.
        val service = service()
        val received = listen("NEW_PROPERTY_COMMENT_NOTIFICATION_BROADCAST", "NEW_PROPERTY_COMMENT_REPLY_NOTIFICATION_BROADCAST", "mpesa_payment")
        // The temporary comment and reply are sent before appIs is first called, and both must
        // still be broadcast.
        service.onMessageReceived(message("identifier" to "new_property_comment_temporary", "property_id" to "12"))
        service.onMessageReceived(message("identifier" to "new_property_comment_reply_temporary", "property_id" to "12", "comment_id" to "5"))
        // The first payment arrives with the app in the foreground and the second with it cached.
        // Only the first is broadcast, but both post a Payment notification.
        appIs(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
        service.onMessageReceived(message("identifier" to "mpesa_payment", "title" to "Payment", "message" to "Paid",
            "result_code" to "0", "check_out_request_id" to "ws_CO_1", "amount" to "100", "credit" to "10"))
        appIs(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED)
        service.onMessageReceived(message("identifier" to "mpesa_payment", "title" to "Payment", "message" to "Paid later",
            "result_code" to "0", "check_out_request_id" to "ws_CO_2"))
        shadowOf(Looper.getMainLooper()).idle()

        // Broadcasts arrive in call order: comment, reply, then the foreground payment.
        assertEquals(3, received.size)
        assertEquals(12, received[0].getIntExtra("property_id", -1))
        val reply = received[1]
        // The reply broadcast carries comment 5 both as comment_id and as parent_comment_id.
        assertEquals("the old and the Kotlin replies screens both find the comment", listOf(5, 5),
            listOf(reply.getIntExtra("comment_id", -1), reply.getIntExtra("parent_comment_id", -1)))
        val payment = received[2]
        assertEquals("payment results reach the screen only in the foreground", "ws_CO_1", payment.getStringExtra("check_out_request_id"))
        assertEquals(0, payment.getIntExtra("result_code", -1))
        // The message's credit field reaches the broadcast as the string extra credits.
        assertEquals("10", payment.getStringExtra("credits"))
        assertEquals("temporary messages show no notification", listOf("Payment", "Payment"), posted().map(::title))
    }

    @Test
    fun aNewTokenIsSavedAndSentToTheServerForASignedInUser() {
        val sent = mutableListOf<String>()
        // The tree keeps only messages that contain "to server", so the list records the outcome
        // of each send.
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if ("to server" in message) sent += message
            }
        })
        // The final list must hold exactly one message, so this signed-out call must log no send
        // outcome, even though the token is stored.
        AppDriver.signOut(context)
        service().onNewToken("token-signed-out")
        assertEquals("token-signed-out", Utility.getFirebaseToken(context))

        AppDriver.signIn(context, "token-user-${System.nanoTime()}")
        service().onNewToken("token-signed-in")
        assertEquals("token-signed-in", Utility.getFirebaseToken(context))
        // The send runs in the background; waiting for the log message waits for it to finish.
        AppDriver.waitFor("the token sent") { sent.isNotEmpty() }
        assertEquals(listOf("token successfully sent to server"), sent)
        // Removes the tree so that it does not collect messages in later tests.
        Timber.uprootAll()
    }
}
