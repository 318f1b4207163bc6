/*
 * Checks the older notifications screen, ServerNotifications, against the local backend: a
 * signed-out user gets a login prompt, and a signed-in user sees the server's notifications with
 * unread ones marked. The first test follows the read-reporting path: shown rows are stored in the
 * ReadServerNotification table, sent by a worker, then cleared, and read state is then checked on
 * the server, in the table and on a fresh screen. The second test drives
 * SendListOfReadServerNotificationsToServerService by hand and runs the UploadService it starts,
 * then checks the server. Before each test, setup starts the backend and has AppDriver run
 * background work in this process.
 */
package alex.mkeja.servernotifications

import alex.mkeja.AppDriver
import alex.mkeja.R
import alex.mkeja.retrofit.RetrofitBuilder
import alex.mkeja.roomdatabases.ServerNotificationDatabase
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import net.gotev.uploadservice.UploadService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.Executors

/** The older notifications list (ServerNotifications) and its two ways of reporting read notifications. */
@RunWith(RobolectricTestRunner::class)
class ServerNotificationsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        BackendServer.start()
        AppDriver.runWorkHere(context)
    }

    /**
     * Waits until the list has exactly count child views, then returns them in on-screen order; if
     * the list never settles at that count, waitFor's own failure ends the test.
     */
    private fun shownRows(activity: Activity, count: Int): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.server_notifications_recycler_view)!!
        AppDriver.waitFor("$count notifications shown") { list.childCount == count }
        return (0 until count).map { list.getChildAt(it) }
    }

    /** Room refuses the main thread, so the rows are read on another. */
    private fun storedReadIds(): List<String> = Executors.newSingleThreadExecutor().submit<List<String>> {
        // Reads every id column value from the table; generateSequence stops at the first false
        // moveToNext, and use closes the cursor even if reading throws.
        ServerNotificationDatabase.getInstance(context).query("SELECT serverNotificationId FROM ReadServerNotification", null).use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList()
        }
    }.get()

    /**
     * Asks the server through the authenticated Retrofit interface for the signed-in user's
     * notifications; runBlocking lets the test call the suspending function directly.
     */
    private fun serverNotifications() = runBlocking { RetrofitBuilder.getAuthKotlinRetrofitInterface(context).getServerNotifications("", 0) }

    @Test
    fun olderListStoresShownNotificationsAndItsWorkerReportsThemRead() {
        AppDriver.signOut(context)
        // Opening the screen while signed out should show only the login dialog, which is the
        // latest dialog.
        Robolectric.buildActivity(ServerNotifications::class.java).setup()
        val prompt = ShadowDialog.getLatestDialog()
        assertTrue("a signed-out user is asked to log in", prompt.isShowing)
        assertEquals(context.getString(R.string.show_in_app_notifications_login_prompt),
            prompt.findViewById<TextView>(android.R.id.message)!!.text.toString())

        // The nanoTime suffix gives every run a user name it has not used before.
        AppDriver.signIn(context, "older-list-${System.nanoTime()}")
        val activity = run {
            Robolectric.buildActivity(ServerNotifications::class.java).setup().get().also { shownRows(it, 2) }
        }
        // Calling this a second time returns at once because two rows are already laid out; it
        // hands back the views to inspect.
        val rows = shownRows(activity, 2)
        assertEquals(listOf("List your property", "Welcome to Mkeja"),
            rows.map { it.findViewById<TextView>(R.id.tv_server_notification_title)!!.text.toString() })
        assertTrue("unread ones are marked", rows.all { it.findViewById<View>(R.id.tv_server_notification_read_status)!!.visibility == View.VISIBLE })
        // the screen hands the rows it stores as read to ReadServerNotificationsWorker, which sends and clears them
        val ids = serverNotifications().map { it.id!! }
        AppDriver.waitFor("the server to report them read") { serverNotifications().all { it.readTime != null } }
        AppDriver.waitFor("the sent rows cleared") { storedReadIds().none { it in ids } }

        // A second screen is built from scratch, so its read marks come only from what the server
        // now reports.
        val shownAgain = run {
            shownRows(Robolectric.buildActivity(ServerNotifications::class.java).setup().get(), 2)
        }
        assertTrue("shown again, they are read", shownAgain.all {
            it.findViewById<View>(R.id.tv_server_notification_read_status)!!.visibility == View.GONE })
        // Notifications the server already counts as read must not be written to the table again.
        assertTrue("and not stored again", storedReadIds().none { it in ids })
    }

    @Test
    fun uploadServiceSendsTheReadListThroughTheUploadLibraryThenStops() {
        AppDriver.signIn(context, "older-upload-${System.nanoTime()}")
        val ids = serverNotifications().map { it.id!! }
        // Read time is in whole seconds since the epoch, for example 1700000000123 ms becomes
        // 1700000000.
        val readTime = System.currentTimeMillis() / 1000
        // Built as an ArrayList so that Intent.putExtra can carry it, which it cannot do with a
        // plain Kotlin List.
        val read = ArrayList(ids.map { ReadServerNotification(it, readTime) })
        val service = Robolectric.buildService(SendListOfReadServerNotificationsToServerService::class.java,
            Intent().putExtra(context.getString(R.string.in_app_notifications), read)).create().startCommand(0, 1).get()

        // The service hands its work to the upload library by starting UploadService; Robolectric
        // only records that start, so the test takes the intent and runs the service itself.
        val upload = shadowOf(context).nextStartedService
        assertEquals(UploadService::class.java.name, upload.component!!.className)
        Robolectric.buildService(UploadService::class.java, upload).create().startCommand(0, 1)
        // The first service stopping itself marks the end of the upload, so the server is checked
        // only after that.
        AppDriver.waitFor("the upload to end") { shadowOf(service).isStoppedBySelf }
        assertTrue("the server reports them read", serverNotifications().all { it.readTime != null })
    }
}
