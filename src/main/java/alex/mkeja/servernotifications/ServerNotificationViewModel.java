/*
 * Supplies the notification screen with a paged, observable list of server notifications. The
 * constructor creates a data source factory that shares a loading-state LiveData, then wraps that
 * factory in a LivePagedListBuilder, so observers of the paged list receive pages as the factory's
 * data sources load them.
 */
package alex.mkeja.servernotifications;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.ItemKeyedDataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

public class ServerNotificationViewModel extends AndroidViewModel
{
    private MutableLiveData<Integer> loadingStateMutableLiveData = new MutableLiveData<>();
    public ServerNotificationDataSourceFactory serverNotificationDataSourceFactory;

    private LiveData<ItemKeyedDataSource<String, ServerNotification>> liveDataSource;
    public LiveData<PagedList<ServerNotification>> inAppNotificationPagedList;

    public ServerNotificationViewModel(@NonNull Application application)
    {
        super(application);
        // The loading-state LiveData is created at its declaration, which runs before this line,
        // so the factory never receives null.
        serverNotificationDataSourceFactory = new ServerNotificationDataSourceFactory(getApplication().getApplicationContext(), loadingStateMutableLiveData);
        liveDataSource = serverNotificationDataSourceFactory.getInAppNotificationMutableLiveData();

        // Pages hold 20 items, and with no initial load size set the paging library's default hint
        // is three pages, 60 items; placeholders let the list report its full size before all
        // items load.
        PagedList.Config config = new PagedList.Config.Builder().setPageSize(20).setEnablePlaceholders(true).build();
        inAppNotificationPagedList = new LivePagedListBuilder<>(serverNotificationDataSourceFactory, config).build();
    }
}
