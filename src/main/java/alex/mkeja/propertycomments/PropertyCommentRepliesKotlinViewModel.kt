/*
 * Backs a screen that shows one parent comment above its paged replies and lets the user post a
 * new reply to it. The constructor fetches the parent comment once. Replies come from the
 * repository as paging data, and the parent is inserted ahead of the first reply. UI events
 * (progress bar, send dialog, new-reply toast and send result) are nullable LiveData flags: a show
 * method sets them, and the UI must call the matching reset to null so the event is not handled
 * twice. The broadcast receiver raises the toast flag only for replies to this parent.
 */
package alex.mkeja.propertycomments

import alex.mkeja.comments.CommentKotlin
import alex.mkeja.comments.CommentRepositoryKotlin
import alex.mkeja.propertylistingkotlin.util.parentCommentId
import alex.mkeja.retrofit.RetrofitResult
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
import androidx.paging.insertSeparators
import androidx.paging.map
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PropertyCommentRepliesKotlinViewModel(
    private val context: Context,
    private val parentCommentId: Int
) : ViewModel() {

    /**
     * Public with intentFilter and the receiver so the observer can register and unregister the
     * receiver; this class never registers it.
     */
    val localBroadcastManager by lazy {
        LocalBroadcastManager.getInstance(context)
    }

    val intentFilter = IntentFilter("NEW_PROPERTY_COMMENT_REPLY_NOTIFICATION_BROADCAST")

    val newCommentsBroadCastReceiver = object : BroadcastReceiver(){
        override fun onReceive(broadCastContext: Context?, intent: Intent?) {
            intent?.let{
                // The action is compared again, so the receiver ignores any other broadcast it
                // might be registered for.
                if(it.action != null && it.action == "NEW_PROPERTY_COMMENT_REPLY_NOTIFICATION_BROADCAST"){
                    it.extras?.let { intentExtra ->
                    val commentId = intentExtra.parentCommentId(context)
                        // A reply notification for a different parent comment is ignored, so only
                        // this thread's screen shows the toast.
                        if(parentCommentId == commentId){
                            showNewCommentsToast()
                        }
                    }
                }
            }
        }

    }

    private val commentRepository by lazy {
        CommentRepositoryKotlin(context)
    }

    private val _showProgressBarLiveData: MutableLiveData<Boolean?> = MutableLiveData()
    val showProgressBarLiveData: LiveData<Boolean?> get() = _showProgressBarLiveData

    private val _showNewCommentsToastLiveData: MutableLiveData<Boolean?> = MutableLiveData()
    val showNewCommentsToastLiveData: LiveData<Boolean?> get() = _showNewCommentsToastLiveData

    private val _showSendCommentDialogLiveData: MutableLiveData<Boolean?> = MutableLiveData()
    val showSendCommentDialogLiveData: LiveData<Boolean?> get() = _showSendCommentDialogLiveData

    /**
     * Each read of this getter builds a new repository flow and a new cache, so collectors should
     * read it once and keep the result.
     */
    val replies: Flow<PagingData<ParentCommentAndReplies>>
        get() = commentRepository.getPagedPropertyCommentReplies(parentCommentId)
            .map { pagingData ->
                pagingData.map { ParentCommentAndReplies.Reply(it) }
            }.map { pagingData ->
                // The parent comment goes only in front of the first reply
                pagingData.insertSeparators{before,_ ->
                    return@insertSeparators if(before!= null){
                        // A non-null before means the position is between two replies, so no item
                        // is added there.
                        null
                    }else{
                        // This fetch is separate from the one in getParentComment, so the list
                        // header and parentCommentLiveData can come from different calls.
                        val parentComment =
                            commentRepository.getSingleComment(parentCommentId)
                        ParentCommentAndReplies.ParentComment(parentComment)
                    }
                }

            }.cachedIn(viewModelScope)

    private val _parentCommentLiveData: MutableLiveData<CommentKotlin> = MutableLiveData()
    val parentCommentLiveData: LiveData<CommentKotlin> get() = _parentCommentLiveData

    private val _sendPropertyCommentLiveDataResult: MutableLiveData<RetrofitResult?> =
        MutableLiveData()
    val sendPropertyCommentLiveDataResult:LiveData<RetrofitResult?> get() = _sendPropertyCommentLiveDataResult

    /**
     * Loads the parent as soon as the ViewModel exists, so observers of parentCommentLiveData need
     * no trigger call.
     */
    init {
        getParentComment()
    }

    fun sendPropertyComment(body: String){
        viewModelScope.launch{
         // Assigning a LiveData value must happen on the main thread, and this context switch
         // ensures that.
         withContext(Dispatchers.Main){
             // Nothing in this class hides the progress bar after sending. The observer of the
             // result must call hideProgressBar.
             showProgressBar()
             _sendPropertyCommentLiveDataResult.value =
                 commentRepository.sendPropertyCommentReply(parentCommentId,body)
         }
        }
    }

    private fun getParentComment(){
        viewModelScope.launch{
         withContext(Dispatchers.Main){
             _parentCommentLiveData.value = commentRepository.getSingleComment(parentCommentId)
         }
        }
    }

    fun showProgressBar(){
        _showProgressBarLiveData.value = true
    }

    fun hideProgressBar(){
        _showProgressBarLiveData.value = false
    }

    /**
     * Null means there is no pending event, so re-subscribing observers, for example after
     * rotation, do not show the bar again.
     */
    fun resetShowProgressBar(){
        _showProgressBarLiveData.value = null
    }

    fun showSendCommentDialog(){
        _showSendCommentDialogLiveData.value = true
    }

    fun resetShowSendCommentDialogLiveData(){
        _showSendCommentDialogLiveData.value = null
    }

    /**
     * Clears the last send result so an observer that subscribes again does not handle the same
     * reply twice.
     */
    fun resetSendPropertyCommentLiveDataResult(){
        _sendPropertyCommentLiveDataResult.value = null
    }

    fun showNewCommentsToast(){
        _showNewCommentsToastLiveData.value = true
    }

    fun resetShowNewCommentsToast(){
        _showNewCommentsToastLiveData.value = null
    }
}
