/*
 * Holds the state of the property description step, reading and writing the description in the
 * listing bundle that is shared through `MainViewModel`. It validates the text and sends it to the
 * repository with the bundle's property id. It exposes one-shot LiveData signals for validity,
 * button state, the update result and two navigation targets. Each signal has a reset method that
 * sets it back to null, so observers should reset after handling a value to avoid acting on it
 * twice when observation restarts.
 */
package alex.mkeja.propertylistingkotlin.description

import alex.mkeja.main.MainViewModel
import alex.mkeja.propertylistingkotlin.util.description
import alex.mkeja.propertylistingkotlin.util.propertyId
import alex.mkeja.propertylistingkotlin.util.putDescription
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

class PropertyDescriptionKotlinViewModel(
    private val context: Context,
    val mainViewModel: MainViewModel
) : ViewModel() {

    private val _updateDescriptionResultLiveData = MutableLiveData<RetrofitResult>()
    private val _navigateToPropertyListingSectionsLiveData = MutableLiveData<Boolean>()

    /**
     * Created on first use, so the repository is only built once an update is actually sent.
     */
    private val propertyRepository: PropertyRepositoryKotlin by lazy {
        PropertyRepositoryKotlin(context)
    }

    val updateDescriptionResultLiveData: LiveData<RetrofitResult>
        get() = _updateDescriptionResultLiveData

    val navigateToPropertyListingSectionsLiveData: LiveData<Boolean>
        get() = _navigateToPropertyListingSectionsLiveData

    /**
     * Read from the bundle on every access rather than cached, so it reflects the latest
     * `addDescriptionToBundle` call.
     */
    val description: String?
        get() = mainViewModel.listPropertyBundle.description(context)


    private val _isDescriptionValidLiveData = MutableLiveData<Boolean?>()
    private val _navigateToPropertyPriceLiveData = MutableLiveData<Boolean?>()
    private val _enableButtonLiveData = MutableLiveData<Boolean?>()
    fun addDescriptionToBundle(description: String) {
        mainViewModel.listPropertyBundle.putDescription(context, description)
    }

    val isDescriptionValidLiveData: LiveData<Boolean?>  get() = _isDescriptionValidLiveData


    fun validateDescription(description: String?): Boolean {
        // Null, "" and "   " all give false, while "Two rooms" gives true; the same result is both
        // posted and returned.
        _isDescriptionValidLiveData.value = description.isNullOrBlank().not()
        return  description.isNullOrBlank().not()
    }

    fun resetIsDescriptionValid() {
        _isDescriptionValidLiveData.value = null
    }



    val navigateToPropertyPriceLiveData: LiveData<Boolean?>  get() = _navigateToPropertyPriceLiveData


    fun navigateToPropertyPrice() {
        _navigateToPropertyPriceLiveData.value = true
    }

    fun resetNavigateToPropertyPrice() {
        _navigateToPropertyPriceLiveData.value = null
    }

    val enableButtonLiveData : LiveData<Boolean?> get() =  _enableButtonLiveData

    fun updatePropertyDescription(description: String) {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {

                // The button is disabled before the request, and this method never re-enables it,
                // so the result observer must call `enableButton(true)` if needed.
                enableButton(false)
                // Assigned on the main dispatcher, because setting `LiveData.value` is only
                // allowed on the main thread.
                _updateDescriptionResultLiveData.value =
                    propertyRepository.updatePropertyDescription(
                        mainViewModel.listPropertyBundle.propertyId( context),
                        description
                    )

            }
        }
    }

    fun resetUpdateDescriptionResultLiveData() {
        _updateDescriptionResultLiveData.value = null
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
