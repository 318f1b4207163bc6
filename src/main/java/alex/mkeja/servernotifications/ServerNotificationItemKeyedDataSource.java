/*
 * Paging ItemKeyedDataSource for server notifications, keyed by notification id. Only loadInitial
 * sends a request: one Retrofit call whose whole result list goes to the initial callback.
 * Progress is reported through the Integer LiveData shared with the factory, and the caller
 * observes that LiveData to follow the load.
 */
package alex.mkeja.servernotifications;

import alex.mkeja.retrofit.RetrofitBuilder;
import alex.mkeja.utility.Utility;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.ItemKeyedDataSource;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ServerNotificationItemKeyedDataSource extends ItemKeyedDataSource<String, ServerNotification> {

    private Context context;
    /**
     * This is the same instance the factory passes in, so the caller observes the states posted
     * here.
     */
    private MutableLiveData<Integer> loadingStateMutableLiveData;
    public static final int BATCH_SIZE = 20;

    public ServerNotificationItemKeyedDataSource(Context context, MutableLiveData<Integer> loadingState) {

        this.context = context;
        this.loadingStateMutableLiveData = loadingState;
    }


    @Override
    public void loadInitial(@NonNull LoadInitialParams<String> params, @NonNull LoadInitialCallback<ServerNotification> callback) {

        // postValue is used because loadInitial runs off the main thread. It posts 1 here, 3 after
        // a successful result and 4 on any error.
        loadingStateMutableLiveData.postValue(1);
        // enqueue runs the call asynchronously; loadInitial returns before either callback below
        // runs.
        RetrofitBuilder.getAuthApiInterface(context)
                .getServerNotifications(null, -1, 2)
                .enqueue(new Callback<List<ServerNotification>>() {
                    @Override
                    public void onResponse(Call<List<ServerNotification>> call, Response<List<ServerNotification>> response) {

                        // Any non-2xx response takes the else branch.
                        if (response.isSuccessful()) {
                            List<ServerNotification> serverNotifications = response.body();
                            Timber.d("server notifications get success size : %s", serverNotifications.size());
                            // An empty list is also passed to callback.onResult, so the initial
                            // load completes and the state moves on from 1.
                            if (Utility.isListValid(serverNotifications)) {
                                callback.onResult(serverNotifications);
                                loadingStateMutableLiveData.postValue(3);
                            } else {
                                callback.onResult(serverNotifications);
                                loadingStateMutableLiveData.postValue(3);
                            }

                        } else {

                            // errorBody().string() reads the response body and can throw
                            // IOException, so 4 is posted in both branches. On these error paths
                            // callback.onResult is never called, so the initial load delivers no
                            // items.
                            try {
                                Timber.d("could not get all in app notifications because : %s", response.errorBody().string());
                                loadingStateMutableLiveData.postValue(4);

                            } catch (IOException exception) {
                                loadingStateMutableLiveData.postValue(4);
                                exception.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ServerNotification>> call, Throwable t) {
                        // Reached when the request does not complete, for example when there is no
                        // connection. Only state 4 is posted here; no data goes to the callback.
                        Timber.d("get all notifications error: %s", t.getMessage());
                        t.printStackTrace();
                        loadingStateMutableLiveData.postValue(4);
                    }
                });

    }

    @Override
    public void loadAfter(@NonNull LoadParams<String> params, @NonNull LoadCallback<ServerNotification> callback) {

    }

    @Override
    public void loadBefore(@NonNull LoadParams<String> params, @NonNull LoadCallback<ServerNotification> callback) {

    }

    @NonNull
    @Override
    public String getKey(@NonNull ServerNotification item) {
        // The id returned here is the key Paging passes back in LoadParams for loads next to this
        // item.
        return item.getId();
    }
}
