/*
 * Gives the app one place to reach property data. It streams paged property lists and search
 * results from the server, fetches single houses and lands, sends bookings, deletions and
 * single-field edits, and keeps the local Room copy of a house or land. Each paged method builds a
 * Pager whose factory wraps the unauthenticated API client in a new paging source. Book, delete
 * and edit methods go through the other client and turn each outcome into a RetrofitResult. The
 * top-level extensions upload a house's or land's fields and then its pictures; the picture upload
 * sends this.id, which uploadBasicDetails replaces with the server's id, so pictures carry the
 * server id only after the details upload has run. Coroutine cancellation is rethrown everywhere
 * instead of becoming an error result.
 */
package alex.mkeja.propertypaging

import alex.mkeja.R
import alex.mkeja.property.House
import alex.mkeja.property.Land
import alex.mkeja.property.Property
import alex.mkeja.realtorBottomMenu.RealtorPropertiesPagingSource
import alex.mkeja.retrofit.RetrofitBuilder
import alex.mkeja.retrofit.RetrofitResult
import alex.mkeja.roomdatabases.PropertyDatabase
import alex.mkeja.searchpropertiespaging.SearchHousesPagingSource
import alex.mkeja.searchpropertiespaging.SearchLandsPagingSource
import alex.mkeja.searchpropertiespaging.SearchPropertiesUsingSingleStringPagingSource
import alex.mkeja.signup.KotlinRetrofitInterface
import alex.mkeja.subscriptionplans.Plan
import alex.mkeja.userpackage.CurrentUser
import alex.mkeja.file.FileUtils
import alex.mkeja.userpackage.UserRepository
import alex.mkeja.utility.Utility

import android.content.Context
import android.os.Bundle
import android.net.Uri
import java.io.File
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

import timber.log.Timber

/**
 * Keeps the context to build the database and API clients on first use and to read localized error
 * strings.
 */
class PropertyRepositoryKotlin(private val context: Context) {
    /**
     * Room instance from getInstance, resolved on first DAO access so constructing the repository
     * does no database work.
     */
    private val propertyDatabase: PropertyDatabase by lazy {
        PropertyDatabase.getInstance(context)
    }
    /**
     * Used in this class only by insertHouse and insertLand.
     */
    private val propertyDaoKotlin: PropertyDaoKotlin by lazy {
        propertyDatabase.propertyDaoKotlin()
    }
    /**
     * Client built with the context, used by book, deleteProperty and every update method.
     */
    private val authApiService: KotlinRetrofitInterface by lazy {
        RetrofitBuilder.getAuthKotlinRetrofitInterface(context)
    }
    /**
     * Client built without the context, used by all paging sources and by getHouse and getLand.
     */
    private val unAuthenticatedApiService: KotlinRetrofitInterface by lazy {
        RetrofitBuilder.getUnAuthenticatedKotlinInterface()
    }
    // using main thread by default
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Launched on the main-dispatcher scope, it clears every stored house and then stores this
     * one, so only this house remains afterwards. The listener fires only after both DAO calls
     * return, and is not called if either throws.
     */
    fun insertHouse(house: House, insertPropertyListener: InsertPropertyListener) {
        coroutineScope.launch {
            Timber.d("insert house method called")
            // Deleting before inserting means a second call replaces the first house rather than
            // adding to it.
            propertyDaoKotlin.deleteAllHouses()
            Timber.d("done deleting all properties")
            propertyDaoKotlin.insertHouse(house)
            Timber.d("house inserted")
            insertPropertyListener.onInsertProperty()
        }
    }

    /**
     * Same delete-then-insert sequence as insertHouse, run against the land table only; stored
     * houses are left untouched.
     */
    fun insertLand(land: Land, insertPropertyListener: InsertPropertyListener) {
        coroutineScope.launch {
            Timber.d("insert land method called")
            propertyDaoKotlin.deleteAllLands()
            Timber.d("done deleting all properties")
            propertyDaoKotlin.insertLand(land)
            Timber.d("land inserted")
            insertPropertyListener.onInsertProperty()
        }
    }

    /**
     * Returns a cold Flow, so nothing loads until it is collected. The factory lambda builds a new
     * source each time the Paging library invalidates, as that library requires. The page size
     * comes from PROPERTIES_LOAD_BATCH_SIZE.
     */
    fun getAllProperties(): Flow<PagingData<Property>> {
        return Pager(
            // Configure how data is loaded by passing additional properties to
            // PagingConfig, such as prefetchDistance.
            config = PagingConfig(Plan.PaymentConstants.PROPERTIES_LOAD_BATCH_SIZE),
            pagingSourceFactory = {
                PropertyPagingSource(context, unAuthenticatedApiService)
            }
        ).flow
    }

