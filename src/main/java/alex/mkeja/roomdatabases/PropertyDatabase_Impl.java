/*
 * Implements PropertyDatabase for Room. The open helper's delegate creates, drops and checks the
 * properties, House and Land tables, the invalidation tracker watches those three names, and the
 * two DAO accessors each hand out one lazily built instance. House and Land carry the 28
 * properties columns plus their own: houseName, houseTypeId and rooms for House, and
 * landTypeOptionId for Land. Creating a file writes the tables and the room_master_table hash,
 * then forwards onCreate to any registered callbacks. clearAllTables deletes the rows of all three
 * tables in one transaction.
 */
package alex.mkeja.roomdatabases;

import alex.mkeja.propertypaging.PropertyDao;
import alex.mkeja.propertypaging.PropertyDaoKotlin;
import alex.mkeja.propertypaging.PropertyDaoKotlin_Impl;
import alex.mkeja.propertypaging.PropertyDao_Impl;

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
 * Room database with three tables keyed by id: properties, House and Land. Each DAO is created
 * lazily and shared by all callers.
 */
public final class PropertyDatabase_Impl extends PropertyDatabase {
  /**
   * Both DAO fields are volatile so the unlocked read in their accessors sees an instance that
   * another thread published. Both accessors lock on this database object.
   */
  private volatile PropertyDao _propertyDao;
  private volatile PropertyDaoKotlin _propertyDaoKotlin;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 matches @Database(version = 1) on PropertyDatabase. A file with a different
    // version and no migration goes through the destructive fallback that PropertyDatabase
    // enables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // 28 columns keyed by id. Columns declared NOT NULL need a value on every insert, while
        // TEXT columns such as picUrls, landSize or propertyFeatures may hold null. An INTEGER
        // column that forms the whole primary key is SQLite's rowid alias, so what a repeated id
        // does depends on the conflict clause of the insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `properties` (`id` INTEGER NOT NULL, `name` TEXT, `propertyStatusOptionId` INTEGER NOT NULL, `propertyTypeId` INTEGER NOT NULL, `propertyOwnerId` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `description` TEXT, `price` INTEGER NOT NULL, `minPrice` INTEGER NOT NULL, `maxPrice` INTEGER NOT NULL, `locationId` INTEGER NOT NULL, `locationLevel` INTEGER NOT NULL, `customLocation` TEXT, `landSize` TEXT, `minLandSize` TEXT, `maxLandSize` TEXT, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `picUrls` TEXT, `ownerUsername` TEXT, `ownerPhoneNumber` TEXT, `ownerPic` TEXT, `ownerUpdatedAt` TEXT, `liked` INTEGER NOT NULL, `videoUrl` TEXT, `awardAmount` INTEGER NOT NULL, `propertyFeatures` TEXT, PRIMARY KEY(`id`))");
        // House repeats every properties column in a different order and adds houseName,
        // houseTypeId and rooms, giving 31 columns. The order does not matter, because
        // onValidateSchema compares columns by name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `House` (`id` INTEGER NOT NULL, `propertyTypeId` INTEGER NOT NULL, `createdAt` TEXT, `description` TEXT, `price` INTEGER NOT NULL, `locationId` INTEGER NOT NULL, `locationLevel` INTEGER NOT NULL, `customLocation` TEXT, `landSize` TEXT, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `picUrls` TEXT, `ownerUsername` TEXT, `ownerPhoneNumber` TEXT, `ownerPic` TEXT, `ownerUpdatedAt` TEXT, `houseName` TEXT, `houseTypeId` INTEGER NOT NULL, `rooms` TEXT, `name` TEXT, `propertyStatusOptionId` INTEGER NOT NULL, `propertyOwnerId` INTEGER NOT NULL, `updatedAt` TEXT, `minPrice` INTEGER NOT NULL, `maxPrice` INTEGER NOT NULL, `minLandSize` TEXT, `maxLandSize` TEXT, `liked` INTEGER NOT NULL, `videoUrl` TEXT, `awardAmount` INTEGER NOT NULL, `propertyFeatures` TEXT, PRIMARY KEY(`id`))");
        // Land is the properties column set plus landTypeOptionId, 29 columns. Each shared column
        // keeps the same type and nullability it has in properties.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Land` (`id` INTEGER NOT NULL, `propertyTypeId` INTEGER NOT NULL, `createdAt` TEXT, `description` TEXT, `price` INTEGER NOT NULL, `locationId` INTEGER NOT NULL, `locationLevel` INTEGER NOT NULL, `customLocation` TEXT, `landSize` TEXT, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `picUrls` TEXT, `ownerUsername` TEXT, `ownerPhoneNumber` TEXT, `ownerPic` TEXT, `ownerUpdatedAt` TEXT, `landTypeOptionId` INTEGER NOT NULL, `name` TEXT, `propertyStatusOptionId` INTEGER NOT NULL, `propertyOwnerId` INTEGER NOT NULL, `updatedAt` TEXT, `minPrice` INTEGER NOT NULL, `maxPrice` INTEGER NOT NULL, `minLandSize` TEXT, `maxLandSize` TEXT, `liked` INTEGER NOT NULL, `videoUrl` TEXT, `awardAmount` INTEGER NOT NULL, `propertyFeatures` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash is the same string passed after the delegate below. RoomOpenHelper checks the
        // stored copy on open, so the two literals and the schema must change together.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fb3491ab8294f858bc921f604acc07bc')");
      }

      // Called when Room falls back to destroying the schema. All three tables go, including any
      // House and Land rows held on the device, and only then are callbacks told through
      // onDestructiveMigration.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `properties`");
        _db.execSQL("DROP TABLE IF EXISTS `House`");
        _db.execSQL("DROP TABLE IF EXISTS `Land`");
        // Guarded because the callback list may be null; PropertyDatabase.getInstance registers no
        // callback.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs once for a newly created file, after createAllTables. PropertyDatabase adds no
        // seeding callback, so the new tables start empty.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Assigned before change tracking starts, so the tracker and any callback work on this
        // connection.
        mDatabase = _db;
        // Sets up the tracking that tells observers of properties, House and Land about writes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears Room's FTS content-sync triggers before a migration touches the tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing runs after a migration for these tables.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the expected layout of properties, then House, then Land with TableInfo.read of
      // the real file, and returns the first mismatch. Room then fails the open with an
      // IllegalStateException built from the Expected/Found text, for example when a House table
      // on disk lacks the rooms column.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Initial capacity 28, one slot per column in the properties CREATE statement; House uses
        // 31 and Land 29 for the same reason.
        final HashMap<String, TableInfo.Column> _columnsProperties = new HashMap<String, TableInfo.Column>(28);
        // The arguments are column name, SQLite type, NOT NULL flag, position in the primary key
        // and default value. id is position 1 of a one-column key, and every other column uses 0.
        _columnsProperties.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // false mirrors the missing NOT NULL on name in createAllTables. The two must agree, or
        // the check fails against a table that createAllTables built.
        _columnsProperties.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperties.put("propertyStatusOptionId", new TableInfo.Column("propertyStatusOptionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperties.put("propertyTypeId", new TableInfo.Column("propertyTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperties.put("propertyOwnerId", new TableInfo.Column("propertyOwnerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperties.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperties.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperties.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // price, minPrice and maxPrice are INTEGER NOT NULL, so a row must carry a number in each,
        // even when only some of them are meaningful.
        _columnsProperties.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperties.put("minPrice", new TableInfo.Column("minPrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperties.put("maxPrice", new TableInfo.Column("maxPrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperties.put("locationId", new TableInfo.Column("locationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperties.put("locationLevel", new TableInfo.Column("locationLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperties.put("customLocation", new TableInfo.Column("customLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Land sizes are stored as TEXT and may be null, unlike the integer prices beside them.
        _columnsProperties.put("landSize", new TableInfo.Column("landSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperties.put("minLandSize", new TableInfo.Column("minLandSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperties.put("maxLandSize", new TableInfo.Column("maxLandSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Coordinates are REAL NOT NULL, so an insert without a number for either one fails the
        // constraint.
        _columnsProperties.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperties.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // picUrls and the owner columns that follow are nullable TEXT.
        _columnsProperties.put("picUrls", new TableInfo.Column("picUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperties.put("ownerUsername", new TableInfo.Column("ownerUsername", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperties.put("ownerPhoneNumber", new TableInfo.Column("ownerPhoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperties.put("ownerPic", new TableInfo.Column("ownerPic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperties.put("ownerUpdatedAt", new TableInfo.Column("ownerUpdatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // liked is stored as an integer that cannot be null.
        _columnsProperties.put("liked", new TableInfo.Column("liked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperties.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperties.put("awardAmount", new TableInfo.Column("awardAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperties.put("propertyFeatures", new TableInfo.Column("propertyFeatures", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys and no secondary indices are expected for properties, so both sets are
        // empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysProperties = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProperties = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProperties = new TableInfo("properties", _columnsProperties, _foreignKeysProperties, _indicesProperties);
        final TableInfo _existingProperties = TableInfo.read(_db, "properties");
        // A mismatch in properties returns at once, before House and Land are read.
        if (! _infoProperties.equals(_existingProperties)) {
          return new RoomOpenHelper.ValidationResult(false, "properties(alex.mkeja.property.Property).\n"
                  + " Expected:\n" + _infoProperties + "\n"
                  + " Found:\n" + _existingProperties);
        }
        // House expects its 31 columns by name, whatever order its CREATE statement uses.
        final HashMap<String, TableInfo.Column> _columnsHouse = new HashMap<String, TableInfo.Column>(31);
        _columnsHouse.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouse.put("propertyTypeId", new TableInfo.Column("propertyTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouse.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouse.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouse.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouse.put("locationId", new TableInfo.Column("locationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouse.put("locationLevel", new TableInfo.Column("locationLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouse.put("customLocation", new TableInfo.Column("customLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouse.put("landSize", new TableInfo.Column("landSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouse.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouse.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouse.put("picUrls", new TableInfo.Column("picUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouse.put("ownerUsername", new TableInfo.Column("ownerUsername", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouse.put("ownerPhoneNumber", new TableInfo.Column("ownerPhoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouse.put("ownerPic", new TableInfo.Column("ownerPic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouse.put("ownerUpdatedAt", new TableInfo.Column("ownerUpdatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // houseName, houseTypeId and rooms exist only in House. houseTypeId is NOT NULL, while
        // houseName and rooms may be null.
        _columnsHouse.put("houseName", new TableInfo.Column("houseName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouse.put("houseTypeId", new TableInfo.Column("houseTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouse.put("rooms", new TableInfo.Column("rooms", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // From name onward come the shared properties columns, which the House CREATE statement
        // places after the house-only ones.
        _columnsHouse.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouse.put("propertyStatusOptionId", new TableInfo.Column("propertyStatusOptionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouse.put("propertyOwnerId", new TableInfo.Column("propertyOwnerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouse.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouse.put("minPrice", new TableInfo.Column("minPrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouse.put("maxPrice", new TableInfo.Column("maxPrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouse.put("minLandSize", new TableInfo.Column("minLandSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouse.put("maxLandSize", new TableInfo.Column("maxLandSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouse.put("liked", new TableInfo.Column("liked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouse.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouse.put("awardAmount", new TableInfo.Column("awardAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouse.put("propertyFeatures", new TableInfo.Column("propertyFeatures", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHouse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHouse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHouse = new TableInfo("House", _columnsHouse, _foreignKeysHouse, _indicesHouse);
        final TableInfo _existingHouse = TableInfo.read(_db, "House");
        if (! _infoHouse.equals(_existingHouse)) {
          return new RoomOpenHelper.ValidationResult(false, "House(alex.mkeja.property.House).\n"
                  + " Expected:\n" + _infoHouse + "\n"
                  + " Found:\n" + _existingHouse);
        }
        // Land expects 29 columns, one more than properties.
        final HashMap<String, TableInfo.Column> _columnsLand = new HashMap<String, TableInfo.Column>(29);
        _columnsLand.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLand.put("propertyTypeId", new TableInfo.Column("propertyTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLand.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLand.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLand.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLand.put("locationId", new TableInfo.Column("locationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLand.put("locationLevel", new TableInfo.Column("locationLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLand.put("customLocation", new TableInfo.Column("customLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLand.put("landSize", new TableInfo.Column("landSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLand.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLand.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLand.put("picUrls", new TableInfo.Column("picUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLand.put("ownerUsername", new TableInfo.Column("ownerUsername", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLand.put("ownerPhoneNumber", new TableInfo.Column("ownerPhoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLand.put("ownerPic", new TableInfo.Column("ownerPic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLand.put("ownerUpdatedAt", new TableInfo.Column("ownerUpdatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // landTypeOptionId is the only Land-only column, and it is NOT NULL.
        _columnsLand.put("landTypeOptionId", new TableInfo.Column("landTypeOptionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLand.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLand.put("propertyStatusOptionId", new TableInfo.Column("propertyStatusOptionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLand.put("propertyOwnerId", new TableInfo.Column("propertyOwnerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLand.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLand.put("minPrice", new TableInfo.Column("minPrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLand.put("maxPrice", new TableInfo.Column("maxPrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLand.put("minLandSize", new TableInfo.Column("minLandSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLand.put("maxLandSize", new TableInfo.Column("maxLandSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLand.put("liked", new TableInfo.Column("liked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLand.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLand.put("awardAmount", new TableInfo.Column("awardAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLand.put("propertyFeatures", new TableInfo.Column("propertyFeatures", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLand = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLand = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLand = new TableInfo("Land", _columnsLand, _foreignKeysLand, _indicesLand);
        final TableInfo _existingLand = TableInfo.read(_db, "Land");
        if (! _infoLand.equals(_existingLand)) {
          return new RoomOpenHelper.ValidationResult(false, "Land(alex.mkeja.property.Land).\n"
                  + " Expected:\n" + _infoLand + "\n"
                  + " Found:\n" + _existingLand);
        }
        // Reached only when all three tables match their expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fb3491ab8294f858bc921f604acc07bc", "612cb478914a2d3092e3054aacb6cd99");
    // configuration.name is property_database, set by PropertyDatabase.getInstance. Through
    // _openCallback, the helper runs the delegate above on create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room builder's configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers can watch these three tables. There are no FTS shadow tables or views, so both
    // maps are empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "properties","House","Land");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The three deletes share one transaction, so if one throws, none take effect. The tables
      // themselves and room_master_table remain.
      _db.execSQL("DELETE FROM `properties`");
      _db.execSQL("DELETE FROM `House`");
      _db.execSQL("DELETE FROM `Land`");
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back, depending on whether setTransactionSuccessful was reached.
      super.endTransaction();
      // Checkpointing the WAL first lets VACUUM reclaim the space the deleted rows held.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is not allowed inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PropertyDao propertyDao() {
    // The fast path skips the lock once the DAO exists. Otherwise the re-check under the lock
    // ensures a single PropertyDao_Impl even when threads race.
    if (_propertyDao != null) {
      return _propertyDao;
    } else {
      synchronized(this) {
        if(_propertyDao == null) {
          _propertyDao = new PropertyDao_Impl(this);
        }
        return _propertyDao;
      }
    }
  }

  @Override
  public PropertyDaoKotlin propertyDaoKotlin() {
    // Follows the same pattern as propertyDao and uses the same lock, so all callers share one
    // PropertyDaoKotlin_Impl.
    if (_propertyDaoKotlin != null) {
      return _propertyDaoKotlin;
    } else {
      synchronized(this) {
        if(_propertyDaoKotlin == null) {
          _propertyDaoKotlin = new PropertyDaoKotlin_Impl(this);
        }
        return _propertyDaoKotlin;
      }
    }
  }
}
