/*
 * Tests the request chat path through Android notifications and the Firebase realtime database. A
 * message from another user arrives as a push message and must appear as a MessagingStyle
 * notification, tagged "alex.mkeja.REQUEST_CHAT" with the request's id. The test rebuilds the
 * Reply action's broadcast with RemoteInput results and hands it to DirectReplyIntentReceiver. It
 * then checks the database paths, the notification lines and the server's log.
 * RequestReaction.notificationRequestMessages is static state that holds the chat lines, so it is
 * cleared before each test.
 */
package alex.mkeja.propertyrequest

import alex.mkeja.AppDriver
import alex.mkeja.AppDriver.waitFor
import alex.mkeja.R
import alex.mkeja.firebase.MFirebaseMessagingService
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * A request's chat: a message from someone else arrives as a push message and shows as a messaging-style
 * notification; an inline reply is written to the realtime database, sent to the server and added to the
 * notification; dismissing the notification clears it. Quoting a listing shows the listings to pick from.
 */
@RunWith(RobolectricTestRunner::class)
class RequestChatTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use takes the shadow of the current NotificationManager.
     */
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java))
    private val database = FirebaseDatabase.getInstance().reference

    @Before
    fun start() {
        BackendServer.start()
        // Cleared so lines from a previous test's chat cannot show up in this one.
        RequestReaction.notificationRequestMessages.clear()
    }

    /** A request made by a new signed-in user; returns the user's id and the request's. */
    private fun request(): Pair<Int, Int> {
        // A new signed-in user who makes the request and later replies as its owner.
        val user = AppDriver.signIn(context, "chat-${System.nanoTime()}").userId
        val description = "Chat request ${System.nanoTime()}"
        RequestDriver.send(context, RequestDriver.request(context, description, 1000, 2000))
        return user to RequestDriver.serverRequest(description)!!.id
    }

    /**
     * The sender, 987654 "Jimmy", is a different user from the one signed in, so the message
     * counts as incoming.
     */
    private fun chatMessageArrives(requestId: Int, text: String) = RequestDriver.push(context,
        "identifier" to "property_request_chat_notification", "request_id" to "$requestId", "sender_id" to "987654",
        "sender_name" to "Jimmy", "timestamp" to "${System.currentTimeMillis()}", "message" to text)

    /**
     * Tag plus request id, so each request has its own single chat notification.
     */
    private fun chat(requestId: Int): Notification = notifications.getNotification("alex.mkeja.REQUEST_CHAT", requestId)

    private fun lines(notification: Notification) = NotificationCompat.MessagingStyle
        .extractMessagingStyleFromNotification(notification)!!.messages.map { "${it.person?.name}: ${it.text}" }

    /** The reply broadcast of the chat notification's Reply action, with the typed text. */
    private fun reply(requestId: Int, text: String): Intent {
        // single() requires exactly one action on the chat notification, the Reply.
        val action = chat(requestId).actions.single()
        // Copies the broadcast the PendingIntent would send, so adding results does not change the
        // saved intent.
        val intent = Intent(shadowOf(action.actionIntent).savedIntent)
        val input = action.remoteInputs.single()
        assertEquals(RequestReaction.KEY_REPLY, input.resultKey)
        // Adds the typed text under the input's result key, as the system does for an inline
        // reply.
        RemoteInput.addResultsToIntent(arrayOf(RemoteInput.Builder(input.resultKey).build()), intent, bundleOf(input.resultKey to text))
        return intent
    }

    @Test
    fun anIncomingMessageShowsAsAChatAndAnInlineReplyIsWrittenSentAndShown() {
        val (me, requestId) = request()
        chatMessageArrives(requestId, "Is it still wanted?")
        assertEquals(listOf("Jimmy: Is it still wanted?"), lines(chat(requestId)))

        DirectReplyIntentReceiver().onReceive(context, reply(requestId, "Yes, still looking"))
        // Polled because the reply reaches the notification only after the asynchronous write and
        // send.
        waitFor("the reply in the chat") { lines(chat(requestId)).size == 2 }
        assertEquals(listOf("Jimmy: Is it still wanted?", "null: Yes, still looking"), lines(chat(requestId)))

        // Messages for the request sit under a generated key. There must be exactly one, the
        // reply.
        val sent = database.child("request_reactions/messages/$requestId").storedValue as Map<*, *>
        val (key, message) = sent.entries.single()
        // Only the fixed fields are compared; the ids are stored as Long.
        assertEquals(mapOf("Message" to "Yes, still looking", "request_id" to requestId.toLong(), "sender_id" to me.toLong(), "status" to "active"),
            (message as Map<*, *>).filterKeys { it in setOf("Message", "request_id", "sender_id", "status") })
        assertTrue((message["timestamp"] as Long) > 0)
        // The same generated key is marked true under the replier's id and the request.
        assertEquals("the status under the replier's id", mapOf(key to true),
            database.child("request_reactions/request_message_status/$me/$requestId").storedValue)
        assertEquals(mapOf(key to true), database.child("request_reactions/request_messages/$requestId").storedValue)
        // The replier's profile username is written starting with "Owner chat-".
        assertTrue(database.child("users/profile/$me/username").storedValue.toString().startsWith("Owner chat-"))
        // The absence of the failure log line is the only sign that the server accepted the
        // message.
        assertTrue("the server took the chat message", ShadowLog.getLogs().none { "chat message notif" in it.msg })

        // Sends the notification's delete broadcast, as dismissing it would; the idle call
        // delivers it.
        context.sendBroadcast(Intent(shadowOf(chat(requestId).deleteIntent).savedIntent))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("dismissing clears the chat", RequestReaction.notificationRequestMessages.isEmpty())
    }

    @Test
    fun aChatMessageOnNoRequestIsRefusedByTheServer() {
        val (me, _) = request()
        // Id 99999999 names no request, so the server refuses the message.
        val reaction = RequestReaction(99999999, me, null, null, "Hello?", RequestReaction.getActiveStatus(), -1L)
        reaction.updateRequestReactionToDatabase(context, null, "$me", null)
        // Passes once the refusal shows up in the log.
        waitFor("the server's answer") { ShadowLog.getLogs().any { "could not send property request chat message notif" in it.msg } }
    }

    @Test
    fun aMessageWhoseSendersPictureIsGoneStillShowsAsAChat() {
        val (_, requestId) = request()
        // The message goes straight to the messaging service. Its picture URL is on the local
        // server, whose base address BackendServer.start() returns, and points at a picture that
        // is absent.
        Robolectric.buildService(MFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf(
            "identifier" to "property_request_chat_notification", "request_id" to "$requestId", "sender_id" to "987654", "sender_name" to "Jimmy",
            "sender_profile_picture" to BackendServer.start() + "pictures/999999", "timestamp" to "${System.currentTimeMillis()}", "message" to "Still wanted?")).build())
        // Polled because the notification is not posted at once here.
        waitFor("the chat") { notifications.getNotification("alex.mkeja.REQUEST_CHAT", requestId) != null }
        assertEquals(listOf("Jimmy: Still wanted?"), lines(chat(requestId)))
    }

    @Test
    fun aReplyWhileSignedOutIsNeitherWrittenNorShown() {
        val (_, requestId) = request()
        chatMessageArrives(requestId, "Anyone there?")
        // The reply intent is built while signed in, then the user signs out before it is
        // delivered.
        val intent = reply(requestId, "I am")
        AppDriver.signOut(context)
        DirectReplyIntentReceiver().onReceive(context, intent)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(database.child("request_reactions/messages/$requestId").storedValue)
        // The chat still holds only the incoming line.
        assertEquals(listOf("Jimmy: Anyone there?"), lines(chat(requestId)))
    }

    @Test
    fun quotingAListingShowsTheListingsToPickFrom() {
        val main = AppDriver.startMain()
        // Sets up the quoting sheet for property id 1 and shows it over the main activity.
        val sheet = ReferenceRequestReactionProperty().apply { arguments = Bundle().apply { putInt(this@RequestChatTest.context.getString(R.string.property_id), 1) } }
        sheet.show(main.supportFragmentManager, "quote")
        shadowOf(Looper.getMainLooper()).idle()
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        waitFor("the listings") { (list.adapter?.itemCount ?: 0) > 0 }
        // A second idle lets the RecyclerView lay out its rows, so position 0 has a view holder.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(list.findViewHolderForAdapterPosition(0) != null)
    }
}
