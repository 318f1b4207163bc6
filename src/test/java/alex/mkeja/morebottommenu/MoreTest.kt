/*
 * Tests the More tab's three entries under Robolectric, starting signed out. The activity is kept
 * as a controller so it can be recreated, paused and resumed. The local helpers read the current
 * activity on each call, so they keep working after recreate replaces it. Entries that need a
 * login start SignIn for a result, which the test answers with receiveResult: first cancelled,
 * then successful after a real sign-in.
 */
package alex.mkeja.morebottommenu

import alex.mkeja.AppDriver
import alex.mkeja.R
import alex.mkeja.feedback.FeedbackBottomSheetDialogFragment
import alex.mkeja.signup.SignIn
import alex.mkeja.userpackage.accountedit.AccountEditKotlin
import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import org.robolectric.shadows.ShadowToast

/** The More tab from the start: Account, Feedback and Notifications, with login first where the tab asks for it. */
@RunWith(RobolectricTestRunner::class)
class MoreTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun entriesAskForLoginFirstThenOpenAccountFeedbackAndNotifications() {
        // Signed out, the first entry reads login, and the Account and Notifications entries ask
        // for a login.
        AppDriver.signOut(context)
        val controller = Robolectric.buildActivity(alex.mkeja.main.MainActivity::class.java).setup()
        var activity = controller.get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.more
        shadowOf(Looper.getMainLooper()).idle()
        // These read activity on every call, so after recreate they find the new views.
        fun list() = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        fun entry(position: Int) = list().findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(R.id.constraint_layout)!!
        fun title(position: Int) = entry(position).findViewById<TextView>(R.id.tv_more_fragment_menu_title)!!.text.toString()
        assertEquals(listOf(context.getString(R.string.login), context.getString(R.string.feedback),
            context.getString(R.string.notifications)), (0..2).map(::title))

        entry(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val notificationsLogin = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SignIn::class.java.name, notificationsLogin.intent.component!!.className)
        // A cancelled login shows the login_fail_message toast.
        shadowOf(activity).receiveResult(notificationsLogin.intent, Activity.RESULT_CANCELED, null)
        assertEquals(context.getString(R.string.login_fail_message), ShadowToast.getTextOfLatestToast())
        // Recreating the activity must not start the pending login again.
        activity = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull("a rotation asks for no login unbidden", shadowOf(activity).nextStartedActivityForResult)

        entry(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Feedback needs no login and opens as a bottom sheet.
        assertTrue(activity.supportFragmentManager.fragments.any { it is FeedbackBottomSheetDialogFragment })

        entry(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val accountLogin = shadowOf(activity).nextStartedActivityForResult
        // The user signs in before the login result is delivered, so the entry sees a session when
        // the result arrives.
        val user = AppDriver.signIn(context, "more-user")
        // The OK result is delivered between pause and resume, the point at which Android hands
        // results back before the activity resumes.
        controller.pause()
        shadowOf(activity).receiveResult(accountLogin.intent, Activity.RESULT_OK, null)
        controller.resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AccountEditKotlin::class.java.name,
            shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
        // Signed in, the first entry shows the username instead of login.
        assertEquals("the account entry shows the user", user.username, title(0))

        // Signed in, Notifications navigates within the app instead of asking for a login, and
        // back returns to More.
        entry(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.notifications, AppDriver.navController(activity).currentDestination!!.id)
        AppDriver.navController(activity).popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.more, AppDriver.navController(activity).currentDestination!!.id)
    }
}
