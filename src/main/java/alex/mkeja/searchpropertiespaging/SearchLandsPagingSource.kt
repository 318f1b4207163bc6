/*
 * Pages land search results from the server for the paging library, using filters read from a
 * Bundle. The Bundle is read once in init, and each filter becomes a string that is empty when its
 * value is zero or missing. Each load wraps those strings, the page key and the batch size into
 * parts for landSearchV2. The lowest id of each returned page is the key for the next page.
 */
package alex.mkeja.searchpropertiespaging

import alex.mkeja.R
import alex.mkeja.property.Property
import alex.mkeja.signup.KotlinRetrofitInterface
import alex.mkeja.subscriptionplans.Plan
import alex.mkeja.utility.Utility
import android.content.Context
import android.os.Bundle
import androidx.paging.PagingSource
import androidx.paging.PagingState
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException

class SearchLandsPagingSource(
    private val context: Context,
    private val bundle: Bundle,
    private val apiService: KotlinRetrofitInterface
) :
    PagingSource<Int, Property>() {

    private var propertyTypeIdString = ""
    private var ownerIdString = ""
    private var minPriceString = ""
    private var maxPriceString = ""
    private var landTypeString = ""
    private var locationIdString = ""
    private var locationLevelString = ""
    private var typedLocationString = ""

    private var minLandSizeString: String = ""
    private var maxLandSizeString: String = ""

    init {
        populateSearchVariables()
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Property> {
        Timber.d("load function called")

        // The first load has no key and sends index 0; each later load sends the lowest id from
        // the page before it.
        val index: Int = params.key ?: 0
        Timber.d("index: $index")

        return try {
            val propertyTypeIdPart = Utility.createPartFromString(propertyTypeIdString)
            val landTypePart = Utility.createPartFromString(landTypeString)
            val typedLocationPart = Utility.createPartFromString(typedLocationString)
            val minPricePart = Utility.createPartFromString(minPriceString)
            val maxPricePart = Utility.createPartFromString(maxPriceString)
            val minLandSizePart = Utility.createPartFromString(minLandSizeString)
            val maxLandSizePart = Utility.createPartFromString(maxLandSizeString)
            val indexPart = Utility.createPartFromString(index.toString())
            // The page size is always PROPERTIES_LOAD_BATCH_SIZE, whatever load size the paging
            // library asks for.
            val sizePart = Utility.createPartFromString(Plan.PaymentConstants.PROPERTIES_LOAD_BATCH_SIZE.toString())


            val response = apiService.landSearchV2(propertyTypeIdPart, landTypePart, typedLocationPart, minPricePart,
                    maxPricePart, minLandSizePart, maxLandSizePart, indexPart, sizePart)

            // For ids 8, 3 and 5 the next key is 3; an empty response gives null, and paging stops
            // there.
            val nextKey = response.map { it.id }.minOrNull()
            Timber.d("next key: $nextKey")
            Timber.d("loading successful: Size: ${response.size}")

            // The previous key is null, so pages are only appended after the first one.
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
        // Missing numeric keys read as 0 (0.0 for the land sizes), and each 0 below turns into an
        // empty filter string.
        val propertyTypeId = bundle.getInt(context.getString(R.string.property_type_id_code))
        val ownerId = bundle.getInt(context.getString(R.string.owner_id_code))
        var minPrice = bundle.getLong(context.getString(R.string.min_price_code))
        var maxPrice = bundle.getLong(context.getString(R.string.max_price_code))
        val landTypeId = bundle.getInt(context.getString(R.string.land_type_id_code))
        var locationId = bundle.getInt(context.getString(R.string.location_id))
        val locationLevel = bundle.getInt(context.getString(R.string.location_strict_level))
        val minLandSize = bundle.getDouble(context.getString(R.string.min_land_size))
        val maxLandSize = bundle.getDouble(context.getString(R.string.max_land_size))

        // A non-positive property type falls back to the string form of the LAND constant, so the
        // request always names a property type.
        if (propertyTypeId > 0) {
            propertyTypeIdString = propertyTypeId.toString()
        }
        else {
            propertyTypeIdString = Property.PropertyType.LAND.toString()
        }

        ownerIdString = (if (ownerId > 0) ownerId else "").toString()


        minPriceString = if (minPrice > 0) minPrice.toString() else ""
        maxPriceString = if (maxPrice > 0) maxPrice.toString() else ""
        // A land type is sent only when it is positive and not NOT_SET.
        landTypeString = if (landTypeId > 0 && landTypeId != Property.LandType.NOT_SET) landTypeId.toString() else ""
        locationIdString = if (locationId <= 0) "" else locationId.toString()
        // A level of 4 is treated the same as an unset level.
        locationLevelString = if (locationLevel == 4 || locationLevel <= 0) "" else locationLevel.toString()

        // Land sizes are Doubles, so 2.5 is sent as "2.5" and 3.0 as "3.0"; zero or a missing key
        // gives "".
        minLandSizeString = if (minLandSize > 0) minLandSize.toString() else ""
        maxLandSizeString = if (maxLandSize > 0) maxLandSize.toString() else ""

        // The typed location defaults to an empty string when the key is absent.
        typedLocationString = bundle.getString(context.getString(R.string.typed_location_code), "")

       Timber.d("PropertyType: %s Owner: %s MinPrice: %s MaxPrice: %s LandType: %s LocationId: %s LocationLevel: %s MinLandSize: %s MaxLandSize: %s",
        propertyTypeIdString, ownerIdString,
        minPriceString, maxPriceString, landTypeString, locationIdString,
        locationLevelString, minLandSizeString, maxLandSizeString)
    }

    /**
     * A key is the lowest id of the page before it, not a position, so a refresh starts again from
     * the first page.
     */
    override fun getRefreshKey(state: PagingState<Int, Property>): Int? = null
}
