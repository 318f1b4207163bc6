/*
 * Holds the home screen's state: paged property lists from the repository, each cached in the view
 * model's scope, and one-shot LiveData events for opening property details, showing the filter
 * sheet, and running house or land searches. The filter sheet calls back into onHouseSearch or
 * onLandSearch, which pack the criteria into a Bundle and post it. Observers then pass that Bundle
 * to searchHouses or searchLands and call the matching reset method so the event is not replayed.
 */
package alex.mkeja.bottomnavmenu

import alex.mkeja.R
import alex.mkeja.property.Property
import alex.mkeja.propertyfilterbottomsheet.PropertyFilterKotlinBottomSheet
import alex.mkeja.propertypaging.PropertyRepositoryKotlin
import alex.mkeja.rooms.RoomKotlin

import android.app.Application
import android.os.Bundle

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import kotlinx.coroutines.flow.Flow

import timber.log.Timber

class HomeViewModel(val application: Application): ViewModel() {

    private val _navigateToPropertyDetailsLiveData = MutableLiveData<Property>()
    val navigateToPropertyDetailsLiveData: LiveData<Property>
        get() = _navigateToPropertyDetailsLiveData

    private val _showPropertyFilterBottomSheetLiveData = MutableLiveData<Boolean>()
    val showPropertyFilterBottomSheetLiveData: LiveData<Boolean>
        get() = _showPropertyFilterBottomSheetLiveData

    /**
     * Built on first use, so the repository is only created once a paging method is called.
     */
    private val propertyRepository by lazy { PropertyRepositoryKotlin(application) }

    /**
     * Lazy, so the sheet is built on its first show and that one instance is reused after. By then
     * onHouseSearch and onLandSearch, declared below, are initialized; an eager initializer here
     * would see them still null.
     */
    private val propertyFilterKotlinBottomSheet: PropertyFilterKotlinBottomSheet by lazy {
        PropertyFilterKotlinBottomSheet.newInstance(onHouseSearch, onLandSearch)
    }

    /**
     * Packs house criteria into a Bundle keyed by string resources. propertyTypeId and houseTypeId
     * must be non-null because !! throws, while null prices and bedrooms are stored as 0, so a
     * null maxPrice becomes 0L.
     */
    private val onHouseSearch = { propertyTypeId: Int?, houseTypeId: Int?, locationQuery: String?, minPrice: Long?, maxPrice: Long?, roomSelectionMode: RoomKotlin.RoomSelectionMode?, bedrooms: Int? ->
        val bundle = Bundle()
        bundle.apply {
            putInt(application.getString(R.string.property_type_id_code), propertyTypeId!!)
            putString(application.getString(R.string.typed_location_code), locationQuery)
            putLong(application.getString(R.string.min_price_code), minPrice ?: 0L)
            putLong(application.getString(R.string.max_price_code), maxPrice ?: 0L)
            // Stores the enum constant's name, or a null string when no mode was chosen.
            putString(application.getString(R.string.room_selection_mode_code), roomSelectionMode?.name)
            putInt(application.getString(R.string.house_type), houseTypeId!!)
            putInt(application.getString(R.string.bedrooms), bedrooms ?: 0)
        }
        _searchHousesLiveData.value = bundle
        Timber.d("$propertyTypeId $houseTypeId $locationQuery $minPrice, ${maxPrice} ${roomSelectionMode?.name} $bedrooms")
    }

    /**
     * Same packing for land searches, without room or bedroom keys; landTypeId, like
     * propertyTypeId, must be non-null.
     */
    private val onLandSearch = { propertyTypeId: Int?, landTypeId: Int?, locationQuery: String?, minPrice: Long?, maxPrice: Long? ->
        val bundle = Bundle()
        bundle.apply {
            putInt(application.getString(R.string.property_type_id_code), propertyTypeId!!)
            putString(application.getString(R.string.typed_location_code), locationQuery)
            putLong(application.getString(R.string.min_price_code), minPrice ?: 0L)
            putLong(application.getString(R.string.max_price_code), maxPrice ?: 0L)
            putInt(application.getString(R.string.land_type_id_code), landTypeId!!)
        }
        _searchLandsLiveData.value = bundle
    }

    private val _searchHousesLiveData = MutableLiveData<Bundle>()
    val searchHousesLiveData: LiveData<Bundle>
        get() = _searchHousesLiveData

    private val _searchLandsLiveData = MutableLiveData<Bundle>()
    val searchLandsLiveData: LiveData<Bundle>
        get() = _searchLandsLiveData

    /**
     * Setting null marks the search event as handled, so observers must ignore null values;
     * otherwise a re-attached observer would run the last search again.
     */
    fun resetSearchHousesLiveData() {
        _searchHousesLiveData.value = null
    }

    fun resetSearchLandsLiveData() {
        _searchLandsLiveData.value = null
    }

    var bundle = Bundle()

    /**
     * cachedIn keeps loaded pages in viewModelScope so they survive configuration changes; each
     * call builds a separate flow with its own cache.
     */
    fun getAllProperties(): Flow<PagingData<Property>> {
        return propertyRepository.getAllProperties().cachedIn(viewModelScope)
    }

    fun searchPropertiesUsingSingleString(query: String): Flow<PagingData<Property>> {
        return propertyRepository.searchPropertiesUsingSingleString(query).cachedIn(viewModelScope)
    }

    /**
     * Takes the Bundle posted by onHouseSearch.
     */
    fun searchHouses(bundle: Bundle): Flow<PagingData<Property>> {
        Timber.d("search houses")
        return propertyRepository.searchHouses(bundle).cachedIn(viewModelScope)
    }

    fun searchLands(bundle: Bundle): Flow<PagingData<Property>> {
        Timber.d("search lands")
        return propertyRepository.searchLands(bundle).cachedIn(viewModelScope)
    }

    /**
     * Pairs with resetNavigateToPropertyDetails: the observer navigates on a non-null Property,
     * then resets to null so coming back to the screen does not navigate again.
     */
    fun navigateToPropertyDetails(property: Property) {
        _navigateToPropertyDetailsLiveData.value = property
    }

    fun resetNavigateToPropertyDetails() {
        _navigateToPropertyDetailsLiveData.value = null
    }

    /**
     * Emits true to ask the UI to show the sheet; the UI sets it back to null after handling it.
     */
    fun showPropertyFilterBottomSheet() {
        _showPropertyFilterBottomSheetLiveData.value = true
    }

    fun resetShowPropertyFilterBottomSheet() {
        _showPropertyFilterBottomSheetLiveData.value = null
    }

    /**
     * Needs the hosting fragment's FragmentManager; the sheet's tag comes from a string resource.
     */
    fun showPropertyFilterKotlinBottomSheet(childFragmentManager: FragmentManager) {
        propertyFilterKotlinBottomSheet.show(childFragmentManager, application.getString(R.string.property_filter))
    }
}
