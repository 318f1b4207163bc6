/*
 * Robolectric tests cover the activity-based comment screens, PropertyComments and
 * PropertyCommentReplies. They build each screen with Robolectric.buildActivity from the intent
 * that a notification or Utility.startPropertyCommentsActivity produces, rather than reaching it
 * through MainActivity. Each test uploads a house, posts comments or replies through
 * CommentRepositoryKotlin as the user it signed in, and reads the screen through bodies, row,
 * snackbarText and the dialogs that Robolectric's shadows record. Messaging notices are delivered
 * by calling onMessageReceived on a service built by Robolectric. idle, or the task-by-task loop
 * in submitDialogSeeing, runs the main looper so that posted UI work lands before each check.
 */
package alex.mkeja.propertycomments

import alex.mkeja.AppDriver
import alex.mkeja.AppDriver.waitFor
import alex.mkeja.R
import alex.mkeja.commentpaging.CommentPagedAdapter
import alex.mkeja.comments.CommentRepositoryKotlin
import alex.mkeja.comments.CommentUtility
import alex.mkeja.firebase.MFirebaseMessagingService
import alex.mkeja.property.House
import alex.mkeja.propertypaging.PropertyDataSourceInterface
import alex.mkeja.reports.ReportBottomSheetDialogFragment
import alex.mkeja.signup.SignIn
import alex.mkeja.userpackage.CurrentUser
import alex.mkeja.utility.Utility
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.BackendServer
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.RemoteMessage
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** The older comment screens (Paging 2): PropertyComments, opened from the owner's new-comment notification, and PropertyCommentReplies. */
@RunWith(RobolectricTestRunner::class)
class PropertyCommentsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Created lazily, so the repository is first built inside a test body, after the backend has
     * been started.
     */
    private val comments by lazy { CommentRepositoryKotlin(context) }

    /**
     * JUnit runs this before every test method.
     */
    @Before
    fun startServer() {
        BackendServer.start()
        AppDriver.forgetSnackbars()
    }

    /**
     * Runs the tasks queued on the main looper, so the effects of clicks and dialogs are in place
     * before the next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The signed-in owner's "new comment" notification, as the messaging service posts it, tapped. */
    private fun openFromNotification(house: House): PropertyComments {
        // create() runs the service's onCreate before the message is handed to it directly.
        val service = Robolectric.buildService(MFirebaseMessagingService::class.java).create().get()
        // owner_id is the signed-in user's id, so callers sign in as the listing's owner before
        // opening the screen this way.
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf("identifier" to "new_property_comment_for_property_owner",
            "title" to "New comment", "message" to "Someone commented", "property_id" to "${house.id}", "owner_id" to "${CurrentUser.getLoggedInUserId(context)}")).build())
        // last() takes the notification that this call has just posted.
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.last()
        // The shadow of the notification's PendingIntent exposes the intent that tapping it would
        // launch.
        val intent = shadowOf(notification.contentIntent).savedIntent
        // setup() takes the activity through create, start and resume, so its views and first load
        // are under way.
        return Robolectric.buildActivity(PropertyComments::class.java, intent).setup().get()
    }

    /** The older screens' other way in, Utility.startPropertyCommentsActivity (a notification in the list, a property request), which names no owner. */
    private fun openFromUtility(house: House): PropertyComments {
        // Under Robolectric the started activity is only recorded, not launched, so the next line
        // takes the recorded intent and builds the screen from it.
        Utility.startPropertyCommentsActivity(context, house.id)
        return Robolectric.buildActivity(PropertyComments::class.java, shadowOf(context).nextStartedActivity).setup().get()
    }

    private fun list(activity: AppCompatActivity) = activity.findViewById<RecyclerView>(R.id.recycler_view)!!

    /**
     * currentList is null until the first page arrives, and orEmpty turns that into an empty list,
     * so an early check gets an empty list rather than a crash.
     */
    private fun bodies(activity: AppCompatActivity) = (list(activity).adapter as CommentPagedAdapter).currentList.orEmpty().map { it.body }

    /**
     * Scrolls first because a holder exists only for a laid-out item, then waits for the row to be
     * bound.
     */
    private fun row(activity: AppCompatActivity, position: Int): View {
        list(activity).scrollToPosition(position)
        waitFor("row $position") { list(activity).findViewHolderForAdapterPosition(position) != null }
        return list(activity).findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * A depth-first search that tests the view itself and then each child in order. It returns the
     * first match, or null when none is found.
     */
    private fun <T : View> View.find(type: Class<T>): T? {
        if (type.isInstance(this)) return type.cast(this)
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(type)?.let { return it }
        return null
    }

    /**
     * Returns null while the coordinator layout holds no snackbar, which lets the tests wait for a
     * message to go.
     */
    private fun snackbarText(activity: AppCompatActivity) = activity.findViewById<View>(R.id.coordinator_layout)!!.find(Snackbar.SnackbarLayout::class.java)
        ?.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /**
     * Unlike the newer screen's dialog, this one is filled and submitted directly, with no check
     * of Submit's enabled state.
     */
    private fun submitDialog(text: String) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<TextInputLayout>(R.id.til_comment)!!.editText!!.setText(text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** Submits the dialog as submitDialog does, running the main looper task by task: the snackbar texts shown in between. */
    private fun submitDialogSeeing(activity: AppCompatActivity, text: String): Set<String?> {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<TextInputLayout>(R.id.til_comment)!!.editText!!.setText(text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Null is collected too whenever no snackbar is shown. A set gathers every text met
        // between tasks, so a short-lived "sending" message is caught even though idle would run
        // past it.
        val seen = mutableSetOf<String?>()
        val looper = shadowOf(Looper.getMainLooper())
        // Runs one task at a time until none is queued, reading the snackbar after each.
        while (!looper.isIdle) {
            looper.runOneTask()
            seen += snackbarText(activity)
        }
        return seen
    }

    private fun swipe(activity: AppCompatActivity) {
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)!!
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** The owner's comments page by page, one posted from the menu and shown on a pull, then a comment's replies screen and a reply. */
    @Test
    fun theOwnerReadsTheCommentsPageByPagePostsOneAndRepliesOnTheRepliesScreen() {
        val house = uploadHouse(context, "old-screens-owner")
        // A second user posts the 22 comments, so the list's comments are not the owner's.
        AppDriver.signIn(context, "old-screens-visitor")
        val sent = (1..22).map { "Old comment $it" }
        runBlocking { sent.forEach { comments.sendPropertyComment(house.id, it) } }
        // The owner signs back in before opening the notification, because openFromNotification
        // puts the signed-in user's id in owner_id.
        AppDriver.signIn(context, "old-screens-owner")
        val screen = openFromNotification(house)
        // Twenty-two comments take two pages, so the wait ends only after the second page has
        // loaded.
        waitFor("both pages") { bodies(screen).size == 22 }
        assertEquals(sent.reversed(), bodies(screen))

        shadowOf(screen).clickMenuItem(R.id.comment_menu)
        submitDialog("Still available")
        // The wait first sees the "sent" message and then its removal, so a later wait for a
        // snackbar cannot be met by this one.
        waitFor("the sent message") { snackbarText(screen) == context.getString(R.string.sent) }
        waitFor("the sent message gone") { snackbarText(screen) == null }
        // The new comment appears only after a refresh.
        swipe(screen)
        waitFor("the new comment on top") { bodies(screen).firstOrNull() == "Still available" }
        assertEquals("the owner's comment carries the realtor badge", View.VISIBLE,
            row(screen, 0).findViewById<View>(R.id.iv_verified_realtor)!!.visibility)
        shadowOf(screen).clickMenuItem(R.id.comment_menu)
        // The second send must show "sending" again, caught between looper tasks.
        assertTrue("a second comment shows sending again", context.getString(R.string.sending) in submitDialogSeeing(screen, "Viewing on weekdays"))
        waitFor("the second sent message") { snackbarText(screen) == context.getString(R.string.sent) }
        waitFor("the sent message gone") { snackbarText(screen) == null }

        // Row 1 is still "Old comment 22", because the second comment was not followed by a
        // refresh, as the body check below confirms.
        row(screen, 1).findViewById<View>(R.id.linear_layout)!!.performClick()
        // The comment screen starts the replies screen for a result, so the start is read from the
        // for-result queue.
        val opened = shadowOf(screen).nextStartedActivityForResult
        assertEquals(PropertyCommentReplies::class.java.name, opened.intent.component!!.className)
        val replies = Robolectric.buildActivity(PropertyCommentReplies::class.java, opened.intent).setup().get()
        assertEquals("Old comment 22", replies.findViewById<TextView>(R.id.tv_body)!!.text.toString())
        // The reply button on the replies screen opens the reply dialog.
        replies.findViewById<View>(R.id.iv_reply)!!.performClick()
        submitDialog("Yes, come on Monday")
        waitFor("the sent reply") { snackbarText(replies) == context.getString(R.string.sent) }
        waitFor("the sent message gone") { snackbarText(replies) == null }
        // the screen's snackbars, as the replies and comment adapter show them: a send after a sent one shows sending again
        val utility = CommentUtility(replies)
        utility.showSendingCommentSnackbar(replies.findViewById(R.id.coordinator_layout))
        utility.showSuccessSendingCommentSnackbar()
        waitFor("the sent message gone") { snackbarText(replies) == null }
        utility.showSendingCommentSnackbar(replies.findViewById(R.id.coordinator_layout))
        waitFor("a second send shows sending again") { snackbarText(replies) == context.getString(R.string.sending) }
        // A second instance built from the same intent loads the replies again from the server,
        // where the new reply now sits.
        val again = Robolectric.buildActivity(PropertyCommentReplies::class.java, opened.intent).setup().get()
        waitFor("the reply listed under its comment") { bodies(again) == listOf("Yes, come on Monday") }
    }

    /** Long-press: the sheet offers delete on one's own comment and report on someone else's; each then reaches the server. */
    @Test
    fun ownCommentsAreDeletedAndOthersReported() {
        val house = uploadHouse(context, "sheet-owner")
        AppDriver.signIn(context, "sheet-visitor")
        // The visitor's comment is posted first, so the owner's comment, posted after it, comes
        // first in the list.
        runBlocking { comments.sendPropertyComment(house.id, "Rude remark") }
        AppDriver.signIn(context, "sheet-owner")
        runBlocking { comments.sendPropertyComment(house.id, "Please keep it civil") }
        val screen = openFromNotification(house)
        waitFor("the comments") { bodies(screen) == listOf("Please keep it civil", "Rude remark") }

        fun sheet(position: Int): View {
            // performLongClick returns true only when a listener handled the press.
            assertTrue(row(screen, position).findViewById<View>(R.id.linear_layout)!!.performLongClick())
            idle()
            // single() fails if the press opened no sheet or more than one.
            return screen.supportFragmentManager.fragments.filterIsInstance<PropertyCommentActionBottomSheet>().single().requireView()
        }
        val own = sheet(0)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(own.findViewById<View>(R.id.tv_delete)!!.visibility, own.findViewById<View>(R.id.tv_report)!!.visibility))
        own.findViewById<View>(R.id.tv_delete)!!.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the deleted message") { ShadowToast.getTextOfLatestToast() == context.getString(R.string.comment_deleted) }
        waitFor("the list without it") { bodies(screen) == listOf("Rude remark") }

        // After the deletion, row 0 is the visitor's comment, so the sheet now offers report
        // instead of delete.
        val others = sheet(0)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(others.findViewById<View>(R.id.tv_delete)!!.visibility, others.findViewById<View>(R.id.tv_report)!!.visibility))
        others.findViewById<View>(R.id.tv_report)!!.performClick()
        idle()
        val report = screen.supportFragmentManager.fragments.filterIsInstance<ReportBottomSheetDialogFragment>().single().requireView()
        val options = report.findViewById<RecyclerView>(R.id.reports_recycler_view)!!
        // The report options load asynchronously, and this wait expects three of them for a
        // comment.
        waitFor("the comment report options") { options.adapter?.itemCount == 3 }
        // Lets the newly filled options list bind its holders before position 0 is clicked.
        idle()
        options.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.report_option_linear_layout)!!.performClick()
        report.findViewById<View>(R.id.bt_submit)!!.performClick()
        waitFor("the sent report") { ShadowToast.getTextOfLatestToast() == context.getString(R.string.save_report_success_message) }

        AppDriver.signOut(context)
        // Signed out, no listener handles the long press, so performLongClick returns false.
        assertFalse("a signed-out long-press offers nothing", row(screen, 0).findViewById<View>(R.id.linear_layout)!!.performLongClick())
    }

    /** The messaging service's new-comment and new-reply notices on the older screens: a toast that reloads, or a reload at once when the list is empty. */
    @Test
    fun theOlderScreensShowTheNoticesOfTheirListingAndComment() {
        val house = uploadHouse(context, "old-notices-owner")
        val service = Robolectric.buildService(MFirebaseMessagingService::class.java).create().get()
        fun push(vararg data: Pair<String, String>) {
            service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf(*data)).build())
            idle()
        }
        // The listing has no comments yet, so the screen opens on its empty state.
        val screen = openFromNotification(house)
        waitFor("the empty state") { screen.findViewById<View>(R.id.empty_state_constraint_layout_id)!!.visibility == View.VISIBLE }
        // The comment is stored after the screen has loaded, so only a notice can bring it in.
        runBlocking { comments.sendPropertyComment(house.id, "First!") }
        ShadowToast.reset()
        push("identifier" to "new_property_comment_temporary", "property_id" to "${house.id}")
        // While the list is empty, the notice reloads at once instead of showing a toast, as the
        // zero count below confirms.
        waitFor("the empty list reloaded at once") { bodies(screen) == listOf("First!") }
        assertEquals(0, ShadowToast.shownToastCount())

        runBlocking { comments.sendPropertyComment(house.id, "Second") }
        // A property id that differs by 1000 belongs to another listing, so the notice is ignored.
        push("identifier" to "new_property_comment_temporary", "property_id" to "${house.id + 1000}")
        assertEquals("another listing's comment shows nothing", 0, ShadowToast.shownToastCount())
        push("identifier" to "new_property_comment_temporary", "property_id" to "${house.id}")
        assertEquals(context.getString(R.string.new_property_comments_alert_message), ShadowToast.getTextOfLatestToast())
        // Tapping the toast's view is what reloads the list.
        ShadowToast.getLatestToast().view!!.performClick()
        waitFor("the list reloaded") { bodies(screen) == listOf("Second", "First!") }

        // Row 1 is "First!", the older comment, and the replies are added under it.
        row(screen, 1).findViewById<View>(R.id.linear_layout)!!.performClick()
        val replies = Robolectric.buildActivity(PropertyCommentReplies::class.java, shadowOf(screen).nextStartedActivityForResult.intent).setup().get()
        waitFor("the empty replies") { PropertyDataSourceInterface.loadingStateMutableLiveData.value == 5 }
        // The wanted comment is picked out by its body rather than by its position in the list.
        val parentId = runBlocking { comments.getPropertyComments(house.id, 0, 0) }!!.single { it.body == "First!" }.id
        runBlocking { comments.sendPropertyCommentReply(parentId, "Welcome") }
        ShadowToast.reset()
        // A comment id that differs by 1000 names a comment that is not open.
        push("identifier" to "new_property_comment_reply_temporary", "property_id" to "${house.id}", "comment_id" to "${parentId + 1000}")
        assertEquals("another comment's reply shows nothing", 0, ShadowToast.shownToastCount())
        push("identifier" to "new_property_comment_reply_temporary", "property_id" to "${house.id}", "comment_id" to "$parentId")
        // The replies list was empty, so the notice reloads it at once with no toast.
        waitFor("the empty replies reloaded at once") { bodies(replies) == listOf("Welcome") }
        assertEquals(0, ShadowToast.shownToastCount())
        runBlocking { comments.sendPropertyCommentReply(parentId, "Thanks") }
        // With replies already shown, the same notice shows a toast instead of reloading.
        push("identifier" to "new_property_comment_reply_temporary", "property_id" to "${house.id}", "comment_id" to "$parentId")
        assertEquals(context.getString(R.string.new_property_comment_replies_toast_alert), ShadowToast.getTextOfLatestToast())
        ShadowToast.getLatestToast().view!!.performClick()
        waitFor("the replies reloaded") { bodies(replies) == listOf("Thanks", "Welcome") }
    }

    /** Replying asks a signed-out visitor to log in first (SignIn, for the screen's reply request code); signed in, it opens the reply. */
    @Test
    fun aSignedOutVisitorIsAskedToLogInBeforeReplying() {
        val house = uploadHouse(context, "prompt-owner")
        runBlocking { comments.sendPropertyComment(house.id, "Any questions?") }
        // The owner is signed out after commenting, so the reply tap happens with no user signed
        // in.
        AppDriver.signOut(context)
        val screen = openFromUtility(house)
        waitFor("the comment") { bodies(screen) == listOf("Any questions?") }
        row(screen, 0).findViewById<View>(R.id.iv_reply)!!.performClick()
        idle()
        // This prompt is an androidx AlertDialog, unlike the android.app dialogs used elsewhere,
        // so the cast names that class.
        val prompt = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(context.getString(R.string.reply_to_property_comment_login_prompt), prompt.findViewById<TextView>(android.R.id.message)!!.text.toString())
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val login = shadowOf(screen).nextStartedActivityForResult
        assertEquals(SignIn::class.java.name, login.intent.component!!.className)
        // The request code lets the screen tell this sign-in result apart from its other results.
        assertEquals(PropertyComments.REPLY_TO_COMMENT_LOGIN_REQUEST_CODE, login.requestCode)

        AppDriver.signIn(context, "prompted-replier")
        // With a user signed in, the same tap skips the prompt and opens the reply dialog.
        row(screen, 0).findViewById<View>(R.id.iv_reply)!!.performClick()
        idle()
        assertEquals(context.getString(R.string.reply), shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).title)
    }
}
