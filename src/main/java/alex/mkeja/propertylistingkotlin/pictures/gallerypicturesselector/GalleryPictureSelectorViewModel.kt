/*
 * Holds a flag that the screen sets to ask for the chosen pictures to be sent, and clears after
 * handling it.
 */
package alex.mkeja.propertylistingkotlin.pictures.gallerypicturesselector

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class GalleryPictureSelectorViewModel : ViewModel() {

    private val _sendPicturesLiveData = MutableLiveData<Boolean>()

    val sendPicturesLiveData: LiveData<Boolean> get() = _sendPicturesLiveData

    fun sendPictures() {
        _sendPicturesLiveData.value = true
    }

    fun resetSendPictures() {
        // Observers receive this null as well, so they should act only on true.
        _sendPicturesLiveData.value = null
    }
}
