/*
 * Exercises the Realtor tab of MainActivity. Signed out, the tab shows a login error, and its
 * button starts SignIn for a result. After signing in, the list must hold only the house that user
 * uploaded. Two more tests open the add-property sheet and pick a property type, expecting the
 * first listing step; one of them recreates the activity while the sheet is open. openRealtor
 * starts the main screen, selects the realtor item and idles, so the tab fragment exists before it
 * is read.
 */
package alex.mkeja.realtorBottomMenu

import alex.mkeja.AppDriver
import alex.mkeja.AppDriver.waitFor
import alex.mkeja.R
import alex.mkeja.property.House
import alex.mkeja.propertylistingkotlin.util.isHouse
import alex.mkeja.propertylistingkotlin.util.isListMode
import alex.mkeja.propertypaging.PropertyPagingAdapter
import alex.mkeja.propertypaging.uploadBasicDetails
import alex.mkeja.signup.SignIn
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Realtor tab from the start: the login prompt, the signed-in user's own listings, and adding a listing. */
@RunWith(RobolectricTestRunner::class)
class RealtorTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        BackendServer.start()
    }

    private fun openRealtor(): Pair<alex.mkeja.main.MainActivity, Realtor> {
        val activity = AppDriver.startMain()
        // Setting selectedItemId switches tabs as a tap would; idling lets the fragment
        // transaction run before shownTab reads the result.
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.realtor
        shadowOf(Looper.getMainLooper()).idle()
        return activity to AppDriver.shownTab(activity) as Realtor
    }

    @Test
    fun signedOutShowsTheLoginPromptAndSignedInShowsOnlyOwnListings() {
        // A unique id, so the own-listing check can expect exactly one item.
        val realtorId = "realtor-${System.nanoTime()}"
        AppDriver.signIn(context, realtorId)
        // runBlocking is needed because uploadBasicDetails is called as a suspend function;
        // mine.id is compared later with the ids in the list.
        val mine = runBlocking {
            House().apply {
                setHouseName("Realtor's house"); propertyTypeId = 2; houseTypeId = 2; price = 7000000
                customLocation = "Runda"; description = "Own listing"
            }.also { it.uploadBasicDetails(context) }
        }
        // Signing out before opening the tab sends its first load down the login error path.
        AppDriver.signOut(context)
        val (activity, _) = openRealtor()
        assertEquals(context.getString(R.string.get_realtor_properties_login_error),
            activity.findViewById<TextView>(R.id.error_msg)!!.text)
        // While signed out, the retry button carries the login text and starts SignIn.
        val login = activity.findViewById<Button>(R.id.retry_button)!!
        assertEquals(context.getString(R.string.login), login.text)
        login.performClick()
        assertEquals(SignIn::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)

        // The same id signs in again while the tab stays open, and the first adapter inside the
        // ConcatAdapter must come to hold exactly this house.
        AppDriver.signIn(context, realtorId)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // snapshot() gives the items loaded so far; comparing with a one-item list fails both when
        // the house is missing and when other users' listings appear.
        waitFor("the realtor's own listing") {
            ((list.adapter as ConcatAdapter).adapters[0] as PropertyPagingAdapter).snapshot().items.map { it.id } == listOf(mine.id)
        }
        // Idling binds the row view before its location is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Runda", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_location)!!.text.trim())
        // Once listings show, the login button is hidden.
        assertEquals(View.GONE, login.visibility)
    }

    @Test
    fun addPropertySheetPutsTheListingBundleOnMainViewModelAndOpensTheFirstStep() {
        AppDriver.signIn(context, "lister")
        val (activity, realtor) = openRealtor()
        // The fab adds AddPropertyBottomSheet as a child of the Realtor fragment; single() below
        // fails if none or several are present.
        activity.findViewById<View>(R.id.filter_fab)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = realtor.childFragmentManager.fragments.filterIsInstance<AddPropertyBottomSheet>().single()
        // Choosing house writes the bundle onto the activity's viewModel and navigates to the
        // first step.
        sheet.dialog!!.findViewById<View>(R.id.house_constraint_layout)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val bundle = activity.viewModel.listPropertyBundle
        // The bundle must be both in list mode and for a house, each judged by the util helpers
        // against the context.
        assertTrue(bundle.isListMode(context) && bundle.isHouse(context))
        assertEquals(R.id.propertyNameKotlin, AppDriver.navController(activity).currentDestination!!.id)
    }

    @Test
    fun addPropertySheetOpenWhenTheScreenTurnsClosesAndOpensAgainToStartAListing() {
        AppDriver.signIn(context, "turning-lister")
        var activity = openRealtor().first
        activity.findViewById<View>(R.id.filter_fab)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // recreate returns a new activity; the old reference and its views must not be used after
        // this.
        activity = AppDriver.recreate(activity)
        shadowOf(Looper.getMainLooper()).idle()
        // The Realtor fragment is fetched again, because the earlier instance belonged to the
        // destroyed activity.
        val realtor = AppDriver.shownTab(activity) as Realtor
        assertTrue("the rebuilt sheet, its callbacks lost, closes", realtor.childFragmentManager.fragments.none { it is AddPropertyBottomSheet })

        // A second open after the recreate must work, and choosing land leads to the same first
        // step that house does.
        activity.findViewById<View>(R.id.filter_fab)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        realtor.childFragmentManager.fragments.filterIsInstance<AddPropertyBottomSheet>().single()
            .dialog!!.findViewById<View>(R.id.land_constraint_layout)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.propertyNameKotlin, AppDriver.navController(activity).currentDestination!!.id)
    }
}
