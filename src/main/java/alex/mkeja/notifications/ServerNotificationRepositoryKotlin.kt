/*
 * Each read of allServerNotifications builds a new Pager whose pages come from the lazily created
 * authenticated API client.
 */
package alex.mkeja.notifications

import alex.mkeja.retrofit.RetrofitBuilder
import alex.mkeja.signup.KotlinRetrofitInterface
import alex.mkeja.subscriptionplans.Plan
import android.content.Context
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

class ServerNotificationRepositoryKotlin(private val context: Context) {
	private val authApiService: KotlinRetrofitInterface by lazy {
		RetrofitBuilder.getAuthKotlinRetrofitInterface(context)
	}

	val allServerNotifications: Flow<PagingData<ServerNotificationKotlin>>
		get() = Pager(
			config = PagingConfig(pageSize = Plan.PaymentConstants.PROPERTIES_LOAD_BATCH_SIZE),
			pagingSourceFactory = { NotificationPagingSource(authApiService) }
		).flow
}
