package alex.mkeja.house

import alex.mkeja.property.House
import alex.mkeja.propertypaging.PropertyRepositoryKotlin
import alex.mkeja.retrofit.RetrofitResult
import alex.mkeja.userpackage.UserRepository

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * ViewModel for the house details screen shown to the owner.
 */
class HouseDetailsForOwnerViewModel(application: Application, private val propertyId: Int) :
    AndroidViewModel(application) {
    /**
     * Created on first use, which is the fetch started from init, so construction and the first
     * read happen together.
     */
    private val propertyRepositoryKotlin: PropertyRepositoryKotlin by lazy { PropertyRepositoryKotlin(application) }

    private val _houseLiveData: MutableLiveData<House> = MutableLiveData()
    private val _bookPropertyLiveData: MutableLiveData<UserRepository.RetrofitResult> = MutableLiveData()
    private val _showBookPropertyConfirmationDialogLiveData: MutableLiveData<Boolean?> =
        MutableLiveData()
    private val _showDeletePropertyConfirmationDialogLiveData: MutableLiveData<Boolean?> =
        MutableLiveData()
    private val _deletePropertyLiveData: MutableLiveData<RetrofitResult> = MutableLiveData()

    /**
     * Contains the current house.
     */
    val houseLiveData: LiveData<House> get() = _houseLiveData

    /**
     * Contains the book house [UserRepository.RetrofitResult].
     */
    val bookPropertyLiveData: LiveData<UserRepository.RetrofitResult> get() = _bookPropertyLiveData

    /**
     * Contains true if the book property confirmation dialog should be shown, null if not.
     */
    val showBookPropertyConfirmationDialogLiveData: LiveData<Boolean?> get() = _showBookPropertyConfirmationDialogLiveData

    /**
     * Contains true if the delete property confirmation dialog should be shown, null if not.
     */
    val showDeletePropertyConfirmationDialogLiveData: LiveData<Boolean?> get() = _showDeletePropertyConfirmationDialogLiveData

    /**
     * Contains the delete retrofit result.
     */
    val deletePropertyLiveData: LiveData<RetrofitResult> get() = _deletePropertyLiveData

    init {
        Timber.d("property id: $propertyId")
        // Runs once per ViewModel instance. A retained ViewModel keeps its house across
        // configuration changes without fetching again.
        fetchHouse()
    }

    /**
     * Fetches the house from the repository.
     */
    private fun fetchHouse() {
        // Tied to viewModelScope, so the fetch is cancelled and nothing is posted if the ViewModel
        // is cleared first.
        viewModelScope.launch {
            val house: House? = propertyRepositoryKotlin.getHouse(propertyId);
            // The value may be null, so observers must handle a null house. Setting value needs
            // the main thread, which viewModelScope's dispatcher provides.
            _houseLiveData.value = house
        }
    }

    /**
     * Books the property through the repository.
     *
     *
     * The call is performed on the main dispatcher.
     */
    fun bookProperty() {
        // Cancelled with viewModelScope when the ViewModel is cleared.
        viewModelScope.launch {
            _bookPropertyLiveData.value = withContext(Dispatchers.Main) {
                when (val result = propertyRepositoryKotlin.book(propertyId)) {
                    is RetrofitResult.Success -> UserRepository.RetrofitResult.Success()
                    is RetrofitResult.Cancelled -> UserRepository.RetrofitResult.Cancelled()
                    is RetrofitResult.Error -> UserRepository.RetrofitResult.Error(result.e)
                }
            }
        }
    }

    /**
     * Deletes the property through the repository.
     *
     *
     * The call is performed on the main dispatcher.
     */
    fun deleteProperty() {

        viewModelScope.launch {
            _deletePropertyLiveData.value = withContext(Dispatchers.Main) {
                propertyRepositoryKotlin.deleteProperty(propertyId)
            }
        }
    }


    /**
     * Sets showBookPropertyConfirmationDialogLiveData to true.
     */
    fun showBookPropertyConfirmationDialog() {
        // LiveData replays its last value to new observers, so this stays true until reset.
        _showBookPropertyConfirmationDialogLiveData.value = true
    }

    /**
     * Resets showBookPropertyConfirmationDialogLiveData to null.
     */
    fun resetShowBookPropertyConfirmationDialog() {
        // Call after the dialog is shown. Otherwise a recreated screen would show the dialog
        // again.
        _showBookPropertyConfirmationDialogLiveData.value = null
    }

    fun showDeletePropertyConfirmationDialog() {
        _showDeletePropertyConfirmationDialogLiveData.value = true
    }
    fun resetShowDeletePropertyConfirmationDialog() {
        // Call after the dialog is shown, for the same replay reason as the book dialog.
        _showDeletePropertyConfirmationDialogLiveData.value = null
    }
}