    /**
     * Same pager setup as getAllProperties, backed by RealtorPropertiesPagingSource; it passes no
     * user id itself, only the context and client.
     */
    fun getRealtorProperties(): Flow<PagingData<Property>> {
        return Pager(
            // Configure how data is loaded by passing additional properties to
            // PagingConfig, such as prefetchDistance.
            config = PagingConfig(Plan.PaymentConstants.PROPERTIES_LOAD_BATCH_SIZE),
            pagingSourceFactory = {
                RealtorPropertiesPagingSource(context, unAuthenticatedApiService)
            }
        ).flow
    }

    /**
     * The factory captures the query, so each source rebuilt after an invalidation repeats the
     * same query; a different query needs a new call and a new Flow.
     */
    fun searchPropertiesUsingSingleString(query: String): Flow<PagingData<Property>> {
        return Pager(
            // Configure how data is loaded by passing additional properties to
            // PagingConfig, such as prefetchDistance.
            config = PagingConfig(Plan.PaymentConstants.PROPERTIES_LOAD_BATCH_SIZE),
            pagingSourceFactory = {
                SearchPropertiesUsingSingleStringPagingSource(
                    context,
                    query,
                    unAuthenticatedApiService
                )
            }
        ).flow
    }

    /**
     * Every source this factory builds receives the same bundle instance, so the search criteria
     * stay those held by that bundle for the life of this Flow.
     */
    fun searchHouses(bundle: Bundle): Flow<PagingData<Property>> {
        Timber.d("search houses")
        return Pager(
            // Configure how data is loaded by passing additional properties to
            // PagingConfig, such as prefetchDistance.
            config = PagingConfig(Plan.PaymentConstants.PROPERTIES_LOAD_BATCH_SIZE),
            pagingSourceFactory = {
                SearchHousesPagingSource(context, bundle, unAuthenticatedApiService)
            }
        ).flow
    }

    /**
     * Land counterpart of searchHouses, with the same bundle handling.
     */
    fun searchLands(bundle: Bundle): Flow<PagingData<Property>> {
        Timber.d("search lands")
        return Pager(
            // Configure how data is loaded by passing additional properties to
            // PagingConfig, such as prefetchDistance.
            config = PagingConfig(Plan.PaymentConstants.PROPERTIES_LOAD_BATCH_SIZE),
            pagingSourceFactory = {
                SearchLandsPagingSource(context, bundle, unAuthenticatedApiService)
            }
        ).flow
    }

    /**
     * Reads the logged-in user id first and sends it with the property id through the
     * unauthenticated client. Any failure other than cancellation, including one while reading the
     * user id, is logged and returns null, so null covers every kind of failure.
     */
    suspend fun getHouse(propertyId: Int): House? {
        try {
            val loggedInUserId = CurrentUser.getLoggedInUserId(context)
            return unAuthenticatedApiService.getHouseUsingPropertyId(
                propertyId,
                loggedInUserId
            )
        } catch (e: CancellationException) {
            // Rethrowing lets a cancelled coroutine stop instead of returning null as if the fetch
            // had failed. This catch must stay above the Throwable one, which would otherwise
            // swallow it.
            throw e
        } catch (throwable: Throwable) {
            Timber.d("could not fetch house because: ${throwable.message}")
            throwable.printStackTrace()
            return null
        }
    }

    /**
     * Mirror of getHouse for lands; it returns null on any failure other than cancellation.
     */
    suspend fun getLand(propertyId: Int): Land? {
        try {
            val loggedInUserId = CurrentUser.getLoggedInUserId(context)
            return unAuthenticatedApiService.getLandUsingPropertyId(
                propertyId,
                loggedInUserId
            )
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            Timber.d("could not fetch land because: ${throwable.message}")
            throwable.printStackTrace()
            return null
        }
    }

    /**
     * The reply body is ignored: reaching the next line without an exception is what counts as
     * success.
     */
    suspend fun book(propertyId: Int): RetrofitResult {
        return try {
            authApiService.book(propertyId)
            Timber.d("book property successful")
            RetrofitResult.Success()
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            Timber.d("Could not book property because: ${throwable.message}")
            throwable.printStackTrace()
            return RetrofitResult.Error(throwable)
        }
    }

