/*
 * Exposes a paged stream of server notifications to the UI, records each opened notification
 * locally as read with a timestamp, and queues a one-time background upload of those read records
 * when the model is cleared. The repository and the read-notification DAO are both built lazily
 * from the activity, so neither is created until first used.
 */
package alex.mkeja.notifications

import alex.mkeja.notifications.readservernotifications.ReadServerNotificationKotlin
import alex.mkeja.notifications.readservernotifications.ReadServerNotificationsDatabase
import alex.mkeja.servernotifications.ReadServerNotificationKotlinDao
import alex.mkeja.servernotifications.SendReadServerNotificationsToServerWorker
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class NotificationsViewModel(private val activity: AppCompatActivity) : ViewModel() {
	internal val readServerNotificationKotlinDao: ReadServerNotificationKotlinDao by lazy {
		ReadServerNotificationsDatabase.getInstance(activity).readServerNotificationDaoKotlinDao
	}
	private val notificationRepository by lazy { ServerNotificationRepositoryKotlin(activity) }

	/**
	 * Each get builds a new Pager flow and caches it in viewModelScope, so a collector should read
	 * this once and keep the result.
	 */
	val notifications: Flow<PagingData<ServerNotificationKotlin>>
		get() = notificationRepository.allServerNotifications.cachedIn(viewModelScope)

	fun saveReadNotificationToDatabase(notification: ServerNotificationKotlin?) {
		if (notification != null) viewModelScope.launch {
			withContext(Dispatchers.Main) {
				// The notification must carry a non-null id; the read time is stored as epoch
				// milliseconds.
				val readServerNotification = ReadServerNotificationKotlin(notification.id!!, System.currentTimeMillis())

				readServerNotificationKotlinDao.insertReadServerNotificationKotlin(readServerNotification)

				Timber.d(("read server notification saved to database"))
			}
		}
	}

	override fun onCleared() {
		// Upload the locally stored read notifications to the server
		val uploadRequest = OneTimeWorkRequest.Builder(SendReadServerNotificationsToServerWorker::class.java).build()

		val workManager = WorkManager.getInstance(activity)
		workManager.enqueue(uploadRequest)
		// The work state is only logged, and observation follows the activity's lifecycle.
		workManager.getWorkInfoByIdLiveData(uploadRequest.id)
			.observe(activity, { workInfo: WorkInfo -> Timber.d((workInfo.state.name)) })
		super.onCleared()
	}
}
