/*
 * Tests the listing's map step by navigating to it from the location step and calling its
 * onMapReady with a RecordedMap. setUp makes CameraUpdateFactory return the factory call it was
 * given. As a result, camera() reads each moveCamera as a list of method name and arguments, and
 * markers() reads each added marker's position. One test taps the map and checks that the point
 * reaches the listing bundle; the other loads a listing with a point and checks that the map opens
 * on it.
 */
package alex.mkeja.maps

import alex.mkeja.AppDriver
import alex.mkeja.R
import alex.mkeja.main.MainActivity
import alex.mkeja.property.House
import alex.mkeja.property.getEditBundle
import alex.mkeja.propertypaging.PropertyRepositoryKotlin
import alex.mkeja.propertypaging.uploadBasicDetails
import alex.mkeja.propertylistingkotlin.util.latLng
import android.os.Looper
import android.view.View
import backend.BackendServer
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.internal.zzal
import com.google.android.gms.maps.model.LatLng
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
 * The listing's map step. Google Play services, which draws maps, is not on this host: the step opens with the real
 * maps library, and the map its onMapReady gets is a GoogleMap over a delegate that records what the code asks of it.
 */
@RunWith(RobolectricTestRunner::class)
class MapsFragmentTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        BackendServer.start()
        // Installed before the step builds any camera update, so every moveCamera argument unwraps
        // to a recorded list.
        RecordedMap.recordCameraUpdates()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The step as the location step's Next opens it, after a house listing started from the Realtor tab. */
    private fun mapStep(): Pair<MainActivity, MapsFragment> {
        AppDriver.signIn(context, "mapper")
        val activity = AppDriver.startMain()
        AppDriver.startListing(activity)
        AppDriver.navController(activity).navigate(R.id.locationKotlin)
        // Takes the same action from the location step to the map step that the location step's
        // Next uses.
        AppDriver.navController(activity).navigate(R.id.action_locationKotlin_to_mapsFragment)
        idle()
        val step = AppDriver.shownTab(activity) as MapsFragment
        // The real SupportMapFragment is created, but the tests call onMapReady themselves with a
        // recorded map.
        assertTrue(step.childFragmentManager.findFragmentById(R.id.map) is SupportMapFragment)
        return activity to step
    }

    @Test
    fun theTappedPointLandsInTheListingBundle() {
        val (activity, step) = mapStep()
        val map = RecordedMap()
        step.onMapReady(map.map)
        // With no point in the bundle, the camera moves once to a fixed point at zoom 15 and no
        // marker is added.
        assertEquals("opens on the default point, no marker", listOf(listOf("newLatLngZoom", LatLng(-1.281901, 36.830414), 15f)), map.camera())
        assertEquals(emptyList<LatLng>(), map.markers())

        val tapped = LatLng(-1.2921, 36.7853)
        (map.all("setOnMapClickListener").single()[0] as zzal).zzb(tapped)
        idle()
        assertEquals(listOf(tapped), map.markers())
        assertEquals(listOf("newLatLngZoom", tapped, 15f), map.camera().last())

        // Next goes on to the pictures step with the tapped point stored on the bundle.
        activity.findViewById<View>(R.id.bt_next)!!.performClick()
        idle()
        assertEquals(R.id.picturesKotlin, AppDriver.navController(activity).currentDestination!!.id)
        assertEquals(tapped, activity.viewModel.listPropertyBundle.latLng(context))
    }

    @Test
    fun theMapOpensOnTheListingsPointWhenItHasOne() {
        val (activity, _) = mapStep()
        val point = LatLng(-4.0435, 39.6682)
        // The owner's Edit puts the stored listing's edit bundle on MainViewModel.
        val house = runBlocking {
            // A stored listing with a latitude and longitude. Its edit bundle replaces the listing
            // bundle before the step is opened again.
            House().apply { setHouseName("Mapped ${System.nanoTime()}"); propertyTypeId = 2; houseTypeId = 1; price = 1; description = "x"; latitude = point.latitude; longitude = point.longitude }
                .also { it.uploadBasicDetails(context) }.let { PropertyRepositoryKotlin(context).getHouse(it.id)!! }
        }
        activity.viewModel.listPropertyBundle = house.getEditBundle(context)
        AppDriver.navController(activity).navigate(R.id.mapsFragment)
        idle()
        val map = RecordedMap()
        (AppDriver.shownTab(activity) as MapsFragment).onMapReady(map.map)
        assertEquals(listOf(point), map.markers())
        assertEquals(listOf(listOf("newLatLngZoom", point, 15f)), map.camera())
    }
}
