/*
 * Drives the credit purchase screens under Robolectric. The first test goes from the Credits
 * balance through the payment method list and the amount and phone form to the purchase screen. It
 * confirms the dialog and expects the unpaid outcome to leave that screen open and the balance at
 * zero. The second test feeds PaymentDetails bad amounts and phone numbers, then checks the field
 * errors and the intent it finally starts. next builds each screen from the intent its predecessor
 * started, read off the shadow, so extras and flags arrive as the app set them.
 */
package alex.mkeja.purchasecredits

import alex.mkeja.AppDriver
import alex.mkeja.AppDriver.waitFor
import alex.mkeja.R
import alex.mkeja.mpesa.MPesaApiClient
import alex.mkeja.subscriptionplans.Credits
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.shadows.ShadowToast

/**
 * Buying credits: ChoosePaymentMethod, PaymentDetails (amount and phone checks), PurchaseCredits (confirmation and the
 * M-Pesa STK push). M-Pesa is a billing service: its stand-in, MPesaApiClient, ends every push unpaid.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseCreditsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        BackendServer.start()
    }

    /**
     * Runs the tasks queued on the main looper now, without moving the clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The activity the given one started, built from the intent it started it with. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // nextStartedActivity removes the intent it returns, so each started screen can be taken
        // only once; if nothing was started it is null and the next line throws.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        // setup() runs create, start, post-create, resume and visible, so the returned screen is
        // ready for clicks.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * One call is one full submission: it fills both fields and presses Next, which either sets a
     * field error or starts PurchaseCredits.
     */
    private fun PaymentDetails.enter(amount: String, phoneNumber: String) {
        findViewById<TextInputLayout>(R.id.til_purchase_credits_amount)!!.editText!!.setText(amount)
        findViewById<TextInputLayout>(R.id.til_phone_number)!!.editText!!.setText(phoneNumber)
        findViewById<Button>(R.id.bt_next)!!.performClick()
    }

    /**
     * Null when the field shows no error.
     */
    private fun PaymentDetails.error(layout: Int) = findViewById<TextInputLayout>(layout)!!.error?.toString()

    private fun balance(credits: Credits) = credits.findViewById<TextView>(R.id.tv_credits_value)!!.text.toString()

    @Test
    fun purchaseFromCreditsEndsUnpaid() {
        AppDriver.signIn(context, "buyer-${System.nanoTime()}")
        val credits = Robolectric.buildActivity(Credits::class.java).setup().get()
        // The balance text stays empty until a value is filled in, so the wait ends on the first
        // answer.
        waitFor("the balance") { balance(credits).isNotEmpty() }
        // A newly signed-in user starts at zero.
        assertEquals("0 credits", balance(credits))
        credits.findViewById<Button>(R.id.bt_purchase)!!.performClick()
        // Credits starts the chooser for a result, so its intent comes from
        // nextStartedActivityForResult, not nextStartedActivity.
        val choose = Robolectric.buildActivity(ChoosePaymentMethod::class.java,
            shadowOf(credits).nextStartedActivityForResult.intent).setup().get()

        val methods = choose.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Exactly one payment method is listed, and its row title is the mpesa string.
        assertEquals(1, methods.adapter!!.itemCount)
        assertEquals(context.getString(R.string.mpesa),
            methods.getChildAt(0).findViewById<TextView>(R.id.tv_payment_method_title)!!.text.toString())
        choose.findViewById<Button>(R.id.bt_next)!!.performClick()
        val details = next(choose, PaymentDetails::class.java)
        // The chooser finishes itself after starting PaymentDetails.
        assertTrue(choose.isFinishing)

        // 50 and a spaced local number pass both checks, so the purchase screen is started.
        details.enter("50", "0712 345 678")
        val purchase = next(details, PurchaseCredits::class.java)
        // With FORWARD_RESULT, the purchase screen's result goes to Credits, which started the
        // chain for a result, instead of to PaymentDetails.
        assertTrue(purchase.intent.flags and Intent.FLAG_ACTIVITY_FORWARD_RESULT != 0)
        val button = purchase.findViewById<Button>(R.id.bt_purchase)!!
        button.performClick()
        val confirmation = ShadowDialog.getLatestDialog() as AlertDialog
        // The amount typed earlier, 50, is the one shown in the confirmation.
        assertEquals("Purchase 50 credits ? ", confirmation.findViewById<TextView>(android.R.id.message)!!.text.toString())
        confirmation.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the push request and its callbacks, queued on the main looper, run before the
        // checks below.
        idle()

        // An unpaid push shows the unpaid message and puts the screen back as it was: button
        // enabled, progress hidden, screen still open.
        assertEquals(MPesaApiClient.UNPAID_MESSAGE, ShadowToast.getTextOfLatestToast())
        assertTrue(button.isEnabled)
        assertEquals(View.GONE, purchase.findViewById<View>(R.id.progress_bar)!!.visibility)
        assertFalse(purchase.isFinishing)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)  // the "check your phone" dialog is gone again
        // The Credits screen built at the start still shows 0, so nothing was added.
        assertEquals("0 credits", balance(credits))
    }

    @Test
    fun paymentDetailsChecksAmountAndPhoneNumber() {
        // The screen is built directly with 200000 carried in, above the 150000 limit, to check
        // that the field is clamped.
        val details = Robolectric.buildActivity(PaymentDetails::class.java, Intent(context, PaymentDetails::class.java)
            .putExtra(context.getString(R.string.amount), 200000L)).setup().get()
        // a carried amount is cut to the most one M-Pesa payment can carry
        assertEquals("150000", details.findViewById<TextInputLayout>(R.id.til_purchase_credits_amount)!!.editText!!.text.toString())

        val invalidAmount = context.getString(R.string.purchase_credits_invalid_amount_error_message)
        // Each case gets the invalid-amount error: zero, one over the limit, a decimal and an
        // empty field. The amount is the assertion message, so a failing case names itself.
        for (amount in listOf("0", "150001", "12.5", "")) {
            details.enter(amount, "0712345678")
            assertEquals(amount, invalidAmount, details.error(R.id.til_purchase_credits_amount))
            // An invalid entry starts no screen, so nextStartedActivity stays null.
            assertNull(shadowOf(details).nextStartedActivity)
        }
        // A valid amount isolates the phone check. Three numbers are rejected: one a digit short,
        // one starting 08, and a foreign international number.
        for (phoneNumber in listOf("071234567", "0812345678", "+1 202 555 0100")) {
            details.enter("150000", phoneNumber)
            assertEquals(phoneNumber, context.getString(R.string.invalid_phone_number_error_message), details.error(R.id.til_phone_number))
            assertNull(shadowOf(details).nextStartedActivity)
        }
        // 150000 is accepted, so the limit is inclusive, and the +254 form with spaces passes.
        details.enter("150000", "+254 112 345 678")
        val purchase = shadowOf(details).nextStartedActivity
        assertEquals(PurchaseCredits::class.java.name, purchase.component!!.className)
        // The amount travels as a Long, and the phone number travels exactly as typed, spaces
        // kept.
        assertEquals(150000L, purchase.getLongExtra(context.getString(R.string.amount), 0))
        assertEquals("+254 112 345 678", purchase.getStringExtra(context.getString(R.string.phone_number)))
    }
}
