/*
 * Paging DataSource.Factory that builds a new ServerNotificationItemKeyedDataSource each time
 * create() is called, passing it the context and the loading-state LiveData the factory was given.
 * The newest source is kept in a field and posted to a LiveData, so observers can reach the
 * current source.
 */
package alex.mkeja.servernotifications;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.ItemKeyedDataSource;

public class ServerNotificationDataSourceFactory extends DataSource.Factory {

    private MutableLiveData<ItemKeyedDataSource<String, ServerNotification>> inAppNotificationMutableLiveData = new MutableLiveData<>();
    private ItemKeyedDataSource<String, ServerNotification> itemKeyedDataSource;
    private Context context;
    /**
     * This initial value is replaced in the constructor, so the state LiveData is always the
     * caller's.
     */
    private MutableLiveData<Integer> loadingStateMutableLiveData = new MutableLiveData<>();

    public ServerNotificationDataSourceFactory(Context context, MutableLiveData<Integer> loadingState) {

        this.context = context;
        this.loadingStateMutableLiveData = loadingState;
    }

    @Override
    public DataSource create() {

        // Paging calls create() again after each invalidation, and every call replaces the stored
        // source.
        itemKeyedDataSource = new ServerNotificationItemKeyedDataSource(context, loadingStateMutableLiveData);
        // postValue delivers the value to observers later, while the return hands the source to
        // Paging at once.
        inAppNotificationMutableLiveData.postValue(itemKeyedDataSource);
        return itemKeyedDataSource;
    }

    public MutableLiveData<ItemKeyedDataSource<String, ServerNotification>> getInAppNotificationMutableLiveData() {
        return inAppNotificationMutableLiveData;
    }

    public ItemKeyedDataSource<String, ServerNotification> getItemKeyedDataSource() {
        return itemKeyedDataSource;
    }
}
