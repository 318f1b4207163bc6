package alex.mkeja

import alex.mkeja.main.MainActivity
import alex.mkeja.userpackage.CurrentUser
import alex.mkeja.userpackage.User
import alex.mkeja.userpackage.UserRepository
import alex.mkeja.userpackage.UserRepository.RetrofitResult
import android.content.Context
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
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

    fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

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

    fun navController(activity: MainActivity): NavController = host(activity).navController

    fun shownTab(activity: MainActivity): Fragment = host(activity).childFragmentManager.primaryNavigationFragment!!

    private fun host(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
}
