/*
 * Tests the Notifications screen reached from the More tab: login first, then the user's server
 * notifications with swipe-to-refresh, and read tracking. Notifications that are shown are
 * expected to land as ids in a Room table. Leaving the screen runs
 * SendReadServerNotificationsToServerWorker, and the tests watch its finished-run count, the table
 * and the server's readTime. Each test signs in under a name with a nanoTime suffix and expects
 * that new user to see two notifications.
 */
package alex.mkeja.notifications

import alex.mkeja.AppDriver
import alex.mkeja.R
import alex.mkeja.accessttoken.TokenManager
import alex.mkeja.main.MainActivity
import alex.mkeja.notifications.readservernotifications.ReadServerNotificationsDatabase
import alex.mkeja.retrofit.RetrofitBuilder
import alex.mkeja.servernotifications.SendReadServerNotificationsToServerWorker
import alex.mkeja.signup.SignIn
import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.WorkManager
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** More > Notifications: the user's notifications from the server, and read tracking through Room and WorkManager. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so the database is opened only when a test first reads it.
     */
    private val readDao by lazy { ReadServerNotificationsDatabase.getInstance(context).readServerNotificationDaoKotlinDao }

    @Before
    fun startServer() {
        BackendServer.start()
        AppDriver.runWorkHere(context)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Opens More and taps its third entry, Notifications, idling after each step so navigation and
     * layout run.
     */
    private fun tapNotificationsEntry(activity: MainActivity) {
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.more
        idle()
        val entries = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        entries.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<android.view.View>(R.id.constraint_layout)!!.performClick()
        idle()
    }

    /**
     * Waits on laid-out children rather than adapter items, so the titles read are the rows
     * actually on screen, in display order.
     */
    private fun shownTitles(activity: Activity, count: Int): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.server_notifications_recycler_view)!!
        AppDriver.waitFor("$count notifications shown") { list.childCount == count }
        return (0 until count).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_server_notification_title)!!.text.toString() }
    }

    /**
     * A null list from the DAO reads as empty.
     */
    private fun storedReadIds() = runBlocking { readDao.getAllReadServerNotificationsAsList().orEmpty().map { it.notificationId } }

    /**
     * Reads the signed-in user's notifications straight from the server, including each readTime.
     */
    private fun serverNotifications() = runBlocking { RetrofitBuilder.getAuthKotlinRetrofitInterface(context).getServerNotifications("", 0) }

    /**
     * Counts runs of the send worker, tagged with its class name, that have succeeded, failed or
     * been cancelled. A rise over an earlier count shows that a new run ended.
     */
    private fun finishedSends() = WorkManager.getInstance(context)
        .getWorkInfosByTag(SendReadServerNotificationsToServerWorker::class.java.name).get().count { it.state.isFinished }

    @Test
    fun listAsksForLoginThenShowsTheUsersNotificationsAndSwipingReloadsThem() {
        AppDriver.signOut(context)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        tapNotificationsEntry(activity)
        val login = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SignIn::class.java.name, login.intent.component!!.className)
        // The user signs in before the login result is delivered, and the result lands between
        // pause and resume.
        AppDriver.signIn(context, "notifications-${System.nanoTime()}")
        controller.pause()
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, null)
        controller.resume()
        idle()
        assertEquals(R.id.notifications, AppDriver.navController(activity).currentDestination!!.id)
        assertEquals("newest first", listOf("List your property", "Welcome to Mkeja"), shownTitles(activity, 2))

        // The list's adapter is a ConcatAdapter, and its first part pages the notifications.
        val adapter = (activity.findViewById<RecyclerView>(R.id.server_notifications_recycler_view)!!.adapter as ConcatAdapter).adapters[0] as NotificationsAdapter
        val refreshStates = mutableListOf<LoadState>()
        adapter.addLoadStateListener { refreshStates += it.refresh }
        // addLoadStateListener can report the current state straight away; clearing keeps only the
        // states that come from the refresh.
        refreshStates.clear()
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)!!
        // SwipeRefreshLayout keeps its listener in the private mListener field. Calling onRefresh
        // on it runs the same reload a swipe gesture would.
        val onRefresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (onRefresh.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The reload is done once Loading has been seen and the latest refresh state is
        // NotLoading; the same two titles then come back.
        AppDriver.waitFor("the list to load again") { LoadState.Loading in refreshStates && refreshStates.last() is LoadState.NotLoading }
        assertEquals(listOf("List your property", "Welcome to Mkeja"), shownTitles(activity, 2))
    }

    @Test
    fun shownNotificationsAreStoredSentOnceOnLeavingAndThenReportedRead() {
        AppDriver.signIn(context, "reader-${System.nanoTime()}")
        val activity = AppDriver.startMain()
        tapNotificationsEntry(activity)
        shownTitles(activity, 2)
        // The server's ids for the two notifications, which showing them should have stored.
        val ids = serverNotifications().map { it.id!! }
        assertEquals(2, ids.size)
        AppDriver.waitFor("the shown notifications stored as read") { storedReadIds().containsAll(ids) }

        val sendsBefore = finishedSends()
        // Leaving the screen should start a send. The wait needs a new finished run and none of
        // these ids left in the table.
        AppDriver.navController(activity).popBackStack()
        idle()
        AppDriver.waitFor("the worker to send and clear them") { finishedSends() > sendsBefore && storedReadIds().none { it in ids } }
        // After the send, the server has a readTime on every notification.
        assertTrue("the server reports them read", serverNotifications().all { it.readTime != null })

        tapNotificationsEntry(activity)
        shownTitles(activity, 2)
        idle()
        // Showing notifications that are already read stores nothing new.
        assertTrue("read notifications are not stored again", storedReadIds().none { it in ids })
    }

    @Test
    fun aSendTheServerRefusesKeepsTheStoredNotifications() {
        AppDriver.signIn(context, "offline-reader-${System.nanoTime()}")
        val activity = AppDriver.startMain()
        tapNotificationsEntry(activity)
        shownTitles(activity, 2)
        val ids = serverNotifications().map { it.id!! }
        AppDriver.waitFor("the shown notifications stored as read") { storedReadIds().containsAll(ids) }

        // Deleting the token makes the next send run without a session.
        TokenManager.getInstance(null).deleteToken(context)
        val sendsBefore = finishedSends()
        AppDriver.navController(activity).popBackStack()
        idle()
        AppDriver.waitFor("the send without a session to finish") { finishedSends() > sendsBefore }
        // The worker run finished, yet the read rows remain in the table.
        assertTrue("rows the server refused stay for a later run", storedReadIds().containsAll(ids))
    }
}
