/*
 * Holds the land record and its preview comments for one property id, exposing each as read-only
 * LiveData backed by a private MutableLiveData. Construction sets remote config defaults and then
 * starts loading the land. Comments load only when fetchPreviewComments is called after the land
 * has arrived. A call made earlier leaves the comments unchanged.
 */
package alex.mkeja.land

import alex.mkeja.comments.CommentKotlin
import alex.mkeja.comments.CommentRepositoryKotlin
import alex.mkeja.property.Land
import alex.mkeja.propertypaging.PropertyRepositoryKotlin
import alex.mkeja.utility.Utility

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class LandDetailsViewModel(private val context: Context, private val propertyId: Int) : ViewModel() {

    // land repository
    private val propertyRepositoryKotlin by lazy {
        PropertyRepositoryKotlin(this.context)
    }

    /**
     * Both repositories are created lazily from the held Context, so each is built only when a
     * fetch first uses it.
     */
    private val commentRepository by lazy {
        CommentRepositoryKotlin(this.context)
    }

    // comments
    private val _propertyCommentsLiveData: MutableLiveData<List<CommentKotlin>> = MutableLiveData()
    val propertyCommentsLiveData: LiveData<List<CommentKotlin>>
        get() = _propertyCommentsLiveData

    // Land
    private val _landLiveData: MutableLiveData<Land> = MutableLiveData()
    val landLiveData: LiveData<Land>
        get() = _landLiveData

    init {
        Utility.setupDefaultRemoteConfigValues()
        fetchLand()
    }

    private fun fetchLand() {
        viewModelScope.launch {
            // Assigning value directly depends on viewModelScope running on the main dispatcher by
            // default.
            _landLiveData.value = propertyRepositoryKotlin.getLand(this@LandDetailsViewModel.propertyId)
        }
    }

    fun fetchPreviewComments() {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                Timber.d("fetch comments preview")
                val land = landLiveData.value
                // If the land has not loaded yet, no request is made and no retry is scheduled.
                if (land != null) {
                    Timber.d("land not null")
                    _propertyCommentsLiveData.value =
                        commentRepository.getPropertyPreviewComments(this@LandDetailsViewModel.propertyId)
                }
            }
        }
    }
}
