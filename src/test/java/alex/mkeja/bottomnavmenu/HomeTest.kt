/*
 * Drives the Home tab end to end against the test backend. Each test signs in under its own name
 * and uploads houses through uploadBasicDetails. It then starts the main activity and polls with
 * waitFor until the paging adapter's snapshot holds the expected ids. Every upload puts a nanoTime
 * suffix in its location, so searches match only this test's listings whatever else the server
 * holds. Interaction goes through real views, and the main looper is idled after each click so
 * that navigation and sheet transactions settle before anything is asserted.
 */
package alex.mkeja.bottomnavmenu

import alex.mkeja.AppDriver
import alex.mkeja.AppDriver.waitFor
import alex.mkeja.R
import alex.mkeja.property.House
import alex.mkeja.property.Land
import alex.mkeja.propertyfilterbottomsheet.PropertyFilterBottomSheet
import alex.mkeja.propertyfilterbottomsheet.PropertyFilterKotlinBottomSheet
import alex.mkeja.propertypaging.uploadBasicDetails
import alex.mkeja.propertyrequest.RequestDriver
import alex.mkeja.rooms.RoomKotlin
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.BackendServer
import com.google.android.material.snackbar.Snackbar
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

/** The Home tab from the start: its list, pull to refresh, the toolbar search and the filter sheet. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * The Robolectric application, used both to sign in and as the Context the uploads run with.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Runs before every test, so the uploads and list loads below have a server to reach.
     */
    @Before
    fun startServer() {
        BackendServer.start()
    }

    /**
     * Builds a house with property type 2, house type 1 and one room entry whose quantity is the
     * bedroom count. It uploads the house synchronously through runBlocking and fails unless the
     * result is Success. It returns the House, whose id the list checks compare against. The
     * defaults are 25000 and 2 bedrooms; the filter test overrides both to land on either side of
     * its bounds.
     */
    private fun upload(location: String, price: Long = 25000, bedrooms: Int = 2) = runBlocking {
        House().apply {
            setHouseName("House in $location")
            propertyTypeId = 2
            houseTypeId = 1
            this.price = price
            customLocation = location
            description = "Near the road"
            rooms = listOf(RoomKotlin(id = 1, quantity = bedrooms))
        }.also { assertTrue(it.uploadBasicDetails(context) is alex.mkeja.userpackage.UserRepository.RetrofitResult.Success) }
    }

    /**
     * Ids of the items the paging adapter currently presents, in display order; snapshot() covers
     * only the pages loaded so far.
     */
    private fun listed(home: Home) = home.adapter!!.snapshot().items.map { it.id }

    /**
     * Scrolls so the row at this position gets bound, then idles so layout runs, then returns the
     * row's item view. If no holder exists for the position after layout, the !! fails the test.
     */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun homeListsNewestFirstRefreshesOnPullAndOpensOwnerOrVisitorDetails() {
        AppDriver.signIn(context, "home-owner")
        // The unique location makes the later text comparison match only this upload.
        val first = upload("Kilimani ${System.nanoTime()}")
        val activity = AppDriver.startMain()
        val home = AppDriver.shownTab(activity) as Home
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The list loads asynchronously, so the test waits until the newest upload is first rather
        // than asserting at once.
        waitFor("the uploaded house on top") { listed(home).firstOrNull() == first.id }
        // Checks that the row binds the uploaded location, not only the id.
        assertEquals(first.customLocation, row(list, 0).findViewById<TextView>(R.id.tv_location)!!.text.trim())

        // Uploaded after the list has loaded, so it can only appear through a refresh.
        val second = upload("Kileleshwa ${System.nanoTime()}")
        // SwipeRefreshLayout keeps its listener in the private field mListener. Calling onRefresh
        // on it runs the same callback a pull gesture would, with no touch events.
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)!!
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // After the refresh, both uploads lead the list, newest first.
        waitFor("the refreshed list") { listed(home).take(2) == listOf(second.id, first.id) }

        // Tapping the signed-in user's own house opens the owner's details screen, with the
        // property id as its argument.
        row(list, 0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val navController = AppDriver.navController(activity)
        assertEquals(R.id.houseDetailsOwner, navController.currentDestination!!.id)
        assertEquals(second.id, navController.currentBackStackEntry!!.arguments!!.getInt("propertyId"))

        // After going back, the shown tab is looked up again rather than reusing home.
        navController.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        val home2 = AppDriver.shownTab(activity) as Home
        // Waits for more than the two uploads, so that other listings, including a Land, can be
        // loaded.
        waitFor("the list again") { (home2.adapter?.itemCount ?: 0) > 2 }
        // If no Land is loaded, indexOfFirst gives -1; no holder exists for that position and row
        // fails on its !!.
        val landPosition = home2.adapter!!.snapshot().items.indexOfFirst { it is Land }
        row(activity.findViewById(R.id.recycler_view)!!, landPosition).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A Land this user did not upload opens the visitor's land details, not an owner screen.
        assertEquals("someone else's land", R.id.landDetails, navController.currentDestination!!.id)
    }

    @Test
    fun toolbarSearchShowsOnlyMatchingListingsNotRequestsAndClosingItShowsAll() {
        AppDriver.signIn(context, "search-owner")
        // A unique place, so the query below can match exactly one listing.
        val place = "Ruaka${System.nanoTime()}"
        val house = upload("$place, Kiambu")
        // A property request whose text names the same place, so the search must leave requests
        // out even when their text matches.
        RequestDriver.send(context, RequestDriver.request(context, "Wanted near $place", 5000, 9000))
        val activity = AppDriver.startMain()
        val home = AppDriver.shownTab(activity) as Home
        waitFor("the list") { (home.adapter?.itemCount ?: 0) > 1 }

        // The search item lives in the toolbar's menu and is expanded first, so its SearchView is
        // shown before the query is set.
        val search = activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.search_menu)
        search.expandActionView()
        (search.actionView as SearchView).setQuery(place, true)
        // setQuery with submit set to true runs the submit path. The list must then hold exactly
        // the one house and not the request.
        waitFor("the search result") { listed(home) == listOf(house.id) }

        // Collapsing the search must bring back the full list, seen here as more than one item.
        search.collapseActionView()
        waitFor("all listings") { listed(home).size > 1 }
    }

    @Test
    fun filterSheetSearchesHousesAndLandsAndRefusesMinAboveMax() {
        AppDriver.signIn(context, "filter-owner")
        val place = "Syokimau${System.nanoTime()}"
        // Same place for both houses: a cheap one-bedroom and a dear three-bedroom, so the price
        // bounds and the bedroom count can each pick out one.
        val cheap = upload(place, price = 9000, bedrooms = 1)
        val dear = upload(place, price = 60000, bedrooms = 3)
        val activity = AppDriver.startMain()
        val home = AppDriver.shownTab(activity) as Home
        waitFor("the list") { (home.adapter?.itemCount ?: 0) > 1 }

        // Taps the filter button and idles so the dialog fragment is added. It requires exactly
        // one PropertyFilterKotlinBottomSheet among Home's child fragments, so single() fails if
        // an earlier sheet is still there. It returns the dialog's decor view so that fields can
        // be found by id.
        fun openSheet(): View {
            activity.findViewById<View>(R.id.filter_fab)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val sheet = home.childFragmentManager.fragments.filterIsInstance<PropertyFilterKotlinBottomSheet>().single()
            return sheet.dialog!!.window!!.decorView
        }
        fun View.click(id: Int) = findViewById<View>(id)!!.performClick()
        // A field is either a plain EditText or a TextInputLayout wrapping one; text goes into the
        // EditText in both cases, and empty text clears the field.
        fun View.type(id: Int, text: String) = findViewById<View>(id)!!.let {
            (if (it is EditText) it else (it as com.google.android.material.textfield.TextInputLayout).editText!!).setText(text)
        }

        // Min 5000, max 70000 and 3 bedrooms: the 60000 three-bedroom passes, and the 9000 house
        // fails on bedrooms, so only dear is listed.
        var sheet = openSheet()
        sheet.type(R.id.autocomplete_location, place)
        sheet.type(R.id.til_min_price, "5000")
        sheet.type(R.id.til_max_price, "70000")
        sheet.type(R.id.til_bedrooms, "3")
        sheet.click(R.id.submit_button)
        waitFor("the house search") { listed(home) == listOf(dear.id) }

        sheet = openSheet()
        sheet.type(R.id.autocomplete_location, place)
        // Min 80000 is above max 70000. The submit must be refused: the sheet stays attached and
        // the list keeps the previous result.
        sheet.type(R.id.til_min_price, "80000")
        sheet.type(R.id.til_max_price, "70000")
        sheet.click(R.id.submit_button)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("min above max is refused", sheet.isAttachedToWindow)
        assertEquals(listOf(dear.id), listed(home))

        // Same sheet, still open: min is cleared and max set to 10000. No bedroom count was typed
        // into this sheet, so only the 9000 house qualifies.
        sheet.type(R.id.til_min_price, "")
        sheet.type(R.id.til_max_price, "10000")
        sheet.click(R.id.submit_button)
        waitFor("the cheaper house") { listed(home) == listOf(cheap.id) }

        // A fresh sheet switched to land with the farm option. Every result must be a Land with
        // landTypeOptionId 2, and the house must be gone.
        sheet = openSheet()
        sheet.type(R.id.autocomplete_location, "Njoro")
        sheet.type(R.id.til_max_price, "")
        sheet.click(R.id.land_button)
        sheet.click(R.id.farm_button)
        sheet.click(R.id.submit_button)
        waitFor("the land search") { listed(home).isNotEmpty() }
        assertTrue(home.adapter!!.snapshot().items.all { it is Land && it.landTypeOptionId == 2 })
        assertFalse(dear.id in listed(home))
    }

    @Test
    fun filterSheetsOpenWhenTheScreenTurnsCloseAndTheFilterOpensAgainToSearch() {
        AppDriver.signIn(context, "turning-filter-owner")
        val place = "Ongata${System.nanoTime()}"
        val house = upload(place)
        var activity = AppDriver.startMain()
        // The button and the view model's showPropertyFilterBottomSheet are both used, so both
        // sheet types can be open when the activity is recreated.
        activity.findViewById<View>(R.id.filter_fab)!!.performClick()
        (AppDriver.shownTab(activity) as Home).viewModel.showPropertyFilterBottomSheet()
        shadowOf(Looper.getMainLooper()).idle()
        // Recreating rebuilds the fragments from saved state. The assertion below requires that
        // every restored filter sheet has dismissed itself.
        activity = AppDriver.recreate(activity)
        shadowOf(Looper.getMainLooper()).idle()
        val home = AppDriver.shownTab(activity) as Home
        assertTrue("the rebuilt sheets, their callbacks lost, close",
            home.childFragmentManager.fragments.none { it is PropertyFilterKotlinBottomSheet || it is PropertyFilterBottomSheet })

        // The filter must still work afterwards: a new sheet opens and its search reaches Home's
        // list.
        activity.findViewById<View>(R.id.filter_fab)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = home.childFragmentManager.fragments.filterIsInstance<PropertyFilterKotlinBottomSheet>().single().dialog!!
        sheet.findViewById<EditText>(R.id.autocomplete_location)!!.setText(place)
        sheet.findViewById<View>(R.id.submit_button)!!.performClick()
        waitFor("the search") { listed(home) == listOf(house.id) }
    }
}
