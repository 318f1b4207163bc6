/*
 * Loads replies to one parent comment for Paging 3, keyed the same way as property comments. Each
 * batch's smallest reply id is passed as the index of the following request.
 */
package alex.mkeja.comments

import alex.mkeja.signup.KotlinRetrofitInterface
import alex.mkeja.subscriptionplans.Plan
import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException
import retrofit2.HttpException
import timber.log.Timber

class CommentRepliesPagingSource(
    private val parentCommentId: Int, private val apiService: KotlinRetrofitInterface
) : PagingSource<Int, CommentKotlin>(){


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CommentKotlin> {
        // A missing key (initial load or refresh) sends index 0 to the API.
        val index = params.key ?: 0
        Timber.d("index: $index")
        return try {
            val comments = apiService.getCommentReplies(
                parentCommentId, index, Plan.PaymentConstants.PROPERTIES_LOAD_BATCH_SIZE
            )
            // Replies with ids 15 and 12 give next key 12. No replies give null, so no further
            // page loads.
            val nextKey = comments.map { it.id }.minOrNull()
            Timber.d("next key: $nextKey")
            Timber.d("loading successful: Size: ${comments.size}")
            // A null previous key means nothing is ever prepended before the first batch.
            LoadResult.Page(
                comments,
                null,
                nextKey
            )
        } catch (exception: IOException) {
            Timber.d("Could not load comment replies because: (IOException): ${exception.message}")
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            // Only IO and HTTP exceptions are turned into Error results here.
            Timber.d("Could not load comments because: (HttpException): ${exception.message}")
            return LoadResult.Error(exception)
        }
    }

    // A refresh starts again from the first page (no key), as the early Paging 3 default did.
    override fun getRefreshKey(state: PagingState<Int, CommentKotlin>): Int? = null
}
