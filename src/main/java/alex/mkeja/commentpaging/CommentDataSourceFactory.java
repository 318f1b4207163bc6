/*
 * Builds the paging data source for comments, picking a source for all of a property's comments or
 * one for a comment's replies from getMode(context, bundle). Each new source is kept in a field
 * and posted to CommentMutableLiveData so observers can reach the current source. changeMode
 * stores a new bundle and invalidates the current source, which makes the paging library call
 * create() again with that bundle. changeMode therefore needs create() to have run at least once.
 */
package alex.mkeja.commentpaging;

import alex.mkeja.comments.Comment;
import alex.mkeja.propertypaging.PropertyFetchModeInterface;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.ItemKeyedDataSource;

import timber.log.Timber;

public class CommentDataSourceFactory extends DataSource.Factory implements PropertyFetchModeInterface{

     /**
      * Holds the most recently created source. postValue is used because the paging library may
      * call create() off the main thread.
      */
     private MutableLiveData<ItemKeyedDataSource<Integer,? extends Comment>> CommentMutableLiveData = new MutableLiveData<>();
     private ItemKeyedDataSource<Integer,? extends Comment> itemKeyedDataSource;
     public static final int  GET_ALL_PROPERTY_COMMENTS_MODE = 1;
     public static final int  GET_PROPERTY_COMMENT_REPLIES = 2;
     private Context context;
     private Bundle bundle;


    public CommentDataSourceFactory(Context context,Bundle bundle) {
        Timber.d("Comment Data source factory constructor called");
        this.context = context;
        this.bundle = bundle;
    }

    @NonNull
    @Override
    public DataSource create() {
        Timber.d("On create method called");
        // For any mode other than the two constants, the field keeps its previous value, and
        // create() returns that source again.
        if (getMode(context,bundle) == GET_ALL_PROPERTY_COMMENTS_MODE ) {
            itemKeyedDataSource = new GetAllPropertyCommentsItemKeyedDataSource(context,bundle);
        }
        else if(getMode(context,bundle) == GET_PROPERTY_COMMENT_REPLIES){
            itemKeyedDataSource = new GetPropertyCommentRepliesItemKeyedDataSource(context,bundle);
        }

        CommentMutableLiveData.postValue(itemKeyedDataSource);

        return itemKeyedDataSource;
    }

    public MutableLiveData<ItemKeyedDataSource<Integer,? extends Comment>> getCommentMutableLiveData() {
        return CommentMutableLiveData;
    }

    public ItemKeyedDataSource<Integer,? extends Comment> getItemKeyedDataSource() {
        return itemKeyedDataSource;
    }


    /**
     * Only the bundle changes here. The next create() reads it when the paging library rebuilds
     * the source after invalidate().
     */
    public void changeMode(Bundle bundle) {
        this.bundle = bundle;
        itemKeyedDataSource.invalidate();

    }
}
