/*
 * Drives the PropertyRequests list that opens from a "property_request_notification" push message.
 * Requests are first created on the local server through RequestDriver, each tagged with a unique
 * description. The list loads from the server asynchronously, so every check polls the adapter's
 * current list with waitFor instead of reading it once. One test goes from a row to
 * RequestDetails, deletes the request there and returns its result to the list. The other applies
 * the quick-filter bottom sheet several times.
 */
package alex.mkeja.propertyrequest

import alex.mkeja.AppDriver
import alex.mkeja.AppDriver.waitFor
import alex.mkeja.R
import alex.mkeja.property.Property
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.android.material.textfield.TextInputLayout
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

/** PropertyRequests, opened from the "new property request" push message: the server's requests, the quick filter, a row's details. */
@RunWith(RobolectricTestRunner::class)
class PropertyRequestsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        BackendServer.start()
    }

    /**
     * The extra pairs are added to the notification data after the fixed identifier, title and
     * message.
     */
    private fun openList(vararg extra: Pair<String, String>): PropertyRequests {
        val notification = RequestDriver.push(context, "identifier" to "property_request_notification",
            "title" to "New property request", "message" to "Someone is looking", *extra)
        return Robolectric.buildActivity(PropertyRequests::class.java, RequestDriver.opens(notification)).setup().get()
    }

    /**
     * Reads the paged adapter's current list. Before the first page arrives that list is null and
     * gives an empty list here.
     */
    private fun PropertyRequests.shown(): List<Property> =
        (findViewById<RecyclerView>(R.id.recycler_view)!!.adapter as PropertyRequestPagedListAdapter).currentList.orEmpty()

    /**
     * Each poll calls shown() again, so the condition sees the latest list from the adapter.
     */
    private fun PropertyRequests.waitForList(what: String, condition: (List<Property>) -> Boolean) =
        waitFor(what) { condition(shown()) }

    @Test
    fun theListShowsTheServersRequestsARowOpensItsDetailsAndADeleteReloadsIt() {
        // Signs in before sending, so the request belongs to this new user.
        AppDriver.signIn(context, "list-${System.nanoTime()}")
        val description = "Bedsitter in Ruaka ${System.nanoTime()}"
        // A request with prices 5000 to 9000 is created and sent to the server before the list is
        // opened.
        RequestDriver.send(context, RequestDriver.request(context, description, 5000, 9000))
        val id = RequestDriver.serverRequest(description)!!.id

        // The request's id also goes into the notification data as property_id.
        val screen = openList("property_id" to "$id")
        screen.waitForList("the new request") { list -> list.any { it.id == id } }
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)!!
        val position = screen.shown().indexOfFirst { it.id == id }
        // The RecyclerView binds holders only for rows it lays out. The test scrolls there and
        // idles the looper, or the lookup below returns null.
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        assertEquals(description, row.findViewById<TextView>(R.id.tv_property_request_preview_brief_description)!!.text.toString())
        assertEquals(context.getString(R.string.rental), row.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        // The max price of 9000 is shown formatted as "KSh 9,000".
        assertEquals("KSh 9,000", row.findViewById<TextView>(R.id.tv_max_price)!!.text.toString())

        row.findViewById<View>(R.id.property_request_preview_content_linear_layout)!!.performClick()
        val details = shadowOf(screen).nextStartedActivityForResult
        assertEquals(RequestDetails::class.java.name, details.intent.component!!.className)
        // -1 is the default, so a missing id extra would fail this check.
        assertEquals(id, details.intent.getIntExtra(context.getString(R.string.property_id), -1))

        // Kept so the reload below can be detected by object identity.
        val shownBefore = screen.shown()
        val detailsScreen = RequestDriver.openDetails(details.intent)
        RequestDriver.delete(detailsScreen)
        // Returns the details screen's result code and intent to the list, as if the user came
        // back from it.
        shadowOf(screen).receiveResult(details.intent, shadowOf(detailsScreen).resultCode, shadowOf(detailsScreen).resultIntent)
        // The check needs a new list object as well as the id being gone, so an unchanged old list
        // cannot pass.
        screen.waitForList("the list reloaded without the deleted request") { list -> list !== shownBefore && list.none { it.id == id } }
    }

    /** Opens the quick filter, makes the choices and taps Filter. */
    private fun PropertyRequests.filter(vararg choices: Int, text: Pair<Int, String>? = null) {
        shadowOf(this).clickMenuItem(R.id.filter_property_requests_menu)
        // Idles so the sheet fragment is attached before it is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = supportFragmentManager.findFragmentByTag(getString(R.string.quick_filter))!!.requireView()
        // Choices are clicked in the given order, so a type must come before its subtype.
        choices.forEach { sheet.findViewById<View>(it)!!.performClick() }
        text?.let { (field, value) -> sheet.findViewById<TextInputLayout>(field)!!.editText!!.setText(value) }
        sheet.findViewById<View>(R.id.bt_filter)!!.performClick()
        // Lets the filter's reload start before the caller begins polling.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theQuickFilterNarrowsTheListToTheChosenRequests() {
        val me = AppDriver.signIn(context, "filter-${System.nanoTime()}").userId
        // A shared suffix for this test's four descriptions, so mine() ignores every other request
        // on the server.
        val tag = System.nanoTime()
        // Sends the request and returns its description, so each val below holds the description
        // to look for.
        val send = { description: String, intent: android.content.Intent -> RequestDriver.send(context, intent); description }
        val rental = send("rental $tag", RequestDriver.request(context, "rental $tag", 10000, 20000, houseType = 1))
        val forSale = send("for sale $tag", RequestDriver.request(context, "for sale $tag", 10000, 20000, houseType = 2))
        // Land requests pass -1 for both prices and give their sizes in acres.
        val smallPlot = send("small plot $tag", RequestDriver.request(context, "small plot $tag", -1, -1, landType = 1, minSize = 0.5, maxSize = 1.0))
        val bigPlot = send("big plot $tag", RequestDriver.request(context, "big plot $tag", -1, -1, landType = 1, minSize = 10.0, maxSize = 20.0))
        fun List<Property>.mine() = filter { it.description.endsWith(" $tag") }.map { it.description }.toSet()

        val screen = openList()
        screen.waitForList("all four") { it.mine().size == 4 }
        // Mine, house, rental, with min price 15000. The rental (10000 to 20000) passes; the
        // for-sale house and both plots are filtered out.
        screen.filter(R.id.rb_mine, R.id.rb_house, R.id.rb_rental, text = R.id.til_min_price to "15000")
        screen.waitForList("my rental requests") { it.mine() == setOf(rental) }
        assertTrue("only mine", screen.shown().all { it.propertyOwnerId == me })

        // Land, plot, min size 5. The small plot (0.5 to 1.0 acres) drops out and the big plot (10
        // to 20 acres) stays.
        screen.filter(R.id.rb_land, R.id.rb_plot, text = R.id.til_min_land_size to "5")
        screen.waitForList("plots of 5 acres or more") { it.mine() == setOf(bigPlot) }
        assertFalse(listOf(smallPlot, forSale).any { it in screen.shown().mine() })
        // All shown requests must be plots, whoever made them.
        assertTrue("every requester's", screen.shown().all { it.isRequestedPlot })

        shadowOf(screen).clickMenuItem(R.id.filter_property_requests_menu)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = screen.supportFragmentManager.findFragmentByTag(screen.getString(R.string.quick_filter))!!.requireView()
        sheet.findViewById<View>(R.id.tv_location_value)!!.performClick()
        // Answers the location picker with level 1 and id 47, which the sheet is expected to show
        // as Nairobi.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, android.content.Intent()
            .putExtra(context.getString(R.string.location_strict_level), 1).putExtra(context.getString(R.string.location_id), 47))
        assertEquals("the picked county reaches the sheet", "Nairobi", sheet.findViewById<TextView>(R.id.tv_location_value)!!.text.toString())
    }
}
