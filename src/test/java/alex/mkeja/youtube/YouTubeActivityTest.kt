/*
 * Robolectric tests for choosing a listing's video. Each test starts the local BackendServer,
 * waits for the remote-config video price and signs in a user whose credit balance the server
 * keeps. It then builds AddPropertyVideo in list or edit mode and presses its button, and
 * openedYouTube builds the YouTubeActivity that was started for a result from the recorded Intent.
 * The tests type a link, play it and submit it through the toolbar. They then check the result
 * code and link, the dialog shown or the next screen started, and pass results back to
 * AddPropertyVideo with receiveResult.
 */
package alex.mkeja.youtube

import alex.mkeja.AppDriver
import alex.mkeja.AppDriver.waitFor
import alex.mkeja.R
import alex.mkeja.propertylisting.AddPropertyVideo
import alex.mkeja.purchasecredits.ChoosePaymentMethod
import alex.mkeja.subscriptionplans.Plan
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import backend.BackendServer
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A listing's video: AddPropertyVideo (and its edit bottom sheet) opens YouTubeActivity, which checks the link, shows
 * its title from the YouTube Data API (answered by stubs/backend) and, in list or edit mode, spends the user's credits
 * (get-user-credits, redeem-user-credits) before the link goes back.
 */
@RunWith(RobolectricTestRunner::class)
class YouTubeActivityTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Its video id must be one the server knows, because youtube/v3/videos leaves unknown ids out
     * and no title would appear.
     */
    private val link = "https://www.youtube.com/watch?v=mkejaTour01"

    @Before
    fun start() {
        BackendServer.start()
        // The credit checks and the top-up amount use this price, which loads asynchronously, so
        // each test waits until it is above zero.
        waitFor("the remote-config prices") { Plan.PaymentConstants.VIDEO_PRICING > 0 }
    }

    /**
     * The mode extra carries the text of R.string.list or R.string.edit, not the resource id.
     */
    private fun addPropertyVideo(mode: Int, video: String? = null): AddPropertyVideo =
        Robolectric.buildActivity(AddPropertyVideo::class.java, Intent(context, AddPropertyVideo::class.java)
            .putExtra(context.getString(R.string.mode), context.getString(mode))
            .putExtra(context.getString(R.string.video), video)).setup().get()

    /** The screen the caller started for its result, once its player is ready. */
    private fun openedYouTube(caller: Activity): Pair<YouTubeActivity, Intent> {
        // Taking the recorded start consumes it, so opening the screen again later finds the next
        // start; the player is ready once its Play button is enabled.
        val started = shadowOf(caller).nextStartedActivityForResult
        assertEquals(YouTubeActivity::class.java.name, started.intent.component!!.className)
        val youTube = Robolectric.buildActivity(YouTubeActivity::class.java, started.intent).setup().get()
        waitFor("the player") { youTube.findViewById<Button>(R.id.bt_play)!!.isEnabled }
        return youTube to started.intent
    }

    private fun YouTubeActivity.field() = findViewById<TextInputLayout>(R.id.til_youtube_url)!!

    private fun YouTubeActivity.play(url: String) {
        field().editText!!.setText(url)
        findViewById<Button>(R.id.bt_play)!!.performClick()
    }

    /** Taps the toolbar's submit item once it is enabled again (a cue disables it until the video is cued). */
    private fun YouTubeActivity.submit(): Boolean {
        val menu = findViewById<Toolbar>(R.id.toolbar)!!.menu
        waitFor("the submit item") { menu.findItem(R.id.submit_menu)?.isEnabled == true }
        return menu.performIdentifierAction(R.id.submit_menu, 0)
    }

    /**
     * Collects the text of every TextView in a view tree, depth first: a group holding TextView
     * "A" and a group with "B" gives [A, B]. Buttons and edit fields count too, being TextViews.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }

    /**
     * The cast fails the test if the latest dialog is not an AppCompat AlertDialog.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun clickDialogButton(which: Int) {
        latestDialog().getButton(which).performClick()
        // Runs the dismissal and whatever the button's listener posted before the next check.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun listedVideoIsKeptOnceItsCreditsAreRedeemed() {
        AppDriver.signIn(context, "credits-five")  // data.json gives this user 5 credits, the price of a video
        val add = addPropertyVideo(R.string.list)
        add.findViewById<Button>(R.id.bt_add_a_property_video)!!.performClick()
        val (youTube, request) = openedYouTube(add)

        youTube.play(link)
        waitFor("the video's title") {
            "Two-bedroom apartment tour, Kilimani" in texts(youTube.findViewById<View>(R.id.youtube_player_view)!!)
        }
        youTube.field().editText!!.setText("https://www.youtube.com/watch?v=notCuedYet1")  // typed, but not Set
        // The result carries the link that was played and cued, not the later text in the field.
        assertTrue(youTube.submit())
        waitFor("the redeemed credits") { youTube.isFinishing }
        val result = shadowOf(youTube).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(youTube).resultCode)
        assertEquals(link, result.getStringExtra(context.getString(R.string.youtube_video_url)))

        shadowOf(add).receiveResult(request, Activity.RESULT_OK, result)
        assertEquals(context.getString(R.string.video_added), add.findViewById<TextView>(R.id.tv_video_status)!!.text.toString())

        // the server took the credits: the same user is now short of them
        add.findViewById<Button>(R.id.bt_add_a_property_video)!!.performClick()
        val (again, _) = openedYouTube(add)
        assertEquals(link, again.field().editText!!.text.toString())
        again.submit()
        waitFor("the top-up offer") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertFalse(again.isFinishing)
        // Next returns the kept video as AddPropertyVideo's own result.
        add.findViewById<Button>(R.id.bt_next)!!.performClick()
        assertEquals("Next hands the video back", link, shadowOf(add).resultIntent.getStringExtra(context.getString(R.string.video)))
    }

    @Test
    fun linkIsCheckedAndShortOfCreditsTheAppOffersToBuyThem() {
        // A name not in data.json creates a new user with no credits entry, which the server reads
        // as a balance of 0.
        AppDriver.signIn(context, "video-short-${System.nanoTime()}")  // a new user has no credits
        val add = addPropertyVideo(R.string.list)
        add.findViewById<Button>(R.id.bt_add_a_property_video)!!.performClick()
        val (youTube, _) = openedYouTube(add)

        youTube.play("not a link")
        assertEquals(context.getString(R.string.invalid_youtube_url_error_message), youTube.field().error?.toString())
        // Nothing valid was cued, so submitting shows a warning dialog; its negative button
        // dismisses it and leaves the screen open.
        youTube.submit()
        assertEquals(context.getString(R.string.no_video_selected_warning),
            latestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE)

        youTube.play(link)
        youTube.submit()
        // The warning dialog may still be the latest one, so the wait also checks that the message
        // is the purchase offer.
        waitFor("the top-up offer") { ShadowDialog.getLatestDialog()?.isShowing == true
                && latestDialog().findViewById<TextView>(android.R.id.message)?.text?.startsWith("Purchase") == true }
        assertEquals("Purchase 5 credits to update the video",
            latestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)

        // Accepting starts ChoosePaymentMethod for a result with 5 credits as its amount, while
        // the YouTube screen stays open.
        val purchase = shadowOf(youTube).nextStartedActivityForResult
        assertEquals(ChoosePaymentMethod::class.java.name, purchase.intent.component!!.className)
        assertEquals(5L, purchase.intent.getLongExtra(context.getString(R.string.amount), 0))
        assertFalse(youTube.isFinishing)
    }

    @Test
    fun editModeKeepsAnUnchangedLinkFreeAndRestoresAClearedPreset() {
        AppDriver.signIn(context, "video-edit-${System.nanoTime()}")  // no credits: a credit check would stop the link
        // With a preset video, AddPropertyVideo reports it added at once, and its button opens the
        // edit bottom sheet, found by its tag, rather than YouTubeActivity directly.
        val add = addPropertyVideo(R.string.edit, link)
        assertEquals(context.getString(R.string.video_added), add.findViewById<TextView>(R.id.tv_video_status)!!.text.toString())
        add.findViewById<Button>(R.id.bt_add_a_property_video)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = add.supportFragmentManager.findFragmentByTag(context.getString(R.string.edit_or_insert_a_property_video)) as DialogFragment
        sheet.requireView().findViewById<View>(R.id.edit_or_insert_property_video_constraint_layout)!!.performClick()
        val (youTube, request) = openedYouTube(add)
        assertEquals(context.getString(R.string.edit), request.getStringExtra(context.getString(R.string.mode)))
        assertEquals(link, youTube.field().editText!!.text.toString())

        // clearing the preset asks first; keeping it puts it back
        youTube.play("")
        assertEquals(context.getString(R.string.clear_preset_video_warning),
            latestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(link, youTube.field().editText!!.text.toString())

        // An unchanged link is returned without a credit check: the user has no credits, yet the
        // screen finishes with RESULT_OK and starts no purchase.
        youTube.submit()
        waitFor("the unchanged link") { youTube.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(youTube).resultCode)
        assertEquals(link, shadowOf(youTube).resultIntent.getStringExtra(context.getString(R.string.youtube_video_url)))
        assertNull(shadowOf(youTube).nextStartedActivityForResult)
    }
}
