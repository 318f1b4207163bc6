/*
 * Robolectric tests, run against the local backend, in which one account uploads a house and a
 * second account opens it from the Home list. openAsVisitor fixes the order every test needs: sign
 * in as the owner, upload, switch to the visitor, start MainActivity, tap the row, then wait for
 * the view model's house LiveData and idle the main looper. The first test checks the bound
 * fields, the PropertyViewService start and a trip to the comments and back. The second checks the
 * share, dial and SMS intents built from the owner's phone number.
 */
package alex.mkeja.house

import alex.mkeja.AppDriver
import alex.mkeja.AppDriver.waitFor
import alex.mkeja.R
import alex.mkeja.main.MainActivity
import alex.mkeja.property.House
import alex.mkeja.property.Property
import alex.mkeja.propertyfeatures.PropertyFeatureKotlin
import alex.mkeja.propertypaging.uploadBasicDetails
import alex.mkeja.rooms.RoomKotlin
import alex.mkeja.services.PropertyViewService
import alex.mkeja.userpackage.UserRepository.RetrofitResult
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.android.gms.maps.SupportMapFragment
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
import org.robolectric.shadows.ShadowLog

/** A visitor's house details, opened by a tap on a Home row: what the screen shows, the view it records, share, call and SMS. */
@RunWith(RobolectricTestRunner::class)
class HouseDetailsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * nanoTime makes the owner name differ per test instance, so the "Owner $owner" check can only
     * match the account this test created.
     */
    private val owner = "house-owner-${System.nanoTime()}"

    @Before
    fun startServer() {
        // Runs before each test, so the backend is up before any sign-in or upload is attempted.
        BackendServer.start()
    }

    /**
     * runBlocking finishes the upload before the test goes on, and the assertion stops the test
     * early if the upload did not succeed.
     */
    private fun uploadHouse(place: String) = runBlocking {
        House().apply {
            // houseTypeId 1 and price 55000 are what the type and display_price checks expect on
            // screen.
            setHouseName("House in $place"); propertyTypeId = 2; houseTypeId = 1; price = 55000
            customLocation = place; description = "Quiet court"; latitude = -1.28; longitude = 36.78
            // Two rooms and two features give the two items each list adapter must show.
            rooms = listOf(RoomKotlin(id = 1, quantity = 3), RoomKotlin(id = 2, quantity = 2))
            propertyFeatures = listOf(PropertyFeatureKotlin(id = 1), PropertyFeatureKotlin(id = 3))
        }.also { assertTrue(it.uploadBasicDetails(context) is RetrofitResult.Success) }
    }

    /** The owner lists a house; a visitor opens it from Home and waits for it to load. */
    private fun openAsVisitor(): Triple<MainActivity, HouseDetails, House> {
        // The phone number stored with the owner is the number the call and SMS buttons later use.
        AppDriver.signIn(context, owner, phoneNumber = "+254722333444")
        val house = uploadHouse("Lavington ${System.nanoTime()}")
        // The screen is opened by a different account, so the route must lead to the visitor's
        // houseDetails destination.
        AppDriver.signIn(context, "house-visitor")
        val activity = AppDriver.startMain()
        AppDriver.tapHomeRow(activity, house.id)
        assertEquals(R.id.houseDetails, AppDriver.navController(activity).currentDestination!!.id)
        val details = AppDriver.shownTab(activity) as HouseDetails
        // ViewModelProvider on the fragment returns the fragment-scoped instance the screen itself
        // uses, so its LiveData is the one being loaded.
        val viewModel = ViewModelProvider(details)[PropertyDetailsViewModel::class.java]
        // waitFor polls until the house has arrived from the backend.
        waitFor("the house") { viewModel.houseLiveData.value != null }
        // Idling the main looper lets the LiveData observers bind the house to the views before
        // anything is asserted.
        shadowOf(Looper.getMainLooper()).idle()
        return Triple(activity, details, house)
    }

    /**
     * The `!!` turns a missing view id into a test failure rather than a null comparison.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun visitorSeesTheHouseFromAHomeRowAndItsViewIsRecorded() {
        val (activity, details, house) = openAsVisitor()
        val root = details.requireView()
        assertEquals(house.name, root.text(R.id.tv_house_name))
        assertEquals(Property.HouseType.getValue(context, 1), root.text(R.id.tv_house_type))
        assertEquals(context.getString(R.string.display_price, 55000L), root.text(R.id.tv_price))
        assertTrue(root.text(R.id.tv_house_core_details_location).contains(house.customLocation!!))
        assertTrue(root.text(R.id.tv_date_uploaded).isNotEmpty())
        assertEquals("Quiet court", root.text(R.id.tv_description))
        assertEquals("Owner $owner", root.text(R.id.tv_property_owner_user_name))
        assertEquals(2, root.findViewById<RecyclerView>(R.id.rooms_recycler_view)!!.adapter!!.itemCount)
        assertEquals(2, root.findViewById<RecyclerView>(R.id.features_recycler_view)!!.adapter!!.itemCount)
        // No pictures were uploaded, so the picture slider's adapter is empty.
        assertEquals(0, root.findViewById<RecyclerView>(R.id.property_images_layout)!!.adapter!!.itemCount)
        // Nothing has been posted on the house yet, so the comments preview shows its empty state.
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.property_comments_preview_empty_state)!!.visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.nested_scroll_view)!!.visibility)
        assertTrue(details.childFragmentManager.findFragmentById(R.id.map) is SupportMapFragment)

        // Opening the screen starts PropertyViewService, and nextStartedService takes that
        // recorded start off the queue.
        val view = shadowOf(context).nextStartedService
        assertEquals(PropertyViewService::class.java.name, view.component!!.className)
        // The -1 default makes a missing property id extra fail the comparison.
        assertEquals(house.id, view.getIntExtra(context.getString(R.string.property_id), -1))
        // Robolectric only records service starts, so the test builds the service from the same
        // intent and runs onStartCommand itself.
        val service = Robolectric.buildService(PropertyViewService::class.java, view).create().startCommand(0, 1)
        // The service stopping itself marks the end of its call to the backend.
        waitFor("the recorded view") { shadowOf(service.get()).isStoppedBySelf }
        assertTrue(ShadowLog.getLogsForTag("PropertyViewService").any { it.msg == "Property view registered" })

        ViewModelProvider(details)[PropertyDetailsViewModel::class.java].navigateToComments()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.propertyCommentsFragment, AppDriver.navController(activity).currentDestination!!.id)
        AppDriver.navController(activity).popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.houseDetails, AppDriver.navController(activity).currentDestination!!.id)
        // generateSequence drains the remaining recorded service starts until null, and none of
        // them may be another view record.
        assertTrue("coming back from the comments records no second view",
            generateSequence { shadowOf(context).nextStartedService }.none { it.component!!.className == PropertyViewService::class.java.name })
    }

    @Test
    fun shareCallAndSmsEndInTheIntentsTheCodeBuilds() {
        val (activity, details, house) = openAsVisitor()
        // The activity shadow records every activity started from the screen.
        val started = shadowOf(activity)

        // Share is an activity menu item; its chooser wraps the ACTION_SEND intent in
        // EXTRA_INTENT.
        started.clickMenuItem(R.id.share_menu)
        val chooser = started.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        val text = share.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains(house.name!!) && text.contains(house.customLocation!!) && text.contains("Quiet court"))

        details.requireView().findViewById<View>(R.id.bt_call)!!.performClick()
        val call = started.nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        // The dial number is the owner's phone number given at sign-in, not the visitor's.
        assertEquals("tel:+254722333444", call.dataString)

        details.requireView().findViewById<View>(R.id.bt_sms)!!.performClick()
        val sms = started.nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("smsto:+254722333444", sms.dataString)
        // The SMS body names the house so the owner knows which listing the message is about.
        assertTrue(sms.getStringExtra("sms_body")!!.contains(house.name!!))
    }
}
