/*
 * Loads the logged-in realtor's properties page by page from the API for the Paging library. The
 * first request uses key 0, and each later request uses the lowest property id of the page before
 * it. An empty page yields a null next key, which ends paging.
 */
package alex.mkeja.realtorBottomMenu

import alex.mkeja.property.Property
import alex.mkeja.signup.KotlinRetrofitInterface
import alex.mkeja.subscriptionplans.Plan
import alex.mkeja.userpackage.CurrentUser

import android.content.Context

import androidx.paging.PagingSource
import androidx.paging.PagingState

import java.io.IOException

import retrofit2.HttpException

import timber.log.Timber

class RealtorPropertiesPagingSource(
    private val context: Context,
    private val apiService: KotlinRetrofitInterface
) : PagingSource<Int, Property>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Property> {
        // A null key means a first load or a refresh, and both start at 0.
        val index: Int = params.key ?: 0
        Timber.d("index: $index")
        try {
            val response: List<Property> = apiService.getAllProperties(
                CurrentUser.getLoggedInUserId(context),
                Plan.PaymentConstants.PROPERTIES_LOAD_BATCH_SIZE,
                index,
                CurrentUser.getLoggedInUserId(context),
                -1
            ).map {
                it.getAppropriateProperty<Property>()
            }
            // The smallest id in this page is the key of the next page
            val offset: Int? = response.map { it.id }.minOrNull()
            // Example: a page with ids 57, 42 and 49 gives next key 42, which becomes the index of
            // the following request.
            Timber.d("next key: $offset")
            Timber.d("loading successful: Size: ${response.size}")
            // prevKey is null, so pages are only appended going forward, never prepended.
            return LoadResult.Page(
                response,
                null,
                offset
            )
        } catch (e: IOException) {
            Timber.d("Could not load properties because: (IOException): ${e.message}")
            return LoadResult.Error(e)
        } catch (e: HttpException) {
            Timber.d("Could not load properties because: (HttpException): ${e.message}")
            return LoadResult.Error(e)
        }
    }

    /**
     * A key is the lowest id of the page before it, not a position, so a refresh starts again from
     * the first page.
     */
    override fun getRefreshKey(state: PagingState<Int, Property>): Int? = null
}
