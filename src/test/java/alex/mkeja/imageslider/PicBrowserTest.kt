/*
 * Uploads a house with three pictures under one account, then opens it from the Home list as
 * another account and taps the details screen's picture slider. The started PicBrowser intent must
 * carry all three pictures, now served from the backend. The test then builds PicBrowser from that
 * intent and checks its pages, its title after a scroll and that Up finishes it.
 */
package alex.mkeja.imageslider

import alex.mkeja.AppDriver
import alex.mkeja.AppDriver.waitFor
import alex.mkeja.R
import alex.mkeja.house.HouseDetails
import alex.mkeja.house.PropertyDetailsViewModel
import alex.mkeja.property.House
import alex.mkeja.propertypaging.uploadBasicDetails
import alex.mkeja.propertypaging.uploadPicturesToServer
import alex.mkeja.propertypicture.PropertyPicKotlin
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A tap on the details screen's picture slider opens the full-screen picture browser with the listing's pictures. */
@RunWith(RobolectricTestRunner::class)
class PicBrowserTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        BackendServer.start()
    }

    @Test
    fun aTapOnTheSliderOpensTheBrowserWithTheListingsPictures() {
        AppDriver.signIn(context, "pictured-owner")
        // Three small temporary files, each ending in a different byte, stand as the pictures to
        // upload.
        val pictures = (1..3).map { File.createTempFile("room$it", ".jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, it.toByte())) } }
        // The basic details are uploaded first and the pictures after them, both finishing before
        // the visitor signs in.
        val house = runBlocking {
            House().apply {
                setHouseName("Pictured ${System.nanoTime()}"); propertyTypeId = 2; houseTypeId = 1; price = 40000; description = "Sunny"
                picUrls = pictures.map { PropertyPicKotlin(picUrl = it.path) }
            }.also { it.uploadBasicDetails(context); it.uploadPicturesToServer(context) }
        }
        // A second account opens the listing, so the visitor's details screen is the one shown.
        AppDriver.signIn(context, "picture-visitor")
        val activity = AppDriver.startMain()
        AppDriver.tapHomeRow(activity, house.id)
        val details = AppDriver.shownTab(activity) as HouseDetails
        waitFor("the house") { ViewModelProvider(details)[PropertyDetailsViewModel::class.java].houseLiveData.value != null }
        shadowOf(Looper.getMainLooper()).idle()

        val slider = details.requireView().findViewById<RecyclerView>(R.id.property_images_layout)!!
        // All three uploaded pictures appear in the slider.
        assertEquals(3, slider.adapter!!.itemCount)
        slider.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val open = shadowOf(activity).nextStartedActivity
        assertEquals(PicBrowser::class.java.name, open.component!!.className)
        // The pictures travel as a parcelable list under the pictures string key.
        val sent = open.getParcelableArrayListExtra<PropertyPicKotlin>(context.getString(R.string.pictures))!!
        assertEquals(3, sent.size)
        // BackendServer.start() is used as the base address here, and every sent picture must
        // point under its pictures/ path rather than at the local file.
        assertTrue(sent.all { it.picUrl!!.startsWith(BackendServer.start() + "pictures/") })

        // A copy of the captured intent is used to build the browser, since Robolectric does not
        // launch it.
        val browser = Robolectric.buildActivity(PicBrowser::class.java, Intent(open)).setup().get()
        // The pager is the first child of the browser's content view.
        val pages = browser.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) as RecyclerView }
        assertEquals(3, pages.adapter!!.itemCount)
        shadowOf(Looper.getMainLooper()).idle()
        val page = pages.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.image_slider_photo_view)!!.visibility)
        // Inside the browser a page shows its photo view and hides the plain image view.
        assertEquals(View.GONE, page.findViewById<View>(R.id.image_slider_image_view)!!.visibility)
        page.performClick()
        // A tap on a page starts no further activity.
        assertNull("a tap in the browser opens no other browser", shadowOf(browser).nextStartedActivity)

        pages.scrollToPosition(2)
        shadowOf(Looper.getMainLooper()).idle()
        // The title shows the current page counted from 1 over the total, so position 2 of 3 reads
        // "3 / 3".
        assertEquals("3 / 3", browser.supportActionBar!!.title)
        shadowOf(browser).clickMenuItem(android.R.id.home)
        assertTrue("up closes the browser", browser.isFinishing)
    }
}
