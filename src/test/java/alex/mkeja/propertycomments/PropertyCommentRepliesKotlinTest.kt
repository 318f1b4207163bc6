/*
 * Robolectric tests drive the replies screen through MainActivity. Each test uploads a house with
 * uploadHouse and posts comments or replies through CommentRepositoryKotlin as whichever user is
 * signed in. It then starts the activity and reaches the screen with openReplies, which walks
 * Home, the details tab, its comments preview and the full comments list. Checks read the screen
 * through shown, which flattens the paged adapter's snapshot into strings. Server-backed results
 * arrive later, so checks wait with waitFor instead of asserting at once, and idle runs the main
 * looper after each tap.
 */
package alex.mkeja.propertycomments

import alex.mkeja.AppDriver
import alex.mkeja.AppDriver.waitFor
import alex.mkeja.R
import alex.mkeja.comments.CommentRepositoryKotlin
import alex.mkeja.firebase.MFirebaseMessagingService
import alex.mkeja.house.PropertyDetailsViewModel
import alex.mkeja.main.MainActivity
import alex.mkeja.retrofit.RetrofitResult
import alex.mkeja.utility.isCommentsFragmentActive
import alex.mkeja.utility.isRepliesFragmentActive
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A comment's replies, opened by a tap on the comment: the comment as header, the replies page by page, a new reply. */
@RunWith(RobolectricTestRunner::class)
class PropertyCommentRepliesKotlinTest {
    /**
     * The Robolectric application, used for the repository, for signing in and for looking up
     * expected strings.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val comments by lazy { CommentRepositoryKotlin(context) }

    /**
     * JUnit runs this before every test method, so the backend is started before any upload or
     * comment call.
     */
    @Before
    fun startServer() {
        BackendServer.start()
    }

    /**
     * Runs the tasks queued on the main looper, so the effects of a click, a navigation or a
     * posted update are in place before the next lookup.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the listing from Home, its comments through the preview's "see all" card, then taps the comment at position. */
    private fun openReplies(activity: MainActivity, propertyId: Int, position: Int): PropertyCommentRepliesKotlin {
        AppDriver.tapHomeRow(activity, propertyId)
        val details = AppDriver.shownTab(activity)
        // The details screen's view model, scoped to that fragment, holds the LiveData that shows
        // when the listing and its preview have loaded.
        val viewModel = ViewModelProvider(details)[PropertyDetailsViewModel::class.java]
        waitFor("the listing and its comments preview") { viewModel.houseLiveData.value != null && viewModel.propertyCommentsLiveData.value != null }
        // Lets the preview RecyclerView bind what the LiveData just delivered before its last
        // holder is looked up.
        idle()
        val preview = details.requireView().findViewById<RecyclerView>(R.id.property_comments_preview_recycler_view)!!
        // The see-all card is the preview's last item, so an adapter of 3 items puts it at
        // position 2.
        val last = preview.adapter!!.itemCount - 1
        // findViewHolderForAdapterPosition returns null for items that are not laid out, so the
        // list is scrolled to the card first.
        preview.scrollToPosition(last)
        idle()
        preview.findViewHolderForAdapterPosition(last)!!.itemView
            .findViewById<View>(R.id.property_comments_preview_recycler_view_layout_see_all_constraint_layout)!!.performClick()
        idle()
        val list = AppDriver.shownTab(activity).requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // The comments list loads asynchronously, so the row at the wanted position may not be
        // bound yet.
        waitFor("the comments") { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.linear_layout)!!.performClick()
        idle()
        // Checking the destination first makes a wrong navigation fail with a clear assertion
        // instead of a ClassCastException on the next line.
        assertEquals(R.id.propertyCommentRepliesKotlin, AppDriver.navController(activity).currentDestination!!.id)
        return AppDriver.shownTab(activity) as PropertyCommentRepliesKotlin
    }

    /**
     * adapters[0] of the ConcatAdapter is taken as the paged replies adapter, and snapshot() lists
     * only the items loaded so far. A parent entry becomes "parent: " plus its body, and a reply
     * becomes its bare body, so one list equality checks both the header and the order.
     */
    private fun shown(screen: PropertyCommentRepliesKotlin) =
        ((screen.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.adapter as ConcatAdapter).adapters[0] as CommentRepliesKotlinPagedAdapter)
            .snapshot().items.map { if (it is ParentCommentAndReplies.ParentComment) "parent: ${it.parentComment?.body}" else (it as ParentCommentAndReplies.Reply).reply.body }

