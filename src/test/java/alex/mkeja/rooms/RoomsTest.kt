/*
 * Opens the Rooms screen with the extras HouseTypes gives it: a house type of 1 and a saved list
 * holding two bedrooms. It waits for five room rows, then edits the choice. The checks are that
 * the saved quantity shows and that the single button zeroes bedrooms. The other button must let a
 * toilet be added, and next must return only the chosen room with RESULT_OK. Back must start
 * HouseTypes with the house type. row finds a row by its plural title among the laid-out children,
 * and quantity reads that row's count.
 */
package alex.mkeja.rooms

import alex.mkeja.AppDriver
import alex.mkeja.AppDriver.waitFor
import alex.mkeja.R
import alex.mkeja.houseupload.HouseTypes
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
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

/** Rooms, started as HouseTypes starts it, over get-all-rooms (RoomUtility, RoomRepository and the Java RoomAdapter). */
@RunWith(RobolectricTestRunner::class)
class RoomsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        BackendServer.start()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun start(): Activity {
        // Keys and values are the ones HouseTypes passes; the saved room has id 1 and quantity 2.
        val extras = Bundle().apply {
            putInt(context.getString(R.string.property_type_id_code), 3)
            putInt(context.getString(R.string.house_type), 1)
            putSerializable(context.getString(R.string.rooms), arrayListOf(RoomKotlin(1, "bedroom", "bedrooms", 2)))
        }
        val screen = Robolectric.buildActivity(Rooms::class.java, Intent(context, Rooms::class.java).putExtras(extras)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rooms_recycler_view)!!
        // childCount counts laid-out rows, so five means the first answer has been drawn.
        waitFor("the rooms") { list.childCount == 5 }
        // RoomUtility asks for the rooms twice; the second answer builds the list again
        Thread.sleep(300)
        // The idle after the pause runs the rebuild, so the rows read later are the final ones.
        idle()
        return screen
    }

    private fun Activity.row(pluralName: String): View {
        // Idling first lets earlier clicks redraw the list; single fails if no row or several rows
        // carry the title.
        idle()
        val list = findViewById<RecyclerView>(R.id.rooms_recycler_view)!!
        return (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_room_title)!!.text == pluralName }
    }

    private fun Activity.quantity(pluralName: String) = row(pluralName).findViewById<TextView>(R.id.tv_room_quantity)!!.text.toString()

    @Test
    fun showsTheSavedRoomsAndNextHandsTheNewSelectionBack() = run {
        val screen = start()
        // Bedrooms show the saved 2, and kitchens, which were not saved, show 0.
        assertEquals("the saved quantity is shown", "2", screen.quantity("bedrooms"))
        assertEquals("0", screen.quantity("kitchens"))

        // bt_single resets bedrooms to 0. bt_other then allows other rooms, and one tap on the
        // increment raises toilets to 1.
        screen.findViewById<View>(R.id.bt_single)!!.performClick()
        assertEquals("0", screen.quantity("bedrooms"))
        screen.findViewById<View>(R.id.bt_other)!!.performClick()
        screen.row("toilets").findViewById<View>(R.id.iv_increment)!!.performClick()
        // Next returns only rooms with a nonzero quantity: bedrooms, now 0, are left out, which
        // leaves toilets at 1.
        screen.findViewById<View>(R.id.bt_next)!!.performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        @Suppress("UNCHECKED_CAST")
        val chosen = shadowOf(screen).resultIntent.getSerializableExtra(context.getString(R.string.rooms)) as ArrayList<RoomKotlin>
        assertEquals(listOf("toilets" to 1), chosen.map { it.pluralName to it.quantity })
        assertTrue(screen.isFinishing)

        // A second screen checks back: it starts HouseTypes carrying the house type 1 it was
        // given.
        val back = start()
        back.onBackPressed()
        val houseTypes = shadowOf(back).nextStartedActivity
        assertEquals(HouseTypes::class.java.name, houseTypes.component!!.className)
        assertEquals(1, houseTypes.getIntExtra(context.getString(R.string.house_type), 0))
    }
}
