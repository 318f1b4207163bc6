/*
 * Drives the location picker that Utility.selectLocation starts through its county, constituency
 * and ward screens under Robolectric. Each screen is built by hand from the intent the previous
 * one started. next checks that the pending result is forwarded and that the earlier screen
 * finished. result reads a finishing screen's answer as a strict level and id pair. The one test
 * walks all three screens, checks each "any" entry and each named entry, and ends on a ward screen
 * that must hide its "any" entry.
 */
package alex.mkeja.locationselector

import alex.mkeja.AppDriver
import alex.mkeja.AppDriver.waitFor
import alex.mkeja.R
import alex.mkeja.utility.Utility
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The older picker that Utility.selectLocation starts (CountySelection, ConstituencySelection, WardSelection over the
 * location database): each screen hands the pending result on, and each choice returns its level and id.
 */
@RunWith(RobolectricTestRunner::class)
class CountySelectionTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        // Runs before each test, so every screen below is built with the backend already up.
        BackendServer.start()
    }

    /**
     * Waits until the adapter has more items than position. It then runs the main looper's pending
     * work so the list lays out and a holder exists at that position; the !! fails the test if it
     * still does not.
     */
    private fun row(activity: Activity, position: Int): View {
        val list = activity.findViewById<RecyclerView>(R.id.location_recycler_view)!!
        waitFor("the places") { list.adapter!!.itemCount > position }
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * A non-null lookup of a child TextView by id; despite the name it returns the view, not its
     * text.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)!!

    /** The level and id a finished screen returns. */
    private fun result(activity: Activity): Pair<Int, Int> {
        // A result counts only once the screen is finishing; a missing extra reads as 0.
        assertTrue(activity.isFinishing)
        val data = shadowOf(activity).resultIntent
        return data.getIntExtra(context.getString(R.string.location_strict_level), 0) to
                data.getIntExtra(context.getString(R.string.location_id), 0)
    }

    /**
     * Checks the screen just started: its class, the parent id under the key named by the string
     * resource, and the forward-result flag that passes the original request on. It also checks
     * that from has finished, then builds that screen from the same intent so it sees the same
     * extras.
     */
    private fun <T : Activity> next(from: Activity, type: Class<T>, extra: Int, id: Int): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        assertEquals(id, intent.getIntExtra(context.getString(extra), 0))
        assertTrue("the pending result is handed on", intent.flags and Intent.FLAG_ACTIVITY_FORWARD_RESULT != 0)
        assertTrue(from.isFinishing)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun eachScreenNarrowsToItsParentAndEachChoiceReturnsItsLevel() {
        val main = AppDriver.startMain()
        // Request code 7 comes back on the started intent. The 4 is the level the county screen's
        // "any" entry later returns, paired with id -1.
        Utility.selectLocation(main, 4, 7)
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(7, started.requestCode)
        // Row 0 holds both the "any" entry and the first place name. Tapping the "any" entry
        // finishes this instance, so a fresh one is built below from the same intent.
        val anyCounty = Robolectric.buildActivity(CountySelection::class.java, started.intent).setup().get()
        row(anyCounty, 0).text(R.id.tv_any_location).performClick()
        assertEquals("anywhere", 4 to -1, result(anyCounty))

        val counties = Robolectric.buildActivity(CountySelection::class.java, started.intent).setup().get()
        // Waits for the list to load before the search menu is used.
        row(counties, 0)
        (shadowOf(counties).optionsMenu.findItem(R.id.location_search_menu).actionView as SearchView).setQuery("nairobi", false)
        // Advances the paused main looper's clock by 1.5 seconds so search work posted with a
        // delay runs before the wait below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        waitFor("the search") { row(counties, 0).text(R.id.tv_location_name).text == "Nairobi" }
        assertEquals(context.getString(R.string.counties), row(counties, 0).text(R.id.tv_location_title).text)
        row(counties, 0).text(R.id.tv_location_name).performClick()

        // Choosing Nairobi opens the constituency screen with county id 47.
        val constituencies = next(counties, ConstituencySelection::class.java, R.string.county, 47)
        assertEquals(17, constituencies.findViewById<RecyclerView>(R.id.location_recycler_view)!!.adapter!!.itemCount)
        assertEquals("All in Nairobi", row(constituencies, 0).text(R.id.tv_any_location).text)
        row(constituencies, 0).text(R.id.tv_any_location).performClick()
        // The whole-county entry returns level 1 with the county id. The same instance is then
        // used again to pick a named constituency.
        assertEquals("the whole county", 1 to 47, result(constituencies))
        assertEquals("Westlands", row(constituencies, 0).text(R.id.tv_location_name).text)
        row(constituencies, 0).text(R.id.tv_location_name).performClick()

        // Westlands opens the ward screen with constituency 274. The whole-constituency entry
        // gives level 2, and Kitisuru gives level 3 with ward id 127.
        val wards = next(constituencies, WardSelection::class.java, R.string.constituency, 274)
        assertEquals(5, wards.findViewById<RecyclerView>(R.id.location_recycler_view)!!.adapter!!.itemCount)
        row(wards, 0).text(R.id.tv_any_location).performClick()
        assertEquals("the whole constituency", 2 to 274, result(wards))
        assertEquals("Kitisuru", row(wards, 0).text(R.id.tv_location_name).text)
        row(wards, 0).text(R.id.tv_location_name).performClick()
        assertEquals("one ward", 3 to 127, result(wards))

        // A ward screen opened directly with strict level 3 and no forwarded result, to check that
        // it hides the "any" entry.
        val wardsOnly = Robolectric.buildActivity(WardSelection::class.java, Intent(context, WardSelection::class.java)
            .putExtra(context.getString(R.string.constituency), 274).putExtra(context.getString(R.string.location_strict_level), 3)).setup().get()
        assertEquals("a ward is required", View.GONE, row(wardsOnly, 0).text(R.id.tv_any_location).visibility)
    }
}
