/*
 * Declares Room access to the read-notification table: inserts that skip ids already present,
 * deletes by entity, by id or of every row, and an observable list of all rows.
 */
package alex.mkeja.servernotifications;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ReadServerNotificationDao {

    /**
     * A notification already marked as read keeps its first read time.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertReadServerNotification(ReadServerNotification readServerNotification);

    /**
     * Each row whose id already exists is skipped on its own, and the rest of the list is still
     * inserted.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertMultipleReadServerNotifications(List<ReadServerNotification> readServerNotifications);

    /**
     * Matches by primary key only, so the readTime of the passed object plays no part.
     */
    @Delete
    void deleteReadServerNotification(ReadServerNotification readServerNotification);

    /**
     * Deleting an id that has no row changes nothing.
     */
    @Query("DELETE FROM ReadServerNotification WHERE serverNotificationId = :id")
    void deleteReadServerNotificationUsingId(String id);

    @Query("DELETE FROM ReadServerNotification")
    void deleteAllReadServerNotifications();

    /**
     * Re-emits whenever the table changes.
     */
    @Query("SELECT * FROM ReadServerNotification")
    LiveData<List<ReadServerNotification>> getAllReadServerNotifications();
}
