/*
 * Starts MinMaxPrice directly with a property type id of 3 and a max price of 30000 as extras,
 * then steps through its price checks by tapping next. No refused entry may start an activity. An
 * accepted pair must start HouseTypes carrying both prices and the unchanged type id, and back
 * must finish the screen while returning its extras.
 */
package alex.mkeja.propertylisting

import alex.mkeja.R
import alex.mkeja.houseupload.HouseTypes
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** MinMaxPrice, the first step of the older house request screens, started by its Intent (nothing in the app starts it). */
@RunWith(RobolectricTestRunner::class)
class MinMaxPriceTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun requestedHouseNeedsAMaxAtLeastTheMinThenGoesToHouseTypesWithThePrices() {
        val extras = Bundle().apply {
            putInt(context.getString(R.string.property_type_id_code), 3)
            putLong(context.getString(R.string.max_price_code), 30000)
        }
        val screen = Robolectric.buildActivity(MinMaxPrice::class.java, Intent(context, MinMaxPrice::class.java).putExtras(extras)).setup().get()
        val min = screen.findViewById<TextInputLayout>(R.id.til_min_price)!!
        val max = screen.findViewById<TextInputLayout>(R.id.til_max_price)!!
        // The max field is pre-filled from the max price extra.
        assertEquals("30000", max.editText!!.text.toString())
        fun next() {
            screen.findViewById<View>(R.id.bt_next)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        max.editText!!.setText("")
        next()
        assertEquals(context.getString(R.string.max_price_required_error_message), max.error)
        // Min 50000 above max 20000 is reported in a snackbar rather than as a field error.
        min.editText!!.setText("50000")
        max.editText!!.setText("20000")
        next()
        assertEquals(context.getString(R.string.min_price_greater_than_max_price_error_message),
            screen.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text)
        assertNull("nothing started", shadowOf(screen).nextStartedActivity)
        // Twenty nines exceed Long.MAX_VALUE, which has nineteen digits, so this max is refused as
        // well.
        max.editText!!.setText("99999999999999999999")
        next()
        assertNull("a price longer than a long holds starts nothing", shadowOf(screen).nextStartedActivity)

        // Max equal to min, 50000 and 50000, passes: only a min strictly above max is refused.
        max.editText!!.setText("50000")
        next()
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(HouseTypes::class.java.name, started.component!!.className)
        assertEquals(50000L, started.getLongExtra(context.getString(R.string.min_price_code), 0))
        assertEquals(50000L, started.getLongExtra(context.getString(R.string.max_price_code), 0))
        assertEquals(3, started.getIntExtra(context.getString(R.string.property_type_id_code), 0))

        // Back reports RESULT_CANCELED, yet its result intent carries the last max entered, 50000.
        screen.onBackPressed()
        assertEquals("Back hands the extras back", Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
        assertEquals(50000L, shadowOf(screen).resultIntent.getLongExtra(context.getString(R.string.max_price_code), 0))
        assertTrue(screen.isFinishing)
    }
}
