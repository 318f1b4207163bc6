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

import android.content.Context
import android.os.Bundle

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

import timber.log.Timber

/**
 * Repository for properties: paged lists and searches, single-item fetches, and authenticated
 * edits. Inserts go to the local database through the DAO and run in this class's own
 * Main-dispatcher scope.
 */
class PropertyRepositoryKotlin(private val context: Context) {
    /**
     * The database, DAO and both API services are lazy, so none is built until a method first
     * needs it.
     */
    private val propertyDatabase: PropertyDatabase by lazy {
        PropertyDatabase.getInstance(context)
    }
    private val propertyDaoKotlin: PropertyDaoKotlin by lazy {
        propertyDatabase.propertyDaoKotlin()
    }
    private val authApiService: KotlinRetrofitInterface by lazy {
        RetrofitBuilder.getAuthKotlinRetrofitInterface(context)
    }
    private val unAuthenticatedApiService: KotlinRetrofitInterface by lazy {
        RetrofitBuilder.getUnAuthenticatedKotlinInterface()
    }
    // using main thread by default
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Replaces the stored houses with this one house and then notifies the listener. The work runs
     * in a coroutine, so this method returns before the insert happens.
     */
    fun insertHouse(house: House, insertPropertyListener: InsertPropertyListener) {
        coroutineScope.launch {
            Timber.d("insert house method called")
            // The clear must come before the insert. In the other order the house just inserted
            // would be deleted too.
            propertyDaoKotlin.deleteAllHouses()
            Timber.d("done deleting all properties")
            propertyDaoKotlin.insertHouse(house)
            Timber.d("house inserted")
            // Reached only after both DAO calls finish. If either one throws, onInsertProperty is
            // never called.
            insertPropertyListener.onInsertProperty()
        }
    }

    /**
     * Same clear-then-insert sequence as insertHouse, applied to lands only. Stored houses are
     * left alone.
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
     * Each Pager builds its PagingSource in a lambda rather than reusing one instance. Paging asks
     * for a fresh source every time the data is invalidated, and a source cannot be reused. The
     * first PagingConfig argument is the page size.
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
     * The query is captured by the factory lambda, so every new source on refresh searches for the
     * same string. A new query needs a new call and a new Flow.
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
     * The same Bundle instance goes to every source this Pager creates. Changes made to it later
     * show up in sources built on refresh.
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
     * Returns null on any failure, network or parsing alike, so callers cannot tell a failure from
     * an absent house. The logged-in user id is sent with the request.
     */
    suspend fun getHouse(propertyId: Int): House? {
        try {
            val loggedInUserId = CurrentUser.getLoggedInUserId(context)
            return unAuthenticatedApiService.getHouseUsingPropertyId(
                propertyId,
                loggedInUserId
            )
        } catch (throwable: Throwable) {
            Timber.d("could not fetch house because: ${throwable.message}")
            throwable.printStackTrace()
            return null
        }
    }

    /**
     * Same contract as getHouse, for lands.
     */
    suspend fun getLand(propertyId: Int): Land? {
        try {
            val loggedInUserId = CurrentUser.getLoggedInUserId(context)
            return unAuthenticatedApiService.getLandUsingPropertyId(
                propertyId,
                loggedInUserId
            )
        } catch (throwable: Throwable) {
            Timber.d("could not fetch land because: ${throwable.message}")
            throwable.printStackTrace()
            return null
        }
    }

    /**
     * Success means only that the call did not throw, because the response is not inspected. The
     * Error carries the throwable but no user-facing message.
     */
    suspend fun book(propertyId: Int): RetrofitResult {
        return try {
            authApiService.book(propertyId)
            Timber.d("book property successful")
            RetrofitResult.Success()
        } catch (throwable: Throwable) {
            Timber.d("Could not book property because: ${throwable.message}")
            throwable.printStackTrace()
            return RetrofitResult.Error(throwable)
        }
    }

    /**
     * Same contract as book: any non-throwing call counts as success.
     */
    suspend fun deleteProperty(propertyId: Int): RetrofitResult {
        return try {
            authApiService.deleteProperty(propertyId)
            Timber.d("delete property request successful")
            RetrofitResult.Success()
        } catch (throwable: Throwable) {
            Timber.d("Could not delete property because: ${throwable.message}")
            throwable.printStackTrace()
            return RetrofitResult.Error(throwable)
        }
    }

    /**
     * Update methods share one contract. Success is returned only when response.response is 0. Any
     * other value becomes an Error carrying the server's message. A thrown failure becomes an
     * Error with the generic localized an_error_occurred string instead.
     */
    suspend fun updatePropertyName(propertyId: Int, name: String?): RetrofitResult {
        try {
            val response = authApiService.updatePropertyName(propertyId, name)
            // 0 is the only success code. Any other value, positive or negative, counts as
            // failure.
            return if (response.response == 0) {
                RetrofitResult.Success()
            } else {
                RetrofitResult.Error(Exception(response.message), response.message)
            }
        } catch (throwable: Throwable) {
            Timber.d("could not update property name because: ${throwable.message}")
            throwable.printStackTrace()
            return RetrofitResult.Error(
                throwable,
                context.getString(R.string.an_error_occurred)
            )
        }
    }

    suspend fun updatePropertyDescription(propertyId: Int, description: String?): RetrofitResult {
        try {
            val response = authApiService.updatePropertyDescription(propertyId, description)
            return if (response.response == 0) {
                RetrofitResult.Success()
            } else {
                RetrofitResult.Error(Exception(response.message), response.message)
            }
        } catch (throwable: Throwable) {
            Timber.d("could not update property description because: ${throwable.message}")
            throwable.printStackTrace()
            return RetrofitResult.Error(
                throwable,
                context.getString(R.string.an_error_occurred)
            )
        }
    }

    suspend fun updatePropertyPrice(propertyId: Int, price: Long): RetrofitResult {
        try {
            val response = authApiService.updatePropertyPrice(propertyId, price)
            return if (response.response == 0) {
                RetrofitResult.Success()
            } else {
                RetrofitResult.Error(Exception(response.message), response.message)
            }
        } catch (throwable: Throwable) {
            Timber.d("could not update property price because: ${throwable.message}")
            throwable.printStackTrace()
            return RetrofitResult.Error(
                throwable,
                context.getString(R.string.an_error_occurred)
            )
        }
    }

    suspend fun updateHouseType(propertyId: Int, houseType: Int): RetrofitResult {
        try {
            val response = authApiService.updateHouseType(propertyId, houseType)
            return if (response.response == 0) {
                RetrofitResult.Success()
            } else {
                RetrofitResult.Error(Exception(response.message), response.message)
            }
        } catch (throwable: Throwable) {
            Timber.d("could not update house type because: ${throwable.message}")
            throwable.printStackTrace()
            return RetrofitResult.Error(
                throwable,
                context.getString(R.string.an_error_occurred)
            )
        }
    }

    suspend fun updateLandType(propertyId: Int, landType: Int): RetrofitResult {
        try {
            val response = authApiService.updateLandType(propertyId, landType)
            return if (response.response == 0) {
                RetrofitResult.Success()
            } else {
                RetrofitResult.Error(Exception(response.message), response.message)
            }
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
     * The nullable length, width and acres values are passed through unchanged, so null values go
     * to the request as they are.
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
     * customLocation may be null and is forwarded as given, together with locationId and
     * locationLevel.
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
     * Uses the same 0-means-success rule as the other update methods.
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