    @Test
    fun aTappedCommentHeadsItsRepliesAndANewReplyJoinsThem() {
        // uploadHouse leaves the owner signed in, so the switch to a second user makes the comment
        // come from someone else.
        val house = uploadHouse(context, "replies-owner")
        AppDriver.signIn(context, "asker")
        runBlocking { comments.sendPropertyComment(house.id, "Is parking included?") }
        val activity = AppDriver.startMain()
        val screen = openReplies(activity, house.id, 0)
        // Before any reply is sent, the list must hold the header alone.
        waitFor("the header") { shown(screen) == listOf("parent: Is parking included?") }
        val header = screen.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.findViewHolderForAdapterPosition(0)!!.itemView
        // The expected text ends in the name passed to signIn for the commenter.
        assertEquals("Owner asker", header.findViewById<TextView>(R.id.tv_username)!!.text.toString())

        // On this screen the FAB opens the reply dialog.
        screen.requireView().findViewById<View>(R.id.filter_fab)!!.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<TextInputLayout>(R.id.til_comment)!!.editText!!.setText("Yes, two slots")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The new reply must follow the header, with nothing else added.
        waitFor("the reply under its comment") { shown(screen) == listOf("parent: Is parking included?", "Yes, two slots") }
    }

    /**
     * The messaging service's new-comment and new-reply notices reach only the open screen they concern, and tapping
     * one reloads the list. The screens mark themselves active for FirebaseMessagingServiceKotlin, which reads the marks.
     */
    @Test
    fun theOpenScreensShowTheNoticesOfTheirListingAndComment() {
        val house = uploadHouse(context, "noticed-owner")
        runBlocking { comments.sendPropertyComment(house.id, "Viewing at 10") }
        // The listing has one comment, so single() both takes its id and fails if anything else
        // came back.
        val parent = runBlocking { comments.getPropertyComments(house.id, 0, 1) }!!.single()
        val activity = AppDriver.startMain()
        val screen = openReplies(activity, house.id, 0)
        // Both marks read true at once: the comments screen under the replies screen keeps its
        // mark while the replies screen is open.
        assertEquals(true to parent.id, context.isRepliesFragmentActive())
        assertEquals(true to house.id, context.isCommentsFragmentActive())
        // create() runs the service's onCreate, so onMessageReceived can then be called directly
        // with a built message.
        val service = Robolectric.buildService(MFirebaseMessagingService::class.java).create().get()
        // Delivers a data-only message and then runs the looper, so any toast the service posts is
        // shown before the count is read.
        fun push(vararg data: Pair<String, String>) {
            service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf(*data)).build())
            idle()
        }
        fun reply(commentId: Int) = push("identifier" to "new_property_comment_reply_temporary", "property_id" to "${house.id}", "comment_id" to "$commentId")
        fun comment(propertyId: Int) = push("identifier" to "new_property_comment_temporary", "property_id" to "$propertyId")

        // Clears the toasts that earlier steps showed, so the zero count below covers only these
        // two notices.
        ShadowToast.reset()
        // Adding 1000 to the id names a comment that is not the one on screen.
        reply(parent.id + 1000)
        comment(house.id)
        assertEquals("another comment's reply, and a comment, show nothing on the replies screen", 0, ShadowToast.shownToastCount())
        // The reply is stored before its notice, so tapping the toast has something new to load.
        runBlocking { comments.sendPropertyCommentReply(parent.id, "Make it 11") }
        reply(parent.id)
        assertEquals(context.getString(R.string.new_property_comment_replies_toast_alert), ShadowToast.getTextOfLatestToast())
        // Tapping the toast's view is what triggers the reload.
        ShadowToast.getLatestToast().view!!.performClick()
        waitFor("the new reply") { shown(screen) == listOf("parent: Viewing at 10", "Make it 11") }

        // Popping the back stack returns to the comments screen and clears the replies screen's
        // mark, as the next assertion checks.
        AppDriver.navController(activity).popBackStack()
        idle()
        assertEquals(false, context.isRepliesFragmentActive().first)
        ShadowToast.reset()
        reply(parent.id)
        comment(house.id + 1000)
        assertEquals("a reply, and another listing's comment, show nothing on the comments screen", 0, ShadowToast.shownToastCount())
        // Only a new-comment notice for the open listing reaches the comments screen.
        comment(house.id)
        assertEquals(context.getString(R.string.new_property_comments_alert_message), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun repliesComePageByPageNewestFirst() {
        val house = uploadHouse(context, "busy-owner")
        runBlocking { comments.sendPropertyComment(house.id, "Open house on Saturday") }
        val parent = runBlocking { comments.getPropertyComments(house.id, 0, 1) }!!.single()
        // Twenty-three replies fill more than one page, so a count of 24 means the header plus
        // every reply across both pages.
        val replies = (1..23).map { "Reply $it" }
        // Each send is checked, so a refused reply fails here instead of showing up later as a
        // short list.
        runBlocking { replies.forEach { assertTrue(comments.sendPropertyCommentReply(parent.id, it) is RetrofitResult.Success) } }
        val activity = AppDriver.startMain()
        val screen = openReplies(activity, house.id, 0)
        waitFor("both pages") { shown(screen).size == 24 }
        // Newest first: "Reply 23" follows the header directly and "Reply 1" comes last.
        assertEquals(listOf("parent: Open house on Saturday") + replies.reversed(), shown(screen))
    }
}
