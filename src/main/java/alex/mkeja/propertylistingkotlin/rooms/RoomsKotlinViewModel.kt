/*
 * Holds the UI state for the rooms step of a property listing as LiveData, with each private
 * mutable value exposed through a read-only getter. On creation it loads the room list from the
 * repository. Selected rooms are stored in the shared MainViewModel's listing bundle and uploaded
 * against that bundle's property id. The navigation, progress and button flags are one-shot
 * signals that the view clears through the matching reset methods after acting on them.
 */
package alex.mkeja.propertylistingkotlin.rooms

import alex.mkeja.main.MainViewModel
import alex.mkeja.propertylistingkotlin.util.propertyId
import alex.mkeja.propertylistingkotlin.util.putRooms
import alex.mkeja.propertylistingkotlin.util.rooms
import alex.mkeja.retrofit.RetrofitResult
import alex.mkeja.rooms.RoomKotlin
import alex.mkeja.rooms.RoomRepositoryKotlin
import alex.mkeja.utility.Utility

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RoomsKotlinViewModel(val application: Application, val mainViewModel: MainViewModel): ViewModel(){

    private val _showProgressBarLiveData = MutableLiveData<Boolean>()
    val showProgressBarLiveData: LiveData<Boolean> get() = _showProgressBarLiveData

    private val _roomsLiveData = MutableLiveData<List<RoomKotlin>>()
    val roomsLiveData: LiveData<List<RoomKotlin>> get() = _roomsLiveData

    /**
     * Starts in Other mode, so observers get a value before any mode setter runs.
     */
    private val _modeLiveData = MutableLiveData<RoomKotlin.RoomSelectionMode>(RoomKotlin.RoomSelectionMode.Other)
    val modeLiveData: LiveData<RoomKotlin.RoomSelectionMode> get() = _modeLiveData

    private val _navigateToHouseTypeLiveData = MutableLiveData<Boolean>()
    val navigateToHouseTypeLiveData: LiveData<Boolean> get() = _navigateToHouseTypeLiveData

    private val _navigateToLandSizeLiveData = MutableLiveData<Boolean>()
    val navigateToLandSizeLiveData: LiveData<Boolean> get() = _navigateToLandSizeLiveData

    private val _updateRoomsResultLiveData = MutableLiveData<RetrofitResult>()
    val updateRoomsResultLiveData: LiveData<RetrofitResult> get() = _updateRoomsResultLiveData

    private val _navigateToPropertyListingSectionsLiveData = MutableLiveData<Boolean>()
    val navigateToPropertyListingSectionsLiveData: LiveData<Boolean> get() = _navigateToPropertyListingSectionsLiveData

    private val _enableButtonLiveData = MutableLiveData<Boolean>()
    val enableButtonLiveData: LiveData<Boolean> get() = _enableButtonLiveData

    /**
     * Built on first access, which is the getAllRooms call made from init.
     */
    private val roomsRepository by lazy { RoomRepositoryKotlin(application) }

    init {
        getAllRooms()
    }

    /**
     * Shows the progress bar, stores the list the repository returns, then hides the bar, all on
     * the main thread, where setting LiveData.value is allowed.
     */
    fun getAllRooms(){
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                showProgressBar()

                _roomsLiveData.value = roomsRepository.getAllRooms()
                hideProgressBar()
            }
        }
    }

    fun showProgressBar(){
        _showProgressBarLiveData.value = true
    }

    fun hideProgressBar(){
        _showProgressBarLiveData.value = false
    }

    fun resetShowProgressBar(){
        _showProgressBarLiveData.value = null
    }

    fun setRoomSelectionMode(mode: RoomKotlin.RoomSelectionMode){
        _modeLiveData.value = mode
    }

    /**
     * Turns the bundle's rooms into an id-to-quantity map: rooms (id 3, qty 2) and (id 5, qty 1)
     * give {3=2, 5=1}. A repeated id keeps its last quantity, and a null room list yields null.
     */
    fun getSelectedRoomsAsMap(): Map<Int, Int>? {
        return mainViewModel.listPropertyBundle.rooms(application)?.map { it.id to it.quantity }?.toMap()
    }

    fun otherMode(){
        _modeLiveData.value = RoomKotlin.RoomSelectionMode.Other
    }

    fun bedSitterMode(){
        _modeLiveData.value = RoomKotlin.RoomSelectionMode.BedSitter
    }

    fun singleMode(){
        _modeLiveData.value = RoomKotlin.RoomSelectionMode.Single
    }

    fun navigateToHouseType(){
        _navigateToHouseTypeLiveData.value = true
    }

    fun resetNavigateToHouseType(){
        _navigateToHouseTypeLiveData.value = null
    }

    fun addRoomsToBundle(selectedRooms: List<RoomKotlin>){
        // Copies the selection into a new ArrayList before putting it in the shared bundle, so
        // later changes to the caller's list do not reach it.
        mainViewModel.listPropertyBundle.putRooms(application, arrayListOf<RoomKotlin>().apply { addAll(selectedRooms) })
    }

    fun navigateToLandSize(){
        _navigateToLandSizeLiveData.value = true
    }

    fun resetNavigateToLandSize(){
        // Resets to false rather than null, so observers receive a false value.
        _navigateToLandSizeLiveData.value = false
    }

    /**
     * Disables the button and shows the progress bar, then publishes the repository's result for
     * the bundle's property id. Neither the button nor the bar is restored here, so the result's
     * observer can call enableButton and hideProgressBar.
     */
    fun updateRooms(rooms: List<RoomKotlin>){
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                enableButton(false)
                val uploadString = Utility.getRoomsUploadArrayAsString(ArrayList(rooms))

                showProgressBar()
                _updateRoomsResultLiveData.value = roomsRepository.updateRooms(mainViewModel.listPropertyBundle.propertyId(application), uploadString)
            }
        }
    }

    /**
     * Cleared to null after handling, so LiveData does not deliver the same result again when
     * observation resumes.
     */
    fun resetUpdateRoomsResultLiveData(){
        _updateRoomsResultLiveData.value = null
    }

    fun enableButton(enable: Boolean){
        _enableButtonLiveData.value = enable
    }

    fun resetEnableButtonLiveData(){
        _enableButtonLiveData.value = null
    }

    fun navigateToPropertyListingSections(){
        _navigateToPropertyListingSectionsLiveData.value = true
    }

    fun resetNavigateToPropertyListingSections(){
        _navigateToPropertyListingSectionsLiveData.value = null
    }
}
