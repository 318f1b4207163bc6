/*
 * Uploads a farm with a size, then opens it from the Home list as a second account and checks what
 * the visitor's land screen shows. The test also checks that opening the screen starts
 * PropertyViewService for that land. Each check waits for the view model's land LiveData and idles
 * the main looper first, so the views are already bound.
 */
package alex.mkeja.land

import alex.mkeja.AppDriver
import alex.mkeja.AppDriver.waitFor
import alex.mkeja.R
import alex.mkeja.house.PropertyDetailsViewModel
import alex.mkeja.landsize.LandSize
import alex.mkeja.property.Land
import alex.mkeja.property.Property
import alex.mkeja.propertypaging.uploadBasicDetails
import alex.mkeja.services.PropertyViewService
import alex.mkeja.userpackage.UserRepository.RetrofitResult
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import backend.BackendServer
import com.google.android.gms.maps.SupportMapFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A visitor's land details, opened by a tap on a Home row. */
@RunWith(RobolectricTestRunner::class)
class LandDetailsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun visitorSeesTheLandWithItsTypeAndSizeFromAHomeRow() {
        // The fixed owner name is what the screen must show as "Owner land-owner".
        AppDriver.signIn(context, "land-owner")
        // nanoTime keeps the location unique, so the location check cannot match another test's
        // land.
        val place = "Kitengela ${System.nanoTime()}"
        val land = runBlocking {
            Land().apply {
                name = "Farm in $place"; propertyTypeId = 1; landTypeOptionId = Property.LandType.FARM; price = 3500000
                customLocation = place; description = "Fenced, with a borehole"
                // With a length and width in square feet and an acres string, the size row shows
                // "100.0 X 200.0 sqft (1/2 acre)".
                landSize = LandSize(lengthInSquareFeet = 100.0, widthInSquareFeet = 200.0, acresString = "1/2 acre")
            }.also { assertTrue(it.uploadBasicDetails(context) is RetrofitResult.Success) }
        }
        // A different account opens the land, so navigation must reach the visitor's landDetails
        // destination.
        AppDriver.signIn(context, "land-visitor")
        val activity = AppDriver.startMain()
        AppDriver.tapHomeRow(activity, land.id)
        assertEquals(R.id.landDetails, AppDriver.navController(activity).currentDestination!!.id)
        val details = AppDriver.shownTab(activity) as LandDetails
        waitFor("the land") { ViewModelProvider(details)[PropertyDetailsViewModel::class.java].landLiveData.value != null }
        shadowOf(Looper.getMainLooper()).idle()

        val root = details.requireView()
        // A local helper that reads a TextView's text and fails when the id is missing.
        fun text(id: Int) = root.findViewById<TextView>(id)!!.text.toString()
        assertEquals(land.name, text(R.id.tv_land_core_details_title))
        // The type label is the string Property.LandType gives for FARM.
        assertEquals(Property.LandType.getValue(context, Property.LandType.FARM), text(R.id.tv_land_type))
        // The size row is shown because the land has a landSize.
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.land_core_details_land_size_linear_layout)!!.visibility)
        assertEquals("100.0 X 200.0 sqft (1/2 acre)", text(R.id.tv_land_size))
        // The price is formatted through the display_price string, as a Long.
        assertEquals(context.getString(R.string.display_price, 3500000L), text(R.id.tv_price))
        assertTrue(text(R.id.tv_land_core_details_location).contains(place))
        assertEquals("Fenced, with a borehole", text(R.id.tv_description))
        assertEquals("Owner land-owner", text(R.id.tv_property_owner_user_name))
        // No comments have been posted, so the preview shows its empty state.
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.property_comments_preview_empty_state)!!.visibility)
        assertTrue(details.childFragmentManager.findFragmentById(R.id.map) is SupportMapFragment)
        // Opening the screen records a view by starting PropertyViewService with the land's id.
        val view = shadowOf(context).nextStartedService
        assertEquals(PropertyViewService::class.java.name, view.component!!.className)
        assertEquals(land.id, view.getIntExtra(context.getString(R.string.property_id), -1))
    }
}
