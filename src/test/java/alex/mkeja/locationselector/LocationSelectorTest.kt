/*
 * Tests the house listing's location step and the LocationSelector picker it starts for a result.
 * locationStep signs in, starts a listing and navigates straight to the step. The picker is built
 * by hand from the started intent and searched with search through its three SearchViews. Its
 * result intent is then handed back to MainActivity with receiveResult. After Next moves on to the
 * maps step, the chosen ward or typed place is read from the listing bundle on the activity's view
 * model. The second test also loads a stored listing's edit bundle and checks that the step
 * reopens on its ward.
 */
package alex.mkeja.locationselector

import alex.mkeja.AppDriver
import alex.mkeja.AppDriver.waitFor
import alex.mkeja.R
import alex.mkeja.main.MainActivity
import alex.mkeja.property.House
import alex.mkeja.property.getEditBundle
import alex.mkeja.propertypaging.PropertyRepositoryKotlin
import alex.mkeja.propertypaging.uploadBasicDetails
import alex.mkeja.propertylistingkotlin.util.customLocation
import alex.mkeja.propertylistingkotlin.util.locationId
import alex.mkeja.propertylistingkotlin.util.locationStrictLevel
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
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
import org.robolectric.shadows.ShadowAlertDialog

/** The listing's location step and the picker it opens (LocationSelector: county, constituency, ward). */
@RunWith(RobolectricTestRunner::class)
class LocationSelectorTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        BackendServer.start()
    }

    /**
     * Runs all pending main-looper work, so posted work from clicks, navigation and list layout
     * takes effect before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts a house listing from the Realtor tab and goes to its location step (the features step's Next leads there). */
    private fun locationStep(): MainActivity {
        AppDriver.signIn(context, "locator")
        val activity = AppDriver.startMain()
        AppDriver.startListing(activity)
        // Navigates directly to the location step rather than tapping through the earlier listing
        // steps.
        AppDriver.navController(activity).navigate(R.id.locationKotlin)
        idle()
        return activity
    }

    private fun Activity.list(id: Int) = findViewById<RecyclerView>(id)!!

    /**
     * Scrolls to each position and lays it out before reading it, because rows off screen have no
     * holder. Each row's item view is itself the TextView.
     */
    private fun RecyclerView.names() = (0 until adapter!!.itemCount).map {
        scrollToPosition(it); idle()
        (findViewHolderForAdapterPosition(it)!!.itemView as TextView).text.toString()
    }

    /**
     * Sets the query without submitting it and waits until the list holds exactly count items. It
     * then idles so the filtered rows are laid out.
     */
    private fun Activity.search(id: Int, query: String, list: RecyclerView, count: Int) {
        findViewById<SearchView>(id)!!.setQuery(query, false)
        waitFor("$count places for '$query'") { list.adapter!!.itemCount == count }
        idle()
    }

    @Test
    fun aWardChosenCountyByConstituencyLandsInTheListingBundle() {
        val activity = locationStep()
        // Tapping the location value starts LocationSelector for a result.
        activity.findViewById<View>(R.id.tv_location_value)!!.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LocationSelector::class.java.name, started.intent.component!!.className)
        val selector = Robolectric.buildActivity(LocationSelector::class.java, started.intent).setup().get()
        assertEquals(context.getString(R.string.select_county), selector.supportActionBar!!.title)

        val counties = selector.list(R.id.counties_recycler_view)
        assertEquals("the 47 counties, Diaspora left out", 47, counties.adapter!!.itemCount)
        // "NAIRO" finds one county, so matching here does not depend on case.
        selector.search(R.id.county_search_view, "NAIRO", counties, 1)
        counties.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()

        val constituencies = selector.list(R.id.constituencies_recycler_view)
        assertEquals(17, constituencies.adapter!!.itemCount)
        // The step requires a ward, so the picker hides its whole-county entry.
        assertEquals("a ward is required: no 'All in Nairobi'", View.GONE, selector.findViewById<View>(R.id.tv_any_location)!!.visibility)
        // "dago" narrows the 17 constituencies to the two Dagoretti ones. The first, North, opens
        // the five wards checked next.
        selector.search(R.id.constituency_search_view, "dago", constituencies, 2)
        assertEquals(listOf("Dagoretti North", "Dagoretti South"), constituencies.names())
        constituencies.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()

        val wards = selector.list(R.id.wards_recycler_view)
        assertEquals(listOf("Kilimani", "Kawangware", "Gatina", "Kileleshwa", "Kabiro"), wards.names())
        assertEquals(View.GONE, selector.findViewById<View>(R.id.tv_any_location)!!.visibility)
        selector.search(R.id.ward_search_view, "kile", wards, 1)
        wards.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        // Choosing a ward finishes the picker with ward id 135 in its result.
        assertTrue(selector.isFinishing)
        val result = shadowOf(selector).resultIntent
        assertEquals(135, result.getIntExtra(context.getString(R.string.location_id), 0))

        // Delivers the picker's result code and intent to MainActivity under the intent it
        // started, as happens when the picker returns.
        shadowOf(activity).receiveResult(started.intent, shadowOf(selector).resultCode, result)
        idle()
        assertTrue(activity.findViewById<TextView>(R.id.tv_location_value)!!.text.startsWith("Kileleshwa Ward"))
        activity.findViewById<View>(R.id.bt_next)!!.performClick()
        idle()
        assertEquals(R.id.mapsFragment, AppDriver.navController(activity).currentDestination!!.id)
        // Next stores the ward id and strict level 3 on the listing bundle held by the activity's
        // view model.
        val bundle = activity.viewModel.listPropertyBundle
        assertEquals(135, bundle.locationId(context))
        assertEquals(3, bundle.locationStrictLevel(context))
    }

    @Test
    fun theStepWantsAWardOrATypedPlaceAndEditModeOpensOnTheListingsWard() {
        val activity = locationStep()
        val navController = AppDriver.navController(activity)
        // With neither a ward nor typed text, Next shows the invalid_location dialog and stays on
        // the step.
        activity.findViewById<View>(R.id.bt_next)!!.performClick()
        idle()
        assertEquals(context.getString(R.string.invalid_location), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        assertEquals(R.id.locationKotlin, navController.currentDestination!!.id)

        // Typed text alone lets Next through: it is stored as the custom location and the location
        // id stays 0.
        activity.findViewById<EditText>(R.id.autocomplete_location)!!.setText("Off Ngong Road")
        activity.findViewById<View>(R.id.bt_next)!!.performClick()
        idle()
        assertEquals(R.id.mapsFragment, navController.currentDestination!!.id)
        assertEquals("Off Ngong Road", activity.viewModel.listPropertyBundle.customLocation(context))
        assertEquals(0, activity.viewModel.listPropertyBundle.locationId(context))

        // The owner's Edit puts the stored listing's edit bundle on MainViewModel.
        val house = runBlocking {
            // A listing stored with ward 127 at level 3. The nanoTime suffix keeps each name
            // distinct, and the house is read back from the repository before its edit bundle is
            // made.
            House().apply { setHouseName("Edited ${System.nanoTime()}"); propertyTypeId = 2; houseTypeId = 1; price = 1; description = "x"; locationId = 127; locationLevel = 3 }
                .also { it.uploadBasicDetails(context) }.let { PropertyRepositoryKotlin(context).getHouse(it.id)!! }
        }
        activity.viewModel.listPropertyBundle = house.getEditBundle(context)
        // Navigating to the step again makes it read the replaced bundle, so its label shows that
        // listing's ward.
        navController.navigate(R.id.locationKotlin)
        idle()
        assertTrue(activity.findViewById<TextView>(R.id.tv_location_value)!!.text.startsWith("Kitisuru Ward"))
        activity.findViewById<View>(R.id.tv_location_value)!!.performClick()
        // A picker started from the edited listing carries strict level 3.
        assertEquals(3, shadowOf(activity).nextStartedActivityForResult.intent.getIntExtra(context.getString(R.string.location_strict_level), 0))
    }
}
