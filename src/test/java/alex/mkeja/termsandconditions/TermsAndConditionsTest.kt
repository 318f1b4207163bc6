/*
 * Opens TermsAndConditions against the local backend, waits until its list has any items, and
 * checks the three served titles in order, the start of the first term's text, and that the
 * I-agree button is enabled.
 */
package alex.mkeja.termsandconditions

import alex.mkeja.AppDriver
import alex.mkeja.AppDriver.waitFor
import alex.mkeja.R
import android.widget.Button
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

/** TermsAndConditions, started by its Intent (nothing in the app starts it), lists get-terms-and-conditions. */
@RunWith(RobolectricTestRunner::class)
class TermsAndConditionsTest {
    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun listsTheServedTermsAndEnablesAgree() = run {
        val activity = Robolectric.buildActivity(TermsAndConditions::class.java).setup().get()
        val agree = activity.findViewById<Button>(R.id.bt_i_agree)!!

        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // A null adapter counts as zero items, so the wait holds until at least one term is
        // listed.
        waitFor("the terms") { (list.adapter?.itemCount ?: 0) > 0 }
        // Reads a TextView from the item at a given position; !! fails the test if that item is
        // not laid out.
        fun text(position: Int, id: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id)!!.text.toString()
        // Titles are read for every adapter position, so an extra or missing term fails the
        // comparison.
        assertEquals(listOf("Listings", "Requests and referrals", "Credits"), (0 until list.adapter!!.itemCount).map { text(it, R.id.tv_title) })
        assertTrue(text(0, R.id.tv_content).startsWith("A listing must describe"))
        assertTrue(agree.isEnabled)
    }
}
