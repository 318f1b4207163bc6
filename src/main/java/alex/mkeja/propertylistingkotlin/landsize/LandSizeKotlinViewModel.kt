/*
 * Holds the state for the land-size step of listing a property, exposing each screen signal as a
 * read-only LiveData backed by a private MutableLiveData. On creation it loads common land sizes,
 * raising the progress flag around the load, while the selected size starts from the shared bundle
 * held by mainViewModel. The screen validates the selection, copies it back into that bundle, or
 * sends it to the property repository, whose result comes back through
 * updateLandSizeResultLiveData. One-shot signals are set to true or a value and cleared to null by
 * their reset methods once observed.
 */
package alex.mkeja.propertylistingkotlin.landsize

import alex.mkeja.landsize.LandSize
import alex.mkeja.landsize.LandSizeRepository
import alex.mkeja.main.MainViewModel
import alex.mkeja.propertylistingkotlin.util.isLand
import alex.mkeja.propertylistingkotlin.util.landSize
import alex.mkeja.propertylistingkotlin.util.propertyId
import alex.mkeja.propertylistingkotlin.util.putLandSize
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

class LandSizeKotlinViewModel(
    private val context: Context,
    val mainViewModel: MainViewModel) : ViewModel(){

    private val _updateLandSizeResultLiveData = MutableLiveData<RetrofitResult>()
    private val _navigateToPropertyListingSectionsLiveData = MutableLiveData<Boolean>()

    val updateLandSizeResultLiveData : LiveData<RetrofitResult>
        get() = this._updateLandSizeResultLiveData

    val navigateToPropertyListingSectionsLiveData : LiveData<Boolean>
        get() = _navigateToPropertyListingSectionsLiveData

    /**
     * Built on first use: the init block needs landSizeRepository at once, while
     * propertyRepository is only built when updateLandSize runs.
     */
    private val propertyRepository by lazy { PropertyRepositoryKotlin(context) }
    private val landSizeRepository by lazy { LandSizeRepository(context) }

    private val _enableButtonLiveData = MutableLiveData<Boolean>()
    private val _navigateToFeaturesLiveData = MutableLiveData<Boolean>()
    private val _isLandSizeValidLiveData = MutableLiveData<Boolean>()
    private val _commonLandSizesLiveData = MutableLiveData<List<LandSize>>()
    private val _showProgressBarLiveData = MutableLiveData<Boolean>()
    /**
     * Reading the bundle during construction works because context and mainViewModel are
     * constructor properties, assigned before any body initialiser runs.
     */
    private val _selectedLandSize = MutableLiveData<LandSize>(getLandSize())
    private val _showCustomLandSizeBottomSheetLiveData = MutableLiveData<Boolean>()

    fun getLandSize() =
        mainViewModel.listPropertyBundle.landSize(context)


    val enableButtonLiveData : LiveData<Boolean>
        get() = _enableButtonLiveData

    val navigateToFeaturesLiveData : LiveData<Boolean>
        get() = _navigateToFeaturesLiveData

    val isLandSizeValidLiveData : LiveData<Boolean>
        get() = _isLandSizeValidLiveData

    val commonLandSizesLiveData : LiveData<List<LandSize>>
        get() = _commonLandSizesLiveData

    val showProgressBarLiveData : LiveData<Boolean>
        get() = _showProgressBarLiveData

    val selectedLandSize : LiveData<LandSize>
        get() = _selectedLandSize

    val showCustomLandSizeBottomSheetLiveData : LiveData<Boolean>
        get() = _showCustomLandSizeBottomSheetLiveData

    init {
        // Init blocks run in declaration order, so every LiveData declared above already exists
        // when the load starts.
        getCommonLandSizes()
    }

    private fun getCommonLandSizes() {
        // viewModelScope runs on the main thread, so the direct value writes are allowed; the
        // progress flag turns false only after the repository call returns.
        viewModelScope.launch {
            showProgressBar()
            _commonLandSizesLiveData.value = landSizeRepository.getCommonLandSizes()
            hideProgressBar()
        }
    }

    // Land needs positive dimensions or an acreage; other property types are always valid.
    fun validateLandSize() {
        // Example: length 50, width 0 and both acres fields null gives false, and a null selection
        // also gives false; non-land listings get true whatever is selected.
        _isLandSizeValidLiveData.value =
            if (mainViewModel.listPropertyBundle.isLand(context)){
            selectedLandSize.value?.run {
                (lengthInSquareFeet != null && lengthInSquareFeet!! > 0
                        && widthInSquareFeet != null && widthInSquareFeet!! > 0)
                        || acresString != null
                        || acresNumericalValue != null
            } ?: false
                } else true

    }

    /**
     * Null lets observers tell a handled result from a new one, so a repeated validation is
     * delivered again.
     */
    fun resetIsLandSizeValidLiveData() { this._isLandSizeValidLiveData.value = null }

    fun navigateToFeatures() { this._navigateToFeaturesLiveData.value = true }

    fun resetNavigateToFeatures() { this._navigateToFeaturesLiveData.value = null }

    fun addLandSizeToBundle() {
        // Writes the current selection, possibly null, into the shared bundle so later reads
        // through getLandSize see it.
        mainViewModel.listPropertyBundle.putLandSize(context, selectedLandSize.value)
    }

    fun updateLandSize(){
        viewModelScope.launch {
            // Keeps the LiveData writes on the main thread while the repository call suspends; the
            // button is disabled first and is not re-enabled here.
            withContext(Dispatchers.Main){
                enableButton(false)
                // A null selection sends null for all three fields, and only acresString is sent,
                // never acresNumericalValue.
                _updateLandSizeResultLiveData.value =
                    propertyRepository.updateLandSize(mainViewModel.listPropertyBundle.propertyId(context),
                    selectedLandSize.value?.lengthInSquareFeet,
                    selectedLandSize.value?.widthInSquareFeet,
                    selectedLandSize.value?.acresString)
            }
        }
    }

    fun resetUpdateLandSizeResultLiveData() { this._updateLandSizeResultLiveData.value = null }

    fun enableButton(enable: Boolean) { this._enableButtonLiveData.value = enable }

    fun resetEnableButtonLiveData() { this._enableButtonLiveData.value = null }

    fun navigateToPropertyListingSections() {
        _navigateToPropertyListingSectionsLiveData.value = true
    }

    fun resetNavigateToPropertyListingSections() {
        this._navigateToPropertyListingSectionsLiveData.value = null
    }

    fun showProgressBar() { this._showProgressBarLiveData.value = true }

    fun hideProgressBar() { this._showProgressBarLiveData.value = false }

    fun resetShowProgressBarLiveData() { this._showProgressBarLiveData.value = null }

    /**
     * Null is accepted and clears the selection, after which validateLandSize yields false for
     * land.
     */
    fun setSelectedLandSize(landSize: LandSize?) {
        this._selectedLandSize.value = landSize
    }

    fun showCustomLandSizeBottomSheet() {
        this._showCustomLandSizeBottomSheetLiveData.value = true
    }

    fun resetShowCustomLandSizeBottomSheetLiveData() {
        this._showCustomLandSizeBottomSheetLiveData.value = null }
}
