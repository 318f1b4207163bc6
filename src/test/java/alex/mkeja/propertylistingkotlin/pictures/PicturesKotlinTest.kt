/*
 * Drives the listing's pictures step under Robolectric. A ContentProvider registered at the media
 * store authority hands the gallery selector a fixed list of device photos, and each test signs
 * in, uploads a house, opens the step through the UI and taps through picking, changing and
 * removing pictures. The helpers build on each other: editPictures reaches the step from the
 * owner's dashboard, pick chooses gallery rows and returns to the step, pictureAction works the
 * action sheet, and serverPictures reads the server's copy for comparison. DeviceGallery.photos is
 * shared static state, so setUp clears it and each test fills it before the gallery opens. The
 * main looper is idled after taps so queued work runs before the next check.
 */
package alex.mkeja.propertylistingkotlin.pictures

import alex.mkeja.AppDriver
import alex.mkeja.AppDriver.waitFor
import alex.mkeja.R
import alex.mkeja.main.MainActivity
import alex.mkeja.property.House
import alex.mkeja.propertylistingkotlin.pictures.gallerypicturesselector.GalleryPictureSelector
import alex.mkeja.propertylistingkotlin.pictures.gallerypicturesselector.GalleryPictureSelectorArgs
import alex.mkeja.propertylistingkotlin.util.propertyPics
import alex.mkeja.propertypaging.PropertyRepositoryKotlin
import alex.mkeja.propertypaging.uploadBasicDetails
import alex.mkeja.propertypicture.PropertyPicKotlin
import alex.mkeja.propertypicture.PropertyPicRepository
import alex.mkeja.subscriptionplans.Plan
import alex.mkeja.userpackage.UserRepository
import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.time.Duration

/** The device's pictures as the media store lists them to the gallery step (_data and _id). */
class DeviceGallery : ContentProvider() {
    /**
     * Returning true tells the framework the provider started, so Robolectric's
     * setupContentProvider can register it.
     */
    override fun onCreate() = true
    /**
     * Ignores the uri, projection, selection and sort order and always returns every photo in list
     * order, so any newest-first ordering comes from how the gallery reads these rows.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor =
        MatrixCursor(arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID)).apply {
            // Each row pairs the file's path with an _id of index + 1, so photos a, b, c added in
            // that order get ids 1, 2 and 3.
            photos.forEachIndexed { index, photo -> addRow(arrayOf<Any>(photo.path, index + 1)) }
        }
    /**
     * The provider is read-only: type lookups and inserts return null, and deletes and updates
     * report zero rows changed.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        /**
         * Static, so it is shared by every provider instance and test; setUp empties it, and tests
         * add files before the gallery queries.
         */
        val photos = mutableListOf<File>()
    }
}

