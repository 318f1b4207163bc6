/*
 * Tests the map on a listing's details screen and the location screen it leads to. An owner
 * uploads a house with coordinates, a second user opens it from Home, and the test waits for the
 * house through the details fragment's PropertyDetailsViewModel. initializePreviewMapFragment is
 * then given a SupportMapFragment whose getMapAsync answers at once with a RecordedMap, so the
 * preview's marker, camera and click listener can be checked. A tap navigates to
 * ViewPropertyMapLocation, whose onMapReady is given its own RecordedMap. Going back then lands on
 * the details again.
 */
package alex.mkeja.maps

import alex.mkeja.AppDriver
import alex.mkeja.AppDriver.waitFor
import alex.mkeja.R
import alex.mkeja.house.HouseDetails
import alex.mkeja.house.PropertyDetailsViewModel
import alex.mkeja.property.House
import alex.mkeja.property.initializePreviewMapFragment
import alex.mkeja.propertypaging.uploadBasicDetails
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import backend.BackendServer
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.internal.zzal
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Viewing a listing's location. Google Play services, which draws maps, is not on this host: the screens open with the
 * real maps library, and the map the callbacks get is a GoogleMap over a delegate that records what the code asks of it.
 */
@RunWith(RobolectricTestRunner::class)
class ViewPropertyMapLocationTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun aTapOnThePreviewMapOpensTheLocationScreenWhoseMapShowsTheMarker() {
        // Installed before any camera update is built, so each moveCamera argument unwraps to the
        // factory call and its arguments.
        RecordedMap.recordCameraUpdates()
        AppDriver.signIn(context, "mapped-owner")
        val house = runBlocking {
            House().apply {
                setHouseName("Mapped ${System.nanoTime()}"); propertyTypeId = 2; houseTypeId = 1; price = 30000
                description = "On the map"; latitude = -1.2921; longitude = 36.8219
            }.also { it.uploadBasicDetails(context) }
        }
        // The house is viewed by a different user from the one who uploaded it.
        AppDriver.signIn(context, "map-visitor")
        val activity = AppDriver.startMain()
        AppDriver.tapHomeRow(activity, house.id)
        val details = AppDriver.shownTab(activity) as HouseDetails
        // Scoped to the details fragment, this is the view model whose houseLiveData the wait
        // below watches.
        val viewModel = ViewModelProvider(details)[PropertyDetailsViewModel::class.java]
        waitFor("the house") { viewModel.houseLiveData.value != null }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(details.childFragmentManager.findFragmentById(R.id.map) is SupportMapFragment)
        val position = LatLng(-1.2921, 36.8219)

        val preview = RecordedMap()
        // getMapAsync calls back synchronously, so all of the preview's map setup has run when
        // this call returns.
        viewModel.houseLiveData.value!!.initializePreviewMapFragment(object : SupportMapFragment() {
            override fun getMapAsync(callback: OnMapReadyCallback) = callback.onMapReady(preview.map)
        }, viewModel)
        val marker = preview.args("addMarker")[0] as MarkerOptions
        assertEquals(position, marker.position)
        assertEquals(house.name, marker.title)
        // The preview moves the camera with newLatLng and sets no zoom, unlike the location
        // screen's zoom 15.
        assertEquals(listOf("newLatLng", position), ObjectWrapper.unwrap(preview.args("moveCamera")[0] as com.google.android.gms.dynamic.IObjectWrapper))
        (preview.args("setOnMapClickListener")[0] as zzal).zzb(LatLng(0.0, 0.0))
        shadowOf(Looper.getMainLooper()).idle()

        val navController = AppDriver.navController(activity)
        assertEquals(R.id.viewPropertyMapLocation, navController.currentDestination!!.id)
        val screen = AppDriver.shownTab(activity) as ViewPropertyMapLocation
        assertTrue(screen.childFragmentManager.findFragmentById(R.id.map) is SupportMapFragment)
        val location = RecordedMap()
        screen.onMapReady(location.map)
        val pin = location.args("addMarker")[0] as MarkerOptions
        assertEquals(position, pin.position)
        assertEquals(context.getString(R.string.property_location), pin.title)
        assertEquals(listOf("newLatLngZoom", position, 15f), ObjectWrapper.unwrap(location.args("moveCamera")[0] as com.google.android.gms.dynamic.IObjectWrapper))
        // getUiSettings returns another recorder that writes into the same calls list, which is
        // how setZoomControlsEnabled appears here.
        assertEquals(listOf<Any?>(true), location.args("setZoomControlsEnabled").toList())

        navController.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        // Popping the location screen returns to the details destination.
        assertEquals("back on the details, the map is not reopened", R.id.houseDetails, navController.currentDestination!!.id)
    }
}
