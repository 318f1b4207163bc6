/*
 * Backs the land-type step of a property listing, keeping the chosen value in a bundle owned by
 * the shared MainViewModel so other steps reading that bundle see it. updateLandType sends the
 * value to the repository and publishes the result, while the other LiveData fields carry one-shot
 * signals for the button state and navigation. Each signal has a matching reset that sets it back
 * to null, and observers are expected to call it after acting so that a re-observed value does not
 * fire again.
 */
package alex.mkeja.propertylistingkotlin.landtype

import alex.mkeja.main.MainViewModel
import alex.mkeja.propertylistingkotlin.util.landType
import alex.mkeja.propertylistingkotlin.util.propertyId
import alex.mkeja.propertylistingkotlin.util.putLandType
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

class LandTypeKotlinViewModel(private val context: Context, val mainViewModel: MainViewModel) : ViewModel() {

    /**
     * Created on first use, so the repository is only built once an update is actually sent.
     */
    private val propertyRepository: PropertyRepositoryKotlin by lazy { PropertyRepositoryKotlin(context) }

    private val _updateLandTypeResultLiveData: MutableLiveData<RetrofitResult?> = MutableLiveData()
    val updateLandTypeResultLiveData: LiveData<RetrofitResult?> get() = _updateLandTypeResultLiveData

    private val _navigateToPropertyListingSectionsLiveData: MutableLiveData<Boolean?> = MutableLiveData()
    val navigateToPropertyListingSectionsLiveData: LiveData<Boolean?> get() = _navigateToPropertyListingSectionsLiveData

    private val _enableButtonLiveData: MutableLiveData<Boolean?> = MutableLiveData()
    val enableButtonLiveData: LiveData<Boolean?> get() = _enableButtonLiveData

    /**
     * Read through the shared bundle, so it reflects whatever addLandTypeToBundle or an earlier
     * screen stored there.
     */
    fun getLandType(): Int = mainViewModel.listPropertyBundle.landType(context)

    private val _navigateToLandSizeLiveData: MutableLiveData<Boolean?> = MutableLiveData()
    val navigateToLandSizeLiveData: LiveData<Boolean?> get() = _navigateToLandSizeLiveData

    /**
     * Disables the button before the request and never re-enables it itself, so whoever handles
     * the result must call enableButton(true).
     */
    fun updateLandType(landType: Int) {
        viewModelScope.launch {
            // The result is assigned with value rather than postValue, which is only allowed on
            // the main thread.
            withContext(Dispatchers.Main) {
                enableButton(false)
                _updateLandTypeResultLiveData.value =
                    propertyRepository.updateLandType(mainViewModel.listPropertyBundle.propertyId(context), landType)
            }
        }
    }

    fun enableButton(enable: Boolean) {
        _enableButtonLiveData.value = enable
    }

    fun navigateToLandSize() {
        _navigateToLandSizeLiveData.value = true
    }

    /**
     * Null stands for "no pending navigation", which observers can tell apart from true.
     */
    fun resetNavigateToLandSize() {
        _navigateToLandSizeLiveData.value = null
    }

    /**
     * Changes only the in-memory bundle; nothing is sent to the repository until updateLandType is
     * called.
     */
    fun addLandTypeToBundle(landType: Int) {
        mainViewModel.listPropertyBundle.putLandType(context, landType)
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

    fun resetUpdateLandTypeResultLiveData() {
        _updateLandTypeResultLiveData.value = null
    }
}
