/*
 * Implements LocationDatabase for Room. The open helper's delegate creates, drops and checks the
 * five location tables, the invalidation tracker watches them, and locationDao hands out one
 * shared DAO. Creating a file writes the tables and the room_master_table hash, then forwards
 * onCreate to the registered callbacks, which is where LocationDatabase seeds the rows. On open,
 * mDatabase and change tracking are set before callbacks see the connection. clearAllTables
 * empties all five tables in one transaction.
 */
package alex.mkeja.roomdatabases;

import alex.mkeja.location.LocationDao;
import alex.mkeja.location.LocationDao_Impl;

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

/**
 * Room database with the three location levels and the two link tables. County names are unique.
 */
public final class LocationDatabase_Impl extends LocationDatabase {
  /**
   * Volatile so that the unlocked first check in locationDao sees a DAO that another thread
   * published.
   */
  private volatile LocationDao _locationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The Delegate's version 1 matches @Database(version = 1). The identity hash passed after the
    // delegate must equal the one written into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `counties` (`county_id` INTEGER NOT NULL, `county` TEXT NOT NULL, PRIMARY KEY(`county_id`))");
        // A second county with an existing name violates this index; seed's INSERT OR IGNORE skips
        // such a row, while an insert with no conflict clause would fail.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_counties_county` ON `counties` (`county`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `constituencies` (`constituency_id` INTEGER NOT NULL, `constituency` TEXT NOT NULL, PRIMARY KEY(`constituency_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wards` (`ward_id` INTEGER NOT NULL, `ward` TEXT NOT NULL, PRIMARY KEY(`ward_id`))");
        // Each county–constituency pair can occur once. The same constituency id may still be
        // paired with several counties.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `county_constituencies` (`county_id` INTEGER NOT NULL, `constituency_id` INTEGER NOT NULL, PRIMARY KEY(`county_id`, `constituency_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `constituency_wards` (`constituency_id` INTEGER NOT NULL, `ward_id` INTEGER NOT NULL, PRIMARY KEY(`constituency_id`, `ward_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // RoomOpenHelper compares this stored hash with the one it was given and fails the open if
        // they differ. The two literals and the schema must change together.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7cf38beb5d2a340d2eb5638560533fa7')");
      }

      // Runs when Room falls back to destroying the schema, which LocationDatabase enables. The
      // five tables are dropped first, and only then are callbacks told through
      // onDestructiveMigration.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `counties`");
        _db.execSQL("DROP TABLE IF EXISTS `constituencies`");
        _db.execSQL("DROP TABLE IF EXISTS `wards`");
        _db.execSQL("DROP TABLE IF EXISTS `county_constituencies`");
        _db.execSQL("DROP TABLE IF EXISTS `constituency_wards`");
        // Guarded because the callback list may be null when the builder added none.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Reached only for a newly created file, after createAllTables. LocationDatabase's callback
      // is in this list, so its seed runs here against empty tables.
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
        // Set before the tracker and the callbacks run, so a callback's onOpen can already query
        // through this database.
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
        // Runs before any migration; DBUtil removes Room's FTS content-sync triggers so that
        // migration steps work on plain tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks counties, constituencies, wards and then the two link tables, stopping at the first
      // mismatch. Each expected TableInfo is compared with TableInfo.read of the real file. A
      // false result makes Room fail the open with an IllegalStateException that carries the
      // Expected/Found text.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsCounties = new HashMap<String, TableInfo.Column>(2);
        // The arguments are name, type, NOT NULL, position in the primary key (0 when the column
        // is not part of it) and default value. county_id is position 1 of a one-column key.
        _columnsCounties.put("county_id", new TableInfo.Column("county_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounties.put("county", new TableInfo.Column("county", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCounties = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCounties = new HashSet<TableInfo.Index>(1);
        // The expected index must match the CREATE UNIQUE INDEX in createAllTables: same name,
        // unique, on county in ascending order.
        _indicesCounties.add(new TableInfo.Index("index_counties_county", true, java.util.Arrays.asList("county"), java.util.Arrays.asList("ASC")));
        final TableInfo _infoCounties = new TableInfo("counties", _columnsCounties, _foreignKeysCounties, _indicesCounties);
        final TableInfo _existingCounties = TableInfo.read(_db, "counties");
        // A table missing on disk reads as a TableInfo with no columns, so it fails this equality
        // too.
        if (! _infoCounties.equals(_existingCounties)) {
          return new RoomOpenHelper.ValidationResult(false, "counties(alex.mkeja.location.County).\n"
                  + " Expected:\n" + _infoCounties + "\n"
                  + " Found:\n" + _existingCounties);
        }
        final HashMap<String, TableInfo.Column> _columnsConstituencies = new HashMap<String, TableInfo.Column>(2);
        _columnsConstituencies.put("constituency_id", new TableInfo.Column("constituency_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstituencies.put("constituency", new TableInfo.Column("constituency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConstituencies = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConstituencies = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConstituencies = new TableInfo("constituencies", _columnsConstituencies, _foreignKeysConstituencies, _indicesConstituencies);
        final TableInfo _existingConstituencies = TableInfo.read(_db, "constituencies");
        if (! _infoConstituencies.equals(_existingConstituencies)) {
          return new RoomOpenHelper.ValidationResult(false, "constituencies(alex.mkeja.location.Constituency).\n"
                  + " Expected:\n" + _infoConstituencies + "\n"
                  + " Found:\n" + _existingConstituencies);
        }
        final HashMap<String, TableInfo.Column> _columnsWards = new HashMap<String, TableInfo.Column>(2);
        _columnsWards.put("ward_id", new TableInfo.Column("ward_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWards.put("ward", new TableInfo.Column("ward", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWards = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWards = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWards = new TableInfo("wards", _columnsWards, _foreignKeysWards, _indicesWards);
        final TableInfo _existingWards = TableInfo.read(_db, "wards");
        if (! _infoWards.equals(_existingWards)) {
          return new RoomOpenHelper.ValidationResult(false, "wards(alex.mkeja.location.Ward).\n"
                  + " Expected:\n" + _infoWards + "\n"
                  + " Found:\n" + _existingWards);
        }
        final HashMap<String, TableInfo.Column> _columnsCountyConstituencies = new HashMap<String, TableInfo.Column>(2);
        // Positions 1 and 2 encode PRIMARY KEY(county_id, constituency_id) in that order. Swapping
        // them would no longer match the table that createAllTables builds.
        _columnsCountyConstituencies.put("county_id", new TableInfo.Column("county_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountyConstituencies.put("constituency_id", new TableInfo.Column("constituency_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountyConstituencies = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountyConstituencies = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountyConstituencies = new TableInfo("county_constituencies", _columnsCountyConstituencies, _foreignKeysCountyConstituencies, _indicesCountyConstituencies);
        final TableInfo _existingCountyConstituencies = TableInfo.read(_db, "county_constituencies");
        if (! _infoCountyConstituencies.equals(_existingCountyConstituencies)) {
          return new RoomOpenHelper.ValidationResult(false, "county_constituencies(alex.mkeja.location.CountyConstituency).\n"
                  + " Expected:\n" + _infoCountyConstituencies + "\n"
                  + " Found:\n" + _existingCountyConstituencies);
        }
        final HashMap<String, TableInfo.Column> _columnsConstituencyWards = new HashMap<String, TableInfo.Column>(2);
        _columnsConstituencyWards.put("constituency_id", new TableInfo.Column("constituency_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstituencyWards.put("ward_id", new TableInfo.Column("ward_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConstituencyWards = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConstituencyWards = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConstituencyWards = new TableInfo("constituency_wards", _columnsConstituencyWards, _foreignKeysConstituencyWards, _indicesConstituencyWards);
        final TableInfo _existingConstituencyWards = TableInfo.read(_db, "constituency_wards");
        if (! _infoConstituencyWards.equals(_existingConstituencyWards)) {
          return new RoomOpenHelper.ValidationResult(false, "constituency_wards(alex.mkeja.location.ConstituencyWard).\n"
                  + " Expected:\n" + _infoConstituencyWards + "\n"
                  + " Found:\n" + _existingConstituencyWards);
        }
        // Reached only when all five tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7cf38beb5d2a340d2eb5638560533fa7", "474ee94dd5380466392c6481b550d70f");
    // configuration.name is location_database, set in LocationDatabase.getInstance. Through
    // _openCallback, the helper runs the delegate above on create, upgrade and open.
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
    // There are no FTS shadow tables and no views, so both maps are empty. Writes to the five
    // listed tables notify any queries that observe them.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "counties","constituencies","wards","county_constituencies","constituency_wards");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deletes rows only; the tables, the unique index and room_master_table stay. Because seed
      // runs only on creation, the location lists remain empty after this.
      _db.execSQL("DELETE FROM `counties`");
      _db.execSQL("DELETE FROM `constituencies`");
      _db.execSQL("DELETE FROM `wards`");
      _db.execSQL("DELETE FROM `county_constituencies`");
      _db.execSQL("DELETE FROM `constituency_wards`");
      super.setTransactionSuccessful();
    } finally {
      // Commits if setTransactionSuccessful was reached, and rolls back if a delete threw.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // The full WAL checkpoint moves pages back into the main file so VACUUM can shrink it.
      // VACUUM cannot run inside a transaction, so it is skipped when this call sits in an outer
      // transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public LocationDao locationDao() {
    // Double-checked locking: the unlocked read serves the usual case, and the re-check under the
    // lock stops two racing threads from each building a LocationDao_Impl.
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        if(_locationDao == null) {
          _locationDao = new LocationDao_Impl(this);
        }
        return _locationDao;
      }
    }
  }
}
