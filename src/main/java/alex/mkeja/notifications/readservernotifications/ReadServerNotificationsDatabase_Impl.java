/*
 * Builds the Room database for a single table, ReadServerNotificationKotlin, which holds a text
 * notificationId and an integer readTime per row. createOpenHelper wraps a RoomOpenHelper delegate
 * that creates, drops, validates and opens the schema at version 2, then passes it to the SQLite
 * open-helper factory from the configuration. createInvalidationTracker registers that table so
 * Room observers are told about writes to it, and clearAllTables empties it. The DAO is created
 * lazily on first request and then reused, bound to this database instance.
 */
package alex.mkeja.notifications.readservernotifications;

import alex.mkeja.servernotifications.ReadServerNotificationKotlinDao;
import alex.mkeja.servernotifications.ReadServerNotificationKotlinDao_Impl;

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

public final class ReadServerNotificationsDatabase_Impl extends ReadServerNotificationsDatabase {
  /**
   * Volatile so that the unsynchronized first check in the getter sees a fully constructed DAO
   * once another thread has published it.
   */
  private volatile ReadServerNotificationKotlinDao _readServerNotificationKotlinDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 is the schema version, and Room compares the first string with the identity hash
    // stored in room_master_table to detect a schema that differs from the one this code expects.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // notificationId is the primary key, so each notification can have at most one stored read
        // time.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReadServerNotificationKotlin` (`notificationId` TEXT NOT NULL, `readTime` INTEGER NOT NULL, PRIMARY KEY(`notificationId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row in the master table, so recreating the tables
        // overwrites the stored hash instead of failing.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0dd573b013eca3c904689c3c95621b09')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ReadServerNotificationKotlin`");
        // mCallbacks is null when no callbacks were registered; otherwise each one is told the
        // data was destroyed, after the table is dropped.
        if(mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if(mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is stored before the invalidation tracker and callbacks run, so they can use
        // the now-open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if(mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // This is the expected schema: both columns are NOT NULL, notificationId has primary-key
        // position 1, and readTime has 0 because it is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsReadServerNotificationKotlin = new HashMap<String, TableInfo.Column>(2);
        _columnsReadServerNotificationKotlin.put("notificationId", new TableInfo.Column("notificationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadServerNotificationKotlin.put("readTime", new TableInfo.Column("readTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReadServerNotificationKotlin = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReadServerNotificationKotlin = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadServerNotificationKotlin = new TableInfo("ReadServerNotificationKotlin", _columnsReadServerNotificationKotlin, _foreignKeysReadServerNotificationKotlin, _indicesReadServerNotificationKotlin);
        final TableInfo _existingReadServerNotificationKotlin = TableInfo.read(_db, "ReadServerNotificationKotlin");
        // A mismatch in columns, types, nullability, keys, foreign keys or indices fails
        // validation, and the message shows the expected and found table layouts side by side.
        if (! _infoReadServerNotificationKotlin.equals(_existingReadServerNotificationKotlin)) {
          return new RoomOpenHelper.ValidationResult(false, "ReadServerNotificationKotlin(alex.mkeja.notifications.readservernotifications.ReadServerNotificationKotlin).\n"
                  + " Expected:\n" + _infoReadServerNotificationKotlin + "\n"
                  + " Found:\n" + _existingReadServerNotificationKotlin);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0dd573b013eca3c904689c3c95621b09", "28cec4be56c8fab7d7eabb5b1ef01a94");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the factory in the configuration, so the database name and callback
    // given above are all it receives from this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views are declared, so only direct writes to this one table trigger
    // invalidation.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ReadServerNotificationKotlin");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the delete and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Room's own transaction methods are used so the invalidation tracker is notified when the
      // transaction ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ReadServerNotificationKotlin`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint runs after the transaction ends, moving the deletes into the main
      // file. VACUUM runs only when no outer transaction is open, because SQLite rejects VACUUM
      // inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ReadServerNotificationKotlinDao getReadServerNotificationDaoKotlinDao() {
    // Double-checked locking: the fast path skips the lock, and the second check inside
    // synchronized stops two threads from each creating a DAO.
    if (_readServerNotificationKotlinDao != null) {
      return _readServerNotificationKotlinDao;
    } else {
      synchronized(this) {
        if(_readServerNotificationKotlinDao == null) {
          _readServerNotificationKotlinDao = new ReadServerNotificationKotlinDao_Impl(this);
        }
        return _readServerNotificationKotlinDao;
      }
    }
  }
}
