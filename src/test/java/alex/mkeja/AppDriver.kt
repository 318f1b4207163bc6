package alex.mkeja

import alex.mkeja.house.PropertyDetailsViewModel
import alex.mkeja.main.MainActivity
import alex.mkeja.realtorBottomMenu.AddPropertyBottomSheet
import alex.mkeja.realtorpropertydashboard.RealtorPropertyDashoardDialogFragment
import alex.mkeja.userpackage.CurrentUser
import alex.mkeja.userpackage.User
import alex.mkeja.userpackage.UserRepository
import alex.mkeja.userpackage.UserRepository.RetrofitResult
import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Drives the app in tests: the main looper while the stand-in server answers, MainActivity's tabs, the user. */
object AppDriver {
    fun waitFor(what: String, condition: () -> Boolean) {
        repeat(200) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Signs the last user out, then signs in through the app's own sign-up call (social_auth), which stores the user and the tokens. */
    fun signIn(context: Context, providerUserId: String, phoneNumber: String = "+254711000000"): User = runBlocking {
        signOut(context)
        val user = User(0, phoneNumber, "Owner $providerUserId", "$providerUserId@example.com", "", null)
        check(UserRepository(context).sendUserDetailsToServer(user, "google", providerUserId) is RetrofitResult.Success)
        waitFor("the stored user") { CurrentUser.getCurrentUser(context)?.username == user.username }
        CurrentUser.getCurrentUser(context)
    }

    fun signOut(context: Context) {
        CurrentUser.logout(context, null)
        waitFor("the sign-out") { !CurrentUser.isLoggedIn(context) }
    }

    /**
     * Lets WorkManager run work in this test's app. WorkManager keeps its instance in statics that outlive each test's
     * Application (KotlinApp's initialisation then finds it started, bound to the first test's app, whose tokens the
     * workers would read): it is started afresh on this app, as KotlinApp starts it. And Android names an app's
     * process after its package when the manifest names none; Robolectric leaves the name out, and WorkManager's
     * scheduler would take the process for a secondary one and run nothing.
     */
    fun runWorkHere(context: Context) {
        context.applicationInfo.processName = context.packageName
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        WorkManager.initialize(context, Configuration.Builder().build())
    }

    /**
     * Material's SnackbarManager keeps the snackbar on screen in a static that outlives each test's app, and a test's
     * main looper ends with that snackbar's timeout unrun: a later test's snackbars would wait behind it for good.
     * It is dropped, as a new process starts without one.
     */
    fun forgetSnackbars() {
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
    }

    fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get()

    private val started = mutableListOf<ActivityController<MainActivity>>()

    /** Turns the screen: Android destroys this MainActivity and builds a new one from its saved state. */
    fun recreate(activity: MainActivity): MainActivity = started.single { it.get() === activity }.recreate().get()

    /**
     * Destroys the MainActivities the last test left open, as Android does when their task ends: their tabs keep
     * observing the shared Room database otherwise, and page and lay out again in the next test (CloseLeftActivities).
     */
    fun closeStarted() {
        // destroy() runs the activity's onDestroy; removing its window then fails, as the test's display is gone, and that
        // part is let go.
        started.forEach { runCatching { it.destroy() } }
        started.clear()
    }

    /** Rotates the screen: the activity is recreated as on a configuration change; returns the new one. */
    fun <A : Activity> recreate(activity: A): A {
        activity.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        return ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance(activity.javaClass).single { it !== activity }
    }

    /** Taps the Home tab's row of the listing with this id, as a user opens its details. */
    fun tapHomeRow(activity: MainActivity, propertyId: Int) {
        val home = shownTab(activity) as alex.mkeja.bottomnavmenu.Home
        waitFor("listing $propertyId on Home") { home.adapter?.snapshot()?.items?.any { it.id == propertyId } == true }
        val position = home.adapter!!.snapshot().items.indexOfFirst { it.id == propertyId }
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)!!
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the signed-in owner's listing from its Home row and taps the dashboard's Edit, which opens the listing sections. */
    fun editOwnListing(propertyId: Int): MainActivity {
        val activity = startMain()
        tapHomeRow(activity, propertyId)
        val screen = shownTab(activity)
        val details = ViewModelProvider(screen)[PropertyDetailsViewModel::class.java]
        waitFor("the listing") { details.houseLiveData.value != null || details.landLiveData.value != null }
        shadowOf(Looper.getMainLooper()).idle()
        fun View.fab(): View? = this as? ExtendedFloatingActionButton
            ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).fab() } }
        screen.requireView().fab()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag(activity.getString(R.string.realtor_property_dashboard))
                as RealtorPropertyDashoardDialogFragment
        sheet.dialog!!.findViewById<RecyclerView>(R.id.list)!!.findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.linear_layout)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        check(navController(activity).currentDestination!!.id == R.id.propertyListingSections)
        return activity
    }

    fun navController(activity: MainActivity): NavController = host(activity).navController

    fun shownTab(activity: MainActivity): Fragment = host(activity).childFragmentManager.primaryNavigationFragment!!

    /** Starts a listing as a user does: the Realtor tab, its add button, then the sheet's house or land choice. */
    fun startListing(activity: MainActivity, choice: Int = R.id.house_constraint_layout) {
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.realtor
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.filter_fab)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shownTab(activity).childFragmentManager.fragments.filterIsInstance<AddPropertyBottomSheet>().single()
            .dialog!!.findViewById<View>(choice)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun host(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
}
