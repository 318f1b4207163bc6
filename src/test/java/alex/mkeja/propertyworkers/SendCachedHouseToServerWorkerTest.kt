/*
 * Runs the worker that sends a cached house to the server, first without a session and then signed
 * in, and checks the result each time. Each test starts the backend server and calls
 * AppDriver.runWorkHere. It then caches a house through PropertyRepositoryKotlin and waits for the
 * insert callback. The worker runs through send, which enqueues one request keyed by the house id
 * and blocks until the request reaches a finished state. cached reads the Room row again after
 * each run, so a null row is taken to mean the house has left the cache.
 */
package alex.mkeja.propertyworkers

import alex.mkeja.AppDriver
import alex.mkeja.AppDriver.waitFor
import alex.mkeja.R
import alex.mkeja.accessttoken.TokenManager
import alex.mkeja.property.House
import alex.mkeja.propertyfeatures.PropertyFeatureKotlin
import alex.mkeja.propertypaging.InsertPropertyListener
import alex.mkeja.propertypaging.PropertyRepositoryKotlin
import alex.mkeja.propertypicture.PropertyPicKotlin
import alex.mkeja.retrofit.RetrofitBuilder
import alex.mkeja.roomdatabases.PropertyDatabase
import alex.mkeja.rooms.RoomKotlin
import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.Executors

/** A house listing kept in the Room cache (as the upload step keeps it) and sent to the server later by the worker. */
@RunWith(RobolectricTestRunner::class)
class SendCachedHouseToServerWorkerTest {
    /**
     * The application context that the key lookups, Room, WorkManager and the shared preferences
     * below all use.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        // Both steps run before every test, so the sign-ins, the uploads and the searches in the
        // test body find the server and work setup in place.
        BackendServer.start()
        AppDriver.runWorkHere(context)
    }

    /** Room refuses the main thread, so the cache is read on another. */
    private fun cached(id: Int): House? = Executors.newSingleThreadExecutor().submit<House?> {
        // The executor is new on each call, and get() blocks until the DAO returns, so callers see
        // the cache as it is now; a null House is read as not cached.
        PropertyDatabase.getInstance(context).propertyDao().getHouse(id)
    }.get()

    /**
     * Each call enqueues a fresh one-time request, so the two calls in the test are two separate
     * attempts on the same cached row.
     */
    private fun send(id: Int): WorkInfo.State {
        val request = OneTimeWorkRequest.Builder(SendCachedHouseToServerWorker::class.java)
            .setInputData(workDataOf(context.getString(R.string.property_id) to id)).build()
        val workManager = WorkManager.getInstance(context)
        workManager.enqueue(request)
        // isFinished is true only for SUCCEEDED, FAILED or CANCELLED, so an ENQUEUED or RUNNING
        // request keeps waitFor polling.
        waitFor("the worker to finish") { workManager.getWorkInfoById(request.id).get().state.isFinished }
        // The state is read again after the wait and returned, rather than being kept from inside
        // the loop.
        return workManager.getWorkInfoById(request.id).get().state
    }

    @Test
    fun aCachedHouseIsSentWhenTheServerTakesItAndOnlyThenLeavesTheCache() {
        // No session: signed out, and (sign-out keeps them) no tokens left either.
        AppDriver.signOut(context)
        TokenManager.getInstance(context.getSharedPreferences(context.getString(R.string.shared_preferences), Context.MODE_PRIVATE))
            .deleteToken(context)
        // nanoTime makes the name unique on a long-running server, so the search by name later
        // should return this house alone.
        val name = "Cached house ${System.nanoTime()}"
        // A real file in the cache dir gives the picture a readable file: URI with three bytes of
        // content.
        val picture = File(context.cacheDir, "cached-front.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val house = House().apply {
            // Taking nanoTime modulo 1,000,000,000 keeps the id below Int.MAX_VALUE (about 2.1e9),
            // so toInt cannot wrap; for example, 12_345_678_901_234 becomes 678_901_234.
            id = (System.nanoTime() % 1_000_000_000).toInt()
            setHouseName(name); propertyTypeId = 2; houseTypeId = 1; price = 12000
            description = "Cached before upload"; customLocation = "Thika"
            picUrls = listOf(PropertyPicKotlin(picture.toURI().toString()))
            propertyFeatures = listOf(PropertyFeatureKotlin(id = 1))
            rooms = listOf(RoomKotlin(id = 1, quantity = 2))
        }
        // The insert callback sets this flag and waitFor polls it, so the worker is enqueued only
        // after the row exists.
        var stored = false
        PropertyRepositoryKotlin(context).insertHouse(house, object : InsertPropertyListener {
            override fun onInsertProperty() { stored = true }
        })
        waitFor("the house cached") { stored }

        // The first attempt has no session; it must end FAILED, not left enqueued for a retry, and
        // the row must still be there.
        assertEquals("a send without a session is refused", WorkInfo.State.FAILED, send(house.id))
        assertNotNull("the refused house stays cached for another attempt", cached(house.id))

        // A fresh user name on each run; the sign-in supplies the session that the second attempt
        // uses.
        AppDriver.signIn(context, "cached-lister-${System.nanoTime()}")
        assertEquals(WorkInfo.State.SUCCEEDED, send(house.id))
        // The search needs no session and uses the unique name; single() fails if the server
        // returns zero listings or several.
        val sent = runBlocking {
            RetrofitBuilder.getUnAuthenticatedKotlinInterface().searchRemotePropertiesUsingSingleString(name, 0, 0, 20)
        }.single()
        // Price and picture count are compared in one list, so a failure shows both values: 12000
        // and one uploaded picture.
        assertEquals(listOf(12000L, 1L), listOf(sent.price, sent.picUrls.size.toLong()))
        // Only feature id 1 was set locally, so the name coming back from the server shows that
        // the id reached it.
        assertEquals(listOf("Parking"), sent.propertyFeatures.map { it.name })
        assertNull("the sent house leaves the cache", cached(house.id))
    }
}
