/*
 * Drives the older property filter sheet under Robolectric. A house with a distinct price is
 * uploaded, Home's view model is asked to show the sheet, and the sheet's room picker, price check
 * and search are tried in turn. The room picker is an activity started for a result, so the test
 * builds it from the recorded intent and hands its result back to the main activity. The search
 * must leave Home listing only that house and must remove the sheet.
 */
package alex.mkeja.propertyfilterbottomsheet

import alex.mkeja.AppDriver
import alex.mkeja.AppDriver.waitFor
import alex.mkeja.R
import alex.mkeja.bottomnavmenu.Home
import alex.mkeja.property.House
import alex.mkeja.propertypaging.uploadBasicDetails
import alex.mkeja.rooms.PropertyFilterRoomSelection
import alex.mkeja.rooms.RoomKotlin
import alex.mkeja.userpackage.UserRepository.RetrofitResult
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The older filter sheet (customized_search), shown by Home when its view model asks, with PropertyFilterRoomSelection. */
@RunWith(RobolectricTestRunner::class)
class PropertyFilterBottomSheetTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        BackendServer.start()
    }

    /**
     * Runs every task queued on the main looper, so clicks, results and fragment transactions take
     * effect before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun roomRow(list: RecyclerView, pluralName: String): View {
        // Rows are only laid out once the looper has run. The row is matched by its title, and
        // single() fails when no row, or more than one, carries that plural name.
        idle()
        return (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_room_title)!!.text == pluralName }
    }

    private fun View.quantity() = findViewById<TextView>(R.id.tv_room_quantity)!!.text.toString()

    @Test
    fun sheetPicksRoomsAndReturnsTheHouseFilterToHome() {
        AppDriver.signIn(context, "older-filter-owner")
        // Adds the clock's remainder modulo one million to five million: a remainder of 123_456
        // gives 5_123_456. Other houses are unlikely to share that price, so the search with min
        // and max both set to it can match this house alone.
        val price = 5_000_000L + System.nanoTime() % 1_000_000
        // uploadBasicDetails is awaited in runBlocking and must return RetrofitResult.Success, or
        // the test stops before Home opens.
        val house = runBlocking {
            House().apply {
                setHouseName("Rental at $price")
                propertyTypeId = 2
                houseTypeId = 1
                this.price = price
                customLocation = "Kahawa"
                description = "Two bedrooms"
                rooms = listOf(RoomKotlin(id = 1, quantity = 2))
            }.also { assertTrue(it.uploadBasicDetails(context) is RetrofitResult.Success) }
        }
        run { search(house.id, price) }
    }

    private fun search(houseId: Int, price: Long) {
        val activity = AppDriver.startMain()
        val home = AppDriver.shownTab(activity) as Home
        waitFor("the list") { (home.adapter?.itemCount ?: 0) > 0 }
        home.viewModel.showPropertyFilterBottomSheet()
        idle()
        val sheet = home.childFragmentManager.fragments.filterIsInstance<PropertyFilterBottomSheet>().single()
        val view = sheet.requireView()

        // Opens the room picker from the sheet. Robolectric only records the started activity, so
        // the picker is built from the recorded intent, and five room rows must be laid out before
        // it is returned with that intent.
        fun selectRooms(): Pair<android.content.Intent, Activity> {
            view.findViewById<View>(R.id.bt_select_rooms)!!.performClick()
            val started = shadowOf(activity).nextStartedActivityForResult
            assertEquals(PropertyFilterRoomSelection::class.java.name, started.intent.component!!.className)
            val selection = Robolectric.buildActivity(PropertyFilterRoomSelection::class.java, started.intent).setup().get()
            val list = selection.findViewById<RecyclerView>(R.id.rooms_recycler_view)!!
            waitFor("the rooms") { list.childCount == 5 }
            return started.intent to selection
        }

        var (intent, selection) = selectRooms()
        var list = selection.findViewById<RecyclerView>(R.id.rooms_recycler_view)!!
        repeat(2) { roomRow(list, "bedrooms").findViewById<View>(R.id.iv_increment)!!.performClick() }
        assertEquals("2", roomRow(list, "bedrooms").quantity())
        selection.findViewById<View>(R.id.bt_next)!!.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(selection).resultCode)
        // Delivers the picker's result intent to the main activity as the answer to the recorded
        // request, which is how the sheet receives the chosen rooms.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, shadowOf(selection).resultIntent)
        idle()
        val chips = view.findViewById<ViewGroup>(R.id.property_filter_rooms_flex_box_layout)!!
        // Each chip is a CardView whose first child holds the text, so two bedrooms show as the
        // single chip '2+ bedrooms'.
        assertEquals(listOf("2+ bedrooms"), (0 until chips.childCount).map { ((chips.getChildAt(it) as CardView).getChildAt(0) as TextView).text.toString() })

        // A second opening checks that the sheet now sends the chosen rooms in its intent:
        // bedrooms start at 2 and the unchosen toilets at 0.
        selection = selectRooms().second
        list = selection.findViewById(R.id.rooms_recycler_view)!!
        assertEquals("the chosen rooms are shown again", "2", roomRow(list, "bedrooms").quantity())
        assertEquals("0", roomRow(list, "toilets").quantity())

        fun type(id: Int, text: String) = view.findViewById<TextInputLayout>(id)!!.editText!!.setText(text)
        // Min is one above max, for example 5_123_457 against 5_123_456, which the sheet refuses
        // with a dialog while staying added.
        type(R.id.til_min_price, (price + 1).toString())
        type(R.id.til_max_price, price.toString())
        view.findViewById<View>(R.id.bt_search)!!.performClick()
        idle()
        assertNotNull("min above max is refused", ShadowAlertDialog.getLatestAlertDialog())
        assertTrue(sheet.isAdded)

        type(R.id.til_min_price, price.toString())
        // With min equal to max and rental chosen, Home's paged items must become exactly the
        // uploaded house's id, and only then is the sheet checked as removed.
        view.findViewById<View>(R.id.rb_rental)!!.performClick()
        view.findViewById<View>(R.id.bt_search)!!.performClick()
        waitFor("the filtered list") { home.adapter!!.snapshot().items.map { it.id } == listOf(houseId) }
        assertTrue("the sheet closes", !sheet.isAdded)
    }
}
