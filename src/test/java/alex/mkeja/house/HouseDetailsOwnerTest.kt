/*
 * Opens the owner's house screen by uploading a house as the signed-in user and tapping its Home
 * row. It then drives the floating dashboard: a three-row list sheet, then a confirmation dialog,
 * then a snackbar. Outcomes are checked on the server through PropertyRepositoryKotlin: a booking
 * reads back as propertyStatusOptionId 2, and a deletion as getHouse returning null. Further tests
 * cover a listing removed before the action, an activity recreated while the map is on top, and a
 * detail fetch for a house already gone.
 */
package alex.mkeja.house

import alex.mkeja.AppDriver
import alex.mkeja.AppDriver.waitFor
import alex.mkeja.R
import alex.mkeja.main.MainActivity
import alex.mkeja.property.House
import alex.mkeja.propertypaging.PropertyRepositoryKotlin
import alex.mkeja.propertypaging.uploadBasicDetails
import alex.mkeja.realtorpropertydashboard.RealtorPropertyDashoardDialogFragment
import alex.mkeja.userpackage.UserRepository.RetrofitResult
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The owner's house screen, opened by a tap on their own Home row: the dashboard's Book and Delete and their outcomes. */
@RunWith(RobolectricTestRunner::class)
class HouseDetailsOwnerTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Used directly, beside the screen, to read back and delete the listing on the server.
     */
    private val repository by lazy { PropertyRepositoryKotlin(context) }

    @Before
    fun startServer() {
        BackendServer.start()
    }

    /**
     * Uploads a house, starts the main activity and taps the house's Home row. It waits until the
     * screen's PropertyDetailsViewModel has loaded the house, and the final idle lets that reach
     * the views before the caller taps anything.
     */
    private fun openOwnHouse(): Triple<MainActivity, HouseDetailsOwner, House> {
        AppDriver.signIn(context, "dashboard-owner")
        val house = runBlocking {
            House().apply {
                setHouseName("Maisonette ${System.nanoTime()}"); propertyTypeId = 2; houseTypeId = 2; price = 9000000
                customLocation = "Runda"; description = "Own listing"
            }.also { assertTrue(it.uploadBasicDetails(context) is RetrofitResult.Success) }
        }
        val activity = AppDriver.startMain()
        AppDriver.tapHomeRow(activity, house.id)
        assertEquals(R.id.houseDetailsOwner, AppDriver.navController(activity).currentDestination!!.id)
        val screen = AppDriver.shownTab(activity) as HouseDetailsOwner
        waitFor("the house") { ViewModelProvider(screen)[PropertyDetailsViewModel::class.java].houseLiveData.value != null }
        shadowOf(Looper.getMainLooper()).idle()
        return Triple(activity, screen, house)
    }

    /**
     * Depth-first search of the view tree for the first view of the given class, checking the view
     * itself first; returns null if there is none.
     */
    private fun <T : View> View.find(type: Class<T>): T? {
        if (type.isInstance(this)) return type.cast(this)
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(type)?.let { return it }
        return null
    }

    /** Taps the dashboard button, then the dashboard row (0 Edit, 1 Book, 2 Delete), then answers the confirmation. */
    private fun dashboard(activity: MainActivity, screen: HouseDetailsOwner, row: Int, confirm: Boolean) {
        // The dashboard button is found by its type, an ExtendedFloatingActionButton.
        screen.requireView().find(ExtendedFloatingActionButton::class.java)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet is found by the tag string the screen shows it under.
        val sheet = activity.supportFragmentManager.findFragmentByTag(context.getString(R.string.realtor_property_dashboard))
                as RealtorPropertyDashoardDialogFragment
        val list = sheet.dialog!!.findViewById<RecyclerView>(R.id.list)!!
        // Checked on every call, so a change in the row count fails here before a wrong row is
        // tapped.
        assertEquals(3, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.linear_layout)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse("the dashboard closes", sheet.isAdded)
        // The confirmation is the latest dialog Robolectric recorded; the positive button confirms
        // and the negative one cancels.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(if (confirm) DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Yields false until a SnackbarLayout somewhere in the screen's view shows exactly the given
     * message.
     */
    private fun snackbarShows(screen: HouseDetailsOwner, message: Int) = waitFor(context.getString(message)) {
        screen.requireView().find(com.google.android.material.snackbar.Snackbar.SnackbarLayout::class.java)
            ?.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text == context.getString(message)
    }

    @Test
    fun dashboardBookAndDeleteAskFirstThenReachTheServerAndShowTheirOutcome() {
        val (activity, screen, house) = openOwnHouse()

        dashboard(activity, screen, row = 1, confirm = false)
        // A cancelled booking leaves the status read from the server at 0.
        assertEquals("a cancelled booking sends nothing", 0, runBlocking { repository.getHouse(house.id) }!!.propertyStatusOptionId)

        dashboard(activity, screen, row = 1, confirm = true)
        snackbarShows(screen, R.string.book_property_success_message)
        // After confirming, the server holds status 2 for the house.
        assertEquals(2, runBlocking { repository.getHouse(house.id) }!!.propertyStatusOptionId)

        dashboard(activity, screen, row = 2, confirm = true)
        snackbarShows(screen, R.string.delete_property_success_message)
        assertNull(runBlocking { repository.getHouse(house.id) })
        // Five seconds of main-looper time lets the snackbar run out, after which the activity
        // must be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue("the screen closes once the message is gone", activity.isFinishing)
    }

    @Test
    fun bookAndDeleteOfAListingRemovedElsewhereShowTheirErrors() {
        val (activity, screen, house) = openOwnHouse()
        // Deleted behind the screen, which still shows the listing, so both actions fail on the
        // server.
        runBlocking { repository.deleteProperty(house.id) }

        dashboard(activity, screen, row = 1, confirm = true)
        snackbarShows(screen, R.string.booked_error_message)
        dashboard(activity, screen, row = 2, confirm = true)
        snackbarShows(screen, R.string.delete_error_message)
        // The same wait as in the success test, but a failed delete must not close the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun afterARotationOnTheMapTheDashboardOpensOnTheNewScreen() {
        val (before, _, _) = openOwnHouse()
        // The owner opens the house's map, turns the phone there, then comes back.
        AppDriver.navController(before).navigate(HouseDetailsOwnerDirections.actionHouseDetailsOwnerToViewPropertyMapLocation(LatLng(-1.29, 36.82)))
        shadowOf(Looper.getMainLooper()).idle()
        // The map destination is on top when the activity is recreated. Popping back rebuilds
        // HouseDetailsOwner, and its dashboard must still open and reach the confirmation.
        val activity = AppDriver.recreate(before)
        AppDriver.navController(activity).popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        // Cancelled, so nothing is sent; reaching the dialog is what is checked.
        dashboard(activity, AppDriver.shownTab(activity) as HouseDetailsOwner, row = 1, confirm = false)
    }

    @Test
    fun aFailedFetchKeepsTheShimmerAndOffersNoDashboard() {
        AppDriver.signIn(context, "gone-owner")
        val house = runBlocking {
            // Uploaded without a location and without checking the result; only its id is used.
            House().apply { setHouseName("Gone ${System.nanoTime()}"); propertyTypeId = 2; houseTypeId = 1; price = 1; description = "x" }
                .also { it.uploadBasicDetails(context) }
        }
        val activity = AppDriver.startMain()
        val home = AppDriver.shownTab(activity) as alex.mkeja.bottomnavmenu.Home
        // The row must be listed before the deletion, so that the tap below has a row to hit.
        waitFor("the row") { home.adapter?.snapshot()?.items?.any { it.id == house.id } == true }
        // Deleted after the row is listed but before the tap, so the detail fetch finds nothing.
        runBlocking { repository.deleteProperty(house.id) }
        AppDriver.tapHomeRow(activity, house.id)
        val screen = AppDriver.shownTab(activity) as HouseDetailsOwner
        // Two seconds lets the failed fetch finish; the house in the view model stays null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(ViewModelProvider(screen)[PropertyDetailsViewModel::class.java].houseLiveData.value)
        val root = screen.requireView()
        // With no house, the shimmer stays visible and the content and the dashboard button stay
        // hidden.
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.house_details_shimmer_constraint_layout)!!.visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.nested_scroll_view)!!.visibility)
        assertEquals(View.GONE, root.find(ExtendedFloatingActionButton::class.java)!!.visibility)
        // Share from the menu starts no activity when no house was loaded, and the screen keeps
        // its view.
        shadowOf(activity).clickMenuItem(R.id.share_menu)
        assertNull("share acts on nothing", shadowOf(activity).nextStartedActivity)
        assertNotNull(screen.view)
    }
}
