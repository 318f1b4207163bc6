/*
 * Opens the More tab and taps its second row to bring up the feedback sheet. It checks that blank
 * messages are refused in place, while a typed message is sent and the sheet closes. The whole
 * flow lives in feedback(); the test only signs in first.
 */
package alex.mkeja.feedback

import alex.mkeja.AppDriver
import alex.mkeja.AppDriver.waitFor
import alex.mkeja.R
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Feedback from the More tab's entry, sent to save-feedback. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun moreTabFeedbackRefusesAnEmptyMessageAndSendsATypedOne() {
        AppDriver.signIn(context, "feedback-user")
        run { feedback() }
    }

    private fun feedback() {
        val activity = AppDriver.startMain()
        // Selecting the bottom navigation item switches tabs; idling lets the fragment transaction
        // run before the list is searched.
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.more
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Row 1 of the More list is the feedback entry; the click goes to its constraint_layout
        // child.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.constraint_layout)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Looked up on every call rather than kept, so null means the sheet has been dismissed and
        // removed.
        fun sheet() = activity.supportFragmentManager.fragments.filterIsInstance<FeedbackBottomSheetDialogFragment>().singleOrNull()
        val view = sheet()!!.requireView()
        val field = view.findViewById<TextInputLayout>(R.id.til_feedback)!!
        val submit = view.findViewById<Button>(R.id.bt_submit)!!

        // Both empty and whitespace-only text must put the empty-feedback error on the field and
        // leave the sheet open.
        for (empty in listOf("", "   ")) {
            field.editText!!.setText(empty)
            submit.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(context.getString(R.string.empty_feedback_error), field.error)
            assertNotNull("the sheet stays open", sheet())
        }

        // Cleared so that the wait below sees only a toast raised by this send.
        ShadowToast.reset()
        field.editText!!.setText("The map should open on my county")
        submit.performClick()
        // The send is asynchronous; the appearance of a toast marks the server's answer.
        waitFor("the sent feedback") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(context.getString(R.string.save_feedback_success_message), ShadowToast.getTextOfLatestToast())
        assertNull("the sheet is closed", sheet())
    }
}
