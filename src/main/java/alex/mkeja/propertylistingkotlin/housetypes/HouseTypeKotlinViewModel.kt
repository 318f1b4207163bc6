/*
 * Backs the house-type selection step of a property listing: it reads and writes the house type
 * kept in MainViewModel's shared listPropertyBundle and sends an update for the bundle's property
 * id through PropertyRepositoryKotlin. Results, button state and navigation requests go out as
 * LiveData. Each of these has a reset method that sets it back to null, so an observer can clear a
 * value once handled and not act on it again when LiveData re-delivers it.
 */
package alex.mkeja.propertylistingkotlin.housetypes

import alex.mkeja.main.MainViewModel
import alex.mkeja.propertylistingkotlin.util.houseType
import alex.mkeja.propertylistingkotlin.util.propertyId
import alex.mkeja.propertylistingkotlin.util.putHouseType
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

class HouseTypeKotlinViewModel(private val context: Context,
                               val mainViewModel: MainViewModel) : ViewModel() {

    /**
     * Created lazily, so it is only built the first time an update is sent.
     */
    private val propertyRepository by lazy { PropertyRepositoryKotlin(context) }

    private val _updateHouseTypeResultLiveData = MutableLiveData<RetrofitResult>()
    val updateHouseTypeResultLiveData: LiveData<RetrofitResult>
        get() = _updateHouseTypeResultLiveData

    private val _navigateToPropertyListingSectionsLiveData = MutableLiveData<Boolean>()
    val navigateToPropertyListingSectionsLiveData: LiveData<Boolean>
        get() = _navigateToPropertyListingSectionsLiveData


    private val _enableButtonLiveData = MutableLiveData<Boolean>()
    val enableButtonLiveData: LiveData<Boolean>
        get() = _enableButtonLiveData

    /**
     * Read from the bundle on every access rather than cached, so it reflects the latest
     * addHouseTypeToBundle call.
     */
    val type: Int
        get() = mainViewModel.listPropertyBundle.houseType(context)

    private val _navigateToRoomsLiveData = MutableLiveData<Boolean>()
    val navigateToRoomsLiveData: LiveData<Boolean>
        get() = _navigateToRoomsLiveData

    fun updateHouseType(houseType: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                // Disabled before the request starts, so the screen can block repeat taps while
                // the update is pending.
                enableButton(false)
                // LiveData.value may only be set on the main thread, which is why this block runs
                // on Dispatchers.Main; the property id comes from the same shared bundle as the
                // house type.
                _updateHouseTypeResultLiveData.value = propertyRepository.updateHouseType(mainViewModel.listPropertyBundle.propertyId(context),
                        houseType)
            }
        }
    }

    fun enableButton(enable: Boolean) {
        _enableButtonLiveData.value = enable
    }

    /**
     * Writes into the shared bundle, so other screens holding the same MainViewModel see the
     * choice.
     */
    fun addHouseTypeToBundle(type: Int) {
        mainViewModel.listPropertyBundle.putHouseType(context, type)
        Timber.d("house type added to mainViewModel.listPropertyBundle $type")
    }

    fun navigateToRooms() {
        _navigateToRoomsLiveData.value = true
    }

    fun resetNavigateToRoomsLiveData() {
        _navigateToRoomsLiveData.value = null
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

    fun resetUpdateHouseTypeResultLiveData() {
        _updateHouseTypeResultLiveData.value = null
    }
}
