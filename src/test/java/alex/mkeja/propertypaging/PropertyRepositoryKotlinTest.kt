/*
 * Tests PropertyRepositoryKotlin, the upload extension functions and the search and home paging
 * sources against the backend server, with no UI. Each test signs in through UserRepository, which
 * leaves a token in TokenManager, uploads houses or lands with uploadBasicDetails, then reads them
 * back by id or finds them through a paging source loaded once with a Refresh of 20. houseSearch
 * turns pairs of string resource ids and values into the Bundle the house search reads, and a
 * later pair with the same key replaces an earlier one, so each negative check changes a single
 * filter. The last test rewrites the saved token to cover a 401 with no token, a refresh on a
 * stale access token, and logout when the refresh is refused.
 */
package alex.mkeja.propertypaging

import alex.mkeja.R
import alex.mkeja.accessttoken.AccessToken
import alex.mkeja.accessttoken.TokenManager
import alex.mkeja.landsize.LandSize
import alex.mkeja.property.House
import alex.mkeja.property.Land
import alex.mkeja.property.Property
import alex.mkeja.propertyfeatures.PropertyFeatureKotlin
import alex.mkeja.propertypicture.PropertyPicKotlin
import alex.mkeja.retrofit.RetrofitBuilder
import alex.mkeja.rooms.RoomKotlin
import alex.mkeja.searchpropertiespaging.SearchHousesPagingSource
import alex.mkeja.searchpropertiespaging.SearchLandsPagingSource
import alex.mkeja.searchpropertiespaging.SearchPropertiesUsingSingleStringPagingSource
import alex.mkeja.subscriptionplans.Plan
import alex.mkeja.userpackage.CurrentUser
import alex.mkeja.userpackage.User
import alex.mkeja.userpackage.UserRepository.RetrofitResult
import alex.mkeja.userpackage.UserRepository
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.paging.PagingSource
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import java.io.File
import java.net.URL

