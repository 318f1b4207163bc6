/*
 * Tests the Credits screen, which asks the local backend for the signed-in user's balance and
 * hides its progress bar once an answer arrives. Each wait for the bar to disappear marks the end
 * of a load. After a purchase result of RESULT_OK the screen loads again. With no stored token,
 * the balance stays empty and a could-not-reach-server snackbar appears.
 */
package alex.mkeja.subscriptionplans

import alex.mkeja.AppDriver
import alex.mkeja.AppDriver.waitFor
import alex.mkeja.R
import alex.mkeja.accessttoken.TokenManager
import alex.mkeja.purchasecredits.ChoosePaymentMethod
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import backend.BackendServer
import com.google.android.material.snackbar.Snackbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Credits screen: the balance the server holds for the user (get-user-credits) and the way to buy more. */
@RunWith(RobolectricTestRunner::class)
class CreditsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        BackendServer.start()
    }

    private fun balance(credits: Credits) = credits.findViewById<TextView>(R.id.tv_credits_value)!!.text.toString()

    private fun progressShown(credits: Credits) = credits.findViewById<View>(R.id.progress_bar)!!.visibility == View.VISIBLE

    /**
     * Walks the window's views level by level and returns the text of the last Snackbar layout
     * found, or null when no Snackbar is showing.
     */
    private fun snackbarText(activity: Activity): String? =
        generateSequence(listOf(activity.window.decorView)) { views -> views.flatMap { (it as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: listOf() }.ifEmpty { null } }
            .flatten().filterIsInstance<Snackbar.SnackbarLayout>().lastOrNull()
            ?.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    @Test
    fun showsTheServersBalanceAndStartsAPurchase() {
        AppDriver.signIn(context, "credits-twelve")  // data.json gives this user 12 credits
        val credits = Robolectric.buildActivity(Credits::class.java).setup().get()
        // Waiting for the progress bar to go, not for a particular text, means a failed load also
        // ends the wait, and the assertion below then catches it.
        waitFor("the balance") { !progressShown(credits) }
        assertEquals("12 credits", balance(credits))

        credits.findViewById<Button>(R.id.bt_purchase)!!.performClick()
        val purchase = shadowOf(credits).nextStartedActivityForResult
        assertEquals(ChoosePaymentMethod::class.java.name, purchase.intent.component!!.className)
        // The purchase screen is started with no extras at all.
        assertNull(purchase.intent.extras)

        // a purchase that ends paid sends the screen back to the server for the balance
        shadowOf(credits).receiveResult(purchase.intent, Activity.RESULT_OK, null)
        // The reload starts while the result is still being handled, so the bar is already visible
        // when receiveResult returns.
        assertEquals(true, progressShown(credits))
        waitFor("the balance again") { !progressShown(credits) }
        // No purchase reached the server, so the reloaded balance is still 12.
        assertEquals("12 credits", balance(credits))
    }

    @Test
    fun withoutASessionTheBalanceIsNotShown() {
        AppDriver.signOut(context)
        // sign-out leaves the tokens; a session the app never had has none
        TokenManager.getInstance(context.getSharedPreferences(context.getString(R.string.shared_preferences), Context.MODE_PRIVATE))
            .deleteToken(context)
        val credits = Robolectric.buildActivity(Credits::class.java).setup().get()
        waitFor("the answer") { !progressShown(credits) }
        // With no token the request fails, and the balance field is left empty instead of showing
        // a number.
        assertEquals("", balance(credits))
        assertEquals(context.getString(R.string.could_not_reach_server_error_message), snackbarText(credits))
    }
}
