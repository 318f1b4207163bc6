/*
 * Pages free-text search results from the server for the paging library. Each load sends the
 * query, the logged-in user's id, the page key and the batch size to
 * searchRemotePropertiesUsingSingleString, then converts each result to a Property. The lowest id
 * among the converted results becomes the key for the next page.
 */
package alex.mkeja.searchpropertiespaging

import alex.mkeja.property.Property
import alex.mkeja.signup.KotlinRetrofitInterface
import alex.mkeja.subscriptionplans.Plan
import alex.mkeja.userpackage.CurrentUser
import android.content.Context
import androidx.paging.PagingSource
import androidx.paging.PagingState
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException

class SearchPropertiesUsingSingleStringPagingSource(
    private val context: Context,
    private val query: String,
    private val apiService: KotlinRetrofitInterface
) :
    PagingSource<Int, Property>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Property> {

        // The first page sends index 0; each later page sends the lowest id from the page before
        // it.
        val index: Int = params.key ?: 0
        Timber.d("index: $index")

        return try  {

            val response = apiService.searchRemotePropertiesUsingSingleString(query,
                CurrentUser.getLoggedInUserId(context),
                index, Plan.PaymentConstants.PROPERTIES_LOAD_BATCH_SIZE)

            // Each server result is converted through getAppropriateProperty before its id is
            // read.
            val data = response.map { it.getAppropriateProperty<Property>() }

            // If the page is empty, minOrNull gives null and no further page is requested.
            val nextKey = data.map { it.id }.minOrNull()
            Timber.d("next key: $nextKey")
            Timber.d("loading successful: Size: ${data.size}")


            LoadResult.Page(data, null, nextKey)

        } catch (ioException: IOException) {
            Timber.d("Could not load properties because: (IOException): " + ioException.message)
            return LoadResult.Error(ioException)
        } catch (httpException: HttpException) {
            Timber.d("Could not load properties because: (HttpException): " + httpException.message)
            return LoadResult.Error(httpException)
        }
    }

    /**
     * A key is the lowest id of the page before it, not a position, so a refresh starts again from
     * the first page.
     */
    override fun getRefreshKey(state: PagingState<Int, Property>): Int? = null
}
