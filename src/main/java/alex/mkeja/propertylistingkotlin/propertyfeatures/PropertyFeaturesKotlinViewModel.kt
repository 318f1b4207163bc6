/*
 * Backs a property-features screen: it loads the house feature list, reports which features the
 * shared listing bundle already holds, writes the user's choice into that bundle and sends it to
 * the server. Listing data is read and written through MainViewModel.listPropertyBundle with the
 * context; this class keeps no copy of it. UI events go out as LiveData, and each event has a
 * reset method that the observer calls after acting, so a value replayed on re-subscription does
 * not fire again.
 */
package alex.mkeja.propertylistingkotlin.propertyfeatures

import alex.mkeja.main.MainViewModel
import alex.mkeja.propertyfeatures.PropertyFeatureKotlin
import alex.mkeja.propertyfeatures.PropertyFeaturesRepository
import alex.mkeja.propertylistingkotlin.util.features
import alex.mkeja.propertylistingkotlin.util.isHouse
import alex.mkeja.propertylistingkotlin.util.propertyId
import alex.mkeja.propertylistingkotlin.util.putFeatures
import alex.mkeja.retrofit.RetrofitResult
import alex.mkeja.utility.Utility

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PropertyFeaturesKotlinViewModel(private val context: Context,
                                      val mainViewModel: MainViewModel) : ViewModel() {

    /**
     * Created on first use, which is the init call to getPropertyFeatures.
     */
    private val featuresRepository: PropertyFeaturesRepository by lazy { PropertyFeaturesRepository(context) }

    /**
     * Recomputed from the bundle on every read. It is null when the bundle returns no features;
     * otherwise it holds their ids in bundle order, so features with ids 3 and 7 give [3, 7].
     */
    val selectedFeatures: ArrayList<Int>?
        get() = mainViewModel.listPropertyBundle.features(
            context
        )?.let { properyFeatures ->
            arrayListOf<Int>().also { featureIds ->
                featureIds.addAll(properyFeatures.map { it.id })
            }
        }

    private val _featuresLiveData = MutableLiveData<List<PropertyFeatureKotlin>>()
    val featuresLiveData: LiveData<List<PropertyFeatureKotlin>>
        get() = _featuresLiveData

    private val _navigateToLocationLiveData = MutableLiveData<Boolean>()
    val navigateToLocationLiveData: LiveData<Boolean> get() = _navigateToLocationLiveData

    /**
     * True shows the bar, false hides it, and null is the cleared state set by
     * resetShowProgressBar.
     */
    private val _showProgressBarLiveData = MutableLiveData<Boolean?>()
    val showProgressBarLiveData: LiveData<Boolean?> get() = _showProgressBarLiveData

    private val _updateFeaturesResultLiveData = MutableLiveData<RetrofitResult?>()
    val updateFeaturesResultLiveData: LiveData<RetrofitResult?> get() = _updateFeaturesResultLiveData

    private val _navigateToPropertyListingSectionsLiveData = MutableLiveData<Boolean?>()
    val navigateToPropertyListingSectionsLiveData: LiveData<Boolean?> get() = _navigateToPropertyListingSectionsLiveData

    private val _enableButtonLiveData = MutableLiveData<Boolean?>()
    val enableButtonLiveData: LiveData<Boolean?> get() = _enableButtonLiveData

    init {
        getPropertyFeatures()
    }

    /**
     * Runs on the main thread so LiveData can be set through value. Only a house listing loads
     * features, and that path leaves the progress bar shown here. Any other listing just hides the
     * bar and publishes no feature list.
     */
    fun getPropertyFeatures() {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                showProgressBar()
                when {
                    mainViewModel.listPropertyBundle.isHouse(context) -> {
                        _featuresLiveData.value = featuresRepository.getHouseFeatures()
                    }
                    else -> hideProgressBar()
                }
            }
        }
    }

    fun navigateToLocation() {
        _navigateToLocationLiveData.value = true
    }

    /**
     * Sets false rather than the null used by the other resets, so observers must treat false as
     * no navigation.
     */
    fun resetNavigateToLocation() {
        _navigateToLocationLiveData.value = false
    }

    fun showProgressBar() {
        _showProgressBarLiveData.value = true
    }

    fun hideProgressBar() {
        _showProgressBarLiveData.value = false
    }

    fun resetShowProgressBar() {
        _showProgressBarLiveData.value = null
    }

    /**
     * Copies the features into a new ArrayList before calling putFeatures, so the bundle is not
     * handed the caller's list instance.
     */
    fun addFeaturesToBundle(selectedFeatures: List<PropertyFeatureKotlin>) {
        val listOfSelectedFeatures = arrayListOf<PropertyFeatureKotlin>().also {
            it.addAll(selectedFeatures)
        }
        mainViewModel.listPropertyBundle.putFeatures(context, listOfSelectedFeatures)
    }

    /**
     * Disables the button, turns the list into the string form the repository takes, shows the
     * progress bar, and then publishes the repository result for the bundle's property id.
     */
    fun updatePropertyFeatures(features: List<PropertyFeatureKotlin>) {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                enableButton(false)
                val propertyFeatures = ArrayList(features)
                val featuresString = Utility.getPropertyFeaturesArraysAsString(
                    propertyFeatures
                )
                showProgressBar()
                _updateFeaturesResultLiveData.value = featuresRepository.updatePropertyFeatures(
                    mainViewModel.listPropertyBundle.propertyId(
                        context
                    ), featuresString
                )
            }
        }
    }

    fun resetUpdateFeaturesResultLiveData() {
        _updateFeaturesResultLiveData.value = null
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
