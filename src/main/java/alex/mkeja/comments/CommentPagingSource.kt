/*
 * Loads a property's comments for Paging 3, one batch per load. Each load asks the API for a batch
 * starting at the current key. The smallest comment id in that batch becomes the next key, and
 * pages are only appended.
 */
package alex.mkeja.comments

import alex.mkeja.signup.KotlinRetrofitInterface
import alex.mkeja.subscriptionplans.Plan
import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException
import retrofit2.HttpException
import timber.log.Timber

class CommentPagingSource(
    private val propertyId: Int, private val apiService: KotlinRetrofitInterface
) : PagingSource<Int, CommentKotlin>(){


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CommentKotlin> {
        // With no key (first load or refresh), the index starts at 0.
        val index = params.key ?: 0
        Timber.d("index: $index")
        return try {
            val comments = apiService.getPropertyComments(
                propertyId,
                index, Plan.PaymentConstants.PROPERTIES_LOAD_BATCH_SIZE
            )
            // Ids 42, 40 and 37 give next key 37. An empty batch gives null, which ends paging.
            val nextKey = comments.map { it.id }.minOrNull()
            Timber.d("next key: $nextKey")
            Timber.d("loading successful: Size: ${comments.size}")
            LoadResult.Page(
                comments,
                null,
                nextKey
            )
        } catch (exception: IOException) {
            // Network and HTTP failures become Error results the pager can retry. Other exceptions
            // propagate.
            Timber.d("Could not load comments because: (IOException): ${exception.message}")
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            Timber.d("Could not load comments because: (HttpException): ${exception.message}")
            return LoadResult.Error(exception)
        }
    }

    // A refresh starts again from the first page (no key), as the early Paging 3 default did.
    override fun getRefreshKey(state: PagingState<Int, CommentKotlin>): Int? = null
}