/** The property catalogue against the stand-in server (stubs/backend), through the app's repository and paging sources. */
@RunWith(RobolectricTestRunner::class)
class PropertyRepositoryKotlinTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Passed to each paging source.
     */
    private val api = RetrofitBuilder.getUnAuthenticatedKotlinInterface()
    private val repository by lazy { PropertyRepositoryKotlin(context) }
    /**
     * TokenManager over the app's named shared preferences, used to read, delete and overwrite the
     * saved token.
     */
    private val tokens by lazy {
        TokenManager.getInstance(context.getSharedPreferences(context.getString(R.string.shared_preferences), Context.MODE_PRIVATE))
    }

    @Before
    fun startServer() {
        // Each test starts the backend before calling it.
        BackendServer.start()
    }

    private suspend fun signIn(providerUserId: String) {
        // The name becomes "Owner " plus the id, which the house test later reads back as
        // ownerUsername.
        val user = User(0, "+254711000000", "Owner $providerUserId", "$providerUserId@example.com", "", null)
        assertTrue(UserRepository(context).sendUserDetailsToServer(user, "google", providerUserId) is RetrofitResult.Success)
        // Runs main-looper work posted during sign-in before the test goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun house(name: String) = House().apply {
        setHouseName(name)
        propertyTypeId = 2
        houseTypeId = 1
        price = 30000
        customLocation = "Lavington, Nairobi"
        description = "A cottage with a garden"
        // Room id 1 with quantity 3 is read back as 3 bedrooms, and feature id 1 as Parking.
        rooms = listOf(RoomKotlin(id = 1, quantity = 3), RoomKotlin(id = 2, quantity = 2))
        propertyFeatures = listOf(PropertyFeatureKotlin(id = 1))
    }

    /**
     * A null key loads the first page; the cast means an Error result fails the test with a
     * ClassCastException.
     */
    private suspend fun <T : Any> PagingSource<Int, T>.page(key: Int? = null) =
        load(PagingSource.LoadParams.Refresh(key, 20, false)) as PagingSource.LoadResult.Page<Int, T>

    /**
     * Returns the ids on the first page only, so a match must rank within the first 20.
     */
    private suspend fun houseSearch(vararg filters: Pair<Int, Any>): List<Int> {
        val bundle = Bundle()
        // Bundle keeps one value per key, so with matching followed by bedrooms to 2, the later
        // pair replaces bedrooms 3.
        for ((key, value) in filters) {
            when (value) {
                is Long -> bundle.putLong(context.getString(key), value)
                is String -> bundle.putString(context.getString(key), value)
                else -> bundle.putInt(context.getString(key), value as Int)
            }
        }
        return SearchHousesPagingSource(context, bundle, api).page().data.map { it.id }
    }

    @Test
    fun uploadedHouseIsFoundByIdBySearchStringAndByTheFilters() = runBlocking {
        signIn("house-owner")
        val name = "Garden cottage ${System.nanoTime()}"
        // Four known bytes, compared after the server serves the uploaded picture back.
        val picture = File(context.cacheDir, "cottage.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        val house = house(name).apply { picUrls = listOf(PropertyPicKotlin(picUrl = Uri.fromFile(picture).toString())) }

        assertTrue(house.uploadBasicDetails(context) is RetrofitResult.Success)
        // Pictures go up after the basic details, since they attach to the id those details got.
        assertTrue(house.uploadPicturesToServer(context) is RetrofitResult.Success)

        val found = repository.getHouse(house.id)!!
        assertEquals(name, found.houseName)
        assertEquals(3, found.getBedrooms(context))
        assertEquals("Parking", found.propertyFeatures!![0].name)
        assertEquals("Owner house-owner", found.ownerUsername)
        assertArrayEquals(picture.readBytes(), URL(found.picUrls!![0].picUrl).readBytes())
        // Looking a house id up as a land returns null, not an error.
        assertNull("a house is not a land", repository.getLand(house.id))

        // The lowercased name still finds the house, and it alone.
        val byName = SearchPropertiesUsingSingleStringPagingSource(context, name.lowercase(), api).page()
        assertEquals(listOf(house.id), byName.data.map { it.id })

        // Every filter here matches the uploaded house; each assertion below changes one of them
        // to a value it fails.
        val matching = arrayOf<Pair<Int, Any>>(R.string.property_type_id_code to 2, R.string.house_type to 1,
            R.string.typed_location_code to "lavington", R.string.min_price_code to 20000L,
            R.string.max_price_code to 40000L, R.string.room_selection_mode_code to "Other", R.string.bedrooms to 3)
        assertTrue(house.id in houseSearch(*matching))
        // Three bedrooms, not two.
        assertFalse(house.id in houseSearch(*matching, R.string.bedrooms to 2))
        // A price of 30000 is over a 25000 maximum.
        assertFalse(house.id in houseSearch(*matching, R.string.max_price_code to 25000L))
        assertFalse(house.id in houseSearch(*matching, R.string.house_type to 2))
        assertFalse(house.id in houseSearch(*matching, R.string.typed_location_code to "karen"))
        assertFalse(house.id in houseSearch(*matching, R.string.room_selection_mode_code to "Single"))
    }

    /**
     * No rooms counts as a single room and one room of id 2 counts as a bedsitter; each shows in
     * its own mode only.
     */
    @Test
    fun roomSelectionModesFindSingleRoomsAndBedsitters() = runBlocking {
        signIn("room-owner")
        val single = house("Single room").apply { rooms = listOf() }
        val bedsitter = house("Bedsitter").apply { rooms = listOf(RoomKotlin(id = 2, quantity = 1)) }
        // The upload results are not asserted; a failed upload shows up as a missing id below.
        single.uploadBasicDetails(context)
        bedsitter.uploadBasicDetails(context)

        val singles = houseSearch(R.string.room_selection_mode_code to "Single")
        val bedsitters = houseSearch(R.string.room_selection_mode_code to "BedSitter")
        assertTrue(single.id in singles && bedsitter.id !in singles)
        assertTrue(bedsitter.id in bedsitters && single.id !in bedsitters)
    }

    @Test
    fun uploadedLandIsFoundByIdAndByLandType() = runBlocking {
        signIn("land-owner")
        val land = Land().apply {
            name = "Farm ${System.nanoTime()}"
            propertyTypeId = 1
            // Land type 2 is what the searches below match on.
            landTypeOptionId = 2
            price = 900000
            customLocation = "Kitengela"
            description = "Fenced farm"
            landSize = LandSize(lengthInSquareFeet = 100.0, widthInSquareFeet = 100.0, acresString = "1/4 acre")
        }
        assertTrue(land.uploadBasicDetails(context) is RetrofitResult.Success)

        val found = repository.getLand(land.id)!!
        assertEquals(land.name, found.name)
        assertEquals("1/4 acre", found.landSize!!.acresString)
        assertNull("a land is not a house", repository.getHouse(land.id))

        // Builds the land search Bundle with property type 1 and the location filter, then returns
        // the first page's ids.
        fun landSearch(landType: Int, minLandSize: Double = 0.0) = runBlocking {
            val bundle = Bundle().apply {
                putDouble(context.getString(R.string.min_land_size), minLandSize)
                putInt(context.getString(R.string.property_type_id_code), 1)
                putInt(context.getString(R.string.land_type_id_code), landType)
                putString(context.getString(R.string.typed_location_code), "kitengela")
            }
            SearchLandsPagingSource(context, bundle, api).page().data.map { it.id }
        }
        assertTrue(land.id in landSearch(2))
        assertFalse(land.id in landSearch(1))
        // 100 × 100 is 10,000 square feet, and 10,000 / 43,560 is about 0.23 acres, so a minimum
        // of 0.2 matches and 1.0 does not.
        assertTrue("100 x 100 sqft is about 0.23 acres", land.id in landSearch(2, minLandSize = 0.2))
        assertFalse(land.id in landSearch(2, minLandSize = 1.0))
    }

    /**
     * Uploads a full batch of houses, then walks the home pages by nextKey until it is null, each
     * page through a new paging source.
     */
    @Test
    fun homeListingsPageNewestFirstWithoutRepeats() = runBlocking {
        // pages of the app's own batch size (the start sets it, off the main thread, to Remote Config's default)
        signIn("many-listings")
        repeat(Plan.PaymentConstants.PROPERTIES_LOAD_BATCH_SIZE) { assertTrue(house("Listing $it").uploadBasicDetails(context) is RetrofitResult.Success) }
        val ids = mutableListOf<Int>()
        val sizes = mutableListOf<Int>()
        var page = PropertyPagingSource(context, api).page()
        while (true) {
            ids += page.data.map { it.id }
            sizes += page.data.size
            page = PropertyPagingSource(context, api).page(page.nextKey ?: break)
        }
        // At least three pages, and every page except the last two has exactly the batch size.
        assertTrue(sizes.size >= 3 && sizes.dropLast(2).all { it == Plan.PaymentConstants.PROPERTIES_LOAD_BATCH_SIZE })
        assertEquals("an empty page ends the list", 0, sizes.last())
        // Ids come newest first, strictly descending with no repeats.
        assertEquals(ids.sortedDescending(), ids)
        assertEquals(ids.size, ids.toSet().size)
        // The home list mixes houses and lands and yields nothing else.
        assertTrue(PropertyPagingSource(context, api).page().data.all { it is House || it is Land })
    }

    @Test
    fun authenticatedCallIsRefusedWithoutTokenAndSucceedsAfterRefresh() = runBlocking {
        // Without a token, the authenticated upload is refused with HTTP 401.
        tokens.deleteToken(context)
        val refused = house("No token").uploadBasicDetails(context) as RetrofitResult.Error
        assertEquals(401, (refused.e as HttpException).code())

        signIn("refresh-user")
        val signedIn = tokens.getToken(context)
        // Keeps the real refresh token but spoils the access token, so the upload succeeds only
        // through a refresh, which replaces the refresh token.
        tokens.saveToken(context, AccessToken(signedIn.tokenType, signedIn.expiresIn, "stale", signedIn.refreshToken))
        val house = house("After refresh")
        assertTrue(house.uploadBasicDetails(context) is RetrofitResult.Success)
        assertNotEquals(signedIn.refreshToken, tokens.getToken(context).refreshToken)
        assertEquals("After refresh", repository.getHouse(house.id)!!.houseName)

        // Neither token is valid now, so the refresh is refused and the upload fails with 401.
        tokens.saveToken(context, AccessToken("Bearer", 0, "stale", "unknown"))
        val refusedRefresh = house("Bad refresh").uploadBasicDetails(context) as RetrofitResult.Error
        assertEquals(401, (refusedRefresh.e as HttpException).code())
        // Logout happens asynchronously; this polls up to 50 times, idling and sleeping 20 ms
        // each, about one second in all.
        repeat(50) {
            if (CurrentUser.isLoggedIn(context)) shadowOf(Looper.getMainLooper()).idle().also { Thread.sleep(20) }
        }
        assertFalse("a refused refresh logs out", CurrentUser.isLoggedIn(context))
    }
}
