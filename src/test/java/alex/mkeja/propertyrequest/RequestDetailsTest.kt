/*
 * Drives RequestDetails as opened from a "property_request_match_notification" push message. Each
 * test signs in a new user, who sends a two-bedroom rental request with a unique description. The
 * request's server id then goes into the notification. The first test covers the owner's actions:
 * matching listings loaded from the server, the chat notification level toggles, share, and
 * delete. The second checks that delete is hidden from another signed-in user and that an intent
 * with no id closes the screen.
 */
package alex.mkeja.propertyrequest

import alex.mkeja.AppDriver
import alex.mkeja.AppDriver.waitFor
import alex.mkeja.R
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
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

/** RequestDetails, opened from the "a match for your request" push message: the request, its matching listings, the notification level, share and delete. */
@RunWith(RobolectricTestRunner::class)
class RequestDetailsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        BackendServer.start()
    }

    /** A two-bedroom rental request for 40,000 to 50,000 by a new user; returns its id. */
    private fun twoBedroomRequest(description: String): Int {
        // Signing in first makes this user the request's owner, which controls whether delete is
        // offered.
        AppDriver.signIn(context, "details-${System.nanoTime()}")
        RequestDriver.send(context, RequestDriver.request(context, description, 40000, 50000, bedrooms = 2))
        // Looked up by the unique description, since the sender does not return the id.
        return RequestDriver.serverRequest(description)!!.id
    }

    private fun openDetails(id: Int): RequestDetails {
        val notification = RequestDriver.push(context, "identifier" to "property_request_match_notification",
            "title" to "A match for your request", "message" to "Have a look", "property_id" to "$id")
        // Opened through RequestDriver.openDetails, with the intent that tapping the notification
        // would start.
        return RequestDriver.openDetails(RequestDriver.opens(notification))
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun theRequestShowsWithItsMatchesAndItsOwnerCanShareMuteAndDeleteIt() {
        val description = "Family flat ${System.nanoTime()}"
        val id = twoBedroomRequest(description)
        val screen = openDetails(id)
        assertEquals(description, screen.text(R.id.tv_property_request_description))
        // Bedrooms 2 and prices 40000 and 50000, shown as "KSh 40,000" and "KSh 50,000".
        assertEquals(listOf("2", "KSh 40,000", "KSh 50,000"), listOf(screen.text(R.id.tv_bedrooms), screen.text(R.id.tv_min_price), screen.text(R.id.tv_max_price)))

        val matches = screen.findViewById<RecyclerView>(R.id.request_details_matches_recycler_view)!!.adapter as RequestMatchesPropertyPagedAdapter
        // Matches load asynchronously, so the test waits until a known listing from the server
        // appears.
        waitFor("the matching listings") { matches.currentList.orEmpty().any { it.name == "Two-bedroom apartment" } }
        // Every match must be a house priced in 40000..50000, both ends included.
        assertTrue("houses at its price", matches.currentList!!.all { it.isPropertyHouse && it.price in 40000..50000 })

        screen.findViewById<View>(R.id.mute_request_chat_notification_level_constraint_layout)!!.performClick()
        val white = ContextCompat.getColor(context, android.R.color.white)
        // The selected level's label turns white.
        assertEquals(white, screen.findViewById<TextView>(R.id.tv_mute_request_chat_notification_level)!!.currentTextColor)
        screen.findViewById<View>(R.id.all_request_chat_notification_level_constraint_layout)!!.performClick()
        assertEquals(white, screen.findViewById<TextView>(R.id.tv_all_request_chat_notification_level)!!.currentTextColor)
        // Choosing "all" whitens its own label and returns mute to dark blue, so only one level is
        // selected at a time.
        assertEquals(ContextCompat.getColor(context, R.color.dark_blue), screen.findViewById<TextView>(R.id.tv_mute_request_chat_notification_level)!!.currentTextColor)

        shadowOf(screen).clickMenuItem(R.id.share_menu)
        // Share starts a chooser whose EXTRA_INTENT carries the text with the description.
        val share = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(description))

        assertTrue(screen.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.delete_menu).isVisible)
        RequestDriver.delete(screen)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The result intent carries delete = 1 so the screen that opened this one can reload.
        assertEquals(1, shadowOf(screen).resultIntent.getIntExtra(context.getString(R.string.delete), -1))
        // The request is gone from the server after delete.
        assertNull(RequestDriver.serverRequest(description))
    }

    @Test
    fun onlyTheRequesterIsOfferedDeleteAndABadIdClosesTheScreen() {
        val description = "Someone else's flat ${System.nanoTime()}"
        val id = twoBedroomRequest(description)
        // A second sign-in makes a different user current before the screen opens.
        AppDriver.signIn(context, "visitor-${System.nanoTime()}")
        val screen = openDetails(id)
        assertFalse(screen.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.delete_menu).isVisible)

        // An intent with no property_id extra makes the screen finish straight after setup.
        val noId = Robolectric.buildActivity(RequestDetails::class.java, Intent(context, RequestDetails::class.java)).setup().get()
        assertTrue(noId.isFinishing)
    }
}
