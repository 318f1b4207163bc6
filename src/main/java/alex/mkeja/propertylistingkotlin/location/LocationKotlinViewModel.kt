/*
 * Holds the location step of a property listing. The chosen ward id lives in a LiveData that
 * starts from the listing bundle shared through MainViewModel, and the ward name is derived from
 * it. The screen sets the id and asks for validation. It then either writes the id, strict level
 * and custom location back into the bundle, or sends them to the server through
 * PropertyRepositoryKotlin and publishes the RetrofitResult. Navigation, validity, button and
 * result values act as one-shot signals: a setter posts a value and the matching reset posts null,
 * so observers reset after handling a signal to avoid acting on it again.
 */
package alex.mkeja.propertylistingkotlin.location

import alex.mkeja.R
import alex.mkeja.location.LocationLists
import alex.mkeja.location.Ward
import alex.mkeja.main.MainViewModel
import alex.mkeja.propertylistingkotlin.util.customLocation
import alex.mkeja.propertylistingkotlin.util.locationStrictLevel
import alex.mkeja.propertylistingkotlin.util.propertyId
import alex.mkeja.propertylistingkotlin.util.putCustomLocation
import alex.mkeja.propertylistingkotlin.util.putLocationId
import alex.mkeja.propertylistingkotlin.util.putLocationStrictLevel
import alex.mkeja.propertypaging.PropertyRepositoryKotlin
import alex.mkeja.retrofit.RetrofitResult
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class LocationKotlinViewModel(
    val application: Application,
    var mainViewModel: MainViewModel
) : ViewModel() {
    private val _navigateToLocationSelectionFragmentLiveData = MutableLiveData<Boolean>()

    private val _navigateToMapLocationSelectionLiveData = MutableLiveData<Boolean>()
    /**
     * Seeded from the bundle, so reopening the step shows the previously chosen ward.
     * bundleLocationId is a getter with no backing field, so reading it here is fine even though
     * it is declared below.
     */
    private val _locationLiveData = MutableLiveData<Int>(bundleLocationId)

    private val _isLocationValidLiveData = MutableLiveData<Boolean>()
    /**
     * Ids of zero or less mean no ward is chosen and map to null. Only positive ids are looked up
     * through LocationLists.
     */
    val wardName: LiveData<String?> = locationLiveData.map { location ->
        if (location > 0) {
             val ward: Ward = LocationLists.getWard(location)
            return@map ward.name
        }
        return@map null
    }
    private val _updateLocationResultLiveData = MutableLiveData<RetrofitResult>()
    private val _navigateToPropertyListingSectionsLiveData = MutableLiveData<Boolean>()
    /**
     * Lazy, so the repository is built only when the first remote update runs.
     */
    private val propertyRepository by lazy { PropertyRepositoryKotlin(application) }
    private val _enableButtonLiveData = MutableLiveData<Boolean>()

    private val bundleLocationId: Int
        private get() = mainViewModel.listPropertyBundle.getInt(application.getString(R.string.location_id))

    val bundleLocationStrictLevel: Int
        get() {
            val locationStrictLevel = mainViewModel.listPropertyBundle.locationStrictLevel(application)
            // A stored level of 0 or less falls back to 3; for example, a stored 0 yields 3 and a
            // stored 2 yields 2.
            return if (locationStrictLevel > 0) locationStrictLevel else 3
        }

    val bundleCustomLocation: String?
        get() = mainViewModel.listPropertyBundle.customLocation(application)

    /*Location Selection fragment */
    val navigateToLocationSelectionFragmentLiveData: LiveData<Boolean>
        get() = _navigateToLocationSelectionFragmentLiveData

    fun navigateToLocationSelectionFragment() {
        _navigateToLocationSelectionFragmentLiveData.value = true
    }

    fun resetNavigateToLocationSelectionFragment() {
        _navigateToLocationSelectionFragmentLiveData.value = null
    }

    /*Map Location Selection fragment */
    val navigateToMapLocationSelectionLiveData: LiveData<Boolean>
        get() = _navigateToMapLocationSelectionLiveData

    fun navigateToMapLocationSelection() {
        _navigateToMapLocationSelectionLiveData.value = true
    }

    fun resetNavigateToMapLocationSelectionLiveData() {
        _navigateToMapLocationSelectionLiveData.value = null
    }

    private val locationLiveData: LiveData<Int>
        get() = _locationLiveData

    /**
     * Does nothing if no id has been set. Otherwise it always stores strict level 3, and a null
     * custom location is stored as an empty string.
     */
    fun addLocationToBundle(customLocation: String?) {
        val locationId: Int? = locationLiveData.value
        if (locationId != null) {
            mainViewModel.listPropertyBundle.putLocationId(application, locationId)
            mainViewModel.listPropertyBundle.putLocationStrictLevel(application, 3)
            mainViewModel.listPropertyBundle.putCustomLocation(application, customLocation ?: "")
        }
    }

    fun updateLocationLiveData(locationId: Int) {
        _locationLiveData.value = locationId
    }

    val isLocationValidLiveData: LiveData<Boolean>
        get() = _isLocationValidLiveData

    fun validateLocation(customLocation: String?) {
        val locationId = locationLiveData.value
        // When the id is null, no value is posted. For example, id 0 with custom "Kilimani" is
        // valid, and id 0 with an empty string is not.
        if (locationId != null) _isLocationValidLiveData.value = locationId > 0 || customLocation != null && customLocation.isNotEmpty()
    }

    fun resetIsLocationValid() {
        _isLocationValidLiveData.value = null
    }
    /**
     * Disables the button before the request so it cannot be sent twice. Re-enabling it is left to
     * whoever observes the result.
     */
    fun updateRemoteLocation(customLocation: String?) {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                enableButton(false)
                // With no id, the coroutine ends here and no result is posted. The button stays
                // disabled.
                val locationId: Int = locationLiveData.value ?: return@withContext
                Timber.d("custom location : $customLocation")
                // The call runs inside the Main context and is assigned with value, which requires
                // the main thread. Strict level 3 matches the value that addLocationToBundle
                // stores.
                _updateLocationResultLiveData.value = propertyRepository
                    .updateLocation(
                        mainViewModel.listPropertyBundle.propertyId(application),
                        locationId,
                        3,
                        customLocation
                    )
            }
        }
    }

    val updateLocationResultLiveData: LiveData<RetrofitResult>
        get() = _updateLocationResultLiveData

    fun resetUpdateLocationResultLiveData() {
        _updateLocationResultLiveData.value = null
    }

    val enableButtonLiveData: LiveData<Boolean>
        get() = _enableButtonLiveData

    fun enableButton(enable: Boolean) {
        _enableButtonLiveData.value = enable
    }

    fun resetEnableButtonLiveData() {
        _enableButtonLiveData.value = null
    }

    val navigateToPropertyListingSectionsLiveData: LiveData<Boolean>
        get() = _navigateToPropertyListingSectionsLiveData

    fun navigateToPropertyListingSections() {
        _navigateToPropertyListingSectionsLiveData.value = true
    }

    fun resetNavigateToPropertyListingSections() {
        _navigateToPropertyListingSectionsLiveData.value = null
    }
}
