/*
 * Keeps the chosen property type in the listing bundle held by the shared main view model, and
 * exposes two one-shot navigation events for the property type screen. Reads and writes go
 * straight to that bundle through the context-based helpers, so every screen sharing that main
 * view model sees the same value.
 */
package alex.mkeja.propertylistingkotlin.types

import alex.mkeja.main.MainViewModel
import alex.mkeja.propertylistingkotlin.util.propertyType
import alex.mkeja.propertylistingkotlin.util.putPropertyType
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import timber.log.Timber

class PropertyTypeKotlinViewModel(private val context: Context, val mainViewModel: MainViewModel) :  ViewModel() {
    val propertyTypeLiveData = MutableLiveData<Int>()

    /**
     * Read again from the bundle on each access rather than cached, so it reflects the latest
     * putPropertyType call.
     */
    val propertyType: Int
        get() {
            return mainViewModel.listPropertyBundle.propertyType(context)
        }

    fun addPropertyTypeToBundle(propertyType: Int){
        Timber.d("add property type: $propertyType")
        mainViewModel.listPropertyBundle.putPropertyType(context, propertyType)
    }

    private val _navigateToPropertyDescriptionLiveData = MutableLiveData<Boolean>()
    val navigateToPropertyDescriptionLiveData: LiveData<Boolean> get() = _navigateToPropertyDescriptionLiveData
    fun navigateToPropertyDescription() {   _navigateToPropertyDescriptionLiveData.value = true }
    /**
     * Setting null after the event is handled stops the latest true from being delivered again to
     * an observer that attaches later.
     */
    fun resetNavigateToPropertyDescription() { _navigateToPropertyDescriptionLiveData.value = null }

    private val _navigateToPropertyNameLiveData = MutableLiveData<Boolean>()
    val navigateToPropertyNameLiveData: LiveData<Boolean> get() = _navigateToPropertyNameLiveData

    fun navigateToPropertyName() {   _navigateToPropertyNameLiveData.value = true }
    fun resetNavigateToPropertyName() { _navigateToPropertyNameLiveData.value = null }

}
