/*
 * Starts HouseTypes with the extras MinMaxPrice passes it (property type, house type and maximum
 * price) and checks both ways off the screen. Next starts Rooms with the chosen house type and the
 * carried maximum price, then finishes. Back leads to MinMaxPrice only when the property type is
 * 3; with type 2 it only finishes.
 */
package alex.mkeja.houseupload

import alex.mkeja.R
import alex.mkeja.propertylisting.MinMaxPrice
import alex.mkeja.rooms.Rooms
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** HouseTypes, started as MinMaxPrice starts it: Next goes on to Rooms, Back to MinMaxPrice for a request. */
@RunWith(RobolectricTestRunner::class)
class HouseTypesTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * The property type decides where Back goes, and the fixed house type 2 and maximum price of
     * 40000 let each check see what was carried forward.
     */
    private fun start(propertyType: Int): Activity {
        val extras = Bundle().apply {
            putInt(context.getString(R.string.property_type_id_code), propertyType)
            putInt(context.getString(R.string.house_type), 2)
            putLong(context.getString(R.string.max_price_code), 40000)
        }
        return Robolectric.buildActivity(HouseTypes::class.java, Intent(context, HouseTypes::class.java).putExtras(extras)).setup().get()
    }

    @Test
    fun nextCarriesTheChosenTypeToRoomsAndBackReturnsToMinMaxPriceOnlyForARequest() {
        val screen = start(3)
        // House type 2 is shown as the For sale button.
        assertTrue("the stored type is shown", screen.findViewById<RadioButton>(R.id.rb_for_sale)!!.isChecked)
        screen.findViewById<View>(R.id.rb_rental)!!.performClick()
        screen.findViewById<View>(R.id.bt_next)!!.performClick()
        val rooms = shadowOf(screen).nextStartedActivity
        assertEquals(Rooms::class.java.name, rooms.component!!.className)
        // Picking Rental changes the house type sent to Rooms to 1, while the maximum price passes
        // through unchanged.
        assertEquals(1, rooms.getIntExtra(context.getString(R.string.house_type), 0))
        assertEquals(40000L, rooms.getLongExtra(context.getString(R.string.max_price_code), 0))
        // The screen finishes after starting Rooms, so it does not stay on the back stack.
        assertTrue(screen.isFinishing)

        val request = start(3)
        request.onBackPressed()
        // With property type 3, Back starts MinMaxPrice again and carries the maximum price with
        // it.
        val back = shadowOf(request).nextStartedActivity
        assertEquals(MinMaxPrice::class.java.name, back.component!!.className)
        assertEquals(40000L, back.getLongExtra(context.getString(R.string.max_price_code), 0))

        val listed = start(2)
        listed.onBackPressed()
        assertNull("a listed house only closes the screen", shadowOf(listed).nextStartedActivity)
        assertTrue(listed.isFinishing)
    }
}
