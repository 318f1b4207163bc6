/*
 * Opens SignUpTermsAndConditions directly against the local backend and waits for the three served
 * terms to fill its list. It then checks that the progress bar is hidden and the last term is
 * titled Credits, and that the Up (home) item finishes the activity.
 */
package alex.mkeja.signup

import alex.mkeja.AppDriver
import alex.mkeja.AppDriver.waitFor
import alex.mkeja.R
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem

/** SignUpTermsAndConditions, started by its Intent (nothing in the app starts it), over get-terms-and-conditions. */
@RunWith(RobolectricTestRunner::class)
class SignUpTermsAndConditionsTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun showsTheServedTermsAndUpClosesIt() = run {
        val activity = Robolectric.buildActivity(SignUpTermsAndConditions::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The adapter may still be null while loading, so a missing adapter counts as zero items.
        waitFor("the terms") { (list.adapter?.itemCount ?: 0) == 3 }
        assertEquals(View.GONE, activity.findViewById<ProgressBar>(R.id.progress_bar)!!.visibility)
        // findViewHolderForAdapterPosition only finds laid-out items, so the third item must be on
        // screen.
        assertEquals("Credits", list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextView>(R.id.tv_title)!!.text)

        // RoboMenuItem carrying android.R.id.home stands for the toolbar's Up button.
        activity.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertTrue(activity.isFinishing)
    }
}
