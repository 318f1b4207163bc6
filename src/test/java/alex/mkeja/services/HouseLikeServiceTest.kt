/*
 * Covers liking and unliking a listing, both from the details toolbar and from the property star
 * binding. Each test first uploads a house as its owner, opens it as another user or as nobody,
 * and drains the services that opening started. It then taps, runs the started HouseLikeService or
 * HouseDislikeService to completion with run, and asks the repository whether the server now has
 * the house liked. Robolectric keeps started services in a queue, so the order of draining and
 * popping decides which intent run checks.
 */
package alex.mkeja.services

import alex.mkeja.AppDriver
import alex.mkeja.AppDriver.waitFor
import alex.mkeja.R
import alex.mkeja.databinding.PropertyUserActionsBinding
import alex.mkeja.house.HouseDetails
import alex.mkeja.house.PropertyDetailsViewModel
import alex.mkeja.main.MainActivity
import alex.mkeja.property.House
import alex.mkeja.propertypaging.PropertyRepositoryKotlin
import alex.mkeja.propertypaging.uploadBasicDetails
import android.app.Service
import android.content.Intent
import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Liking and unliking a listing from the details menu and from the star, through HouseLikeService and HouseDislikeService. */
@RunWith(RobolectricTestRunner::class)
class HouseLikeServiceTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        BackendServer.start()
    }

    /**
     * Returns the open main screen and the uploaded house. The house is uploaded under a fixed
     * owner account, and then the session becomes visitor's, or is signed out when visitor is
     * null.
     */
    private fun openListedHouse(visitor: String?): Pair<MainActivity, House> {
        AppDriver.signIn(context, "liked-owner")
        val house = runBlocking {
            // The nanoTime suffix keeps the listing name distinct across runs; the other fields
            // are the values uploadBasicDetails sends.
            House().apply { setHouseName("Liked ${System.nanoTime()}"); propertyTypeId = 2; houseTypeId = 1; price = 20000; description = "Bright" }
                .also { it.uploadBasicDetails(context) }
        }
        if (visitor == null) AppDriver.signOut(context) else AppDriver.signIn(context, visitor)
        val activity = AppDriver.startMain()
        AppDriver.tapHomeRow(activity, house.id)
        val details = AppDriver.shownTab(activity) as HouseDetails
        // A ViewModelProvider on the same fragment returns the fragment's own view model, so this
        // waits for the details screen's loaded house.
        waitFor("the house") { ViewModelProvider(details)[PropertyDetailsViewModel::class.java].houseLiveData.value != null }
        // Runs posted main-thread work so the toolbar menu reflects the loaded house before anyone
        // reads it.
        shadowOf(Looper.getMainLooper()).idle()
        while (shadowOf(context).nextStartedService != null) Unit // the view PropertyViewService records
        return activity to house
    }

    /** Runs the service the app started, as the system would, until it stops itself. */
    private fun <T : Service> run(type: Class<T>, propertyId: Int) {
        val intent = shadowOf(context).nextStartedService
        // A -1 default makes a missing property id extra fail the comparison instead of matching
        // some real id.
        assertEquals(type.name, intent.component!!.className)
        assertEquals(propertyId, intent.getIntExtra(context.getString(R.string.property_id), -1))
        val service = Robolectric.buildService(type, intent).create().startCommand(0, 1).get()
        waitFor("${type.simpleName} to finish") { shadowOf(service).isStoppedBySelf }
    }

    /** Taps the toolbar's own menu item, as a user does. */
    private fun tapMenu(activity: MainActivity, id: Int) {
        activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(id, 0)
    }

    /**
     * Reads the house back through the repository, so the answer is the server's state, not the
     * screen's; the !! fails the test if the house is not returned.
     */
    private fun likedOnServer(id: Int) = runBlocking { PropertyRepositoryKotlin(context).getHouse(id) }!!.isLiked

    @Test
    fun likeThenUnlikeFromTheMenuReachTheServerAndTheIconFollows() {
        val (activity, house) = openListedHouse("liker")
        val likeItem = activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.like_menu)
        assertEquals(R.drawable.like_unfilled, shadowOf(likeItem.icon).createdFromResId)

        tapMenu(activity, R.id.like_menu)
        // The icon flips as soon as the item is tapped, before any service has reached the server.
        assertEquals(R.drawable.like_filled, shadowOf(likeItem.icon).createdFromResId)
        run(HouseLikeService::class.java, house.id)
        assertTrue(likedOnServer(house.id))

        // A fresh main screen opened on the same house must show the filled icon, based on the
        // server's liked state.
        val again = AppDriver.startMain()
        AppDriver.tapHomeRow(again, house.id)
        val details = AppDriver.shownTab(again) as HouseDetails
        waitFor("the liked house") { ViewModelProvider(details)[PropertyDetailsViewModel::class.java].houseLiveData.value?.isLiked == true }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.drawable.like_filled,
            shadowOf(again.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.like_menu).icon).createdFromResId)
        // Drains the services this second opening started, so the next run sees the dislike
        // service first.
        while (shadowOf(context).nextStartedService != null) Unit

        // Tapping an already liked house starts HouseDislikeService rather than HouseLikeService.
        tapMenu(again, R.id.like_menu)
        run(HouseDislikeService::class.java, house.id)
        assertFalse(likedOnServer(house.id))
    }

    @Test
    fun signedOutLikeOnlyPromptsAndTheStarLikesOnATapNotOnBind() {
        val (activity, house) = openListedHouse(null)
        // Signed out, the tap only shows a toast, and no service is queued.
        tapMenu(activity, R.id.like_menu)
        assertEquals(context.getString(R.string.login_like_property_prompt), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(context).nextStartedService)

        AppDriver.signIn(context, "star-liker")
        val star = PropertyUserActionsBinding.inflate(LayoutInflater.from(activity))
        star.property = house
        // Forces the data binding to apply now, so any service binding might start would already
        // be queued.
        star.executePendingBindings()
        assertNull("binding the star starts nothing", shadowOf(context).nextStartedService)
        star.ivPropertyLikeDislike.performClick()
        run(HouseLikeService::class.java, house.id)
        assertTrue(likedOnServer(house.id))
    }
}
