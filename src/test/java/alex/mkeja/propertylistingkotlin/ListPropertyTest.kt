/*
 * Walks a signed-in user through the step-by-step listing flow in MainActivity's navigation graph,
 * for a house and for a land, tapping next and waiting for each expected destination. After each
 * step, the value just entered is read back from the listing bundle held by the activity's view
 * model, which every step shares. The shared tail sets the location, map point and pictures,
 * confirms the listing, waits for the work tagged with the worker's class name to succeed, and
 * refreshes Home until the listing appears. Other tests cover recreating the activity, the check
 * each step applies, and the exit dialog that drops the listing.
 */
package alex.mkeja.propertylistingkotlin

import alex.mkeja.AppDriver
import alex.mkeja.AppDriver.waitFor
import alex.mkeja.R
import alex.mkeja.bottomnavmenu.Home
import alex.mkeja.land.LandUploadWorker
import alex.mkeja.main.MainActivity
import alex.mkeja.maps.MapsFragment
import alex.mkeja.maps.MapsViewModel
import alex.mkeja.propertylisting.HouseUploadWorker
import alex.mkeja.propertylistingkotlin.landsize.CustomLandSizeBottomSheet
import alex.mkeja.propertylistingkotlin.landsize.LandSizeKotlin
import alex.mkeja.propertylistingkotlin.upload.ReadyToUploadViewModel
import alex.mkeja.propertylistingkotlin.util.customLocation
import alex.mkeja.propertylistingkotlin.util.description
import alex.mkeja.propertylistingkotlin.util.features
import alex.mkeja.propertylistingkotlin.util.houseType
import alex.mkeja.propertylistingkotlin.util.landSize
import alex.mkeja.propertylistingkotlin.util.landType
import alex.mkeja.propertylistingkotlin.util.latitude
import alex.mkeja.propertylistingkotlin.util.price
import alex.mkeja.propertylistingkotlin.util.propertyName
import alex.mkeja.propertylistingkotlin.util.propertyPics
import alex.mkeja.propertylistingkotlin.util.rooms
import alex.mkeja.propertypicture.PropertyPicKotlin
import android.app.Activity
import android.content.ContextWrapper
import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.WorkInfo
import androidx.work.WorkManager
import backend.BackendServer
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Listing a house or a land from the Realtor tab's add button, step by step, up to its upload and Home. */
@RunWith(RobolectricTestRunner::class)
class ListPropertyTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Before each test, the backend is started and AppDriver.runWorkHere is applied to the
     * application context, ahead of any upload work being enqueued.
     */
    @Before
    fun startServer() {
        BackendServer.start()
        AppDriver.runWorkHere(context)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Looks the id up only inside the view of the tab fragment now shown, so an id resolves on the
     * present step; the !! fails the test when that step lacks it.
     */
    private fun <T : View> view(activity: MainActivity, id: Int): T = AppDriver.shownTab(activity).requireView().findViewById<T>(id)!!

    private fun type(activity: MainActivity, id: Int, text: String) {
        view<TextInputLayout>(activity, id).editText!!.setText(text)
    }

    /** Taps a view as a user can: only when it is shown. */
    private fun tap(view: View) {
        // The message names the view by its resource entry, so a hidden button reports which one
        // it was; tapping a hidden view would pass steps a user cannot reach.
        assertTrue("${context.resources.getResourceEntryName(view.id)} shown", view.isShown)
        view.performClick()
        idle()
    }

    private fun next(activity: MainActivity) = tap(view<View>(activity, R.id.bt_next))

    /**
     * Waits until the nav controller's current destination has the given id, and names the
     * destination by its entry name in the wait's description.
     */
    private fun at(activity: MainActivity, destination: Int) =
        waitFor("destination ${context.resources.getResourceEntryName(destination)}") {
            AppDriver.navController(activity).currentDestination?.id == destination
        }

    /**
     * The bundle belongs to the activity's view model, so it outlives each step's fragment.
     */
    private fun bundle(activity: MainActivity): Bundle = activity.viewModel.listPropertyBundle

    /** Realtor tab, its add button, then the sheet's house or land choice. */
    private fun startListing(activity: MainActivity, choice: Int) {
        AppDriver.startListing(activity, choice)
        at(activity, R.id.propertyNameKotlin)
    }

    private fun clickRow(list: RecyclerView, position: Int) {
        // Scrolls first because findViewHolderForAdapterPosition returns null for a row that is
        // not laid out.
        list.scrollToPosition(position)
        idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /**
     * Writes four bytes into a cache file, so the picture's URI names a file that exists.
     */
    private fun picture(name: String): PropertyPicKotlin =
        PropertyPicKotlin(File(context.cacheDir, name).apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }.toURI().toString())

    /** The first three steps, which house and land share. */
    private fun nameDescriptionAndPrice(activity: MainActivity, name: String, description: String, price: String) {
        type(activity, R.id.til_property_name, name)
        next(activity)
        at(activity, R.id.propertyDescriptionKotlin)
        // Each value is checked in the bundle only after next has reached the following
        // destination.
        assertEquals(name, bundle(activity).propertyName(context))

        type(activity, R.id.til_property_description, description)
        next(activity)
        at(activity, R.id.propertyPriceKotlin)
        assertEquals(description, bundle(activity).description(context))

        type(activity, R.id.til__house_price, price)
        next(activity)
        // The typed price is held as a Long, so "15000" becomes 15000L.
        assertEquals(price.toLong(), bundle(activity).price(context))
    }

    /**
     * Location, map point and pictures as the house and land flows share them, then the upload by its worker; the listing as
     * Home shows it. [turned]: the screen turns while the confirmed listing is being stored, and the new screen goes Home.
     */
    private fun locatePictureAndUpload(activity: MainActivity, name: String, place: String, pictures: Int, worker: Class<*>,
                                       turned: Boolean = false): alex.mkeja.property.Property {
        view<TextView>(activity, R.id.autocomplete_location).text = place
        next(activity)
        at(activity, R.id.mapsFragment)
        assertEquals(place, bundle(activity).customLocation(context))

        // The map is not drawn here: the point is chosen as its click listener chooses it.
        val maps = AppDriver.shownTab(activity) as MapsFragment
        // Sets LatLng(-1.29, 36.78) on the fragment's own MapsViewModel; the bundle's latitude
        // must then read exactly -1.29.
        ViewModelProvider(maps)[MapsViewModel::class.java].setSelectedLocation(LatLng(-1.29, 36.78))
        next(activity)
        at(activity, R.id.picturesKotlin)
        assertEquals(-1.29, bundle(activity).latitude(context), 0.0)

        // The gallery hands its choice back to the pictures step as it does on closing.
        AppDriver.navController(activity).currentBackStackEntry!!.savedStateHandle.apply {
            set(context.getString(R.string.pictures), Array(pictures) { picture("$name-$it.jpg") })
            set(context.getString(R.string.position), -1)
        }
        // Idling lets the pictures step take up the saved-state values before next is tapped.
        idle()
        next(activity)
        at(activity, R.id.readyToUpload)
        assertEquals(pictures, bundle(activity).propertyPics(context)!!.size)

        // The list button opens a confirmation dialog, and its positive button confirms the
        // listing.
        tap(view<View>(activity, R.id.bt_list_property))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // When turned, the activity is recreated before the looper runs, so storing finishes on
        // the new screen, and that screen must reach Home.
        val shown = if (turned) AppDriver.recreate(activity) else activity
        idle()
        at(shown, R.id.home)

        // The work is looked up by a tag equal to the worker's class name. singleOrNull gives null
        // when there is no such work or more than one, so the wait keeps going in those cases.
        val upload = { WorkManager.getInstance(context).getWorkInfosByTag(worker.name).get().singleOrNull() }
        waitFor("the upload work") { upload()?.state?.isFinished == true }
        assertEquals(WorkInfo.State.SUCCEEDED, upload()!!.state)
        val home = AppDriver.shownTab(shown) as Home
        // SwipeRefreshLayout keeps its refresh listener in the private field mListener; reading it
        // by reflection and calling onRefresh runs the same listener a pull would.
        val swipe = shown.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)!!
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Home's paged snapshot is polled until an item has the listing's unique name; single()
        // then also fails if that name appears twice.
        waitFor("the uploaded listing on Home") { home.adapter?.snapshot()?.items?.any { it.name == name } == true }
        return home.adapter!!.snapshot().items.single { it.name == name }!!
    }

    @Test
    fun listAHouseFromTheRealtorTabToHome() {
        // Nanosecond suffixes keep user and listing names distinct between runs against the same
        // backend.
        AppDriver.signIn(context, "house-lister-${System.nanoTime()}")
        val name = "Listed house ${System.nanoTime()}"
        val activity = AppDriver.startMain()
        startListing(activity, R.id.house_constraint_layout)

        nameDescriptionAndPrice(activity, name, "Two rooms near the market", "15000")
        at(activity, R.id.houseTypeKotlin)

        // The rental button must store house type 1 in the bundle.
        tap(view<View>(activity, R.id.rb_rental))
        next(activity)
        at(activity, R.id.roomsKotlin)
        assertEquals(1, bundle(activity).houseType(context))

        val rooms = view<RecyclerView>(activity, R.id.rooms_recycler_view)
        waitFor("the rooms shown") { rooms.childCount > 0 }
        // The bedsitter button must give one bedroom and one toilet, checked by singular name.
        tap(view<View>(activity, R.id.bt_bedsitter))
        next(activity)
        at(activity, R.id.landSizeKotlin)
        assertEquals(mapOf("bedroom" to 1, "toilet" to 1),
            bundle(activity).rooms(context)!!.associate { it.singularName to it.quantity })

        // The house flow also passes through the land size destination, which next leaves without
        // a choice.
        next(activity)
        at(activity, R.id.propertyFeaturesKotlin)

        val features = view<RecyclerView>(activity, R.id.property_features_recycler_view)
        waitFor("the house features") { (features.adapter?.itemCount ?: 0) > 0 }
        // The first feature row must come out as Parking in the bundle.
        clickRow(features, 0)
        next(activity)
        at(activity, R.id.locationKotlin)
        assertEquals(listOf("Parking"), bundle(activity).features(context)!!.map { it.name })

        // Two pictures are uploaded under HouseUploadWorker; the price, description and picture
        // count are read back from Home.
        val listed = locatePictureAndUpload(activity, name, "Kilimani", 2, HouseUploadWorker::class.java)
        assertEquals(15000L, listed.price)
        assertEquals("Two rooms near the market", listed.description)
        assertEquals(2, listed.picUrls!!.size)
    }

    @Test
    fun afterARotationExitAsksOnTheNewScreen() {
        AppDriver.signIn(context, "rotating-lister-${System.nanoTime()}")
        // The activity is recreated before the listing starts, so the exit dialog must belong to
        // the new instance.
        val activity = AppDriver.recreate(AppDriver.startMain())
        startListing(activity, R.id.house_constraint_layout)

        tap(view<View>(activity, R.id.exit_button))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Unwraps the dialog's context through ContextWrapper.baseContext down to the first
        // Activity, which must be the recreated one rather than the destroyed one.
        assertSame(activity, generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<Activity>().first())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        at(activity, R.id.realtor)
    }

    @Test
    fun listALandWithACustomSizeToHome() {
        AppDriver.signIn(context, "land-lister-${System.nanoTime()}")
        val name = "Listed land ${System.nanoTime()}"
        val activity = AppDriver.startMain()
        startListing(activity, R.id.land_constraint_layout)
        nameDescriptionAndPrice(activity, name, "Fenced plot by the road", "900000")
        at(activity, R.id.landTypeKotlin)

        // The farm button must store land type 2.
        tap(view<View>(activity, R.id.rb_farm))
        next(activity)
        at(activity, R.id.landSizeKotlin)
        assertEquals(2, bundle(activity).landType(context))

        val sizes = view<RecyclerView>(activity, R.id.common_land_sizes_recycler_view)
        // Four common sizes must be in the adapter and at least one row laid out; row 1 must read
        // '100 x 100 ft (1/4 acre)'.
        waitFor("the common land sizes shown") { sizes.adapter!!.itemCount == 4 && sizes.childCount > 0 }
        clickRow(sizes, 1)
        assertEquals("100 x 100 ft (1/4 acre)", view<TextView>(activity, R.id.tv_property_feature).text.toString())

        // A custom size replaces the common one.
        tap(view<View>(activity, R.id.custom_land_size_fab))
        val sheet = (AppDriver.shownTab(activity) as LandSizeKotlin).childFragmentManager.fragments
            .filterIsInstance<CustomLandSizeBottomSheet>().single().dialog!!
        // A length without a width is refused with the width error, and the sheet stays open.
        sheet.findViewById<TextInputLayout>(R.id.sqft_length_text_input_layout)!!.editText!!.setText("60")
        sheet.findViewById<View>(R.id.submit_button)!!.performClick()
        idle()
        val width = sheet.findViewById<TextInputLayout>(R.id.sqft_width_text_input_layout)!!
        assertEquals("a length needs its width", context.getString(R.string.sqft_width_null_error), width.error)
        assertTrue(sheet.isShowing)
        width.editText!!.setText("120")
        // Length 60 and width 120 appear as doubles in the label, '60.0 X 120.0 sqft (1/6 acres)',
        // while the acres text is kept as typed.
        sheet.findViewById<TextInputLayout>(R.id.acres_text_input_layout)!!.editText!!.setText("1/6")
        sheet.findViewById<View>(R.id.submit_button)!!.performClick()
        idle()
        assertEquals("60.0 X 120.0 sqft (1/6 acres)", view<TextView>(activity, R.id.tv_property_feature).text.toString())
        next(activity)
        at(activity, R.id.propertyFeaturesKotlin)
        // The bundle holds the custom length, which replaced the common size picked before.
        assertEquals(60.0, bundle(activity).landSize(context)!!.lengthInSquareFeet!!, 0.0)

        next(activity)
        at(activity, R.id.locationKotlin)

        // This run turns the screen while storing; length, width and the acres text must still
        // reach Home.
        val listed = locatePictureAndUpload(activity, name, "Kitengela", 1, LandUploadWorker::class.java, turned = true)
        assertEquals(900000L, listed.price)
        assertEquals("Fenced plot by the road", listed.description)
        assertEquals(listOf(60.0, 120.0), listOf(listed.landSize!!.lengthInSquareFeet, listed.landSize!!.widthInSquareFeet))
        assertEquals("1/6 acres", listed.landSize!!.acresString)
        assertEquals(1, listed.picUrls!!.size)
    }

    @Test
    fun aTurnedScreenKeepsTheListingStepAndClosesItsCustomLandSizeSheet() {
        AppDriver.signIn(context, "turning-lister-${System.nanoTime()}")
        var activity = AppDriver.startMain()
        startListing(activity, R.id.land_constraint_layout)
        nameDescriptionAndPrice(activity, "Turned land ${System.nanoTime()}", "Plot by the river", "500000")
        tap(view<View>(activity, R.id.rb_farm))
        next(activity)
        at(activity, R.id.landSizeKotlin)
        tap(view<View>(activity, R.id.custom_land_size_fab))
        // The activity is recreated with the custom size sheet open: the step survives, and the
        // sheet must not.
        activity = AppDriver.recreate(activity)
        at(activity, R.id.landSizeKotlin)
        assertTrue("the rebuilt sheet, its listener lost, closes",
            (AppDriver.shownTab(activity) as LandSizeKotlin).childFragmentManager.fragments.none { it is CustomLandSizeBottomSheet })
    }

    /**
     * Gives null when no snackbar text view is in the current tab's view.
     */
    private fun snackbar(activity: MainActivity): String? =
        AppDriver.shownTab(activity).requireView().findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    private fun dialogMessage(): String =
        ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun eachStepKeepsTheUserUntilItsValueIsValidAndExitAsksBeforeDroppingTheListing() {
        AppDriver.signIn(context, "careful-lister-${System.nanoTime()}")
        val activity = AppDriver.startMain()
        startListing(activity, R.id.land_constraint_layout)

        next(activity)
        assertEquals(context.getString(R.string.property_name_error), view<TextInputLayout>(activity, R.id.til_property_name).error)
        type(activity, R.id.til_property_name, "Unfinished plot")
        next(activity)
        at(activity, R.id.propertyDescriptionKotlin)

        // A description of only spaces is refused like an empty one.
        type(activity, R.id.til_property_description, "   ")
        next(activity)
        assertEquals(context.getString(R.string.property_description_error_message),
            view<TextInputLayout>(activity, R.id.til_property_description).error)
        type(activity, R.id.til_property_description, "Somewhere")
        next(activity)
        at(activity, R.id.propertyPriceKotlin)

        // Both an empty price and zero are refused. The error is cleared first so each pass sees
        // its own error, and the destination must not change.
        for (price in listOf("", "0")) {
            view<TextInputLayout>(activity, R.id.til__house_price).error = null
            type(activity, R.id.til__house_price, price)
            next(activity)
            assertEquals("price '$price'", context.getString(R.string.invalid_price), view<TextInputLayout>(activity, R.id.til__house_price).error)
            assertEquals(R.id.propertyPriceKotlin, AppDriver.navController(activity).currentDestination!!.id)
        }
        // One is accepted as a price.
        type(activity, R.id.til__house_price, "1")
        next(activity)
        at(activity, R.id.landTypeKotlin)
        // The land type step moves on with no choice made.
        next(activity)
        at(activity, R.id.landSizeKotlin)

        // Without a size, next shows a snackbar and the step stays.
        next(activity)
        assertEquals(context.getString(R.string.land_size_prompt_error), snackbar(activity))
        assertEquals(R.id.landSizeKotlin, AppDriver.navController(activity).currentDestination!!.id)
        val sizes = view<RecyclerView>(activity, R.id.common_land_sizes_recycler_view)
        waitFor("the common land sizes shown") { sizes.childCount > 0 }
        clickRow(sizes, 0)
        next(activity)
        at(activity, R.id.propertyFeaturesKotlin)
        // The features step moves on with nothing chosen.
        next(activity)
        at(activity, R.id.locationKotlin)

        // An empty location gives a dialog with the validation message, which is dismissed before
        // a place is typed.
        next(activity)
        assertEquals(context.getString(R.string.location_listing_validation_message), dialogMessage())
        ShadowDialog.getLatestDialog().dismiss()
        view<TextView>(activity, R.id.autocomplete_location).text = "Ruiru"
        next(activity)
        at(activity, R.id.mapsFragment)
        // The map step moves on with no point chosen.
        next(activity)
        at(activity, R.id.picturesKotlin)

        // With no pictures, next shows a snackbar and stays on the pictures step.
        next(activity)
        assertEquals(context.getString(R.string.property_pictures_error_message), snackbar(activity))
        assertEquals(R.id.picturesKotlin, AppDriver.navController(activity).currentDestination!!.id)

        // Each upload of a new listing draws its own id, which the stored listing and its upload work share.
        val ids = List(2) {
            // Two view models built on the same activity view model must give work requests whose
            // property id inputs differ.
            ReadyToUploadViewModel(activity.application, activity.viewModel).oneTimeWorkRequest.workSpec.input.getInt(context.getString(R.string.property_id), 0)
        }
        assertNotEquals(ids[0], ids[1])

        // Exit asks first: staying keeps the listing where it was, exiting drops it for the Realtor tab.
        tap(view<View>(activity, R.id.exit_button))
        // The exit dialog shows the exit message; its negative button keeps the pictures step.
        assertEquals(context.getString(R.string.exit_listing_alert_message), dialogMessage())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(R.id.picturesKotlin, AppDriver.navController(activity).currentDestination!!.id)
        tap(view<View>(activity, R.id.exit_button))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        at(activity, R.id.realtor)
        // Popping the Realtor tab must land on Home, showing that exit left no listing destination
        // on the back stack.
        AppDriver.navController(activity).popBackStack()
        idle()
        assertEquals("no listing step is left behind", R.id.home, AppDriver.navController(activity).currentDestination!!.id)

        // A new listing must start with an empty name field and no name in the bundle, so exit
        // dropped the earlier values.
        startListing(activity, R.id.house_constraint_layout)
        assertEquals("", view<TextInputLayout>(activity, R.id.til_property_name).editText!!.text.toString())
        assertEquals(null, bundle(activity).propertyName(context))
    }
}
