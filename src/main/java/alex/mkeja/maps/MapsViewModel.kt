/*
 * Holds the location chosen on the map and writes it either into MainViewModel's shared listing
 * bundle or to the server through the property repository. The fragment passes in each pick with
 * setSelectedLocation and reads state through read-only LiveData views of private mutable fields.
 * The navigation and button fields work as one-shot flags: a set method raises a flag, and the
 * matching reset method clears it to null once it has been handled.
 */
package alex.mkeja.maps

import alex.mkeja.main.MainViewModel
import alex.mkeja.propertylistingkotlin.util.latLng
import alex.mkeja.propertylistingkotlin.util.putLatLng
import alex.mkeja.propertylistingkotlin.util.propertyId
import alex.mkeja.propertypaging.PropertyRepositoryKotlin
import alex.mkeja.retrofit.RetrofitResult

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.model.LatLng

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class MapsViewModel(private val context: Context, val mainViewModel: MainViewModel) :
  ViewModel() {
  private val _updateCoordinatesResultLiveData = MutableLiveData<RetrofitResult>()
  private val _navigateToPropertyListingSectionsLiveData = MutableLiveData<Boolean>()
  /**
   * Built on first use, so the repository is created only when a remote update is requested.
   */
  private val propertyRepository by lazy { PropertyRepositoryKotlin(context) }
  private val _enableButtonLiveData = MutableLiveData<Boolean>()
  /**
   * Starts from the latLng getter, which reads the shared listing bundle. That getter has no
   * backing field, so calling it here works even though it is declared further down.
   */
  private val _selectedLocationLiveData = MutableLiveData<LatLng>(latLng)
  private val _navigateToPicturesLiveData = MutableLiveData<Boolean>()
  val DEFAULT_ZOOM = 15
  val defaultLocation = LatLng(-1.281901, 36.830414)
  val latLng: LatLng?
    get() = mainViewModel.listPropertyBundle.latLng(context)
  val updateCoordinatesResultLiveData: LiveData<RetrofitResult>
    get() = _updateCoordinatesResultLiveData
  val navigateToPropertyListingSectionsLiveData: LiveData<Boolean>
    get() = _navigateToPropertyListingSectionsLiveData
  val enableButtonLiveData: LiveData<Boolean>
    get() = _enableButtonLiveData
  val selectedLocationLiveData: LiveData<LatLng>
    get() = _selectedLocationLiveData
  val navigateToPicturesLiveData: LiveData<Boolean>
    get() = _navigateToPicturesLiveData

  fun addMapCoordinatesToBundle() {
    // Does nothing when no location is selected, which leaves the bundle unchanged.
    _selectedLocationLiveData.value?.apply {
      Timber.d("added coordinates. Latitude: $latitude Longitude: $longitude")
      mainViewModel.listPropertyBundle.putLatLng(context, this)
    }
  }

  fun setSelectedLocation(selectedLocation: LatLng) {
    _selectedLocationLiveData.value = selectedLocation
  }

  fun navigateToPictures() {
    _navigateToPicturesLiveData.value = true
  }

  fun resetNavigateToPictures() {
    _navigateToPicturesLiveData.value = null
  }

  /**
   * Disables the button before the request. If no location is selected, it returns with the button
   * still disabled and no result posted. The result is set on the main dispatcher, which
   * LiveData.value requires.
   */
  fun updateRemoteCoordinates() {
    viewModelScope.launch {
      withContext(Dispatchers.Main) {
        enableButton(false)
        val coordinates = _selectedLocationLiveData.value ?: return@withContext
        _updateCoordinatesResultLiveData.value =
          propertyRepository.updateCoordinates(
            mainViewModel.listPropertyBundle.propertyId(context),
            coordinates.latitude, coordinates.longitude
          )
      }
    }
  }

  fun resetUpdateCoordinatesResultLiveData() {
    _updateCoordinatesResultLiveData.value = null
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
