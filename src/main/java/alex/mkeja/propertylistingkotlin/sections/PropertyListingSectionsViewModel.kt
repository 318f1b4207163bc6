/*
 * Exposes one-shot navigation events for the listing sections screen, one per destination. Only
 * this class writes each private MutableLiveData<Boolean>, and observers get a read-only LiveData
 * view of it. A navigate call sets the flag to true and the matching reset call sets it back to
 * null, so the expected order is: trigger, observe true, navigate, then reset. None of these flags
 * carries data, such as which picture to open.
 */
package alex.mkeja.propertylistingkotlin.sections

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PropertyListingSectionsViewModel : ViewModel() {
  /**
   * Backing fields start with no value, so observers see nothing until a navigate call sets one.
   */
  private val _navigateToPropertyNameLiveData = MutableLiveData<Boolean>()

  private val _navigateToPropertyDescriptionLiveData = MutableLiveData<Boolean>()

  private val _navigateToPropertyPriceLiveData = MutableLiveData<Boolean>()

  private val _navigateToHouseTypeLiveData = MutableLiveData<Boolean>()

  private val _navigateToLandTypeLiveData = MutableLiveData<Boolean>()

  private val _navigateToLandSizeLiveData = MutableLiveData<Boolean>()

  private val _navigateToLocationLiveData = MutableLiveData<Boolean>()

  private val _navigateToMapsLiveData = MutableLiveData<Boolean>()

  private val _navigateToPropertyFeaturesLiveData = MutableLiveData<Boolean>()

  private val _navigateToRoomsLiveData = MutableLiveData<Boolean>()

  private val _navigateToPicturesLiveData = MutableLiveData<Boolean>()

  /**
   * Public getters return the same objects typed as LiveData, so outside code can observe them but
   * not set them.
   */
  val navigateToPropertyNameLiveData: LiveData<Boolean>
  get() = _navigateToPropertyNameLiveData

  val navigateToPropertyDescriptionLiveData: LiveData<Boolean>
  get() = _navigateToPropertyDescriptionLiveData

  val navigateToPropertyPriceLiveData: LiveData<Boolean>
  get() = _navigateToPropertyPriceLiveData

  val navigateToHouseTypeLiveData: LiveData<Boolean>
  get() = _navigateToHouseTypeLiveData

  val navigateToLandTypeLiveData: LiveData<Boolean>
  get() = _navigateToLandTypeLiveData

  val navigateToLandSizeLiveData: LiveData<Boolean>
  get() = _navigateToLandSizeLiveData

  val navigateToLocationLiveData: LiveData<Boolean>
  get() = _navigateToLocationLiveData

  val navigateToMapsLiveData: LiveData<Boolean>
  get() = _navigateToMapsLiveData

  val navigateToPropertyFeaturesLiveData: LiveData<Boolean>
  get() = _navigateToPropertyFeaturesLiveData

  val navigateToRoomsLiveData: LiveData<Boolean>
  get() = _navigateToRoomsLiveData

  val navigateToPicturesLiveData: LiveData<Boolean>
  get() = _navigateToPicturesLiveData

  /**
   * Assigning value uses the LiveData main-thread setter, so these methods must be called on the
   * main thread; any observer active at that moment receives true.
   */
  fun navigateToPropertyName() {
    _navigateToPropertyNameLiveData.value = true
  }

  /**
   * LiveData hands its latest value to every observer that attaches, for example after a view is
   * recreated; clearing the flag to null after navigating keeps a stale true from replaying the
   * same navigation.
   */
  fun resetNavigateToPropertyName() {
    _navigateToPropertyNameLiveData.value = null
  }

  fun navigateToPropertyDescription() {
    _navigateToPropertyDescriptionLiveData.value = true
  }

  fun resetNavigateToPropertyDescription() {
    _navigateToPropertyDescriptionLiveData.value = null
  }

  fun navigateToPropertyPrice() {
    _navigateToPropertyPriceLiveData.value = true
  }

  fun resetNavigateToPropertyPrice() {
    _navigateToPropertyPriceLiveData.value = null
  }

  fun navigateToHouseType() {
    _navigateToHouseTypeLiveData.value = true
  }

  fun resetNavigateToHouseType() {
    _navigateToHouseTypeLiveData.value = null
  }

  fun navigateToLandType() {
    _navigateToLandTypeLiveData.value = true
  }

  fun resetNavigateToLandType() {
    _navigateToLandTypeLiveData.value = null
  }

  fun navigateToLandSize() {
    _navigateToLandSizeLiveData.value = true
  }

  fun resetNavigateToLandSize() {
    _navigateToLandSizeLiveData.value = null
  }

  fun navigateToLocation() {
    _navigateToLocationLiveData.value = true
  }

  fun resetNavigateToLocation() {
    _navigateToLocationLiveData.value = null
  }

  fun navigateToMaps() {
    _navigateToMapsLiveData.value = true
  }

  fun resetNavigateToMaps() {
    _navigateToMapsLiveData.value = null
  }

  fun navigateToPropertyFeatures() {
    _navigateToPropertyFeaturesLiveData.value = true
  }

  fun resetNavigateToPropertyFeatures() {
    _navigateToPropertyFeaturesLiveData.value = null
  }

  fun navigateToRooms() {
    _navigateToRoomsLiveData.value = true
  }

  fun resetNavigateToRooms() {
    _navigateToRoomsLiveData.value = null
  }

  /**
   * This flag carries no picture position or array, so whoever handles it must pass those to
   * actionPropertyListingSectionsToPicturesKotlin or accept its defaults of -1 and null.
   */
  fun navigateToPictures() {
    _navigateToPicturesLiveData.value = true
  }

  fun resetNavigateToPictures() {
    _navigateToPicturesLiveData.value = null
  }
}
