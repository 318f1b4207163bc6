/*
 * Opens and checks the SQLite store behind the server-notification database, which holds one
 * table, ReadServerNotification, keyed by a text notification id with a required integer read
 * time. createOpenHelper wraps a RoomOpenHelper delegate in a SupportSQLiteOpenHelper built by the
 * configured factory. The delegate creates, drops, validates and opens the schema, and forwards
 * each of these events to any registered callbacks. The invalidation tracker watches that same
 * single table, clearAllTables empties it inside a transaction, and the DAO is built lazily once
 * per database instance.
 */
package alex.mkeja.roomdatabases;

import alex.mkeja.servernotifications.ReadServerNotificationDao;
import alex.mkeja.servernotifications.ReadServerNotificationDao_Impl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class ServerNotificationDatabase_Impl extends ServerNotificationDatabase {
  /**
   * Held volatile so that the unsynchronized null check in readServerNotificationDao sees a fully
   * built DAO published by another thread.
   */
  private volatile ReadServerNotificationDao _readServerNotificationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. The two strings after the delegate are the identity hashes that
    // RoomOpenHelper compares with the one stored in room_master_table; the first is the one
    // createAllTables writes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReadServerNotification` (`serverNotificationId` TEXT NOT NULL, `readTime` INTEGER NOT NULL, PRIMARY KEY(`serverNotificationId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps the master table at one row, so reopening never adds a second
        // identity record.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3231491b55371851740479010322963d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ReadServerNotification`");
        // mCallbacks is null when no callbacks were added, so each forwarding loop checks it
        // first; the loops run in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialised, so tracker setup and
        // the onOpen callbacks below see the open connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before a migration runs; none are created here, because the
        // schema has no FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsReadServerNotification = new HashMap<String, TableInfo.Column>(2);
        // The fourth argument is the primary-key position: 1 marks serverNotificationId as the
        // sole key column, and 0 marks readTime as outside the key.
        _columnsReadServerNotification.put("serverNotificationId", new TableInfo.Column("serverNotificationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadServerNotification.put("readTime", new TableInfo.Column("readTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReadServerNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReadServerNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadServerNotification = new TableInfo("ReadServerNotification", _columnsReadServerNotification, _foreignKeysReadServerNotification, _indicesReadServerNotification);
        final TableInfo _existingReadServerNotification = TableInfo.read(_db, "ReadServerNotification");
        // Any difference in columns, types, nullability, key positions, foreign keys or indices
        // fails validation. The message prints the expected and found tables side by side, so the
        // mismatch can be read directly.
        if (! _infoReadServerNotification.equals(_existingReadServerNotification)) {
          return new RoomOpenHelper.ValidationResult(false, "ReadServerNotification(alex.mkeja.servernotifications.ReadServerNotification).\n"
                  + " Expected:\n" + _infoReadServerNotification + "\n"
                  + " Found:\n" + _existingReadServerNotification);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3231491b55371851740479010322963d", "c7d41255226344cc69967d9f4af4a0a2");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only ReadServerNotification is observed; with no shadow tables or views, both maps stay
    // empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ReadServerNotification");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete and VACUUM below block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ReadServerNotification`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint sits in finally, so it runs even if the delete failed. VACUUM is skipped
      // while an outer transaction is still open, because SQLite refuses VACUUM inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ReadServerNotificationDao readServerNotificationDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check under the lock stops two threads from each creating one.
    if (_readServerNotificationDao != null) {
      return _readServerNotificationDao;
    } else {
      synchronized(this) {
        if(_readServerNotificationDao == null) {
          _readServerNotificationDao = new ReadServerNotificationDao_Impl(this);
        }
        return _readServerNotificationDao;
      }
    }
  }
}
