/*
 * Holds the state of the screen where a listing's name is entered or edited, reading and writing
 * the name through the shared listPropertyBundle of MainViewModel. The screen sends commands in:
 * validate, navigate, show the quit dialog and save. Each command sets a private MutableLiveData
 * that is exposed read-only, and a paired reset method puts it back to null once the screen has
 * handled it. nameLiveData is public and mutable and is seeded from the bundle at construction.
 * Saving goes through a lazily created PropertyRepositoryKotlin and publishes its RetrofitResult.
 */
package alex.mkeja.propertylistingkotlin.name

import alex.mkeja.main.MainViewModel
import alex.mkeja.propertylistingkotlin.util.isEditMode
import alex.mkeja.propertylistingkotlin.util.isListMode
import alex.mkeja.propertylistingkotlin.util.propertyId
import alex.mkeja.propertylistingkotlin.util.propertyName
import alex.mkeja.propertylistingkotlin.util.putPropertyName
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

class PropertyNameKotlinViewModel(
    private val context: Context,
    val mainViewModel: MainViewModel
) : ViewModel() {

    /**
     * Created on first access, which happens only inside updatePropertyName, so a screen that
     * never saves builds no repository.
     */
    private val propertyRepository: PropertyRepositoryKotlin by lazy {
        PropertyRepositoryKotlin(context)
    }

    private val _navigateToPropertyDescriptionLiveData = MutableLiveData<Boolean?>()
    val nameLiveData: MutableLiveData<String?> = MutableLiveData()
    private val _isNameValidLiveData = MutableLiveData<Boolean?>()
    private val _showQuitDialogLiveData = MutableLiveData<Boolean?>()
    private val _updatePropertyNameResultLiveData = MutableLiveData<RetrofitResult?>()
    private val _navigateToPropertyListingSectionsLiveData = MutableLiveData<Boolean?>()
    private val _buttonEnabledStatusLiveData = MutableLiveData<Boolean?>()

    /**
     * The mode is only logged here; list mode, edit mode and a bundle in neither mode all go on to
     * load the stored name.
     */
    init {
        if (mainViewModel.listPropertyBundle.isListMode(context)) {
            Timber.d("is list mode")
        } else if (mainViewModel.listPropertyBundle.isEditMode(context)) {
            Timber.d("is edit mode")
        }
        setup()
    }

    fun getNavigateToPropertyDescriptionLiveData(): LiveData<Boolean?> = _navigateToPropertyDescriptionLiveData

    fun isNameValidLiveData(): LiveData<Boolean?> = _isNameValidLiveData

    fun getShowQuitDialogLiveData(): LiveData<Boolean?> = _showQuitDialogLiveData

    fun getUpdatePropertyNameResultLiveData(): LiveData<RetrofitResult?> = _updatePropertyNameResultLiveData

    fun getNavigateToPropertyListingSectionsLiveData(): LiveData<Boolean?> =
        _navigateToPropertyListingSectionsLiveData

    fun getButtonEnabledStatusLiveData(): LiveData<Boolean?> = _buttonEnabledStatusLiveData

    private fun setup() {
        nameLiveData.value = mainViewModel.listPropertyBundle.propertyName(context)
    }

    fun addNameToBundle(name: String) {
        mainViewModel.listPropertyBundle.putPropertyName(context, name)
    }

    /**
     * Only null or "" count as invalid. A name of spaces such as "  " has length 2, so isEmpty is
     * false and it passes as valid.
     */
    fun validateName(name: String?) {
        _isNameValidLiveData.value = !(name == null || name.isEmpty())
    }

    /**
     * Null means nothing is pending; observers still receive the null and have to ignore it.
     */
    fun resetValidateNameLiveData() {
        _isNameValidLiveData.value = null
    }

    fun navigateToPropertyDescription() {
        _navigateToPropertyDescriptionLiveData.value = true
    }

    fun resetNavigateToPropertyDescriptionLiveData() {
        _navigateToPropertyDescriptionLiveData.value = null
    }

    fun showQuitDialog() {
        _showQuitDialogLiveData.value = true
    }

    fun resetShowQuitDialog() {
        _showQuitDialogLiveData.value = null
    }

    fun updatePropertyName(name: String) {

        // The button is switched off before the request and nothing here turns it back on, so
        // whoever handles the result must call enableButton.
        viewModelScope.launch {
            // LiveData.value may only be set on the main thread, so the whole block runs on
            // Dispatchers.Main, including the assignment after the repository call.
            withContext(Dispatchers.Main) {
                _buttonEnabledStatusLiveData.value = false
                // The id is read from the bundle at the moment of saving, so it must already be
                // stored there.
                val result: RetrofitResult = propertyRepository.updatePropertyName(
                    mainViewModel.listPropertyBundle.propertyId(context),
                    name
                )
                _updatePropertyNameResultLiveData.value = result
            }
        }
    }

    fun resetUpdatePropertyNameResultLiveData() {
        _updatePropertyNameResultLiveData.value = null
    }

    fun navigateToPropertyListingSections() {
        _navigateToPropertyListingSectionsLiveData.value = true
    }

    fun resetNavigateToPropertyListingSections() {
        _navigateToPropertyListingSectionsLiveData.value = null
    }

    fun enableButton(isEnabled: Boolean) {
        _buttonEnabledStatusLiveData.value = isEnabled
    }

    fun resetButtonEnabledStatusLiveData() {
        _buttonEnabledStatusLiveData.value = null
    }
}
