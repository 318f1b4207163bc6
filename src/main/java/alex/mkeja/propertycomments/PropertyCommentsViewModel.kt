/*
 * Holds the state of one property's comments screen: a paged comment stream from the repository,
 * one-shot UI events exposed as nullable LiveData, and a broadcast receiver that flags new
 * comments. Each event setter stores a value for observers to act on, and the matching reset sets
 * it back to null so a re-observing screen does not handle the same event twice. Creating the view
 * model marks the comments screen active for this property through the context, and onCleared
 * marks it inactive. The receiver and its filter are exposed here, and this class never registers
 * them itself.
 */
package alex.mkeja.propertycomments

import alex.mkeja.comments.CommentKotlin
import alex.mkeja.comments.CommentRepositoryKotlin
import alex.mkeja.propertylistingkotlin.util.propertyId
import alex.mkeja.retrofit.RetrofitResult
import alex.mkeja.utility.putIsCommentsFragmentActive

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.paging.PagingData
import androidx.paging.cachedIn

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class PropertyCommentsViewModel(
    private val context: Context,
    internal val propertyId: Int
) : ViewModel() {

    val localBroadcastManager by lazy {
        LocalBroadcastManager.getInstance(context)
    }

    internal val commentRepository by lazy {
        CommentRepositoryKotlin(context)
    }
    private val _showSendCommentDialogLiveData = MutableLiveData<Boolean?>()
    private val _showProgressBarLiveData = MutableLiveData<Boolean?>()
    private val _showNewCommentsToastLiveData = MutableLiveData<Boolean?>()
    private val _navigateToRepliesFragmentLiveData = MutableLiveData<Int?>()

    val intentFilter = IntentFilter("NEW_PROPERTY_COMMENT_NOTIFICATION_BROADCAST")

    // Shows the new-comments toast when a broadcast arrives for this property
    val newCommentsBroadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(broadCastContext: Context?, intent: Intent?) {
            intent?.let {
                // The action check repeats the filter; intents with another action or without
                // extras are ignored.
                if (it.action == "NEW_PROPERTY_COMMENT_NOTIFICATION_BROADCAST") {
                    val extras = intent.extras
                    extras?.let { bundle ->
                        val propertyId = bundle.propertyId(context)
                        // Only broadcasts whose extras resolve to this view model's propertyId
                        // raise the toast, so a broadcast for property 12 is dropped while
                        // property 7 is shown.
                        if (this@PropertyCommentsViewModel.propertyId == propertyId) {
                            showNewCommentsToast()
                        }
                    }
                }
            }
        }
    }

    val showSendCommentDialogLiveData: LiveData<Boolean?>
        get() = _showSendCommentDialogLiveData

    val showProgressBarLiveData: LiveData<Boolean?>
        get() = _showProgressBarLiveData

    val showNewCommentsToastLiveData: LiveData<Boolean?>
        get() = _showNewCommentsToastLiveData

    val navigateToRepliesFragmentLiveData: LiveData<Int?>
        get() = _navigateToRepliesFragmentLiveData

    init {
        context.putIsCommentsFragmentActive(true, propertyId)
    }

    /**
     * Because this is a getter, each read builds a new repository flow and a new cachedIn cache;
     * callers should read it once and keep the result.
     */
    val comments: Flow<PagingData<CommentKotlin>>
        get() = commentRepository
            .getPagedPropertyComments(propertyId = propertyId)
            .cachedIn(viewModelScope)

    override fun onCleared() {
        // Reverses the active flag set in init once the view model is destroyed.
        context.putIsCommentsFragmentActive(false, -1)
        super.onCleared()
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

    fun showNewCommentsToast() {
        _showNewCommentsToastLiveData.value = true
    }

    fun resetShowNewCommentsToast() {
        _showNewCommentsToastLiveData.value = null
    }

    fun navigateToReplies(parentCommentId: Int) {
        _navigateToRepliesFragmentLiveData.value = parentCommentId
    }

    fun resetNavigateToReplies() {
        _navigateToRepliesFragmentLiveData.value = null
    }

    private val _sendPropertyCommentLiveDataResult = MutableLiveData<RetrofitResult?>()
    val sendPropertyCommentLiveDataResult: LiveData<RetrofitResult?>
        get() = _sendPropertyCommentLiveDataResult

    fun sendPropertyComment(body: String) {
        viewModelScope.launch {
            // Running on Main keeps the LiveData value assignments on the main thread, as setValue
            // requires. The progress bar is shown before the repository call and is not hidden
            // here, so hiding it is left to whoever observes the result.
            withContext(Dispatchers.Main) {
                showProgressBar()
                _sendPropertyCommentLiveDataResult.value = commentRepository.sendPropertyComment(
                    propertyId = propertyId,
                    body = body
                )
            }
        }
    }

    fun resetSendPropertyCommentLiveDataResult() {
        _sendPropertyCommentLiveDataResult.value = null
    }

    fun showSendCommentDialog() {
        _showSendCommentDialogLiveData.value = true
    }

    fun resetShowSendCommentDialogLiveData() {
        _showSendCommentDialogLiveData.value = null
    }
}
