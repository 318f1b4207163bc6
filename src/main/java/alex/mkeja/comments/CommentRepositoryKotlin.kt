/*
 * Wraps the authenticated Retrofit service for property comments and replies. Single fetches
 * return a list or comment, or null on any failure. Sends turn the server's response code into a
 * RetrofitResult. The paged methods wrap paging sources in Pager flows. In every method, coroutine
 * cancellation is rethrown rather than turned into a failure result, and all of them share one
 * lazily built service.
 */
package alex.mkeja.comments

import alex.mkeja.R
import alex.mkeja.retrofit.RetrofitBuilder
import alex.mkeja.retrofit.RetrofitResult
import alex.mkeja.signup.KotlinRetrofitInterface
import alex.mkeja.subscriptionplans.Plan
import android.content.Context
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

class CommentRepositoryKotlin(
    private val context: Context
) {
    /**
     * Built on first use, so constructing the repository does not create the Retrofit client, and
     * every method reuses this one instance.
     */
    private val authApiService: KotlinRetrofitInterface by lazy {
        RetrofitBuilder.getAuthKotlinRetrofitInterface(context)
    }
    
    
    /**
     * Fetches batchSize comments starting at startIndex. Null means the request failed, which
     * callers can tell apart from an empty list returned by the server.
     */
    suspend fun getPropertyComments(propertyId: Int, startIndex: Int, batchSize: Int) : List<CommentKotlin>? {
        return try {
            val comments = authApiService.getPropertyComments(propertyId, startIndex, batchSize)
            Timber.d("fetch property comments successful")
            comments
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            Timber.d("could not fetch property comments because: ${throwable.message}")
            throwable.printStackTrace()
            null
        }
    }
    
    
    suspend fun getPropertyPreviewComments(propertyId: Int) : List<CommentKotlin>? {
        return try {
            val startIndex = 0
            // Always the first page: index 0 with the preview batch size converted to Int, so a
            // preview size of 3 requests comments 0 to 2.
            val batchSize = Plan.PaymentConstants.PROPERTY_COMMENTS_PREVIEW_BATCH_SIZE.toInt()
            val propertyComments = authApiService.getPropertyComments(propertyId, startIndex, batchSize)
            Timber.d("fetch property comments successful. Size: ${propertyComments.size}")
            propertyComments
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            Timber.d("could not fetch property comments because: ${throwable.message}")
            throwable.printStackTrace()
            null
        }
    }
    
    
    /**
     * Pager calls the factory again whenever the data is invalidated, so the lambda must build a
     * new CommentPagingSource each time rather than reuse one.
     */
    fun getPagedPropertyComments(propertyId: Int) : Flow<PagingData<CommentKotlin>> {
        return Pager(
            config = PagingConfig(
                pageSize = Plan.PaymentConstants.PROPERTIES_LOAD_BATCH_SIZE
            ),
            pagingSourceFactory = {
                CommentPagingSource(propertyId, authApiService) }
        ).flow
    }
    
    
    /**
     * Works like getPagedPropertyComments, but the replies are keyed by the parent comment's id
     * and use the same page size.
     */
    fun getPagedPropertyCommentReplies(parentCommentId: Int) : Flow<PagingData<CommentKotlin>> {
        return Pager(
            config = PagingConfig(
                pageSize = Plan.PaymentConstants.PROPERTIES_LOAD_BATCH_SIZE
            ),
            pagingSourceFactory = {
                CommentRepliesPagingSource(parentCommentId, authApiService) }
        ).flow
    }
    
    
    /**
     * Loads one comment through the parent-comment endpoint. It returns null when that request
     * fails.
     */
    suspend fun getSingleComment(commentId: Int) : CommentKotlin? {
        return try {
            val comment = authApiService.getParentComment(commentId)
            Timber.d("comment fetch successful")
            comment
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            Timber.d("could not fetch parent comment because: ${throwable.message}")
            throwable.printStackTrace()
            null
        }
    }
    
    
    suspend fun sendPropertyComment(propertyId: Int, body: String) : RetrofitResult {
        return try {
            val serverResponse = authApiService.sendPropertyComment(propertyId, body)
            // A response of 0 means success and any other code is an error. For example, a
            // response of 1 with a null message gives an Error carrying the localized "an error
            // occurred" string.
            return if (serverResponse.response != 0) {
                val serverResponseMessage = serverResponse.message ?: context.getString(R.string.an_error_occurred)
                RetrofitResult.Error(Exception(serverResponseMessage), serverResponseMessage)
            } else {
                RetrofitResult.Success()
            }
            
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            Timber.d("could not save property comment because: ${throwable.message}")
            throwable.printStackTrace()
            // Network or parsing failures also become an Error, and the message passed along may
            // be null.
            RetrofitResult.Error(throwable, throwable.message)
        }
    }
    
    
    /**
     * Follows the same response-code rule as sendPropertyComment, posting the body as a reply
     * under parentCommentId.
     */
    suspend fun sendPropertyCommentReply(parentCommentId: Int, body: String) : RetrofitResult {
        return try {
            val serverResponse = authApiService.sendCommentReply(parentCommentId, body)
            return if (serverResponse.response != 0) {
                val serverResponseMessage = serverResponse.message ?: context.getString(R.string.an_error_occurred)
                RetrofitResult.Error(Exception(serverResponseMessage), serverResponseMessage)
            } else {
                RetrofitResult.Success()
            }
            
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            Timber.d("could not save comment reply because: ${throwable.message}")
            throwable.printStackTrace()
            RetrofitResult.Error(throwable, throwable.message)
        }
    }
}