/** The pictures step: picking from the gallery in order, the cover, changing and removing a picture, in edit and list mode. */
@RunWith(RobolectricTestRunner::class)
class PicturesKotlinTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored value, because the plan's limit is filled in asynchronously
     * and reading it once could catch 0.
     */
    private val cap get() = Plan.PaymentConstants.FREE_PLAN_MAXIMUM_NO_OF_IMAGES.toInt()

    @Before
    fun setUp() {
        // Each test starts the backend so uploads and reads below have a server.
        BackendServer.start()
        DeviceGallery.photos.clear()
        // Registering at MediaStore.AUTHORITY sends the gallery's media-store queries to
        // DeviceGallery.
        Robolectric.setupContentProvider(DeviceGallery::class.java, MediaStore.AUTHORITY)
        // Granting read access up front keeps the gallery from stopping at a permission request.
        shadowOf(context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // KotlinApp sets the plan's limits from the remote-config defaults off the main thread
        waitFor("the plan's limits") { cap > 0 }
    }

    /**
     * Runs every task queued on the main looper, which taps and navigation leave pending until
     * then.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A picture file on the device, its bytes naming it. */
    private fun photo(name: String) = File(context.cacheDir, "$name-${System.nanoTime()}.jpg").apply { writeText(name) }

    /** A signed-in owner's house with these pictures already on the server. */
    private fun houseWithPictures(vararg photos: File): House = runBlocking {
        // The upload below needs a signed-in user.
        AppDriver.signIn(context, "pictures-owner")
        val house = House().apply {
            setHouseName("Cottage ${System.nanoTime()}"); propertyTypeId = 2; houseTypeId = 1; price = 20000; description = "x"
        }
        // The basic details must be uploaded first, since the pictures are attached to house.id.
        assertTrue(house.uploadBasicDetails(context) is UserRepository.RetrofitResult.Success)
        // Attaches each file by its local path, in argument order.
        for (photo in photos) PropertyPicRepository(context).attachPicturesToProperty(house.id, PropertyPicKotlin(photo.path))
        house
    }

    /** The owner's dashboard Edit, then the sections' Pictures row. */
    private fun editPictures(house: House): Pair<MainActivity, PicturesKotlin> {
        // Opens the dashboard's Edit for this house and returns the activity showing the sections
        // list.
        val activity = AppDriver.editOwnListing(house.id)
        val sections = activity.findViewById<RecyclerView>(R.id.property_listing_sections_recycler_view)!!
        // Pictures is the section at adapter position 9; scrolling and idling first makes its view
        // holder exist for the lookup below.
        sections.scrollToPosition(9)
        idle()
        val row = sections.findViewHolderForAdapterPosition(9)!!.itemView
        // Checking the title makes a change in section order fail here instead of opening some
        // other step.
        assertEquals(context.getString(R.string.pictures), row.findViewById<TextView>(R.id.tv_more_fragment_menu_title)!!.text)
        (row as ViewGroup).getChildAt(0).performClick()
        idle()
        // The cast fails with ClassCastException if the shown tab is not the pictures step.
        return activity to AppDriver.shownTab(activity) as PicturesKotlin
    }

    private fun grid(step: PicturesKotlin) = step.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!

    /**
     * Reads the adapter's own list of pictures, so the result follows the order the step holds,
     * not only what is on screen.
     */
    private fun shownUrls(step: PicturesKotlin) = (grid(step).adapter as PicturesAdapter).propertyPics.map { it.picUrl }

    /**
     * Scrolls, idles so the row is laid out and bound, then returns it; a position past the end
     * fails on the !!.
     */
    private fun rowAt(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Picks these device photos in this order in the open gallery, then sends them back to the pictures step. */
    private fun pick(activity: MainActivity, vararg photos: File): PicturesKotlin {
        val gallery = AppDriver.shownTab(activity) as GalleryPictureSelector
        val list = gallery.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // The gallery loads its rows asynchronously, so this waits for all of them. Newest first
        // means a, b, c with ids 1 to 3 show as c, b, a, so a photo at list index i is at row size
        // − 1 − i.
        waitFor("the device's pictures") { list.adapter?.itemCount == DeviceGallery.photos.size }
        // The gallery shows the newest first
        for (photo in photos) rowAt(list, DeviceGallery.photos.size - 1 - DeviceGallery.photos.indexOf(photo)).performClick()
        (gallery.requireView() as ViewGroup).let { root ->
            (0 until root.childCount).map { root.getChildAt(it) }.single { it is ExtendedFloatingActionButton }
        }.performClick()
        // Running the queued navigation back to the pictures step.
        idle()
        // Confirms the gallery's button returned to the pictures step before the step is handed
        // back.
        assertEquals(R.id.picturesKotlin, AppDriver.navController(activity).currentDestination!!.id)
        return AppDriver.shownTab(activity) as PicturesKotlin
    }

    /** Taps the picture, then the action sheet's change (true) or remove (false). */
    private fun pictureAction(step: PicturesKotlin, position: Int, change: Boolean) {
        rowAt(grid(step), position).performClick()
        idle()
        // The sheet is found by its tag; the cast fails if a different fragment holds that tag.
        val sheet = step.childFragmentManager.findFragmentByTag(context.getString(R.string.edited_picture)) as EditPicActionsBottomSheet
        // Change opens the gallery to pick a replacement; remove opens a confirmation dialog.
        sheet.requireView().findViewById<View>(if (change) R.id.edit_pic_constraint_layout else R.id.delete_pic_constraint_layout)!!.performClick()
        idle()
    }

    /**
     * Polls until the snackbar inside the step's view shows exactly this text.
     */
    private fun snackbarShows(step: PicturesKotlin, text: String) = waitFor(text) {
        step.requireView().findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text == text
    }

    /**
     * Reads the house back from the server; a missing house fails on the !!.
     */
    private fun serverPictures(house: House) = runBlocking { PropertyRepositoryKotlin(context).getHouse(house.id) }!!.picUrls

    /**
     * Opens the action sheet on the only picture, recreates the activity as a configuration change
     * would, and checks that the rebuilt step holds no action sheet.
     */
    @Test
    fun pictureActionsSheetOpenWhenTheScreenTurnsCloses() {
        val (activity, step) = editPictures(houseWithPictures(photo("turned")))
        waitFor("the listed picture") { grid(step).adapter!!.itemCount == 1 }
        rowAt(grid(step), 0).performClick()
        idle()
        // Returns the new activity; the old one and its fragments are gone.
        val turned = AppDriver.recreate(activity)
        assertTrue("the rebuilt sheet, its picture and callbacks lost, closes",
            (AppDriver.shownTab(turned) as PicturesKotlin).childFragmentManager.fragments.none { it is EditPicActionsBottomSheet })
    }

    /**
     * Edit mode: picks are appended in tap order after the listed picture, a change replaces in
     * place, and Next and remove go to the server at once.
     */
    @Test
    fun inEditModePicturesArePickedInOrderChangedAndRemovedOnTheServer() {
        val first = photo("first")
        val house = houseWithPictures(first)
        val (a, b, c) = listOf(photo("a"), photo("b"), photo("c")).also { DeviceGallery.photos.addAll(it) }
        // single() fails unless exactly one picture was attached.
        val listed = serverPictures(house).single()
        val (activity, start) = editPictures(house)
        waitFor("the listed picture") { grid(start).adapter!!.itemCount == 1 }
        // The first picture is labelled as the cover.
        assertEquals(View.VISIBLE, rowAt(grid(start), 0).findViewById<View>(R.id.tv_cover_label)!!.visibility)

        shadowOf(activity).clickMenuItem(R.id.select_all_images_menu)
        idle()
        val gallery = AppDriver.shownTab(activity) as GalleryPictureSelector
        // The gallery may select only what is left under the cap; with a cap of 5 and one listed
        // picture the limit would be 4.
        assertEquals("the free plan's cap less the listed picture", cap - 1,
            GalleryPictureSelectorArgs.fromBundle(gallery.requireArguments()).selectionLimit)
        // Tapping b before a puts b ahead of a, after the listed picture.
        var step = pick(activity, b, a)
        assertEquals(listOf(listed.picUrl, b.path, a.path), shownUrls(step))
        assertEquals("only the first is the cover", View.GONE, rowAt(grid(step), 1).findViewById<View>(R.id.tv_cover_label)!!.visibility)

        // Changing position 0 opens the gallery, and the one photo picked replaces that entry
        // rather than being appended.
        pictureAction(step, 0, change = true)
        step = pick(activity, c)
        assertEquals(listOf(c.path, b.path, a.path), shownUrls(step))

        // Next sends the pictures; the snackbar counts them as updated.
        step.requireView().findViewById<View>(R.id.bt_next)!!.performClick()
        snackbarShows(step, "3 out of 3 pictures updated")
        // Advances the main looper's clock three seconds so work posted with a delay runs before
        // the server is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val saved = serverPictures(house)
        // photo() wrote each name as the file's bytes, so reading each URL gives the names back in
        // server order.
        assertEquals(listOf("c", "b", "a"), saved.map { URL(it.picUrl).readText() })
        // The changed picture keeps the listed picture's id, so a change updates that record
        // instead of adding one.
        assertEquals("the changed picture keeps its place", listed.id, saved[0].id)
        // After the update the activity's bundle holds the same URLs as the server.
        assertEquals(saved.map { it.picUrl }, activity.viewModel.listPropertyBundle.propertyPics(context)!!.map { it.picUrl })

        // Removing position 1 (b) and confirming deletes it on the server.
        pictureAction(step, 1, change = false)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        snackbarShows(step, context.getString(R.string.picture_deleted))
        assertEquals(listOf("c", "a"), serverPictures(house).map { URL(it.picUrl).readText() })
        assertEquals(2, shownUrls(step).size)
    }

    /**
     * Fills the house to one below the cap, then picks two: only the first fits, and removing that
     * unsent pick touches only the local list.
     */
    @Test
    fun theCapHoldsAndAPictureNotYetSentLeavesOnlyTheListInEditMode() {
        // Array(cap − 1) builds that many distinct photos, uploaded as the listed pictures.
        val house = houseWithPictures(*Array(cap - 1) { photo("listed-$it") })
        val (b, c) = listOf(photo("b"), photo("c")).also { DeviceGallery.photos.addAll(it) }
        val (activity, start) = editPictures(house)
        waitFor("the listed pictures") { grid(start).adapter!!.itemCount == cap - 1 }

        shadowOf(activity).clickMenuItem(R.id.select_all_images_menu)
        idle()
        // With one slot left, c is added and b is refused with a toast, leaving exactly cap
        // pictures with c last.
        var step = pick(activity, c, b)
        assertEquals("a pick beyond the cap is refused", context.getString(R.string.limit_reached), ShadowToast.getTextOfLatestToast())
        assertEquals(cap, shownUrls(step).size)
        assertEquals(c.path, shownUrls(step).last())

        // With the step full, the select menu shows a snackbar and stays on the pictures step
        // instead of opening the gallery.
        shadowOf(activity).clickMenuItem(R.id.select_all_images_menu)
        idle()
        snackbarShows(step, context.getString(R.string.max_no_of_images_reached))
        assertEquals(R.id.picturesKotlin, AppDriver.navController(activity).currentDestination!!.id)

        // Position cap − 1 is c, which was never sent, so removing it changes the shown list but
        // leaves the server's count at cap − 1.
        pictureAction(step, cap - 1, change = false)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("a picture not yet sent leaves the list", cap - 1, shownUrls(step).size)
        assertTrue(c.path !in shownUrls(step))
        assertEquals(cap - 1, serverPictures(house).size)
    }

    /**
     * List mode: picks stay as local paths in the step until Next copies them into the activity's
     * bundle and moves on.
     */
    @Test
    fun inListModePicturesStayOnTheDeviceUntilNextPutsThemInTheBundle() {
        AppDriver.signIn(context, "pictures-lister")
        val (a, b, c) = listOf(photo("a"), photo("b"), photo("c")).also { DeviceGallery.photos.addAll(it) }
        val activity = AppDriver.startMain()
        // The Realtor tab's add button starts a house listing; the steps before the pictures are ListPropertyTest's.
        AppDriver.startListing(activity)
        // Goes straight to the pictures step instead of tapping through the earlier steps.
        AppDriver.navController(activity).navigate(R.id.picturesKotlin)
        idle()
        var step = AppDriver.shownTab(activity) as PicturesKotlin
        // In list mode the button reads Next, not Update.
        assertEquals(context.getString(R.string.next), step.requireView().findViewById<TextView>(R.id.bt_next)!!.text.toString())

        // The empty state's retry button doubles as Select pictures.
        val selectPictures = step.requireView().findViewById<TextView>(R.id.retry_button)!!
        assertTrue("the empty state's message shows", step.requireView().findViewById<View>(R.id.error_msg)!!.isShown)
        assertTrue("and its Select pictures button", selectPictures.isShown)
        assertEquals(context.getString(R.string.select_pictures), selectPictures.text.toString())
        selectPictures.performClick()
        idle()
        val gallery = AppDriver.shownTab(activity) as GalleryPictureSelector
        // Nothing is listed yet, so the gallery may select the full cap.
        assertEquals(cap, GalleryPictureSelectorArgs.fromBundle(gallery.requireArguments()).selectionLimit)
        // Tapping c, a, b gives [c, a, b]; removing position 1 below drops a, leaving [c, b].
        step = pick(activity, c, a, b)
        pictureAction(step, 1, change = false)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf(c.path, b.path), shownUrls(step))

        step.requireView().findViewById<View>(R.id.bt_next)!!.performClick()
        idle()
        // Next moves to the ready-to-upload step and copies the local paths into the bundle in
        // shown order.
        assertEquals(R.id.readyToUpload, AppDriver.navController(activity).currentDestination!!.id)
        assertEquals(listOf(c.path, b.path), activity.viewModel.listPropertyBundle.propertyPics(context)!!.map { it.picUrl })
    }
}
