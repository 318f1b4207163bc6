/*
 * Pages house search results from the server for the paging library, using filters read from a
 * Bundle. The constructor turns the Bundle values into strings once, and missing or zero numbers
 * become empty strings. Each load then wraps those strings, the page key and the batch size into
 * parts for houseSearchV2. The next key is the lowest id of the returned page, so pages chain by
 * id rather than by offset. The filters are read only in init, so changed filters need a new
 * instance of this source.
 */
package alex.mkeja.searchpropertiespaging

import alex.mkeja.R
import alex.mkeja.property.Property
import alex.mkeja.rooms.RoomKotlin
import alex.mkeja.signup.KotlinRetrofitInterface
import alex.mkeja.subscriptionplans.Plan
import alex.mkeja.userpackage.CurrentUser
import alex.mkeja.utility.Utility
import android.content.Context
import android.os.Bundle
import androidx.paging.PagingSource
import androidx.paging.PagingState
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import java.util.Locale

class SearchHousesPagingSource(
    private val context: Context,
    private val bundle: Bundle,
    private val apiService: KotlinRetrofitInterface
) :
    PagingSource<Int, Property>() {

    private var propertyTypeIdString = ""
    private var ownerIdString = ""
    private var minPriceString = ""
    private var maxPriceString = ""
    private var houseTypeString = ""
    private var locationIdString = ""
    private var locationLevelString = ""
    private var typedLocationString = ""
    private var roomSelectionModeString = ""
    private var bedroomsString = ""

    private var roomsString: String = ""
    private var roomArrayList: ArrayList<RoomKotlin>? = null

    private var HouseTypeString: String = ""
    private var minHouseSizeString: String = ""
    private var maxHouseSizeString: String = ""

    init {
        Timber.d("initialized")
        populateSearchVariables()
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Property> {
        Timber.d("load function called")

        // The first load has no key, so the server gets index 0; every later load gets the lowest
        // id of the page before it.
        val index: Int = params.key ?: 0
        Timber.d("index: $index")

        return try {
            val propertyTypeIdPart = Utility.createPartFromString(propertyTypeIdString)
            val houseTypePart = Utility.createPartFromString(houseTypeString)
            val typedLocationPart = Utility.createPartFromString(typedLocationString)
            val minPricePart = Utility.createPartFromString(minPriceString)
            val maxPricePart = Utility.createPartFromString(maxPriceString)
            val roomSelectionModeStringPart = Utility.createPartFromString(roomSelectionModeString)
            val bedroomsStringPart = Utility.createPartFromString(bedroomsString)
            val indexPart = Utility.createPartFromString(index.toString())
            // Each request asks for PROPERTIES_LOAD_BATCH_SIZE rows, whatever load size the paging
            // library puts in params.
            val sizePart = Utility.createPartFromString(Plan.PaymentConstants.PROPERTIES_LOAD_BATCH_SIZE.toString())

            val response = apiService.houseSearchV2(propertyTypeIdPart, houseTypePart ,typedLocationPart, minPricePart, maxPricePart,
              roomSelectionModeStringPart, bedroomsStringPart, indexPart, sizePart)

            // For returned ids 42, 17 and 30 the next key is 17; an empty page gives null, which
            // tells the paging library there is nothing more to load.
            val nextKey = response.map { it.id }.minOrNull()
            Timber.d("next key: $nextKey")
            Timber.d("loading successful: Size: ${response.size}")

            // The previous key is null, so the list only grows forward from its first page.
            LoadResult.Page(response, null, nextKey)
        } catch (ioException: IOException) {
            Timber.d("Could not load properties because: (IOException): " + ioException.message)
            return LoadResult.Error(ioException)
        } catch (httpException: HttpException) {
            Timber.d("Could not load properties because: (HttpException): " + httpException.message)
            return LoadResult.Error(httpException)
        }
    }

    private fun populateSearchVariables() {
        // Bundle.getInt and getLong return 0 for a missing key, so an unset filter arrives here as
        // 0 and becomes an empty string below.
        val propertyTypeId = bundle.getInt(context.getString(R.string.property_type_id_code))
        val ownerId = bundle.getInt(context.getString(R.string.owner_id_code))
        var minPrice = bundle.getLong(context.getString(R.string.min_price_code))
        var maxPrice = bundle.getLong(context.getString(R.string.max_price_code))
        val houseTypeId = bundle.getInt(context.getString(R.string.house_type))
        var locationId = bundle.getInt(context.getString(R.string.location_id))
        val locationLevel = bundle.getInt(context.getString(R.string.location_strict_level))
        typedLocationString = bundle.getString(context.getString(R.string.typed_location_code), "")
        // The room selection mode is lowercased with the device's default locale before it is
        // sent.
        roomSelectionModeString = bundle.getString(context.getString(R.string.room_selection_mode_code), "").lowercase(Locale.getDefault())

        val bedrooms = bundle.getInt(context.getString(R.string.bedrooms), 0)

        // A bedroom count of 0 or less, including a missing key, sends an empty bedrooms filter.
        bedroomsString = if (bedrooms > 0) bedrooms.toString()
        else ""

        // A missing or non-positive property type falls back to the string form of the HOUSE
        // constant, so the request always carries a property type.
        if (propertyTypeId > 0) {
            propertyTypeIdString = propertyTypeId.toString()
        }
        else {
            propertyTypeIdString = Property.PropertyType.HOUSE.toString()
        }

        // An owner id of 12 gives "12", and 0 gives "".
        ownerIdString = (if (ownerId > 0) ownerId else "").toString()
        minPriceString = if (minPrice > 0) minPrice.toString() else ""
        maxPriceString = if (maxPrice > 0) maxPrice.toString() else ""

        // A house type is sent only when it is positive and not NOT_SET; otherwise the filter goes
        // out empty.
        houseTypeString = if (houseTypeId > 0 && houseTypeId != Property.HouseType.NOT_SET) houseTypeId.toString() else ""
        locationIdString = if (locationId <= 0) "" else locationId.toString()
        // A level of 4 is handled like an unset or non-positive level and gives an empty string.
        locationLevelString = if (locationLevel == 4 || locationLevel <= 0) "" else locationLevel.toString()
        roomsString = bundle.getString(context.getString(R.string.rooms), "");



        Timber.d("Property Type: %s\n Owner Id: %s\n Min Price: %s\n MaxPrice: %s\n HouseTypes: %s\n LocationId: %s\n LocationLevel: %s\n Rooms: %s\nUser id: %s\n",
            propertyTypeIdString, ownerIdString, minPriceString,
            maxPriceString, houseTypeString, locationIdString, locationLevelString, roomsString,
            CurrentUser.getLoggedInUserId(context).toString())
    }

    /**
     * A key is the lowest id of the page before it, not a position, so a refresh starts again from
     * the first page.
     */
    override fun getRefreshKey(state: PagingState<Int, Property>): Int? = null
}
