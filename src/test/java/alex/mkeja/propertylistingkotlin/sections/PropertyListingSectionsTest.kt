/*
 * Tests edit mode for an uploaded house or land: each test signs in, uploads a property, opens the
 * owner's edit sections list, and for each section taps its row by title, changes the step's input
 * and taps Update. The values are then read back both from the server and from the activity's
 * listPropertyBundle. row scrolls a list one position at a time until a bound row shows the wanted
 * text; openSection applies it to the sections list; and update waits until navigation is back on
 * the sections, so each section finishes before the next opens. The last test deletes the property
 * on the server first to check that a failed Update leaves the step and bundle as they were.
 */
package alex.mkeja.propertylistingkotlin.sections

import alex.mkeja.AppDriver
import alex.mkeja.AppDriver.waitFor
import alex.mkeja.R
import alex.mkeja.main.MainActivity
import alex.mkeja.maps.MapsFragment
import alex.mkeja.maps.MapsViewModel
import alex.mkeja.landsize.LandSize
import alex.mkeja.property.House
import alex.mkeja.property.Land
import alex.mkeja.property.Property
import alex.mkeja.propertylistingkotlin.util.features
import alex.mkeja.propertylistingkotlin.util.landSize
import alex.mkeja.propertylistingkotlin.util.price
import alex.mkeja.propertylistingkotlin.util.propertyName
import alex.mkeja.propertypaging.PropertyRepositoryKotlin
import alex.mkeja.propertypaging.uploadBasicDetails
import alex.mkeja.userpackage.UserRepository.RetrofitResult
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Edit mode: the owner's dashboard Edit opens the listing sections, each section opens its step, and Update saves it. */
@RunWith(RobolectricTestRunner::class)
class PropertyListingSectionsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Created on first use, after setUp has started the server.
     */
    private val repository by lazy { PropertyRepositoryKotlin(context) }

    @Before
    fun startServer() {
        // Each test starts the backend before signing in and uploading.
        BackendServer.start()
    }

    /**
     * Runs the main looper's queued tasks so scrolls, clicks and navigation take effect.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Depth-first search that checks the view itself, then each child in order, returning the
     * first view of the type or null if there is none.
     */
    private fun <T : View> View.find(type: Class<T>): T? {
        if (type.isInstance(this)) return type.cast(this)
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(type)?.let { return it }
        return null
    }

    /**
     * Uploads a house whose type id 2 the house-type step shows as for sale; the upload must
     * succeed or the test stops here.
     */
    private fun uploadHouse(name: String) = runBlocking {
        House().apply {
            setHouseName(name); propertyTypeId = 2; houseTypeId = 2; price = 5000000
            customLocation = "Karen"; description = "Old description"
        }.also { assertTrue(it.uploadBasicDetails(context) is RetrofitResult.Success) }
    }

    /** The list's row whose text view shows this text, scrolled into view. */
    private fun row(list: RecyclerView, textId: Int, text: String): View {
        // Each position is scrolled to and idled so its view holder is bound before its text is
        // read; this is linear in the list's length.
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            idle()
            val row = list.findViewHolderForAdapterPosition(position)!!.itemView
            if (row.findViewById<TextView>(textId)!!.text == text) return row
        }
        // No row with that text fails the test with the text in the message.
        throw AssertionError("no row $text")
    }

    /** Taps the section row with this title and returns the step it opens. */
    private fun openSection(activity: MainActivity, title: String): Fragment {
        val list = activity.findViewById<RecyclerView>(R.id.property_listing_sections_recycler_view)!!
        (row(list, R.id.tv_more_fragment_menu_title, title) as ViewGroup).getChildAt(0).performClick()
        idle()
        // The step the tap opened, once navigation has run.
        return AppDriver.shownTab(activity)
    }

    /** Taps the step's Update button and waits until the step has gone back to the sections. */
    private fun update(activity: MainActivity, step: Fragment) {
        val button = step.requireView().findViewById<Button>(R.id.bt_next)!!
        // In edit mode the step's button reads Update, not Next.
        assertEquals(context.getString(R.string.update), button.text.toString())
        button.performClick()
        // Saving is asynchronous, so this polls until the navigation controller is back on the
        // sections list.
        waitFor("the sections again") {
            AppDriver.navController(activity).currentDestination!!.id == R.id.propertyListingSections
        }
        // Lets the sections list lay out again before the next openSection scrolls it.
        idle()
    }

    /**
     * Edits eight of the house's sections in turn, then checks the server copy and the edit
     * bundle.
     */
    @Test
    fun eachHouseSectionOpensItsStepInEditModeAndSavesThroughItsUpdateEndpoint() {
        AppDriver.signIn(context, "edit-owner")
        val house = uploadHouse("Bungalow ${System.nanoTime()}")
        val activity = AppDriver.editOwnListing(house.id)
        val list = activity.findViewById<RecyclerView>(R.id.property_listing_sections_recycler_view)!!
        // A house has 10 sections.
        assertEquals(10, list.adapter!!.itemCount)

        val name = openSection(activity, context.getString(R.string.name))
        val field = name.requireView().find(EditText::class.java)!!
        // The name step opens filled with the saved name.
        assertEquals(house.name, field.text.toString())
        field.setText("Renamed ${house.id}")
        update(activity, name)

        val description = openSection(activity, context.getString(R.string.description))
        description.requireView().find(EditText::class.java)!!.setText("New description")
        update(activity, description)

        val price = openSection(activity, context.getString(R.string.price))
        price.requireView().find(EditText::class.java)!!.setText("4500000")
        update(activity, price)

        val houseType = openSection(activity, context.getString(R.string.house_type))
        // Type id 2 shows as for sale; choosing rental saves type id 1, as checked below.
        assertTrue("the saved type is chosen", houseType.requireView().findViewById<RadioButton>(R.id.rb_for_sale)!!.isChecked)
        houseType.requireView().findViewById<RadioButton>(R.id.rb_rental)!!.isChecked = true
        update(activity, houseType)

        val rooms = openSection(activity, context.getString(R.string.rooms))
        val roomList = rooms.requireView().findViewById<RecyclerView>(R.id.rooms_recycler_view)!!
        // The rooms list loads asynchronously; five room types are expected.
        waitFor("the rooms") { roomList.adapter?.itemCount == 5 }
        // One increment takes bedrooms from 0 to 1, so bedrooms is the only saved room.
        row(roomList, R.id.tv_room_title, "bedrooms").findViewById<View>(R.id.iv_increment)!!.performClick()
        update(activity, rooms)

        val features = openSection(activity, context.getString(R.string.features))
        val featureList = features.requireView().findViewById<RecyclerView>(R.id.property_features_recycler_view)!!
        // Four features are expected; tapping Parking selects it, saved as feature id 1.
        waitFor("the features") { featureList.adapter?.itemCount == 4 }
        row(featureList, R.id.tv_property_feature, "Parking").performClick()
        update(activity, features)

        val location = openSection(activity, context.getString(R.string.location))
        location.requireView().findViewById<EditText>(R.id.autocomplete_location)!!.setText("Karen Plains")
        update(activity, location)

        val map = openSection(activity, context.getString(R.string.maps)) as MapsFragment
        // Sets the location through the map's view model instead of map gestures.
        ViewModelProvider(map)[MapsViewModel::class.java].setSelectedLocation(LatLng(-1.3192, 36.7073))
        update(activity, map)

        val saved = runBlocking { repository.getHouse(house.id) }!!
        assertEquals("Renamed ${house.id}", saved.name)
        assertEquals("New description", saved.description)
        assertEquals(4500000L, saved.price)
        assertEquals(1, saved.houseTypeId)
        // Only rooms with a nonzero quantity come back from the server here.
        assertEquals(listOf("bedrooms" to 1), saved.rooms.map { it.pluralName to it.quantity })
        assertEquals(listOf("Parking"), saved.propertyFeatures.map { it.name })
        assertEquals("Karen Plains", saved.customLocation)
        assertEquals(-1.3192 to 36.7073, saved.latitude to saved.longitude)
        // The bundle must show the same values as the server after each Update.
        val bundle = activity.viewModel.listPropertyBundle
        assertEquals("each saved value is kept in the edit bundle", "Renamed ${house.id}", bundle.propertyName(context))
        assertEquals(4500000L, bundle.price(context))
        assertEquals(listOf(1), bundle.features(context)!!.map { it.id })
    }

    /**
     * A land has its own sections; changing land type and land size saves both.
     */
    @Test
    fun aLandsSectionsSaveItsLandTypeAndLandSize() {
        AppDriver.signIn(context, "edit-land-owner")
        val land = runBlocking {
            Land().apply {
                name = "Shamba ${System.nanoTime()}"; propertyTypeId = 1; landTypeOptionId = Property.LandType.PLOT; price = 700000
                customLocation = "Kitengela"; description = "Flat land"; landSize = LandSize(acresString = "1/8 acre")
            }.also { assertTrue(it.uploadBasicDetails(context) is RetrofitResult.Success) }
        }
        val activity = AppDriver.editOwnListing(land.id)
        val list = activity.findViewById<RecyclerView>(R.id.property_listing_sections_recycler_view)!!
        // A land has 9 sections.
        assertEquals(9, list.adapter!!.itemCount)

        val landType = openSection(activity, context.getString(R.string.land_type))
        // The saved plot type is preselected.
        assertTrue(landType.requireView().findViewById<RadioButton>(R.id.rb_plot)!!.isChecked)
        landType.requireView().findViewById<RadioButton>(R.id.rb_farm)!!.isChecked = true
        update(activity, landType)

        val landSize = openSection(activity, context.getString(R.string.land_size))
        val sizes = landSize.requireView().findViewById<RecyclerView>(R.id.common_land_sizes_recycler_view)!!
        // Four common sizes are offered; tapping "1/2 acre" replaces the uploaded "1/8 acre".
        waitFor("the common land sizes") { sizes.adapter?.itemCount == 4 }
        row(sizes, R.id.tv_property_feature, "1/2 acre").performClick()
        update(activity, landSize)

        val saved = runBlocking { repository.getLand(land.id) }!!
        assertEquals(Property.LandType.FARM, saved.landTypeOptionId)
        assertEquals("1/2 acre", saved.landSize!!.acresString)
        assertEquals("1/2 acre", activity.viewModel.listPropertyBundle.landSize(context)!!.acresString)
    }

    /**
     * Deleting the property makes Update fail; the step, its button and the bundle must stay as
     * they were.
     */
    @Test
    fun aRefusedUpdateKeepsTheStepOpenAndTheBundleAsItWas() {
        AppDriver.signIn(context, "edit-refused-owner")
        val house = uploadHouse("Villa ${System.nanoTime()}")
        val activity = AppDriver.editOwnListing(house.id)
        // Deleted after the edit screen opened, so the price step loads but its save is refused.
        runBlocking { repository.deleteProperty(house.id) }

        val price = openSection(activity, context.getString(R.string.price))
        price.requireView().find(EditText::class.java)!!.setText("100")
        val button = price.requireView().findViewById<Button>(R.id.bt_next)!!
        button.performClick()
        // Polls for a snackbar inside the step's view showing the generic error text.
        waitFor("the error message") {
            price.requireView().find(Snackbar.SnackbarLayout::class.java)
                ?.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text == context.getString(R.string.an_error_occurred)
        }
        // Advances three seconds of main-looper time so any delayed navigation would already have
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(R.id.propertyPriceKotlin, AppDriver.navController(activity).currentDestination!!.id)
        assertTrue("Update can be tapped again", button.isEnabled)
        // Still the price uploaded with the house, not the refused 100.
        assertEquals(5000000L, activity.viewModel.listPropertyBundle.price(context))
    }
}
