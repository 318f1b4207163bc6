/*
 * Sets up the paged comment list for a screen. The bundle passed in goes to a
 * CommentDataSourceFactory, and a LivePagedListBuilder turns that factory into commentPagedList.
 * Pages are PROPERTIES_LOAD_BATCH_SIZE items with placeholders off, so the adapter only sees
 * loaded comments. liveDataSource follows the factory's most recently created source.
 */
package alex.mkeja.commentpaging;

import alex.mkeja.comments.Comment;
import alex.mkeja.subscriptionplans.Plan;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.ItemKeyedDataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

public class CommentViewModel extends AndroidViewModel {

    public MutableLiveData<Integer> loadingStateMutableLiveData = new MutableLiveData<>();
    public LiveData<PagedList<Comment>> commentPagedList;
    public CommentDataSourceFactory commentDataSourceFactory = null;
    private LiveData<ItemKeyedDataSource<Integer, ? extends Comment>> liveDataSource;


    public CommentViewModel(Application application,Bundle bundle) {
        super(application);

        // Using the application context keeps the factory and its sources from holding the screen.
        commentDataSourceFactory = new CommentDataSourceFactory(application.getApplicationContext(), bundle);
        liveDataSource = commentDataSourceFactory.getCommentMutableLiveData();

        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(Plan.PaymentConstants.PROPERTIES_LOAD_BATCH_SIZE)
                .setEnablePlaceholders(false)
                .build();

        // Each invalidation, for example through commentDataSourceFactory.changeMode, produces a
        // new PagedList in this LiveData.
        commentPagedList = (new LivePagedListBuilder(commentDataSourceFactory, config)).build();

    }

}
