/*
 * Drives reporting a listing from HouseDetails: an owner uploads a house, and a visitor opens it
 * from the home screen and uses the report menu item. Signed out, the item raises a login dialog
 * whose positive button starts SignIn with request code 100. Signed in, the item shows
 * ReportBottomSheetDialogFragment, which refuses a submit with no option and then saves one with a
 * description and closes. The second test deletes the house as its owner after the details have
 * loaded, and expects the error toast on submit. toastIs polls the latest toast for each outcome.
 */
package alex.mkeja.reports

import alex.mkeja.AppDriver
import alex.mkeja.AppDriver.waitFor
import alex.mkeja.R
import alex.mkeja.house.HouseDetails
import alex.mkeja.house.PropertyDetailsViewModel
import alex.mkeja.main.MainActivity
import alex.mkeja.property.House
import alex.mkeja.propertypaging.PropertyRepositoryKotlin
import alex.mkeja.propertypaging.uploadBasicDetails
import alex.mkeja.signup.SignIn
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.android.material.textfield.TextInputLayout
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Reporting a listing from the details menu: the login prompt first, then the report sheet and its outcome. */
@RunWith(RobolectricTestRunner::class)
class ReportBottomSheetDialogFragmentTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        BackendServer.start()
    }

    /**
     * Uploads as a fixed owner name, which the second test signs in as again to delete the house.
     * The nanoTime suffix keeps each house name distinct. The owner is left signed in on return.
     */
    private fun upload() = runBlocking {
        AppDriver.signIn(context, "reported-owner")
        House().apply { setHouseName("Reported ${System.nanoTime()}"); propertyTypeId = 2; houseTypeId = 1; price = 15000; description = "Too good" }
            .also { it.uploadBasicDetails(context) }
    }

    private fun open(house: House): MainActivity {
        val activity = AppDriver.startMain()
        AppDriver.tapHomeRow(activity, house.id)
        val details = AppDriver.shownTab(activity) as HouseDetails
        // A ViewModelProvider on the fragment returns the instance the screen itself holds, so
        // houseLiveData turning non-null means the house has loaded.
        waitFor("the house") { ViewModelProvider(details)[PropertyDetailsViewModel::class.java].houseLiveData.value != null }
        // Idling runs any tasks queued by the loaded house before the menu is used.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun openSheet(activity: MainActivity): ReportBottomSheetDialogFragment {
        // Signed in, this click shows the sheet, and the idle runs the fragment transaction that
        // adds it.
        shadowOf(activity).clickMenuItem(R.id.report_menu)
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet lives in the activity's fragment manager; single fails if none or several are
        // present.
        return activity.supportFragmentManager.fragments.filterIsInstance<ReportBottomSheetDialogFragment>().single()
    }

    /**
     * The wait description holds both the expected text and the latest toast, so a timeout shows
     * what appeared instead.
     */
    private fun toastIs(message: Int) = waitFor(context.getString(message) + " (last toast: ${ShadowToast.getTextOfLatestToast()})") {
        ShadowToast.getTextOfLatestToast() == context.getString(message)
    }

    @Test
    fun signedOutVisitorIsAskedToLogInThenReportsWithAnOptionAndADescription() {
        val house = upload()
        AppDriver.signOut(context)
        val activity = open(house)
        // Signed out, the same menu item shows a dialog instead of the sheet.
        shadowOf(activity).clickMenuItem(R.id.report_menu)
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(context.getString(R.string.report_login_prompt), prompt.findViewById<TextView>(android.R.id.message)!!.text)
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val login = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SignIn::class.java.name, login.intent.component!!.className)
        assertEquals(100, login.requestCode)

        // The user is signed in directly, without completing SignIn, and the next menu click shows
        // the sheet.
        AppDriver.signIn(context, "reporter")
        val sheet = openSheet(activity)
        val root = sheet.requireView()
        val options = root.findViewById<RecyclerView>(R.id.reports_recycler_view)!!
        // The options come from the server, and four are expected.
        waitFor("the report options") { options.adapter?.itemCount == 4 }
        // Submitting with no option chosen keeps the sheet open and shows the select-option error.
        root.findViewById<View>(R.id.bt_submit)!!.performClick()
        toastIs(R.string.select_report_option_error_message)
        assertTrue(sheet.isAdded)

        // Idling lays out the option rows, so that findViewHolderForAdapterPosition(1) finds the
        // second row.
        shadowOf(Looper.getMainLooper()).idle()
        options.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.report_option_linear_layout)!!.performClick()
        root.findViewById<TextInputLayout>(R.id.til_report_description)!!.editText!!.setText("Already let out")
        root.findViewById<View>(R.id.bt_submit)!!.performClick()
        toastIs(R.string.save_report_success_message)
        // A saved report dismisses the sheet, so isAdded turns false.
        assertFalse("the sheet closes", sheet.isAdded)
    }

    @Test
    fun aReportOfAListingRemovedMeanwhileFails() {
        val house = upload()
        AppDriver.signIn(context, "late-reporter")
        // The visitor loads the details first, so the open screen still shows the house after it
        // is removed.
        val activity = open(house)
        // Deletion runs as the owner; the reporter then signs back in, with the open screen
        // unchanged.
        AppDriver.signIn(context, "reported-owner")
        runBlocking { PropertyRepositoryKotlin(context).deleteProperty(house.id) }
        AppDriver.signIn(context, "late-reporter")

        val sheet = openSheet(activity)
        // Only a description is entered before submitting.
        sheet.requireView().findViewById<TextInputLayout>(R.id.til_report_description)!!.editText!!.setText("Fake")
        sheet.requireView().findViewById<View>(R.id.bt_submit)!!.performClick()
        toastIs(R.string.save_report_error_message)
    }
}
