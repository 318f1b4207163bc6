/*
 * Holds the choices made in a property filter bottom sheet and checks whether they are valid. The
 * property, house and land types and the room selection mode are private mutable LiveData, changed
 * only through the select and mode methods and exposed as read-only LiveData. The boolean LiveData
 * below are mapped from these, so observers update whenever a select method runs. Location, prices
 * and bedrooms are plain fields, and validate() reads the two prices to publish its result.
 */
package alex.mkeja.propertyfilterbottomsheet

import alex.mkeja.property.Property
import alex.mkeja.rooms.RoomKotlin
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import timber.log.Timber

class PropertyFilterBottomSheetViewModel : ViewModel() {

    // Property Type "LAND" (1) OR  "HOUSE" (2)
    private val _propertyTypeLiveData = MutableLiveData(Property.PropertyType.HOUSE)
    fun getPropertyTypeLiveData(): LiveData<Int> = _propertyTypeLiveData

    // House type  for rent (1) OR for sale (2)
    private val _houseTypeLiveData = MutableLiveData(Property.HouseType.RENTAL)
    fun getHouseTypeLiveData(): LiveData<Int> = _houseTypeLiveData

    // Land Type "PLOT" (1) OR  "FARM" (2)
    private val _landTypeLiveData = MutableLiveData(Property.LandType.PLOT)
    fun getLandTypeLiveData(): LiveData<Int> = _landTypeLiveData

    // Room Selection Mode
    private val _roomSelectionModeLiveData =
        MutableLiveData<RoomKotlin.RoomSelectionMode>(RoomKotlin.RoomSelectionMode.Other)
    fun getRoomSelectionModeLiveData(): LiveData<RoomKotlin.RoomSelectionMode>
    = _roomSelectionModeLiveData

    // All derived values
    val isLand: LiveData<Boolean> = getPropertyTypeLiveData().map { it == Property.PropertyType.LAND }
    val isHouse: LiveData<Boolean> = getPropertyTypeLiveData().map { it == Property.PropertyType.HOUSE }
    val isRental: LiveData<Boolean> = getHouseTypeLiveData().map { it == Property.HouseType.RENTAL }
    val isForSale: LiveData<Boolean> = getHouseTypeLiveData().map { it == Property.HouseType.FOR_SALE }
    val isPlot: LiveData<Boolean> = getLandTypeLiveData().map { it == Property.LandType.PLOT }
    val isFarm: LiveData<Boolean> = getLandTypeLiveData().map { it == Property.LandType.FARM }

    // Properties
    var location: String? = null
    var minPrice: Long? = null
    var maxPrice: Long? = null
    var bedrooms: Int? = null

    // Valid data
    private val _isDataValidLiveData = MutableLiveData<Boolean?>() // initially null
    val isDataValidLiveData: LiveData<Boolean?> = _isDataValidLiveData

    fun selectHouse(){
        _propertyTypeLiveData.value = Property.PropertyType.HOUSE
    }

    fun selectLand(){
        _propertyTypeLiveData.value = Property.PropertyType.LAND
    }

    fun selectRental(){
        _houseTypeLiveData.value = Property.HouseType.RENTAL
    }

    fun selectForSale(){
        _houseTypeLiveData.value = Property.HouseType.FOR_SALE
    }

    fun singleRoomSelectionMode() {
        _roomSelectionModeLiveData.value = RoomKotlin.RoomSelectionMode.Single
    }

    fun selectPlot() {
        _landTypeLiveData.value = Property.LandType.PLOT
    }

    fun selectFarm() {
        _landTypeLiveData.value = Property.LandType.FARM
    }

    fun bedsitterRoomSelectionMode() {
        _roomSelectionModeLiveData.value = RoomKotlin.RoomSelectionMode.BedSitter
    }

    fun otherRoomSelectionMode() {
        _roomSelectionModeLiveData.value = RoomKotlin.RoomSelectionMode.Other
    }

    // Check for only price right now
    fun validate() {
        // The result is false only when both prices are set and min exceeds max: 500 and 300 gives
        // false, 300 and 500 gives true.
        var valid = true
        if(minPrice != null) {
            if(maxPrice != null) {
                if (minPrice!! > maxPrice!!) valid = false
                Timber.d("valid ? ${valid}")
                _isDataValidLiveData.value = valid
                return
            }
        }
        // Reached when either price is null, since a one-sided range cannot be inverted.
        _isDataValidLiveData.value = true
    }


    /**
     * Setting null returns observers to the no-check-yet state, so an earlier true or false is not
     * acted on again.
     */
    fun resetValidateData(){
        _isDataValidLiveData.value = null
    }
}
