/*
 * Starts MinMaxLandSize straight from an Intent holding minimum and maximum sizes in acres. Each
 * size has its own unit buttons (acres, square metres, square feet), and a switch converts the
 * shown number. Next checks the two sizes against each other in one unit and returns them in
 * acres, while Back cancels and returns the extras it was started with. The click helper idles the
 * main looper, so each check sees the state after the click has been handled.
 */
package alex.mkeja.land

import alex.mkeja.R
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** MinMaxLandSize, started by its Intent with the extras (nothing in the app starts it); it returns them in acres. */
@RunWith(RobolectricTestRunner::class)
class MinMaxLandSizeTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The title strings double as the extras keys for the minimum and maximum, both in and out.
     */
    private val minKey = context.getString(R.string.min_land_size_title)
    private val maxKey = context.getString(R.string.max_land_size_title)

    private fun start(min: Double, max: Double): Activity {
        val extras = Bundle().apply {
            // Property type 4 is passed with the sizes in each start.
            putInt(context.getString(R.string.property_type_id_code), 4)
            putDouble(minKey, min)
            putDouble(maxKey, max)
        }
        return Robolectric.buildActivity(MinMaxLandSize::class.java, Intent(context, MinMaxLandSize::class.java).putExtras(extras)).setup().get()
    }

    private fun Activity.field(id: Int) = findViewById<TextInputLayout>(id)!!
    /**
     * Parses the field as a Double, so a blank or non-numeric field ends the test with an
     * exception.
     */
    private fun Activity.size(id: Int) = field(id).editText!!.text.toString().toDouble()
    private fun Activity.click(id: Int) {
        findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun unitSwitchesConvertTheShownSizeAndNextReturnsAcres() {
        val screen = start(0.5, 2.0)
        // The starting value is shown exactly as passed, with zero tolerance.
        assertEquals(0.5, screen.size(R.id.til_min_land_size), 0.0)
        screen.click(R.id.rb_min_land_size_square_metres)
        // 0.5 acre at 4046.8564224 square metres per acre gives 2023.4282112.
        assertEquals(2023.4282112, screen.size(R.id.til_min_land_size), 1e-6)
        screen.click(R.id.rb_min_land_size_square_feet)
        // Square metres to square feet keeps the same area: 0.5 acre is 21780 square feet, at
        // 43560 per acre.
        assertEquals(21780.0, screen.size(R.id.til_min_land_size), 1e-6)
        screen.click(R.id.rb_max_land_size_square_feet)
        // The maximum of 2 acres becomes 87120 square feet, and then 8093.7128448 square metres.
        assertEquals(87120.0, screen.size(R.id.til_max_land_size), 1e-6)
        screen.click(R.id.rb_max_land_size_square_metres)
        assertEquals(8093.7128448, screen.size(R.id.til_max_land_size), 1e-6)

        screen.click(R.id.bt_next)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val result = shadowOf(screen).resultIntent.extras!!
        // Whatever units are shown, Next returns the original 0.5 and 2.0 in acres.
        assertEquals(0.5, result.getDouble(minKey), 1e-9)
        assertEquals(2.0, result.getDouble(maxKey), 1e-9)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun minAndMaxAreComparedInOneUnitAndBackReturnsTheExtrasUnchanged() {
        val screen = start(0.0, 0.0)
        screen.click(R.id.bt_next)
        // A maximum of 0 counts as missing, and the error is set on the maximum's field.
        assertEquals(context.getString(R.string.max_land_size_missing_error_message), screen.field(R.id.til_max_land_size).error)

        screen.field(R.id.til_min_land_size).editText!!.setText("1")
        screen.click(R.id.rb_max_land_size_square_metres)
        screen.field(R.id.til_max_land_size).editText!!.setText("4000")
        screen.click(R.id.bt_next)
        // 4000 square metres is about 0.988 acre, below the 1 acre minimum, so a snackbar shows
        // the error and the screen stays open.
        assertEquals("1 acre is more than 4000 square metres",
            context.getString(R.string.min_land_size_greater_than_max_land_size_error_message),
            screen.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text)
        assertFalse(screen.isFinishing)

        screen.click(R.id.rb_min_land_size_square_metres)
        screen.field(R.id.til_min_land_size).editText!!.setText("2000")
        screen.click(R.id.rb_max_land_size_acres)
        screen.field(R.id.til_max_land_size).editText!!.setText("1")
        screen.click(R.id.bt_next)
        assertEquals("2000 square metres is less than 1 acre", Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The returned minimum is 2000 square metres converted back to acres, about 0.494.
        assertEquals(2000 / 4046.8564224, shadowOf(screen).resultIntent.extras!!.getDouble(minKey), 1e-9)

        val back = start(0.25, 3.0)
        back.field(R.id.til_max_land_size).editText!!.setText("9")
        back.onBackPressed()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).resultCode)
        // Back returns RESULT_CANCELED with the original maximum of 3.0, not the 9 typed into the
        // field.
        assertEquals(3.0, shadowOf(back).resultIntent.extras!!.getDouble(maxKey), 0.0)
        assertTrue(back.isFinishing)
    }
}
