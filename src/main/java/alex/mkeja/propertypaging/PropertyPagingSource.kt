/*
 * Pages the server's property list for the Paging library. Each load asks the API for one batch
 * for the logged-in user, starting at the key. It turns every SuperProperty into its concrete
 * Property and returns the page with the key for the next load. Network and HTTP failures become
 * error results that Paging passes on to the list.
 */
package alex.mkeja.propertypaging

import alex.mkeja.property.Property
import alex.mkeja.property.SuperProperty
import alex.mkeja.signup.KotlinRetrofitInterface
import alex.mkeja.subscriptionplans.Plan
import alex.mkeja.userpackage.CurrentUser
import android.content.Context
import androidx.paging.PagingSource
import androidx.paging.PagingState
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException

private const val STARTING_KEY = 0

class PropertyPagingSource(
    private val context: Context,
    private val apiService: KotlinRetrofitInterface
) : PagingSource<Int, Property>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Property> {
        // The first load has no key, so it starts at 0.
        val index = params.key ?: STARTING_KEY

        Timber.d("index: $index")

        return try {

            val response = apiService.getAllProperties(
                CurrentUser.getLoggedInUserId(context),
                Plan.PaymentConstants.PROPERTIES_LOAD_BATCH_SIZE, index, -1, -1
            )

            response.let {

                val list = response.map { superProperty: SuperProperty ->
                    superProperty.getAppropriateProperty<Property>()
                }

                // The smallest id of this page is the key for the next page.
                val nextIndex = list.map {
                    it.id
                }.minOrNull()

                // Example: ids 50, 48 and 45 give 45 as the next key. An empty page gives null,
                // which tells Paging there is nothing more to load.
                Timber.d("next key: $nextIndex")
                Timber.d("loading successful: Size: ${list.size}")

                LoadResult.Page(
                    data = list,
                    prevKey = null, // Only paging forward.
                    nextKey = nextIndex
                )
            }
        } catch (exception: IOException) {
            Timber.d("Could not load properties because: (IOException): ${exception.message}")
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            // Exceptions other than IOException and HttpException are not caught and propagate out
            // of load.
            Timber.d("Could not load properties because: (HttpException): ${exception.message}")
            LoadResult.Error(exception)
        }
    }

    /**
     * A key is the lowest id of the page before it, not a position, so a refresh starts again from
     * the first page.
     */
    override fun getRefreshKey(state: PagingState<Int, Property>): Int? = null
}
