/*
 * Drives the PropertyRequest screen as a user would. Each test signs in a new user and opens the
 * screen through a "make_property_request" push notification. It fills in fields, taps Submit and
 * confirms. Valid requests finish the screen and start a sender service, which RequestDriver.send
 * runs. The request is then read back from the server by its unique description. Invalid input
 * must leave the screen open with no service started.
 */
package alex.mkeja.propertyrequest

import alex.mkeja.AppDriver
import alex.mkeja.R
import alex.mkeja.location.LocationLists
import alex.mkeja.property.House
import alex.mkeja.property.Land
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import backend.BackendServer
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * PropertyRequest, opened from the "make a property request" push message: the choices, the confirmation, and the
 * request sent to the server by the sender it starts (SendPropertyRequestToServerService).
 */
@RunWith(RobolectricTestRunner::class)
class PropertyRequestTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        BackendServer.start()
        // A unique name per test, so requests made here belong to a fresh user.
        AppDriver.signIn(context, "requester-${System.nanoTime()}")
        // Cleared so that the nextStartedService checks later see only the sender started by this
        // test.
        shadowOf(context).clearStartedServices()
    }

    /** The request screen as the push message's notification opens it. */
    private fun openRequestScreen(): PropertyRequest {
        // The identifier value chooses which screen the notification opens.
        val notification = RequestDriver.push(context, "identifier" to "make_property_request",
            "title" to "Looking for a place?", "message" to "Tell us what you want")
        // setup() takes the activity through create, start and resume, so its views and menu exist
        // before the test touches them.
        return Robolectric.buildActivity(PropertyRequest::class.java, RequestDriver.opens(notification)).setup().get()
    }

    /**
     * Writes into the EditText inside the TextInputLayout. The !! calls fail the test if the id is
     * missing or has no edit text.
     */
    private fun PropertyRequest.type(id: Int, text: String) = findViewById<TextInputLayout>(id)!!.editText!!.setText(text)

    /** Taps Submit and confirms. */
    private fun PropertyRequest.submit() {
        shadowOf(this).clickMenuItem(R.id.submit_menu)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work the confirmation posted to the main looper, such as finishing the screen
        // and starting the sender.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aHouseRequestWithItsRoomsPricesAndPlaceReachesTheServer() {
        val screen = openRequestScreen()
        // The nanoTime suffix makes the description unique on the shared server, so serverRequest
        // finds this request only.
        val description = "Two bedrooms near town ${System.nanoTime()}"
        val nairobi = LocationLists.counties.first { it.name == "Nairobi" }
        screen.findViewById<TextView>(R.id.tv_location_value)!!.performClick()
        // Tapping the location starts a picker for a result.
        val picker = shadowOf(screen).nextStartedActivityForResult
        // Feeds back the result the picker would return: RESULT_OK, strict level 1 and Nairobi's
        // county id.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent()
            .putExtra(context.getString(R.string.location_strict_level), 1).putExtra(context.getString(R.string.location_id), nairobi.id))
        assertEquals("Nairobi", screen.findViewById<TextView>(R.id.tv_location_value)!!.text.toString())
        screen.findViewById<android.view.View>(R.id.rb_rental)!!.performClick()
        // The third child of the bedrooms row; the assertion below expects it to mean 2 bedrooms.
        screen.findViewById<ViewGroup>(R.id.bedrooms_linear_layout)!!.getChildAt(2).performClick()
        screen.type(R.id.til_min_price, "40000")
        screen.type(R.id.til_max_price, "50000")
        screen.type(R.id.til_property_request_description, description)
        screen.submit()

        // A valid, confirmed request finishes the screen with RESULT_OK before anything reaches
        // the server.
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The server holds the request only after the started sender service has been run here.
        RequestDriver.send(context, shadowOf(context).nextStartedService)
        // A rental choice produces a House request, so the cast fails if the type came out wrong.
        val request = RequestDriver.serverRequest(description) as House
        assertTrue(request.isRequestedRentalHouse)
        assertEquals(listOf(40000L, 50000L), listOf(request.minPrice, request.maxPrice))
        assertEquals(2, request.getBedrooms(context))
        // Level 1 with Nairobi's id, as fed back from the picker above.
        assertEquals(listOf(1, nairobi.id), listOf(request.locationLevel, request.locationId))
        // True because the signed-in user made the request.
        assertTrue(request.isMyRequest(context))
    }

    @Test
    fun aLandRequestSendsItsLandSizes() {
        val screen = openRequestScreen()
        val description = "A plot for a home ${System.nanoTime()}"
        screen.findViewById<android.view.View>(R.id.rb_land)!!.performClick()
        screen.findViewById<android.view.View>(R.id.rb_plot)!!.performClick()
        // Land sizes typed as "0.5" and "2" come back as 0.5 and 2.0 acres.
        screen.type(R.id.til_min_land_size, "0.5")
        screen.type(R.id.til_max_land_size, "2")
        screen.type(R.id.til_property_request_description, description)
        screen.submit()

        RequestDriver.send(context, shadowOf(context).nextStartedService)
        val request = RequestDriver.serverRequest(description) as Land
        assertTrue(request.isRequestedPlot)
        assertEquals(listOf(0.5, 2.0), listOf(request.minLandSize.acresNumericalValue, request.maxLandSize.acresNumericalValue))
    }

    @Test
    fun aHouseRequestNeedsAMaxPriceAboveTheMinAndSomethingToLookFor() {
        val screen = openRequestScreen()
        val maxPrice = screen.findViewById<TextInputLayout>(R.id.til_max_price)!!
        screen.type(R.id.til_min_price, "5000")
        // A min price with no max price fails on the max field.
        screen.submit()
        assertEquals("Max price is required", maxPrice.error)
        // Max 3000 below min 5000 gives the ordering error on the same field.
        screen.type(R.id.til_max_price, "3000")
        screen.submit()
        assertEquals("Max price must be greater than min price", maxPrice.error)
        assertFalse(screen.isFinishing)
        // Neither failure closes the screen or starts the sender.
        assertNull("nothing sent", shadowOf(context).nextStartedService)

        screen.type(R.id.til_min_price, "")
        screen.type(R.id.til_max_price, "")
        // With both prices cleared and "all types" chosen, the request has nothing to look for.
        screen.findViewById<android.view.View>(R.id.rb_type_all)!!.performClick()
        screen.submit()
        assertEquals(context.getString(R.string.insufficient_details),
            (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        screen.findViewById<android.view.View>(R.id.rb_land)!!.performClick()
        // Cleared so the dialog read below can only be one shown by the next submit, not the
        // earlier one.
        ShadowDialog.reset()
        screen.submit()
        // Switching to land without a subtype or size still counts as too little detail.
        assertEquals("land with nothing asked", context.getString(R.string.insufficient_details),
            (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertFalse(screen.isFinishing)
        assertNull(shadowOf(context).nextStartedService)
    }
}
