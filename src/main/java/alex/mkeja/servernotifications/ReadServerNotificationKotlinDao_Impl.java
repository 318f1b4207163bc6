/*
 * Backs the suspend functions of ReadServerNotificationKotlinDao. Each write wraps its SQL in a
 * Callable that CoroutinesRoom.execute runs, resuming the given Continuation with Unit. Reads come
 * two ways: a LiveData that re-queries when the table changes, and a one-shot list whose query a
 * CancellationSignal can abort. Fixed-SQL deletes share compiled statements acquired and released
 * per call. The multi-id delete builds and compiles its SQL on each call, and the multi-row insert
 * forwards to the interface's default body.
 */
package alex.mkeja.servernotifications;

import alex.mkeja.notifications.readservernotifications.ReadServerNotificationKotlin;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data access for the ReadServerNotificationKotlin table. Every write runs inside its own
 * transaction on Room's query executor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReadServerNotificationKotlinDao_Impl implements ReadServerNotificationKotlinDao {
  // Database that every statement and transaction here runs on.
  private final RoomDatabase __db;

  // Binds notificationId at 1 and readTime at 2, matching the column list in its INSERT OR IGNORE.
  private final EntityInsertionAdapter<ReadServerNotificationKotlin> __insertionAdapterOfReadServerNotificationKotlin;

  // Binds only notificationId, the key the delete matches on.
  private final EntityDeletionOrUpdateAdapter<ReadServerNotificationKotlin> __deletionAdapterOfReadServerNotificationKotlin;

  // Shared statement for the single-id delete, reused across calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteReadServerNotificationKotlinUsingId;

  // Shared statement that clears the table; it binds nothing.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllReadServerNotifications;

  public ReadServerNotificationKotlinDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReadServerNotificationKotlin = new EntityInsertionAdapter<ReadServerNotificationKotlin>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `ReadServerNotificationKotlin` (`notificationId`,`readTime`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadServerNotificationKotlin value) {
        // A null id is bound as NULL rather than passed to bindString.
        if (value.getNotificationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNotificationId());
        }
        stmt.bindLong(2, value.getReadTime());
      }
    };
    this.__deletionAdapterOfReadServerNotificationKotlin = new EntityDeletionOrUpdateAdapter<ReadServerNotificationKotlin>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ReadServerNotificationKotlin` WHERE `notificationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadServerNotificationKotlin value) {
        if (value.getNotificationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNotificationId());
        }
      }
    };
    this.__preparedStmtOfDeleteReadServerNotificationKotlinUsingId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ReadServerNotificationKotlin WHERE notificationId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllReadServerNotifications = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ReadServerNotificationKotlin";
        return _query;
      }
    };
  }

  // An id already in the table is skipped, leaving its stored readTime unchanged, and the caller
  // still resumes with Unit.
  @Override
  public Object insertReadServerNotificationKotlin(
      final ReadServerNotificationKotlin readServerNotification,
      final Continuation<? super Unit> continuation) {
    // The true flag marks the block as transactional for CoroutinesRoom.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfReadServerNotificationKotlin.insert(readServerNotification);
          __db.setTransactionSuccessful();
          // Unit is returned from inside try, so the finally block still ends the transaction,
          // committing because success was already set.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes the row whose notificationId equals the entity's; readTime is ignored.
  @Override
  public Object deleteReadServerNotificationKotlin(
      final ReadServerNotificationKotlin readServerNotification,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfReadServerNotificationKotlin.handle(readServerNotification);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * The interface's own body inserts the rows one by one; this only forwards to it.
   */
  @Override
  public Object insertMultipleReadServerNotificationKotlins(
      final List<ReadServerNotificationKotlin> readServerNotifications,
      final Continuation<? super Unit> continuation) {
    // Passes this instance as the receiver that the interface's default body works on.
    return ReadServerNotificationKotlinDao.DefaultImpls.insertMultipleReadServerNotificationKotlins(ReadServerNotificationKotlinDao_Impl.this, readServerNotifications, continuation);
  }

  @Override
  public Object deleteReadServerNotificationKotlinUsingId(final String id,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired inside the callable, on the thread that runs the work,
        // and is bound before the transaction starts.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReadServerNotificationKotlinUsingId.acquire();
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
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released in finally, so the shared statement is returned whether or not the delete
          // succeeds.
          __preparedStmtOfDeleteReadServerNotificationKotlinUsingId.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllReadServerNotifications(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // No argument is bound; every row is removed in one statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllReadServerNotifications.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released in finally so later calls can reuse the statement even after a failure.
          __preparedStmtOfDeleteAllReadServerNotifications.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * The statement is built per call with one placeholder per id, and each id is bound as a
   * parameter.
   */
  @Override
  public Object deleteMultipleReadServerNotificationKotlins(final String[] ids,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL is built per call because the placeholder count follows the array length. For
        // example, ids {"a","b","c"} give "...notificationId IN(?,?,?)" with "a" bound at 1, "b"
        // at 2 and "c" at 3.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM ReadServerNotificationKotlin WHERE notificationId IN(");
        final int _inputSize = ids.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh and not shared, since its text changes with the number of ids.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : ids) {
          // A NULL placeholder matches no row, because SQL equality with NULL is never true.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          // Placeholders are 1-based, so the index starts at 1 and advances once per id.
          _argIndex ++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<ReadServerNotificationKotlin>> getAllReadServerNotifications() {
    final String _sql = "SELECT * FROM ReadServerNotificationKotlin";
    // Zero bind arguments; the SELECT has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query re-runs whenever the ReadServerNotificationKotlin table is invalidated while the
    // LiveData is observed. The false flag runs it outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ReadServerNotificationKotlin"}, false, new Callable<List<ReadServerNotificationKotlin>>() {
      @Override
      public List<ReadServerNotificationKotlin> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
          final int _cursorIndexOfReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "readTime");
          // The list is presized to the number of rows the cursor holds.
          final List<ReadServerNotificationKotlin> _result = new ArrayList<ReadServerNotificationKotlin>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReadServerNotificationKotlin _item;
            final String _tmpNotificationId;
            _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
            final long _tmpReadTime;
            _tmpReadTime = _cursor.getLong(_cursorIndexOfReadTime);
            // Each row is rebuilt through the entity constructor, notificationId first, then
            // readTime.
            _item = new ReadServerNotificationKotlin(_tmpNotificationId,_tmpReadTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the query object must survive for later re-runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when the callable is collected, since the LiveData may re-run
        // it until then.
        _statement.release();
      }
    });
  }

  @Override
  public Object getAllReadServerNotificationsAsList(
      final Continuation<? super List<ReadServerNotificationKotlin>> continuation) {
    final String _sql = "SELECT * FROM ReadServerNotificationKotlin";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ReadServerNotificationKotlin>>() {
      @Override
      public List<ReadServerNotificationKotlin> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
          final int _cursorIndexOfReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "readTime");
          final List<ReadServerNotificationKotlin> _result = new ArrayList<ReadServerNotificationKotlin>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReadServerNotificationKotlin _item;
            final String _tmpNotificationId;
            _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
            final long _tmpReadTime;
            _tmpReadTime = _cursor.getLong(_cursorIndexOfReadTime);
            _item = new ReadServerNotificationKotlin(_tmpNotificationId,_tmpReadTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the LiveData path, this query runs once, so it is released right after its
          // single use.
          _statement.release();
        }
      }
    }, continuation);
  }
}