    /**
     * As with book, success means only that the call did not throw; the server's reply content is
     * not checked.
     */
    suspend fun deleteProperty(propertyId: Int): RetrofitResult {
        return try {
            authApiService.deleteProperty(propertyId)
            Timber.d("delete property request successful")
            RetrofitResult.Success()
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            Timber.d("Could not delete property because: ${throwable.message}")
            throwable.printStackTrace()
            return RetrofitResult.Error(throwable)
        }
    }

    /**
     * Failures are reported in two ways. A reply whose response code is not 0 becomes an Error
     * carrying the server's own message, while an exception becomes an Error with the localized
     * generic text. For example, a reply with code 1 and message "x" yields Error(Exception("x"),
     * "x").
     */
    suspend fun updatePropertyName(propertyId: Int, name: String?): RetrofitResult {
        try {
            val response = authApiService.updatePropertyName(propertyId, name)
            // Zero is the only code treated as success; any other value, negative ones included,
            // is an error.
            return if (response.response == 0) {
                RetrofitResult.Success()
            } else {
                RetrofitResult.Error(Exception(response.message), response.message)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            Timber.d("could not update property name because: ${throwable.message}")
            throwable.printStackTrace()
            return RetrofitResult.Error(
                throwable,
                context.getString(R.string.an_error_occurred)
            )
        }
    }

    /**
     * Same code-0 rule and error mapping as updatePropertyName, applied to the description.
     */
    suspend fun updatePropertyDescription(propertyId: Int, description: String?): RetrofitResult {
        try {
            val response = authApiService.updatePropertyDescription(propertyId, description)
            return if (response.response == 0) {
                RetrofitResult.Success()
            } else {
                RetrofitResult.Error(Exception(response.message), response.message)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            Timber.d("could not update property description because: ${throwable.message}")
            throwable.printStackTrace()
            return RetrofitResult.Error(
                throwable,
                context.getString(R.string.an_error_occurred)
            )
        }
    }

    /**
     * Same pattern as updatePropertyName; the price is sent as the Long it is given.
     */
    suspend fun updatePropertyPrice(propertyId: Int, price: Long): RetrofitResult {
        try {
            val response = authApiService.updatePropertyPrice(propertyId, price)
            return if (response.response == 0) {
                RetrofitResult.Success()
            } else {
                RetrofitResult.Error(Exception(response.message), response.message)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            Timber.d("could not update property price because: ${throwable.message}")
            throwable.printStackTrace()
            return RetrofitResult.Error(
                throwable,
                context.getString(R.string.an_error_occurred)
            )
        }
    }

    /**
     * Same pattern; houseType is sent as the raw Int.
     */
    suspend fun updateHouseType(propertyId: Int, houseType: Int): RetrofitResult {
        try {
            val response = authApiService.updateHouseType(propertyId, houseType)
            return if (response.response == 0) {
                RetrofitResult.Success()
            } else {
                RetrofitResult.Error(Exception(response.message), response.message)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            Timber.d("could not update house type because: ${throwable.message}")
            throwable.printStackTrace()
            return RetrofitResult.Error(
                throwable,
                context.getString(R.string.an_error_occurred)
            )
        }
    }

    /**
     * Same pattern, applied to the land type.
     */
    suspend fun updateLandType(propertyId: Int, landType: Int): RetrofitResult {
        try {
            val response = authApiService.updateLandType(propertyId, landType)
            return if (response.response == 0) {
                RetrofitResult.Success()
            } else {
                RetrofitResult.Error(Exception(response.message), response.message)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            Timber.d("could not update land type because: ${throwable.message}")
            throwable.printStackTrace()
            return RetrofitResult.Error(
                throwable,
                context.getString(R.string.an_error_occurred)
            )
        }
    }

    /**
     * Any of the three size inputs may be null and is passed through unchanged. The same code-0
     * rule and error mapping apply.
     */
    suspend fun updateLandSize(
        propertyId: Int,
        lengthInSquareFeet: Double?,
        widthInSquareFeet: Double?,
        acresString: String?
    ): RetrofitResult {
        try {
            val response = authApiService.updateLandSize(
                propertyId,
                lengthInSquareFeet,
                widthInSquareFeet,
                acresString
            )
            return if (response.response == 0) {
                RetrofitResult.Success()
            } else {
                RetrofitResult.Error(Exception(response.message), response.message)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            Timber.d("could not update land size because: ${throwable.message}")
            throwable.printStackTrace()
            return RetrofitResult.Error(
                throwable,
                context.getString(R.string.an_error_occurred)
            )
        }
    }

    /**
     * Sends the location id, its level and an optional free-text location together in one request,
     * with the same code-0 rule and error mapping.
     */
    suspend fun updateLocation(
        propertyId: Int,
        locationId: Int,
        locationLevel: Int,
        customLocation: String?
    ): RetrofitResult {
        try {
            val response = authApiService.updateLocation(
                propertyId,
                locationId,
                locationLevel,
                customLocation
            )
            return if (response.response == 0) {
                RetrofitResult.Success()
            } else {
                RetrofitResult.Error(Exception(response.message), response.message)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            Timber.d("could not update location because: ${throwable.message}")
            throwable.printStackTrace()
            return RetrofitResult.Error(
                throwable,
                context.getString(R.string.an_error_occurred)
            )
        }
    }

    /**
     * Same pattern for latitude and longitude; its failure log uses the same text as
     * updateLocation.
     */
    suspend fun updateCoordinates(
        propertyId: Int,
        latitude: Double,
        longitude: Double
    ): RetrofitResult {
        try {
            val response = authApiService.updateCoordinates(propertyId, latitude, longitude)
            return if (response.response == 0) {
                RetrofitResult.Success()
            } else {
                RetrofitResult.Error(Exception(response.message), response.message)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            Timber.d("could not update location because: ${throwable.message}")
            throwable.printStackTrace()
            return RetrofitResult.Error(
                throwable,
                context.getString(R.string.an_error_occurred)
            )
        }
    }
}

/**
 * Flattens the house into string multipart parts, posts them in one request, then adopts the
 * server's returned id both in Room and on this object. Missing values get defaults first: nulls
 * become empty strings, -1.0 coordinates become "0", a location level of 0 or below becomes "0"
 * and a house type of -1 becomes "4". Any exception other than cancellation returns Error, and no
 * id is changed in that case.
 */
suspend fun House.uploadBasicDetails(context: Context): UserRepository.RetrofitResult {
    return try {
        val price = this.price.toString()
        val maxPrice = this.maxPrice.toString()
        val minPrice = this.minPrice.toString()
        val propertyTypeId = this.propertyTypeId.toString()
        // Only the exact value -1 is replaced; other values, 0 included, are sent as they are, so
        // houseTypeId 2 sends "2".
        var houseTypeId =
            if (this.houseTypeId == -1) "4" else this.houseTypeId.toString() //in case they forget to input the correct house type
        val description = this.description
        val locationId = if (this.locationId == -1) "-1" else this.locationId.toString()
        // Example: level -3 sends "0", level 2 sends "2".
        val locationLevel = if (this.locationLevel <= 0) "0" else this.locationLevel.toString()
        val customLocation = this.customLocation ?: ""
        // Only exactly -1.0 maps to "0"; a stored 0.0 is printed as "0.0".
        val longitude = if (this.longitude == -1.0) "0" else this.longitude.toString()
        val latitude = if (this.latitude == -1.0) "0" else this.latitude.toString()
        // landSize may be null; a missing size or a missing dimension is sent as an empty part
        // rather than a number.
        val lengthInSquareFeet = this.landSize?.lengthInSquareFeet?.toString() ?: ""
        val widthInSquareFeet = this.landSize?.widthInSquareFeet?.toString() ?: ""
        val acres = this.landSize?.acresString ?: ""
        // isListValid guards the !! below; the list is copied into the ArrayList that the Utility
        // formatter takes.
        val propertyFeatures =
            if (Utility.isListValid(this.propertyFeatures)) Utility.getPropertyFeaturesArraysAsString(
                ArrayList(this.propertyFeatures!!)) else ""
        val rooms = if (Utility.isListValid(this.rooms)) Utility.getRoomsUploadArrayAsString(
            ArrayList(this.rooms)) else ""
        var houseName = this.name ?: ""
        // For the requested-house property type the stored name is dropped, and the localized
        // requested_house text is sent in its place.
        if (this.propertyTypeId == Property.PropertyType.REQUESTED_HOUSE) {
            houseName = context.getString(R.string.requested_house)
        }
        val videoUrl = this.videoUrl ?: ""
        //number of pictures the property is expected to have
        val actualNumberOfPics =
            if (!Utility.isListValid(this.picUrls)) "0" else this.picUrls!!.size.toString()
        // Clients and the DAO come from their builders on each call, because this extension has no
        // repository fields to hold them.
        val server = RetrofitBuilder.getAuthKotlinRetrofitInterface(context)
        val propertyDao = PropertyDatabase.getInstance(context).propertyDaoKotlin()
        // The arguments are positional, so their order must match the parameters of
        // uploadHouseDetails. minPrice comes before maxPrice here, while the land upload sends
        // maxPrice first.
        val basicDetails = server.uploadHouseDetails(
            Utility.createPartFromString(houseName),
            Utility.createPartFromString(price),
            Utility.createPartFromString(minPrice),
            Utility.createPartFromString(maxPrice),
            Utility.createPartFromString(locationId),
            Utility.createPartFromString(locationLevel),
            Utility.createPartFromString(customLocation),
            Utility.createPartFromString(longitude),
            Utility.createPartFromString(latitude),
            Utility.createPartFromString(lengthInSquareFeet),
            Utility.createPartFromString(widthInSquareFeet),
            Utility.createPartFromString(acres),
            Utility.createPartFromString(description),
            Utility.createPartFromString(houseTypeId),
            Utility.createPartFromString(propertyTypeId),
            Utility.createPartFromString(propertyFeatures),
            Utility.createPartFromString(rooms),
            Utility.createPartFromString(videoUrl),
            Utility.createPartFromString(actualNumberOfPics)
        )
        // The reply's response field is taken as the property's new server id.
        val uploadedId = basicDetails.response
        // This must run before the assignment below, since it finds the Room row by the old local
        // id still held in this.id.
        propertyDao.updateHouseId(this.id, uploadedId)
        this.id = uploadedId //Change the id in the house
        Timber.d("done uploading house details. Server Response code: ${basicDetails.response} Message: ${basicDetails.message}")
        UserRepository.RetrofitResult.Success()
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        Timber.d("could not upload house because: ${t.message}")
        t.printStackTrace()
        UserRepository.RetrofitResult.Error(t)
    }
}

/**
 * Uploads each picture in its own request, one after another in list order. Each request carries
 * this.id both as the form-data file name and as a separate part. It returns Error only when
 * picUrls is null; an empty list, skipped entries and failed uploads all end in Success.
 */
suspend fun Property.uploadPicturesToServer(context: Context): UserRepository.RetrofitResult {
    return if (this.picUrls == null) {
        UserRepository.RetrofitResult.Error(NullPointerException("Pic urls are null"))
    } else {
        // The index is used only in the log line; each upload suspends until its reply arrives
        // before the next one starts.
        this.picUrls!!.map { it.picUrl }.forEachIndexed { index, picUri ->
            //built-in resource images are not uploaded
            if (picUri != null && picUri != "res:/2131689480" && picUri != "res:/2131231011") {
                try {
                    val fileUri = Uri.parse(picUri)
                    // If FileUtils cannot resolve the URI, the raw string is used as a file path.
                    // The file is not checked for existence here; a failure later in the upload
                    // lands in the catch below.
                    val file = FileUtils.getFile(context, fileUri) ?: File(picUri)
                    file?.let {
                        val reqFile = it.asRequestBody("image/*".toMediaTypeOrNull())
                        // The form field name comes from the image_code string resource, and the
                        // file-name slot carries the property id.
                        val body = MultipartBody.Part.createFormData(context.getString(R.string.image_code),
                            this.id.toString(),
                            reqFile /*Don't bother with the name of the image*/)
                        val server = RetrofitBuilder.getAuthKotlinRetrofitInterface(context)
                        val pictureResponse = server.uploadPictureToProperty(Utility.createPartFromString(
                            this.id.toString()), body)
                        Timber.d("pic $index uploaded: ${pictureResponse.message}")
                    }

                } catch (e: CancellationException) {
                    throw e
                } catch (ex: Exception) {
                    // Only Exception is caught here, so an Error escapes the loop and the
                    // function. A failed picture is logged, and the loop moves on to the next one.
                    Timber.d("could not upload property pic because: ${ex.message}")
                    ex.printStackTrace()
                }
            }
        }
        // Logged once the loop ends, whether or not each picture succeeded.
        Timber.d("last picture uploaded")
        UserRepository.RetrofitResult.Success()
    }
}


/**
 * Land counterpart of House.uploadBasicDetails, with the same string flattening, one multipart
 * request, and the returned id written to Room and to this object. The defaults differ: a land
 * type of 0 or below becomes "4", and longitude and latitude are sent as printed, with no -1.0
 * substitution.
 */
suspend fun Land.uploadBasicDetails(context: Context): UserRepository.RetrofitResult {
    return try {
        val locationLevelString = if (this.locationLevel <= 0) "0" else this.locationLevel.toString()
        val locationIdString = if (this.locationId == -1) "-1" else this.locationId.toString()
        val minPriceString = this.minPrice.toString()
        val maxPriceString = this.maxPrice.toString()
        // Example: landTypeOptionId 0 or -1 sends "4" and 3 sends "3"; unlike the house rule, 0 is
        // also replaced.
        val landTypeOptionIdString = if (this.landTypeOptionId <= 0) "4" else this.landTypeOptionId.toString()
        val priceString = this.price.toString()
        val lengthInSquareFeetString = this.landSize?.lengthInSquareFeet?.toString() ?: ""
        val widthInSquareFeetString = this.landSize?.widthInSquareFeet?.toString() ?: ""
        val acresString = this.landSize?.acresString ?: ""
        val propertyFeaturesString =
            if (Utility.isListValid(this.propertyFeatures)) Utility.getPropertyFeaturesArraysAsString(
                ArrayList(this.propertyFeatures!!)) else ""
        // Sent unchanged, so -1.0 reaches the server as "-1.0", unlike in the house upload.
        val longitudeString = this.longitude.toString()
        val latitudeString = this.latitude.toString()
        val propertyTypeIdString = this.propertyTypeId.toString()
        val videoUrlString = this.videoUrl ?: ""
        val landNameString = this.name ?: ""
        val customLocationString = this.customLocation ?: ""

        //DAO
        val dao = PropertyDatabase.getInstance(context).propertyDaoKotlin()
        //Api interface
        val retrofitInterface = RetrofitBuilder.getAuthKotlinRetrofitInterface(context)

        // The arguments are positional; maxPrice comes before minPrice here, so the order must
        // follow the parameters of uploadLandDetails. The description is passed as it is, with no
        // empty-string default.
        val reply = retrofitInterface
            .uploadLandDetails(
                Utility.createPartFromString(landNameString),
                Utility.createPartFromString(priceString),
                Utility.createPartFromString(maxPriceString),
                Utility.createPartFromString(minPriceString),
                Utility.createPartFromString(lengthInSquareFeetString),
                Utility.createPartFromString(widthInSquareFeetString),
                Utility.createPartFromString(acresString),
                Utility.createPartFromString(propertyTypeIdString),
                Utility.createPartFromString(locationIdString),
                Utility.createPartFromString(locationLevelString),
                Utility.createPartFromString(customLocationString),
                Utility.createPartFromString(longitudeString),
                Utility.createPartFromString(latitudeString),
                Utility.createPartFromString(this.description),
                Utility.createPartFromString(landTypeOptionIdString),
                Utility.createPartFromString(propertyFeaturesString),
                Utility.createPartFromString(videoUrlString)
            )
        val uploadedId = reply.response
        // Same ordering need as the house upload: the Room row is found by the old id before
        // this.id takes the server's value.
        dao.updateLandId(this.id, uploadedId)
        this.id = uploadedId   //Update the id to be ready for use by the next code
        //posting the basic Land details to da server is complete
        Timber.d("Done uploading land details. Id: ${reply.response}, Message: ${reply.message}")
        UserRepository.RetrofitResult.Success()
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        Timber.d("could not upload land details because: ${t.message}")
        t.printStackTrace()
        UserRepository.RetrofitResult.Error(t)
    }
}


/*returns an empty string unless the number is positive*/
fun <T : Number> T.propertyEditString(): String = when {
    // These checks run on the runtime type, so any other Number, such as Short, Byte or
    // BigDecimal, falls through to the empty string. Examples: 7 gives "7", 0L gives "", 2.5f
    // gives "2.5" and -1.0 gives "".
    this is Int && this > 0 -> this.toString()
    this is Long && this > 0L -> this.toString()
    this is Double && this > 0.0 -> this.toString()
    this is Float && this > 0.0F -> this.toString()
    else -> ""
}

/**
 * Only zero is blanked. Both 0.0 and -0.0 give "", because equality on a Double treats them alike,
 * while -1.0 gives "-1.0" and 36.8 gives "36.8".
 */
fun Double.coordinateEditString(): String = when {
    this == 0.0 -> ""
    else -> this.toString()
}
