/*
 * Loads one property's comments from the API page by page, keyed by comment id. The initial load
 * requests start key 0. Each later load passes the id of the last loaded comment, taken from
 * getKey. Each load posts a number to loadingStateMutableLiveData: 1 or 2 when starting, 3 on a
 * successful page, 5 on an empty first page, and 4 on an HTTP error or failure. Loading only moves
 * forward through the list.
 */
package alex.mkeja.commentpaging;

import alex.mkeja.R;
import alex.mkeja.comments.Comment;
import alex.mkeja.propertypaging.PropertyDataSourceInterface;
import alex.mkeja.retrofit.LocationApiInterface;
import alex.mkeja.retrofit.RetrofitBuilder;
import alex.mkeja.subscriptionplans.Plan;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.paging.ItemKeyedDataSource;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class GetAllPropertyCommentsItemKeyedDataSource extends ItemKeyedDataSource<Integer,Comment> implements PropertyDataSourceInterface{

    private Context context;
    private Bundle bundle;
    public GetAllPropertyCommentsItemKeyedDataSource(Context context,Bundle bundle) {
        this.context = context;
        this.bundle  = bundle;
    }


    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Comment> callback) {
        Timber.d("Load Initial");

        // 1 is posted only for the first page, and loadAfter posts 2 instead.
        loadingStateMutableLiveData.postValue(1);

        LocationApiInterface locationApiInterface = RetrofitBuilder.createService(LocationApiInterface.class);

        Call<List<Comment>> getAllPropertyCommentsCall = locationApiInterface.getPropertyComments(
                getPropertyIdFromBundle(), 0,
                Plan.PaymentConstants.PROPERTIES_LOAD_BATCH_SIZE
        );

        getAllPropertyCommentsCall.enqueue(new Callback<List<Comment>>() {
            @Override
            public void onResponse(Call<List<Comment>> call, Response<List<Comment>> response) {
                if (response.isSuccessful()) {
                    List<Comment> comments = response.body();
                    // The page is handed to the paging library before the state changes, so
                    // observers see 3 or 5 once the data is in place.
                    callback.onResult(comments);
                    if (comments.size() == 0) {
                        Timber.d("Empty state activated");
                        loadingStateMutableLiveData.postValue(5);
                    } else {
                        loadingStateMutableLiveData.postValue(3);
                    }
                } else {
                    loadingStateMutableLiveData.postValue(4);
                }
            }

            @Override
            public void onFailure(Call<List<Comment>> call, Throwable t) {
                Timber.d("Error while loading property comments  %s ", t.getMessage());
                // A network failure shows a toast and posts 4. The paging callback is not called.
                Toast.makeText(context, "Please refresh the page", Toast.LENGTH_SHORT).show();
                loadingStateMutableLiveData.postValue(4);
            }
        });
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Comment> callback) {
        Timber.d("Load After. Start Index : %s ",String.valueOf(params.key));

        loadingStateMutableLiveData.postValue(2);
        LocationApiInterface locationApiInterface = RetrofitBuilder.createService(LocationApiInterface.class);

        Call<List<Comment>> getMoreAllPropertyCommentsCall = locationApiInterface.
                getPropertyComments(
                        getPropertyIdFromBundle(),params.key,
                        Plan.PaymentConstants.PROPERTIES_LOAD_BATCH_SIZE
                );

        getMoreAllPropertyCommentsCall.enqueue(new Callback<List<Comment>>() {
            @Override
            public void onResponse(Call<List<Comment>> call, Response<List<Comment>> response) {
                if (response.isSuccessful()) {
                    List<Comment> comments = response.body();
                    Timber.d("Load After. Size : %s" , comments.size());
                    // An empty list here tells the paging library that the end is reached, and no
                    // further loadAfter follows.
                    callback.onResult(comments);
                    loadingStateMutableLiveData.postValue(3);
                } else {
                    loadingStateMutableLiveData.postValue(4);
                }
            }

            @Override
            public void onFailure(Call<List<Comment>> call, Throwable t) {
                Timber.d("Error while loading property comments %s ", t.getMessage());
                Toast.makeText(context, "Please refresh the page", Toast.LENGTH_SHORT).show();
                loadingStateMutableLiveData.postValue(4);
            }
        });
    }

    /**
     * Comments load only forward from the first page, so nothing is prepended.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Comment> callback) {

    }

    @NonNull
    @Override
    public Integer getKey(@NonNull Comment item) {
        // The next start key is the last item's id. If the last loaded comment has id 57,
        // loadAfter requests start key 57.
        return item.getId();
    }

    /**
     * Returns -1 when no bundle was given. If the bundle lacks the key, Bundle.getInt returns 0.
     */
    private int getPropertyIdFromBundle(){
        if(bundle != null){
            return bundle.getInt(context.getString(R.string.property_id));
        }
        return -1;
    }

    /**
     * This reports no bundle and setBundle ignores its argument. Requests always use the bundle
     * passed to the constructor.
     */
    @Override
    public Bundle getBundle() {
        return null;
    }

    @Override
    public void setBundle(@NonNull Bundle bundle) {

    }
}
