/*
 * Robolectric tests that sign in a named user, open the account screen from MainActivity's More
 * tab and edit it through the nav host's fragments, then check both what the screen shows and what
 * CurrentUser stored from the server's answer. Before each test the local BackendServer is
 * started, once per process, and the user is signed out. Robolectric records an activity started
 * for a result without running it, so openAccountEdit and runStarted build each such activity from
 * the recorded Intent and pass its result back to the caller. Every click and text change is
 * followed by idle().
 */
package alex.mkeja.userpackage.accountedit

import alex.mkeja.AppDriver
import alex.mkeja.AppDriver.waitFor
import alex.mkeja.R
import alex.mkeja.main.MainActivity
import alex.mkeja.userpackage.CurrentUser
import alex.mkeja.utility.PermissionRequestLibrary
import alex.mkeja.verifyphonenumber.PhoneNumberVerificationCode
import alex.mkeja.verifyphonenumber.ValidatePhoneNumberActivity
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.PhoneAuthProvider
import com.theartofdev.edmodo.cropper.CropImageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL
import java.time.Duration

/** The account screens, opened from More's Account entry, against the stand-in server (stubs/backend). */
@RunWith(RobolectricTestRunner::class)
class AccountEditTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        BackendServer.start()
        AppDriver.signOut(context)
    }

    /**
     * Runs the work due on the paused main looper; without it, the navigation and listeners a
     * click posts would not have run yet when the test asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The nav host's child manager holds the current destination as its primary navigation
     * fragment; the !! fails the test if none is set.
     */
    private fun shown(activity: FragmentActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    private fun Activity.click(id: Int) {
        findViewById<View>(id)!!.performClick()
        idle()
    }

    private fun Activity.type(layout: Int, text: String) {
        findViewById<TextInputLayout>(layout)!!.editText!!.setText(text)
        idle()
    }

    private fun Activity.menu(id: Int) {
        shadowOf(this).clickMenuItem(id)
        idle()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun openMore(): MainActivity {
        val main = AppDriver.startMain()
        main.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.more
        idle()
        return main
    }

    /**
     * Position 0 of More's list is taken as the Account row, and its click must start
     * AccountEditKotlin for a result. The logout test passes its own MainActivity so it can look
     * at it again afterwards.
     */
    private fun openAccountEdit(main: MainActivity = openMore()): AccountEditKotlin {
        main.findViewById<RecyclerView>(R.id.recycler_view)!!.findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.constraint_layout)!!.performClick()
        idle()
        val started = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(AccountEditKotlin::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(AccountEditKotlin::class.java, started).setup().get()
    }

    /** Runs the started activity (built from the Intent the app started) and hands its result back. */
    private fun <A : Activity> Activity.runStarted(type: Class<A>, drive: (A) -> Unit) {
        // Taking the next recorded start also removes it from the shadow's queue, so a later call
        // sees only starts made after this one; the phone-number test relies on that to find none.
        val request = shadowOf(this).nextStartedActivityForResult.intent
        assertEquals(type.name, request.component!!.className)
        val started = Robolectric.buildActivity(type, request).setup().get()
        drive(started)
        // The result is read only once the driven screen is finishing, after it has set its code
        // and data; receiveResult then delivers them to the caller for the same request Intent.
        waitFor("${type.simpleName} to finish") { started.isFinishing }
        shadowOf(this).receiveResult(request, shadowOf(started).resultCode, shadowOf(started).resultIntent)
        idle()
    }

    @Test
    fun newEmailAndPictureCroppedSquareAreSentByUpdateAndStored() {
        AppDriver.signIn(context, "edit-user")
        val edit = openAccountEdit()
        edit.click(R.id.edit_email_linear_layout)
        assertTrue(shown(edit) is EditEmailFragment)
        edit.type(R.id.til_edit_email, "njeri@example.com")
        // On the email editor, Update only brings the value back to the account screen; the change
        // goes to the server at the second Update below.
        edit.menu(R.id.update_menu)
        assertTrue(shown(edit) is AccountEditFragment)
        assertEquals("njeri@example.com", edit.text(R.id.tv_edit_email_value))

        // the picture: picked in the cropper, cut 1:1
        shadowOf(context).grantPermissions("android.permission.READ_MEDIA_IMAGES")
        val picked = File(context.cacheDir, "picked.png").apply {
            outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        edit.click(R.id.iv_profile_pic)
        // Inside the cropper, its own pick request is answered with the file's Uri, and then the
        // one view labelled Done is clicked; single() fails if there is none or more than one.
        edit.runStarted(CropImageActivity::class.java) { cropper ->
            val pick = shadowOf(cropper).nextStartedActivityForResult
            shadowOf(cropper).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
            val done = ArrayList<View>().also { cropper.window.decorView.findViewsWithText(it, "Done", View.FIND_VIEWS_WITH_TEXT) }
            done.single().performClick()
        }
        edit.menu(R.id.update_menu)
        // The update reaches the server over HTTP and is stored afterwards, so the test waits for
        // the new email instead of asserting at once.
        waitFor("the stored user to change") { CurrentUser.getCurrentUser(context).email == "njeri@example.com" }

        val user = CurrentUser.getCurrentUser(context)
        assertEquals("Owner edit-user", user.username)
        val picture = URL(user.profilePic).readBytes()
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(picture, 0, picture.size, bounds)
        // A 1:1 crop of the 300×200 picture keeps the shorter side, giving 200×200;
        // inJustDecodeBounds reads only the size from the bytes served at the stored address.
        assertEquals(listOf(200, 200), listOf(bounds.outWidth, bounds.outHeight))
        // Moving the main looper's clock on by 5 seconds runs the delayed close that follows the
        // success message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue("the screen closes after the success message", edit.isFinishing)
    }

    @Test
    fun afterARotationThePictureAsksTheNewScreenForItsPermission() {
        AppDriver.signIn(context, "rotating-user")
        // The click goes to the recreated activity, whose shadow must record the storage
        // permission request, since no permission was granted in this test.
        val edit = AppDriver.recreate(openAccountEdit())
        edit.click(R.id.iv_profile_pic)
        assertEquals(PermissionRequestLibrary.READ_AND_WRITE_EXTERNAL_STORAGE_PERMISSIONS_REQUEST_CODE,
            shadowOf(edit).lastRequestedPermission?.requestCode)
    }

    @Test
    fun emptyUsernameAndBadPhoneNumberAreRefusedWithTheAppsMessages() {
        // The stored number 0712-345 is expected to fail the app's phone check when Update runs on
        // the account screen.
        AppDriver.signIn(context, "bad-phone-user", phoneNumber = "0712-345")
        val edit = openAccountEdit()
        edit.click(R.id.edit_username_linear_layout)
        edit.type(R.id.til_edit_username, "")
        edit.menu(R.id.update_menu)
        assertTrue(shown(edit) is EditUsernameFragment)
        assertEquals(context.getString(R.string.invalid_username_error), edit.findViewById<TextInputLayout>(R.id.til_edit_username)!!.error)

        edit.type(R.id.til_edit_username, "Kiprono")
        edit.menu(R.id.update_menu)
        assertEquals("Kiprono", edit.text(R.id.tv_edit_username_value))
        edit.menu(R.id.update_menu)
        assertEquals(context.getString(R.string.invalid_phone_number_error), edit.findViewById<TextView>(R.id.tv_edit_phone_number_value)!!.error)
        // The refused Update sends nothing, so the stored user keeps the name it got at sign-in.
        assertEquals("nothing is sent", "Owner bad-phone-user", CurrentUser.getCurrentUser(context).username)
    }

    @Test
    fun newPhoneNumberIsVerifiedByCodeAndReturnedToAccountEdit() {
        AppDriver.signIn(context, "phone-user")
        val edit = openAccountEdit()
        edit.click(R.id.edit_phone_number_linear_layout)
        edit.runStarted(ValidatePhoneNumberActivity::class.java) { validate ->
            validate.type(R.id.phone_number_text_input_layout, "0733444555")
            validate.click(R.id.next_button)
            assertTrue(shown(validate) is PhoneNumberVerificationCode)
            validate.type(R.id.verification_code_text_input_layout, PhoneAuthProvider.getLastSentCode()!!)
        }
        // The local 0733444555 comes back in international form, with its leading 0 replaced by
        // +254.
        assertEquals("+254733444555", edit.text(R.id.tv_edit_phone_number_value))
        edit.click(R.id.edit_username_linear_layout)
        // Opening the username editor and going back must return to the account screen without
        // starting verification again; runStarted has already consumed the earlier start.
        edit.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(shown(edit) is AccountEditFragment)
        assertNull("coming back asks for no second verification", shadowOf(edit).nextStartedActivityForResult)
        edit.menu(R.id.update_menu)
        waitFor("the stored number to change") { CurrentUser.getCurrentUser(context).phoneNumber == "+254733444555" }
    }

    @Test
    fun logoutRemovesTheStoredUserAndTabsShowTheSignedOutState() {
        AppDriver.signIn(context, "logout-user")
        val main = openMore()
        val edit = openAccountEdit(main)
        edit.menu(R.id.logout_menu)
        waitFor("the sign-out") { !CurrentUser.isLoggedIn(context) && edit.isFinishing }

        // The MainActivity opened before the logout is reused, so its Realtor tab must now show
        // the signed-out message and a Login retry button.
        main.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.realtor
        idle()
        assertEquals(context.getString(R.string.get_realtor_properties_login_error), main.text(R.id.error_msg))
        assertEquals(context.getString(R.string.login), main.text(R.id.retry_button))
    }
}
