/*
 * Implements ReadServerNotificationDao on Room. Each write opens its own transaction, runs one
 * statement and commits. The list query is wrapped in LiveData driven by Room's invalidation
 * tracker. Insert and delete-by-entity go through adapters that bind an entity's fields to
 * placeholders. The fixed-SQL deletes reuse a SharedSQLiteStatement that is acquired before and
 * released after each call, so their compiled statement is shared across calls.
 */
package alex.mkeja.servernotifications;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReadServerNotificationDao_Impl implements ReadServerNotificationDao {
  // Database that every statement runs against; its transactions bracket each write.
  private final RoomDatabase __db;

  // The binding order must match the column list in its SQL: id at 1, readTime at 2.
  private final EntityInsertionAdapter<ReadServerNotification> __insertionAdapterOfReadServerNotification;

  // Binds only the id, because the delete matches on the primary key alone.
  private final EntityDeletionOrUpdateAdapter<ReadServerNotification> __deletionAdapterOfReadServerNotification;

  // Shared compiled statement for the delete by id, which has one placeholder.
  private final SharedSQLiteStatement __preparedStmtOfDeleteReadServerNotificationUsingId;

  // Shared compiled statement for clearing the table, which has no placeholders.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllReadServerNotifications;

  public ReadServerNotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReadServerNotification = new EntityInsertionAdapter<ReadServerNotification>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `ReadServerNotification` (`serverNotificationId`,`readTime`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadServerNotification value) {
        if (value.getServerNotificationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getServerNotificationId());
        }
        stmt.bindLong(2, value.getReadTime());
      }
    };
    this.__deletionAdapterOfReadServerNotification = new EntityDeletionOrUpdateAdapter<ReadServerNotification>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ReadServerNotification` WHERE `serverNotificationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadServerNotification value) {
        if (value.getServerNotificationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getServerNotificationId());
        }
      }
    };
    this.__preparedStmtOfDeleteReadServerNotificationUsingId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ReadServerNotification WHERE serverNotificationId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllReadServerNotifications = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ReadServerNotification";
        return _query;
      }
    };
  }

  @Override
  public void insertReadServerNotification(final ReadServerNotification readServerNotification) {
    // Room rejects this blocking call when it is issued from inside a coroutine transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReadServerNotification.insert(readServerNotification);
      // Only setTransactionSuccessful before endTransaction commits; if the insert throws,
      // endTransaction rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultipleReadServerNotifications(
      final List<ReadServerNotification> readServerNotifications) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes through one transaction. Ignored duplicates don't abort it, but any
      // other failure rolls back every row in the batch.
      __insertionAdapterOfReadServerNotification.insert(readServerNotifications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteReadServerNotification(final ReadServerNotification readServerNotification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's id and runs the keyed DELETE.
      __deletionAdapterOfReadServerNotification.handle(readServerNotification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteReadServerNotificationUsingId(final String id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction begins, so the same id value is used
    // inside it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReadServerNotificationUsingId.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release runs in finally so the shared statement returns for reuse even when the delete
      // throws.
      __preparedStmtOfDeleteReadServerNotificationUsingId.release(_stmt);
    }
  }

  @Override
  public void deleteAllReadServerNotifications() {
    __db.assertNotSuspendingTransaction();
    // No arguments are bound; the statement clears the whole table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllReadServerNotifications.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllReadServerNotifications.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ReadServerNotification>> getAllReadServerNotifications() {
    final String _sql = "SELECT * FROM ReadServerNotification";
    // Zero is the bind-argument count, because the SELECT has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable re-runs whenever the ReadServerNotification table is invalidated while the
    // LiveData is observed. The false flag means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ReadServerNotification"}, false, new Callable<List<ReadServerNotification>>() {
      @Override
      public List<ReadServerNotification> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfServerNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverNotificationId");
          final int _cursorIndexOfReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "readTime");
          // The list is presized to the cursor's row count.
          final List<ReadServerNotification> _result = new ArrayList<ReadServerNotification>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReadServerNotification _item;
            final String _tmpServerNotificationId;
            _tmpServerNotificationId = _cursor.getString(_cursorIndexOfServerNotificationId);
            final long _tmpReadTime;
            _tmpReadTime = _cursor.getLong(_cursorIndexOfReadTime);
            // Each row becomes a new entity via the constructor, id first, then readTime.
            _item = new ReadServerNotification(_tmpServerNotificationId,_tmpReadTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, but the query object is kept, because the
          // LiveData may run it again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when the callable itself is collected, after its last
        // possible re-run.
        _statement.release();
      }
    });
  }
}
