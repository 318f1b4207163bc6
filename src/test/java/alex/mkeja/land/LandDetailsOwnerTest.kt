/*
 * Tests the owner's land screen, reached from the Realtor tab of MainActivity after the owner
 * uploads a plot. The test waits for the paging list to hold exactly that land, taps it and waits
 * for the view model's land LiveData. It then drives the screen's menu (like starts
 * HouseLikeService, share builds a chooser, report shows a bottom sheet). Last, it follows the
 * floating button to the realtor dashboard and the listing sections in edit mode. The checks reuse
 * one activity and run in order, so each step begins from the state the previous one left.
 */
package alex.mkeja.land

import alex.mkeja.AppDriver
import alex.mkeja.AppDriver.waitFor
import alex.mkeja.R
import alex.mkeja.house.PropertyDetailsViewModel
import alex.mkeja.property.Land
import alex.mkeja.property.Property
import alex.mkeja.propertylistingkotlin.util.isEditMode
import alex.mkeja.propertylistingkotlin.util.isLand
import alex.mkeja.propertypaging.PropertyPagingAdapter
import alex.mkeja.propertypaging.uploadBasicDetails
import alex.mkeja.realtorpropertydashboard.RealtorPropertyDashoardDialogFragment
import alex.mkeja.reports.ReportBottomSheetDialogFragment
import alex.mkeja.services.HouseLikeService
import alex.mkeja.userpackage.UserRepository.RetrofitResult
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The owner's land screen, opened by a tap on a Realtor row: the menu acts on the land, and Edit opens the listing sections. */
@RunWith(RobolectricTestRunner::class)
class LandDetailsOwnerTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        BackendServer.start()
    }

    /**
     * A depth-first search of the view tree that returns the first view of the given type, the
     * receiver included, or null when there is none.
     */
    private fun <T : View> View.find(type: Class<T>): T? {
        if (type.isInstance(this)) return type.cast(this)
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(type)?.let { return it }
        return null
    }

    @Test
    fun ownerLikesSharesReportsAndEditsTheirLandFromTheRealtorTab() {
        // A unique account name means the Realtor list can hold only the land uploaded here, which
        // the wait below needs.
        AppDriver.signIn(context, "realtor-land-${System.nanoTime()}")
        val land = runBlocking {
            Land().apply {
                // The uploaded name, location and description are what the share text and the edit
                // bundle are checked against.
                name = "Plot ${System.nanoTime()}"; propertyTypeId = 1; landTypeOptionId = Property.LandType.PLOT; price = 800000
                customLocation = "Ngong"; description = "Corner plot"
            }.also { assertTrue(it.uploadBasicDetails(context) is RetrofitResult.Success) }
        }
        val activity = AppDriver.startMain()
        // Selecting the Realtor tab opens the list of the signed-in account's own properties.
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.realtor
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The list's ConcatAdapter holds the PropertyPagingAdapter first, and its snapshot lists
        // the loaded items; the wait ends when that is exactly this land.
        waitFor("the realtor's land") {
            ((list.adapter as? ConcatAdapter)?.adapters?.get(0) as? PropertyPagingAdapter)?.snapshot()?.items?.map { it.id } == listOf(land.id)
        }
        shadowOf(Looper.getMainLooper()).idle()
        // A tap on the row opens the owner's screen, landDetailsOwner, rather than the visitor's.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val navController = AppDriver.navController(activity)
        assertEquals(R.id.landDetailsOwner, navController.currentDestination!!.id)
        val screen = AppDriver.shownTab(activity) as LandDetailsOwner
        // The screen is only driven once its view model holds the land.
        waitFor("the land") { ViewModelProvider(screen)[PropertyDetailsViewModel::class.java].landLiveData.value != null }
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity)

        started.clickMenuItem(R.id.like_menu)
        // Like starts HouseLikeService with the land's id under the property_id key.
        val like = shadowOf(context).nextStartedService
        assertEquals(HouseLikeService::class.java.name, like.component!!.className)
        assertEquals(land.id, like.getIntExtra(context.getString(R.string.property_id), -1))

        started.clickMenuItem(R.id.share_menu)
        val share = started.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(land.name!!))

        started.clickMenuItem(R.id.report_menu)
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the report sheet is missing or shown more than once, and the sheet is
        // given the land's id.
        val report = activity.supportFragmentManager.fragments.filterIsInstance<ReportBottomSheetDialogFragment>().single()
        assertEquals(land.id, report.requireArguments().getInt(context.getString(R.string.id)))
        // The report sheet is closed before the edit step begins.
        report.dismiss()

        // The screen is searched for its first ExtendedFloatingActionButton, which opens the
        // realtor property dashboard.
        screen.requireView().find(ExtendedFloatingActionButton::class.java)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dashboard sheet is looked up by the tag string it is shown with.
        val sheet = activity.supportFragmentManager.findFragmentByTag(context.getString(R.string.realtor_property_dashboard))
                as RealtorPropertyDashoardDialogFragment
        // The first row of the dashboard list is the entry that opens the listing sections.
        sheet.dialog!!.findViewById<RecyclerView>(R.id.list)!!.findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.linear_layout)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.propertyListingSections, navController.currentDestination!!.id)
        // The activity's view model carries the edit bundle: edit mode and land flags, the
        // property id and the serialized Land.
        val bundle = activity.viewModel.listPropertyBundle
        assertTrue(bundle.isEditMode(context) && bundle.isLand(context))
        assertEquals(land.id, bundle.getInt(context.getString(R.string.property_id)))
        assertEquals(land.name, (bundle.getSerializable(context.getString(R.string.land)) as Land).name)
    }
}
