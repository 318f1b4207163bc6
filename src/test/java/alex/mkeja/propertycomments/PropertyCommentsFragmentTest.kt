/*
 * Robolectric tests drive PropertyCommentsFragment through MainActivity. Each test uploads a
 * listing, posts comments as the user it signed in, starts the activity and reaches the screen
 * with openComments. openComments enters through the details tab's comments preview: through the
 * last card when comments exist, and through the empty state's button when there are none. The
 * list is read through shownBodies, the dialog is filled through submitDialog and messages are
 * read through snackbarText. Server-backed results are awaited with waitFor, and idle runs the
 * main looper after each tap.
 */
package alex.mkeja.propertycomments

import alex.mkeja.AppDriver
import alex.mkeja.AppDriver.waitFor
import alex.mkeja.R
import alex.mkeja.comments.CommentRepositoryKotlin
import alex.mkeja.house.PropertyDetailsViewModel
import alex.mkeja.main.MainActivity
import alex.mkeja.property.Land
import alex.mkeja.property.Property
import alex.mkeja.propertypaging.uploadBasicDetails
import alex.mkeja.retrofit.RetrofitResult
import alex.mkeja.userpackage.CurrentUser
import alex.mkeja.userpackage.UserRepository
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.BackendServer
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A listing's comments, opened from its details screen: reading them page by page, posting one, the empty state. */
@RunWith(RobolectricTestRunner::class)
class PropertyCommentsFragmentTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * JUnit runs this before every test method.
     */
    @Before
    fun startServer() {
        BackendServer.start()
        AppDriver.forgetSnackbars()
    }

    /**
     * Runs the tasks queued on the main looper, so clicks, navigation and dialogs take effect
     * before the next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Posts as whichever user was signed in last, and asserts Success so that a refused post fails
     * here rather than as a missing row later.
     */
    private fun comment(propertyId: Int, body: String) = runBlocking {
        assertTrue(CommentRepositoryKotlin(context).sendPropertyComment(propertyId, body) is RetrofitResult.Success)
    }

    /** Opens the listing from Home and taps its comments preview's last card ("see all") or the empty state's button. */
    private fun openComments(activity: MainActivity, propertyId: Int): PropertyCommentsFragment {
        AppDriver.tapHomeRow(activity, propertyId)
        val details = AppDriver.shownTab(activity)
        val viewModel = ViewModelProvider(details)[PropertyDetailsViewModel::class.java]
        // Either LiveData may be the one to fill, because the same helper opens land listings as
        // well as houses.
        waitFor("the listing and its comments preview") {
            (viewModel.houseLiveData.value ?: viewModel.landLiveData.value) != null && viewModel.propertyCommentsLiveData.value != null
        }
        idle()
        val root = details.requireView()
        // A newly uploaded listing with no comments takes the first branch, since its preview
        // shows the empty state instead of a see-all card.
        if (viewModel.propertyCommentsLiveData.value!!.isEmpty()) {
            root.findViewById<View>(R.id.property_comments_preview_empty_state)!!.findViewById<View>(R.id.bt_add_comment)!!.performClick()
        } else {
            val preview = root.findViewById<RecyclerView>(R.id.property_comments_preview_recycler_view)!!
            val last = preview.adapter!!.itemCount - 1
            // The card's holder exists only after the list has scrolled to it and the looper has
            // run.
            preview.scrollToPosition(last)
            idle()
            preview.findViewHolderForAdapterPosition(last)!!.itemView.findViewById<View>(R.id.property_comments_preview_recycler_view_layout_see_all_constraint_layout)!!.performClick()
        }
        idle()
        // The assertion fails clearly before the cast on the next line could throw.
        assertEquals(R.id.propertyCommentsFragment, AppDriver.navController(activity).currentDestination!!.id)
        return AppDriver.shownTab(activity) as PropertyCommentsFragment
    }

    /**
     * adapters[0] of the ConcatAdapter is the paged comments adapter, and snapshot() lists only
     * the items loaded so far. A waited-for size therefore means that the pages have arrived.
     */
    private fun shownBodies(fragment: PropertyCommentsFragment): List<String?> {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        return ((list.adapter as ConcatAdapter).adapters[0] as CommentKotlinPagedAdapter).snapshot().items.map { it.body }
    }

    /**
     * A depth-first search that tests the view itself and then each child in order. It returns the
     * first match, or null when the subtree has none.
     */
    private fun <T : View> View.find(type: Class<T>): T? {
        if (type.isInstance(this)) return type.cast(this)
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(type)?.let { return it }
        return null
    }

    /**
     * Returns null while no snackbar layout sits under the fragment's view, which lets the tests
     * wait for a message to appear or to go.
     */
    private fun snackbarText(fragment: Fragment) = fragment.requireView().find(Snackbar.SnackbarLayout::class.java)
        ?.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /** Fills the comment dialog that is showing and submits it; Submit stays off while the text is blank. */
    private fun submitDialog(text: String) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val submit = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        val field = dialog.findViewById<TextInputLayout>(R.id.til_comment)!!.editText!!
        // The dialog opens with an empty field, so Submit starts out disabled.
        assertFalse(submit.isEnabled)
        field.setText("   ")
        assertFalse("a blank comment can't be sent", submit.isEnabled)
        field.setText(text)
        // The click is made only after a non-blank text has been set, which enables the button.
        submit.performClick()
        idle()
    }

    /**
     * The screen's refresh listener is kept in SwipeRefreshLayout's private field mListener.
     * Reading it by reflection and calling onRefresh runs the same handler a pull would, without a
     * drag gesture, but it depends on that field name.
     */
    private fun refresh(fragment: Fragment) {
        val swipe = fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)!!
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun aVisitorReadsTheCommentsPageByPageAndPullsForNewOnes() {
        val house = uploadHouse(context, "commented-owner")
        // System.nanoTime makes each body distinct, so the equality checks cannot be met by rows
        // with the same text.
        val bodies = (1..25).map { "Comment $it ${System.nanoTime()}" }
        AppDriver.signIn(context, "commenter")
        bodies.forEach { comment(house.id, it) }
        val activity = AppDriver.startMain()
        val fragment = openComments(activity, house.id)
        // Twenty-five comments need both pages, so the wait ends only when the second page has
        // loaded.
        waitFor("both pages") { shownBodies(fragment).size == 25 }
        // Newest first: the last comment posted heads the list.
        assertEquals(bodies.reversed(), shownBodies(fragment))

        val late = "Late comment ${System.nanoTime()}"
        // The late comment is stored after the list has loaded, so only a refresh can show it.
        comment(house.id, late)
        refresh(fragment)
        // The refreshed list starts again from its first page, so the late comment shows first,
        // and the count of 26 is awaited separately while the rest loads.
        waitFor("the refreshed list") { shownBodies(fragment).firstOrNull() == late }
        waitFor("all 26") { shownBodies(fragment).size == 26 }
    }

    /** The owner's house and land screens and a visitor's land screen open the listing's comments with its owner. */
    @Test
    fun theOtherDetailsScreensOpenTheirListingsComments() {
        val house = uploadHouse(context, "four-screens-owner")
        // Read right after uploadHouse, while the owner is still signed in, so it holds the
        // owner's id.
        val ownerId = CurrentUser.getLoggedInUserId(context)
        comment(house.id, "Owner's note")
        // The land is uploaded by the same signed-in owner, so both listings share ownerId.
        val land = runBlocking {
            Land().apply { name = "Plot ${System.nanoTime()}"; propertyTypeId = 1; landTypeOptionId = Property.LandType.FARM; price = 900000; description = "x" }
                .also { assertTrue(it.uploadBasicDetails(context) is UserRepository.RetrofitResult.Success) }
        }
        fun opens(propertyId: Int, details: Int): PropertyCommentsFragment {
            // A fresh activity each time starts navigation again from Home.
            val activity = AppDriver.startMain()
            return openComments(activity, propertyId).also {
                // The entry below the comments screen is the details screen that opened it, and
                // the expected one differs by listing kind and viewer.
                assertEquals(details, AppDriver.navController(activity).previousBackStackEntry!!.destination.id)
                // The arguments must carry the listing and its owner, whichever details screen
                // sent them.
                assertEquals(PropertyCommentsFragmentArgs(propertyId, ownerId), PropertyCommentsFragmentArgs.fromBundle(it.requireArguments()))
            }
        }
        val houseComments = opens(house.id, R.id.houseDetailsOwner)
        waitFor("the owner's note") { shownBodies(houseComments) == listOf("Owner's note") }
        opens(land.id, R.id.landDetailsOwner)
        // Signing in as another user makes the same land open through the visitor's details
        // screen.
        AppDriver.signIn(context, "land-comment-visitor")
        opens(land.id, R.id.landDetails)
    }

    /** The empty state's button and the FAB open the comment dialog; Submit waits for a non-blank comment. */
    @Test
    fun aCommentPostedFromTheEmptyStateAndTheButtonShowsInTheList() {
        val house = uploadHouse(context, "quiet-owner")
        AppDriver.signIn(context, "first-commenter")
        val activity = AppDriver.startMain()
        val fragment = openComments(activity, house.id)
        val root = fragment.requireView()
        // On this screen the empty state's retry_button serves as the add-comment button, with its
        // text changed.
        val emptyButton = root.findViewById<TextView>(R.id.retry_button)!!
        // The empty state shows only after the empty first load has finished.
        waitFor("the empty state") { emptyButton.visibility == View.VISIBLE }
        assertEquals(context.getString(R.string.property_comments_empty_state_message), root.findViewById<TextView>(R.id.error_msg)!!.text.toString())
        assertEquals(context.getString(R.string.comment), emptyButton.text.toString())

        emptyButton.performClick()
        idle()
        submitDialog("Is it still available?")
        // The success snackbar comes before the list update that is checked next.
        waitFor("the saved message") { snackbarText(fragment) == context.getString(R.string.save_comment_success) }
        waitFor("the comment in the list") { shownBodies(fragment) == listOf("Is it still available?") }
        // The empty-state button is hidden once the list holds a row.
        assertEquals(View.GONE, emptyButton.visibility)

        root.findViewById<View>(R.id.filter_fab)!!.performClick()
        idle()
        submitDialog("When can I view it?")
        // The second comment goes above the first.
        waitFor("both comments, newest first") { shownBodies(fragment) == listOf("When can I view it?", "Is it still available?") }
    }

    /** This screen sends a comment without asking to log in first: after logout the server refuses it, and the screen says so. */
    @Test
    fun aSignedOutVisitorsCommentIsRefused() {
        val house = uploadHouse(context, "guarded-owner")
        // Signing out after the upload leaves no user for the comment that follows.
        AppDriver.signOut(context)
        val activity = AppDriver.startMain()
        val fragment = openComments(activity, house.id)
        fragment.requireView().findViewById<View>(R.id.filter_fab)!!.performClick()
        idle()
        submitDialog("Anonymous")
        // The wait accepts any snackbar text except the success message, so it ends as soon as the
        // refusal is shown.
        waitFor("an error message") { snackbarText(fragment).let { it != null && it != context.getString(R.string.save_comment_success) } }
        assertEquals("HTTP 401 Unauthorized", snackbarText(fragment))
        // The server stored nothing for the listing.
        assertTrue(runBlocking { CommentRepositoryKotlin(context).getPropertyComments(house.id, 0, 0) }!!.isEmpty())
    }
}
