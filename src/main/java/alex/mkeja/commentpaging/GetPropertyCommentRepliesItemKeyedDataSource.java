/*
 * Pages through the replies to one comment for the paging library, fetching batches of Comment
 * objects from the reply endpoint through RetrofitBuilder. The parent comment id comes from the
 * Bundle given at construction, read under the string resource key comment_id_code. loadInitial
 * asks for the first batch from start 0, and loadAfter goes on from the key that getKey takes from
 * the last loaded reply. loadBefore loads nothing, so the list only grows at its end. Each load
 * posts one number to loadingStateMutableLiveData before its request and another when the request
 * ends.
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

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class GetPropertyCommentRepliesItemKeyedDataSource extends ItemKeyedDataSource<Integer, Comment> implements PropertyDataSourceInterface {
    /**
     * Used for the resource string that keys the bundle lookup and for the Toasts shown on network
     * failure.
     */
    private Context context;
    /**
     * Holds the parent comment id; when it is null every request uses -1 as the comment id.
     */
    private Bundle bundle;

    public GetPropertyCommentRepliesItemKeyedDataSource(Context context, Bundle bundle) {
        this.context = context;
        this.bundle = bundle;
    }

    @Override
    public void setBundle(Bundle bundle) {

    }

    @Override
    public Bundle getBundle() {
        return null;
    }

    /**
     * Posts 1, then requests the first batch. On success it hands the whole list to the callback
     * and posts 5 for an empty list or 3 otherwise; an error response or a network failure posts
     * 4.
     */
    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, final @NonNull LoadInitialCallback<Comment> callback) {
        Timber.d("Load Initial");
        // loadingStateMutableLiveData is not declared in this class, so it comes from
        // PropertyDataSourceInterface; a field of an interface is static, so every implementer
        // posts to the same object. postValue may be called from any thread.
        loadingStateMutableLiveData.postValue(1);
        Timber.d("comment id: %s",getCommentIdFromBundle());

        // enqueue runs the call asynchronously, so loadInitial returns before any result arrives
        // and the callback is fed later from the Retrofit callback.
        RetrofitBuilder.createService(LocationApiInterface.class)
                .getCommentReplies(getCommentIdFromBundle(),0, Plan.PaymentConstants.PROPERTIES_LOAD_BATCH_SIZE)
                .enqueue(new Callback<List<Comment>>() {


                    @Override
                    public void onResponse(Call<List<Comment>> call, Response<List<Comment>> response) {

                        if (response.isSuccessful()){
                            List<Comment> items = response.body();
                            Timber.d("results size: %s",items.size());
                            // onResult comes before the state post, so the list reaches the paging
                            // library even when it is empty.
                            callback.onResult(items);
                            //check if any comments are retrieved
                            if (items.size() == 0) {
                                Timber.d("Empty state activated");
                                loadingStateMutableLiveData.postValue(5);
                            } else {
                                loadingStateMutableLiveData.postValue(3);
                            }
                        }else{
                            try {
                                // errorBody().string() reads the server's error text for the log
                                // and can throw IOException.
                                Timber.d("replies fetch not successful because: %s",response.errorBody().string());
                                loadingStateMutableLiveData.postValue(4);
                            } catch (IOException e) {
                                e.printStackTrace();

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<Comment>> call, Throwable t) {
                        Timber.d("Error while loading property comments  %s ", t.getMessage());
                        Toast.makeText(context,"Please refresh the page",Toast.LENGTH_SHORT).show();
                        loadingStateMutableLiveData.postValue(4);
                    }
                });

    }

    /**
     * No earlier replies are ever requested; the callback is not called, so nothing is prepended.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Comment> callback) {
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, final @NonNull LoadCallback<Comment> callback) {
        Timber.d("Load After. Start Index : %s ", String.valueOf(params.key));
        // Posts 2 here, where loadInitial posts 1, so a follow-up batch is marked differently from
        // the first load.
        loadingStateMutableLiveData.postValue(2);

       // params.key is the value getKey returned for the last loaded item, which is its comment
       // id, and it is sent as the start argument.
        RetrofitBuilder.createService(LocationApiInterface.class  ).getCommentReplies(getCommentIdFromBundle(),params.key, Plan.PaymentConstants.PROPERTIES_LOAD_BATCH_SIZE)
                .enqueue(new Callback<List<Comment>>() {

                    @Override
                    public void onResponse(Call<List<Comment>> call, Response<List<Comment>> response) {
                        if(response.isSuccessful()) {
                            List<Comment> results = response.body();
                            Timber.d("Load After. Size : %s",results.size());
                            // Unlike loadInitial, an empty batch here still posts 3 rather than 5.
                            callback.onResult(results);
                            loadingStateMutableLiveData.postValue(3);
                        }else{
                            try {
                                Timber.d("replies fetch not successful because: %s",response.errorBody().string());
                                loadingStateMutableLiveData.postValue(4);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<Comment>> call, Throwable t) {

                        Timber.d("Error while loading property comments %s ", t.getMessage());
                        Toast.makeText(context,"Please refresh the page",Toast.LENGTH_SHORT).show();
                        loadingStateMutableLiveData.postValue(4);
                    }

                });
    }

    /**
     * The paging library calls this on the last loaded reply to build the next loadAfter key, so
     * the next request depends on that reply's id, not on its position in the list.
     */
    @NonNull
    @Override
    public Integer getKey(@NonNull Comment item) {
        return item.getId();
    }

    /**
     * Returns -1 when no bundle was given. Bundle.getInt returns 0 for an absent key, so a bundle
     * without the id yields 0.
     */
    private int getCommentIdFromBundle(){
        if (bundle != null){
            return bundle.getInt(context.getString(R.string.comment_id_code));
        }
        return -1;
    }
}
