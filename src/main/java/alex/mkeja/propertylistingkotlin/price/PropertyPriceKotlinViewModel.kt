/*
 * Holds the state for a price step of a property-listing flow. It checks an entered price, stores
 * it in the bundle shared through the MainViewModel, and sends it to the repository together with
 * the bundle's property id. It also signals which screen to go to next. Each event is exposed as
 * read-only LiveData backed by a private mutable one, and each has a reset method that sets it
 * back to null once the screen has handled it.
 */
package alex.mkeja.propertylistingkotlin.price

import alex.mkeja.main.MainViewModel
import alex.mkeja.property.Property
import alex.mkeja.propertylistingkotlin.util.price
import alex.mkeja.propertylistingkotlin.util.propertyId
import alex.mkeja.propertylistingkotlin.util.propertyType
import alex.mkeja.propertylistingkotlin.util.putPrice
import alex.mkeja.propertypaging.PropertyRepositoryKotlin
import alex.mkeja.retrofit.RetrofitResult
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class PropertyPriceKotlinViewModel(private val context: Context,val mainViewModel: MainViewModel):ViewModel() {
    /**
     * Built on first use, so a repository is only created once a price update is sent.
     */
    private val propertyRepository by lazy { PropertyRepositoryKotlin(context) }

    private val _updatePriceResultLiveData = MutableLiveData<RetrofitResult>()
    private val _isPriceValidLiveData = MutableLiveData<Boolean>()
    private val _navigateToLandTypeLiveData = MutableLiveData<Boolean>()
    private val _navigateToHouseTypeLiveData = MutableLiveData<Boolean>()
    private val _enableButtonLiveData = MutableLiveData<Boolean>()
    private val _navigateToPropertyListingSectionsLiveData = MutableLiveData<Boolean>()

    init {
        // Logs the bundle's property type id and the value Property.PropertyType maps it to, once
        // when the model is created.
        Timber.d("property type id: " + mainViewModel.listPropertyBundle.propertyType(context) + " " +
                Property.PropertyType.getValue(context, mainViewModel.listPropertyBundle.propertyType(context)))
    }

    /**
     * Read from the bundle on every access, so it reflects the latest addPriceToBundle call rather
     * than a value captured at creation.
     */
    val bundlePrice: Long
        get() = mainViewModel.listPropertyBundle.price(context)

    val updatePriceResultLiveData: LiveData<RetrofitResult>
        get() = _updatePriceResultLiveData

    val isPriceValidLiveData: LiveData<Boolean>
        get() = _isPriceValidLiveData

    val navigateToLandTypeLiveData: LiveData<Boolean>
        get() = _navigateToLandTypeLiveData

    val navigateToHouseTypeLiveData: LiveData<Boolean>
        get() = _navigateToHouseTypeLiveData

    val enableButtonLiveData: LiveData<Boolean>
        get() = _enableButtonLiveData

    val navigateToPropertyListingSectionsLiveData: LiveData<Boolean>
        get() = _navigateToPropertyListingSectionsLiveData

    fun updatePropertyPrice(price: Long) {
        viewModelScope.launch {
            // Runs on the main dispatcher because LiveData.value may only be set on the main
            // thread; the result stays set until resetUpdatePriceResultLiveData clears it.
            withContext(Dispatchers.Main) {
                // Disable the button while the update request is running
                enableButton(false)
                _updatePriceResultLiveData.value = propertyRepository.updatePropertyPrice(
                        mainViewModel.listPropertyBundle.propertyId(context), price)
            }
        }
    }

    fun navigateToHouseType() {
        _navigateToHouseTypeLiveData.value = true
    }

    /**
     * LiveData replays its latest value to each new observer, so every navigate flag must go back
     * to null after it is handled, or the navigation would fire again when the screen is
     * recreated.
     */
    fun resetNavigateToHouseTypeLiveData() {
        _navigateToHouseTypeLiveData.value = null
    }

    fun navigateToLandType() {
        _navigateToLandTypeLiveData.value = true
    }

    fun resetNavigateToLandType() {
        _navigateToLandTypeLiveData.value = null
    }

    /**
     * A price is valid only when present and above zero: null gives false, 0 gives false, 150000
     * gives true.
     */
    fun validatePrice(price: Long?) {
        _isPriceValidLiveData.value = price != null && price > 0L
    }

    fun resetIsPriceValidLiveData() {
        _isPriceValidLiveData.value = null
    }

    fun addPriceToBundle(price: Long) {
        // Writes to the bundle shared through mainViewModel, so bundlePrice and anything else
        // reading that bundle see the new value.
        mainViewModel.listPropertyBundle.putPrice(context, price)
    }

    fun resetUpdatePriceResultLiveData() {
        _updatePriceResultLiveData.value = null
    }

    fun enableButton(enable: Boolean) {
        _enableButtonLiveData.value = enable
    }

    fun resetEnableButtonLiveData() {
        _enableButtonLiveData.value = null
    }

    fun navigateToPropertyListingSections() {
        _navigateToPropertyListingSectionsLiveData.value = true
    }

    fun resetNavigateToPropertyListingSections() {
        _navigateToPropertyListingSectionsLiveData.value = null
    }

}
