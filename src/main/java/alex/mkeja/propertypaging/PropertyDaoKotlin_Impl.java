/*
 * Stores and reads House, Land and Property rows through Room for a Kotlin DAO. Its suspend
 * methods appear here as methods that take a Continuation and return Object. Every write goes
 * through an insert, delete or update adapter, or a shared statement, all built once in the
 * constructor. Each write runs in its own transaction through CoroutinesRoom.execute with the
 * transaction flag set. Reads bind their arguments into a pooled RoomSQLiteQuery, copy each column
 * of the first row, or of every row, onto a new entity, then release the query. List and land-size
 * fields pass through converters as strings in both directions, so each write converter must match
 * the read converter used for the same column.
 */
package alex.mkeja.propertypaging;

import alex.mkeja.landsize.LandSizeConverter;
import alex.mkeja.pojoroomconverters.PropertyPicKotlinConverter;
import alex.mkeja.property.House;
import alex.mkeja.property.Land;
import alex.mkeja.property.Property;
import alex.mkeja.propertyfeatures.PropertyFeatureKotlinConverter;
import alex.mkeja.rooms.RoomKotlinConverter;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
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

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements PropertyDaoKotlin against the single RoomDatabase given to the constructor. Every
 * adapter, shared statement and query below is tied to that database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PropertyDaoKotlin_Impl implements PropertyDaoKotlin {
  // Opens and ends the transactions in each write, and runs the cursor queries in each read.
  private final RoomDatabase __db;

  // Upserts House rows. The column list in its query and the 31 binds in bind() must stay in the
  // same order, so a new House field means editing both.
  private final EntityInsertionAdapter<House> __insertionAdapterOfHouse;

  // Upserts Land rows with 29 columns. It differs from the House adapter only where Land has
  // landTypeOptionId and House has houseName, houseTypeId and rooms.
  private final EntityInsertionAdapter<Land> __insertionAdapterOfLand;

  // Turns House.rooms into one stored string and back. The same instance serves the House insert
  // bind and the getHouse read, so both directions use one format.
  private final RoomKotlinConverter __roomKotlinConverter = new RoomKotlinConverter();

  // Converts the propertyFeatures list for all three entity types, both when writing and when
  // reading.
  private final PropertyFeatureKotlinConverter __propertyFeatureKotlinConverter = new PropertyFeatureKotlinConverter();

  // Deletes a House by primary id only. No other field of the passed object affects which row is
  // removed.
  private final EntityDeletionOrUpdateAdapter<House> __deletionAdapterOfHouse;

  // Deletes a Land by id only, in the same way as the House deletion adapter.
  private final EntityDeletionOrUpdateAdapter<Land> __deletionAdapterOfLand;

  // Rewrites every column of one row in the properties table, matched by id. Used only by
  // updateProperty.
  private final EntityDeletionOrUpdateAdapter<Property> __updateAdapterOfProperty;

  // Re-keys a house row. Callers must acquire the statement and then release it once done with it,
  // so the pooled instance can be reused.
  private final SharedSQLiteStatement __preparedStmtOfUpdateHouseId;

  // Clears the whole properties table. It has no arguments to bind.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProperties;

  // Clears the whole House table. House rows have no link here to rows in properties.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHouses;

  // Clears the whole Land table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLands;

  // Re-keys a Land row, with the same acquire and release pattern as the house statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLandId;

  // Builds every write adapter and shared statement eagerly. Each one captures __db, so one
  // instance of this class serves one database.
  public PropertyDaoKotlin_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind order below must match the column order in createQuery: placeholder n takes the nth
    // column listed.
    this.__insertionAdapterOfHouse = new EntityInsertionAdapter<House>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any row that clashes on a unique key, such as an existing id,
        // and then writes the new row. So insertHouse also works as an overwrite for an id that is
        // already stored.
        return "INSERT OR REPLACE INTO `House` (`id`,`propertyTypeId`,`createdAt`,`description`,`price`,`locationId`,`locationLevel`,`customLocation`,`landSize`,`longitude`,`latitude`,`picUrls`,`ownerUsername`,`ownerPhoneNumber`,`ownerPic`,`ownerUpdatedAt`,`houseName`,`houseTypeId`,`rooms`,`name`,`propertyStatusOptionId`,`propertyOwnerId`,`updatedAt`,`minPrice`,`maxPrice`,`minLandSize`,`maxLandSize`,`liked`,`videoUrl`,`awardAmount`,`propertyFeatures`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, House value) {
        // Ids are widened to long for binding. getHouse reads them back with getInt.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPropertyTypeId());
        // Each nullable text column takes the explicit null branch because bindString does not
        // accept a null value.
        if (value.getCreatedAt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreatedAt());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        stmt.bindLong(5, value.getPrice());
        stmt.bindLong(6, value.getLocationId());
        stmt.bindLong(7, value.getLocationLevel());
        if (value.getCustomLocation() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCustomLocation());
        }
        // Land size is stored as the string from LandSizeConverter.toString. If that returns null,
        // the column is written as SQL NULL, and getHouse turns it back with fromString.
        final String _tmp = LandSizeConverter.toString(value.getLandSize());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        // Coordinates are bound as doubles and read back with getDouble, so they keep full double
        // precision.
        stmt.bindDouble(10, value.getLongitude());
        stmt.bindDouble(11, value.getLatitude());
        // The picture URL list is flattened into one string by the static converter. A null result
        // becomes a NULL column.
        final String _tmp_1 = PropertyPicKotlinConverter.fromListToString(value.getPicUrls());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        if (value.getOwnerUsername() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOwnerUsername());
        }
        if (value.getOwnerPhoneNumber() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOwnerPhoneNumber());
        }
        if (value.getOwnerPic() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getOwnerPic());
        }
        if (value.getOwnerUpdatedAt() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getOwnerUpdatedAt());
        }
        if (value.getHouseName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getHouseName());
        }
        stmt.bindLong(18, value.getHouseTypeId());
        // Rooms exist only on House. This is the only write that uses the instance room converter.
        final String _tmp_2 = __roomKotlinConverter.fromListToString(value.getRooms());
        if (_tmp_2 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_2);
        }
        if (value.getName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getName());
        }
        // Status and owner ids are int columns. They sit after name here but ahead of createdAt in
        // the properties update, so the index numbers are not shared between adapters.
        stmt.bindLong(21, value.getPropertyStatusOptionId());
        stmt.bindLong(22, value.getPropertyOwnerId());
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getUpdatedAt());
        }
        // Min and max prices are bound as long, like price. The getters read them back with
        // getLong.
        stmt.bindLong(24, value.getMinPrice());
        stmt.bindLong(25, value.getMaxPrice());
        // Min and max land sizes use the same converter as landSize, at indices 26 and 27 in this
        // query.
        final String _tmp_3 = LandSizeConverter.toString(value.getMinLandSize());
        if (_tmp_3 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_3);
        }
        final String _tmp_4 = LandSizeConverter.toString(value.getMaxLandSize());
        if (_tmp_4 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_4);
        }
        // The boolean is stored as 1 or 0. The readers treat any non-zero value as true.
        final int _tmp_5 = value.isLiked() ? 1 : 0;
        stmt.bindLong(28, _tmp_5);
        if (value.getVideoUrl() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getVideoUrl());
        }
        // The award amount is bound as long, and the readers restore it with getLong.
        stmt.bindLong(30, value.getAwardAmount());
        // The features list goes through the instance feature converter. A null string is written
        // as NULL.
        final String _tmp_6 = __propertyFeatureKotlinConverter.fromListToString(value.getPropertyFeatures());
        if (_tmp_6 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_6);
        }
      }
    };
    // The Land binds follow this adapter's own 29-column order, which differs from the House
    // order.
    this.__insertionAdapterOfLand = new EntityInsertionAdapter<Land>(__db) {
      @Override
      public String createQuery() {
        // Uses the same overwrite behaviour as the House insert, so inserting an existing Land id
        // replaces that row.
        return "INSERT OR REPLACE INTO `Land` (`id`,`propertyTypeId`,`createdAt`,`description`,`price`,`locationId`,`locationLevel`,`customLocation`,`landSize`,`longitude`,`latitude`,`picUrls`,`ownerUsername`,`ownerPhoneNumber`,`ownerPic`,`ownerUpdatedAt`,`landTypeOptionId`,`name`,`propertyStatusOptionId`,`propertyOwnerId`,`updatedAt`,`minPrice`,`maxPrice`,`minLandSize`,`maxLandSize`,`liked`,`videoUrl`,`awardAmount`,`propertyFeatures`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Land value) {
        // Indices 1 to 16 line up with the House adapter. From index 17 they diverge: name is 20
        // in House but 18 here, because landTypeOptionId takes the place of three House-only
        // columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPropertyTypeId());
        if (value.getCreatedAt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreatedAt());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        stmt.bindLong(5, value.getPrice());
        stmt.bindLong(6, value.getLocationId());
        stmt.bindLong(7, value.getLocationLevel());
        if (value.getCustomLocation() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCustomLocation());
        }
        // The land size is converted to a string first, and a null result is bound as NULL.
        final String _tmp = LandSizeConverter.toString(value.getLandSize());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        stmt.bindDouble(10, value.getLongitude());
        stmt.bindDouble(11, value.getLatitude());
        final String _tmp_1 = PropertyPicKotlinConverter.fromListToString(value.getPicUrls());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        if (value.getOwnerUsername() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOwnerUsername());
        }
        if (value.getOwnerPhoneNumber() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOwnerPhoneNumber());
        }
        if (value.getOwnerPic() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getOwnerPic());
        }
        if (value.getOwnerUpdatedAt() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getOwnerUpdatedAt());
        }
        // The Land-only column. Its index of 17 moves every later column two places lower than in
        // the House adapter.
        stmt.bindLong(17, value.getLandTypeOptionId());
        if (value.getName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getName());
        }
        stmt.bindLong(19, value.getPropertyStatusOptionId());
        stmt.bindLong(20, value.getPropertyOwnerId());
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUpdatedAt());
        }
        stmt.bindLong(22, value.getMinPrice());
        stmt.bindLong(23, value.getMaxPrice());
        final String _tmp_2 = LandSizeConverter.toString(value.getMinLandSize());
        if (_tmp_2 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_2);
        }
        final String _tmp_3 = LandSizeConverter.toString(value.getMaxLandSize());
        if (_tmp_3 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_3);
        }
        // Booleans are stored as 1 or 0 at index 26, two lower than in the House adapter.
        final int _tmp_4 = value.isLiked() ? 1 : 0;
        stmt.bindLong(26, _tmp_4);
        if (value.getVideoUrl() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getVideoUrl());
        }
        stmt.bindLong(28, value.getAwardAmount());
        // The features string is bound last, at index 29, matching the final placeholder in this
        // query.
        final String _tmp_5 = __propertyFeatureKotlinConverter.fromListToString(value.getPropertyFeatures());
        if (_tmp_5 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_5);
        }
      }
    };
    // Only the id is bound, so a House whose id has no stored row deletes nothing and raises no
    // error.
    this.__deletionAdapterOfHouse = new EntityDeletionOrUpdateAdapter<House>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `House` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, House value) {
        // The primary key is the only bound value. It is the single placeholder in the WHERE
        // clause.
        stmt.bindLong(1, value.getId());
      }
    };
    // Removes a Land row by id, matching the House deletion adapter.
    this.__deletionAdapterOfLand = new EntityDeletionOrUpdateAdapter<Land>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Land` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Land value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // This update writes to the properties table, not to House or Land. Changing a Property does
    // not touch those tables.
    this.__updateAdapterOfProperty = new EntityDeletionOrUpdateAdapter<Property>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops this statement if it breaks a constraint. The WHERE id uses the
        // same id as SET, so this update never changes a row's key. For example, a Property with
        // id 7 rewrites only row 7 and leaves its id at 7.
        return "UPDATE OR ABORT `properties` SET `id` = ?,`name` = ?,`propertyStatusOptionId` = ?,`propertyTypeId` = ?,`propertyOwnerId` = ?,`createdAt` = ?,`updatedAt` = ?,`description` = ?,`price` = ?,`minPrice` = ?,`maxPrice` = ?,`locationId` = ?,`locationLevel` = ?,`customLocation` = ?,`landSize` = ?,`minLandSize` = ?,`maxLandSize` = ?,`longitude` = ?,`latitude` = ?,`picUrls` = ?,`ownerUsername` = ?,`ownerPhoneNumber` = ?,`ownerPic` = ?,`ownerUpdatedAt` = ?,`liked` = ?,`videoUrl` = ?,`awardAmount` = ?,`propertyFeatures` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Property value) {
        // Placeholder 1 is the SET id. Placeholder 29 at the end is the WHERE id, and both take
        // value.getId().
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getPropertyStatusOptionId());
        stmt.bindLong(4, value.getPropertyTypeId());
        stmt.bindLong(5, value.getPropertyOwnerId());
        if (value.getCreatedAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUpdatedAt());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        stmt.bindLong(9, value.getPrice());
        stmt.bindLong(10, value.getMinPrice());
        stmt.bindLong(11, value.getMaxPrice());
        stmt.bindLong(12, value.getLocationId());
        stmt.bindLong(13, value.getLocationLevel());
        if (value.getCustomLocation() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCustomLocation());
        }
        // In this query the three land-size columns sit together at 15, 16 and 17. That differs
        // from the insert adapters, so indices can't be copied across.
        final String _tmp = LandSizeConverter.toString(value.getLandSize());
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp);
        }
        final String _tmp_1 = LandSizeConverter.toString(value.getMinLandSize());
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_1);
        }
        final String _tmp_2 = LandSizeConverter.toString(value.getMaxLandSize());
        if (_tmp_2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_2);
        }
        // Longitude and latitude are at 18 and 19 here, and at 10 and 11 in the insert adapters.
        stmt.bindDouble(18, value.getLongitude());
        stmt.bindDouble(19, value.getLatitude());
        final String _tmp_3 = PropertyPicKotlinConverter.fromListToString(value.getPicUrls());
        if (_tmp_3 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_3);
        }
        if (value.getOwnerUsername() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getOwnerUsername());
        }
        if (value.getOwnerPhoneNumber() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getOwnerPhoneNumber());
        }
        if (value.getOwnerPic() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getOwnerPic());
        }
        if (value.getOwnerUpdatedAt() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getOwnerUpdatedAt());
        }
        // The liked flag is stored as 1 or 0 at index 25.
        final int _tmp_4 = value.isLiked() ? 1 : 0;
        stmt.bindLong(25, _tmp_4);
        if (value.getVideoUrl() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getVideoUrl());
        }
        stmt.bindLong(27, value.getAwardAmount());
        // The features list is converted and bound as the last SET value, at index 28.
        final String _tmp_5 = __propertyFeatureKotlinConverter.fromListToString(value.getPropertyFeatures());
        if (_tmp_5 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_5);
        }
        // This WHERE id binding picks the row to update. If no row has this id, the update changes
        // nothing.
        stmt.bindLong(29, value.getId());
      }
    };
    // The first placeholder is the new id and the second is the old one. SQLite table names ignore
    // case, so house names the same table as House.
    this.__preparedStmtOfUpdateHouseId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE house SET id = ? WHERE id = ?";
        return _query;
      }
    };
    // Has no WHERE clause, so every properties row is removed. House and Land tables are left
    // alone.
    this.__preparedStmtOfDeleteAllProperties = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM properties";
        return _query;
      }
    };
    // Removes every House row without touching properties or Land.
    this.__preparedStmtOfDeleteAllHouses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM House";
        return _query;
      }
    };
    // Removes every Land row.
    this.__preparedStmtOfDeleteAllLands = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Land";
        return _query;
      }
    };
    // Re-keys a Land row. Argument order matches the house version: new id first, then old id.
    this.__preparedStmtOfUpdateLandId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Land SET id = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // Inserts or overwrites one House in a transaction. If the insert throws,
  // setTransactionSuccessful is skipped, endTransaction rolls back, and the exception reaches the
  // suspending caller.
  @Override
  public Object insertHouse(final House house, Continuation<? super Unit> continuation) {
    // The true flag tells CoroutinesRoom the callable needs a transaction context. The Unit result
    // becomes the suspend function's return value.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfHouse.insert(house);
          // Must come after the write and before endTransaction. Without it, endTransaction rolls
          // the insert back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Sits in finally so the transaction ends on both success and failure.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts or overwrites one Land in its own transaction, with the same rollback on failure as
  // insertHouse.
  @Override
  public Object insertLand(final Land land, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLand.insert(land);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes the House whose id matches. The row count from handle is dropped, so the caller cannot
  // tell whether a row existed.
  @Override
  public Object deleteHouse(final House house, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfHouse.handle(house);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes the Land whose id matches, with the same discarded count and transaction pattern as
  // deleteHouse.
  @Override
  public Object deleteLand(final Land land, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfLand.handle(land);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Rewrites all columns of the properties row with this Property's id. A missing id updates zero
  // rows without raising an error.
  @Override
  public Object updateProperty(final Property property, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfProperty.handle(property);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Moves a house from oldId to newId. For example, oldId 5 and newId 12 make row 5 become row 12.
  // If no row has id 5, nothing changes.
  @Override
  public Object updateHouseId(final int oldId, final int newId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before binding and is returned in the finally block
        // below, even if the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHouseId.acquire();
        int _argIndex = 1;
        // newId fills the SET placeholder at index 1 and oldId fills the WHERE placeholder at
        // index 2. Swapping them would search for the new id instead.
        _stmt.bindLong(_argIndex, newId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, oldId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction so the statement goes back to the shared pool whatever
          // the outcome.
          __preparedStmtOfUpdateHouseId.release(_stmt);
        }
      }
    }, continuation);
  }

  // Empties the properties table inside a transaction. House and Land need their own delete-all
  // calls.
  @Override
  public Object deleteAllProperties(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProperties.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllProperties.release(_stmt);
        }
      }
    }, continuation);
  }

  // Empties the House table with the acquire, bind, execute and release pattern.
  @Override
  public Object deleteAllHouses(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHouses.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllHouses.release(_stmt);
        }
      }
    }, continuation);
  }

  // Empties the Land table in the same way as deleteAllHouses.
  @Override
  public Object deleteAllLands(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLands.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllLands.release(_stmt);
        }
      }
    }, continuation);
  }

  // Moves a Land row from oldId to newId, binding in the same order as updateHouseId.
  @Override
  public Object updateLandId(final int oldId, final int newId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLandId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, newId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, oldId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateLandId.release(_stmt);
        }
      }
    }, continuation);
  }

  // Looks up one Property by id. It resolves to null when no row matches, and only the first row
  // is read if several come back.
  @Override
  public Object getProperty(final int id, Continuation<? super Property> continuation) {
    final String _sql = "SELECT * FROM properties WHERE id = ?";
    // The second argument is the number of placeholders, which is one here for the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The false flag runs the read without a transaction. The id was already bound on the calling
    // thread before the callable runs.
    return CoroutinesRoom.execute(__db, false, new Callable<Property>() {
      @Override
      public Property call() throws Exception {
        // The false argument asks for no cursor copy, and null means no cancellation signal. The
        // cursor is closed in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before any row is read. A missing column
          // throws here instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPropertyStatusOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyStatusOptionId");
          final int _cursorIndexOfPropertyTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyTypeId");
          final int _cursorIndexOfPropertyOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyOwnerId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice");
          final int _cursorIndexOfMaxPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPrice");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
          final int _cursorIndexOfLocationLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLevel");
          final int _cursorIndexOfCustomLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "customLocation");
          final int _cursorIndexOfLandSize = CursorUtil.getColumnIndexOrThrow(_cursor, "landSize");
          final int _cursorIndexOfMinLandSize = CursorUtil.getColumnIndexOrThrow(_cursor, "minLandSize");
          final int _cursorIndexOfMaxLandSize = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLandSize");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfPicUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "picUrls");
          final int _cursorIndexOfOwnerUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUsername");
          final int _cursorIndexOfOwnerPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerPhoneNumber");
          final int _cursorIndexOfOwnerPic = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerPic");
          final int _cursorIndexOfOwnerUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUpdatedAt");
          final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfAwardAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "awardAmount");
          final int _cursorIndexOfPropertyFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyFeatures");
          final Property _result;
          // moveToFirst is false on an empty result, which sends the method to the null branch.
          if(_cursor.moveToFirst()) {
            _result = new Property();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setPropertyStatusOptionId(_cursor.getInt(_cursorIndexOfPropertyStatusOptionId));
            _result.setPropertyTypeId(_cursor.getInt(_cursorIndexOfPropertyTypeId));
            _result.setPropertyOwnerId(_cursor.getInt(_cursorIndexOfPropertyOwnerId));
            _result.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
            _result.setUpdatedAt(_cursor.getString(_cursorIndexOfUpdatedAt));
            _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
            // Prices are read as long and ids as int, matching how the writers bound them.
            _result.setPrice(_cursor.getLong(_cursorIndexOfPrice));
            _result.setMinPrice(_cursor.getLong(_cursorIndexOfMinPrice));
            _result.setMaxPrice(_cursor.getLong(_cursorIndexOfMaxPrice));
            _result.setLocationId(_cursor.getInt(_cursorIndexOfLocationId));
            _result.setLocationLevel(_cursor.getInt(_cursorIndexOfLocationLevel));
            _result.setCustomLocation(_cursor.getString(_cursorIndexOfCustomLocation));
            // The land-size strings are decoded with the same static converter the writers used to
            // encode them.
            _result.setLandSize(LandSizeConverter.fromString(_cursor.getString(_cursorIndexOfLandSize)));
            _result.setMinLandSize(LandSizeConverter.fromString(_cursor.getString(_cursorIndexOfMinLandSize)));
            _result.setMaxLandSize(LandSizeConverter.fromString(_cursor.getString(_cursorIndexOfMaxLandSize)));
            _result.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
            _result.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
            // The stored picture string is split back into a list by the static picture converter.
            _result.setPicUrls(PropertyPicKotlinConverter.fromStringToList(_cursor.getString(_cursorIndexOfPicUrls)));
            _result.setOwnerUsername(_cursor.getString(_cursorIndexOfOwnerUsername));
            _result.setOwnerPhoneNumber(_cursor.getString(_cursorIndexOfOwnerPhoneNumber));
            _result.setOwnerPic(_cursor.getString(_cursorIndexOfOwnerPic));
            _result.setOwnerUpdatedAt(_cursor.getString(_cursorIndexOfOwnerUpdatedAt));
            final int _tmp;
            // Any non-zero stored value maps to true. For example, 1 gives liked true and 0 gives
            // false.
            _tmp = _cursor.getInt(_cursorIndexOfLiked);
            _result.setLiked(_tmp != 0);
            _result.setVideoUrl(_cursor.getString(_cursorIndexOfVideoUrl));
            _result.setAwardAmount(_cursor.getLong(_cursorIndexOfAwardAmount));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPropertyFeatures);
            // The features string goes through the same instance converter the writers used.
            _result.setPropertyFeatures(__propertyFeatureKotlinConverter.fromStringToList(_tmp_1));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even if mapping a row throws, so a
          // failed read does not hold the query.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns a LiveData list of every properties row that reloads when that table changes. It is an
  // ordinary method, not a suspend one.
  @Override
  public LiveData<List<Property>> getAllPropertiesLiveData() {
    final String _sql = "SELECT * FROM properties";
    // Acquired once with no arguments and reused on every reload. It is released only when the
    // callable below is finalized, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only the properties table. Writes such as updateProperty or deleteAllProperties
    // trigger a reload, but House or Land writes do not.
    return __db.getInvalidationTracker().createLiveData(new String[]{"properties"}, false, new Callable<List<Property>>() {
      @Override
      public List<Property> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPropertyStatusOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyStatusOptionId");
          final int _cursorIndexOfPropertyTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyTypeId");
          final int _cursorIndexOfPropertyOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyOwnerId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice");
          final int _cursorIndexOfMaxPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPrice");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
          final int _cursorIndexOfLocationLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLevel");
          final int _cursorIndexOfCustomLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "customLocation");
          final int _cursorIndexOfLandSize = CursorUtil.getColumnIndexOrThrow(_cursor, "landSize");
          final int _cursorIndexOfMinLandSize = CursorUtil.getColumnIndexOrThrow(_cursor, "minLandSize");
          final int _cursorIndexOfMaxLandSize = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLandSize");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfPicUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "picUrls");
          final int _cursorIndexOfOwnerUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUsername");
          final int _cursorIndexOfOwnerPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerPhoneNumber");
          final int _cursorIndexOfOwnerPic = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerPic");
          final int _cursorIndexOfOwnerUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUpdatedAt");
          final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfAwardAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "awardAmount");
          final int _cursorIndexOfPropertyFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyFeatures");
          // The list is sized from the row count. An empty table gives an empty list, never null.
          final List<Property> _result = new ArrayList<Property>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row in turn.
          while(_cursor.moveToNext()) {
            final Property _item;
            _item = new Property();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setPropertyStatusOptionId(_cursor.getInt(_cursorIndexOfPropertyStatusOptionId));
            _item.setPropertyTypeId(_cursor.getInt(_cursorIndexOfPropertyTypeId));
            _item.setPropertyOwnerId(_cursor.getInt(_cursorIndexOfPropertyOwnerId));
            _item.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
            _item.setUpdatedAt(_cursor.getString(_cursorIndexOfUpdatedAt));
            _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
            _item.setPrice(_cursor.getLong(_cursorIndexOfPrice));
            _item.setMinPrice(_cursor.getLong(_cursorIndexOfMinPrice));
            _item.setMaxPrice(_cursor.getLong(_cursorIndexOfMaxPrice));
            _item.setLocationId(_cursor.getInt(_cursorIndexOfLocationId));
            _item.setLocationLevel(_cursor.getInt(_cursorIndexOfLocationLevel));
            _item.setCustomLocation(_cursor.getString(_cursorIndexOfCustomLocation));
            _item.setLandSize(LandSizeConverter.fromString(_cursor.getString(_cursorIndexOfLandSize)));
            _item.setMinLandSize(LandSizeConverter.fromString(_cursor.getString(_cursorIndexOfMinLandSize)));
            _item.setMaxLandSize(LandSizeConverter.fromString(_cursor.getString(_cursorIndexOfMaxLandSize)));
            _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
            _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
            _item.setPicUrls(PropertyPicKotlinConverter.fromStringToList(_cursor.getString(_cursorIndexOfPicUrls)));
            _item.setOwnerUsername(_cursor.getString(_cursorIndexOfOwnerUsername));
            _item.setOwnerPhoneNumber(_cursor.getString(_cursorIndexOfOwnerPhoneNumber));
            _item.setOwnerPic(_cursor.getString(_cursorIndexOfOwnerPic));
            _item.setOwnerUpdatedAt(_cursor.getString(_cursorIndexOfOwnerUpdatedAt));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLiked);
            // Non-zero values become true, the same rule getProperty uses.
            _item.setLiked(_tmp != 0);
            _item.setVideoUrl(_cursor.getString(_cursorIndexOfVideoUrl));
            _item.setAwardAmount(_cursor.getLong(_cursorIndexOfAwardAmount));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPropertyFeatures);
            _item.setPropertyFeatures(__propertyFeatureKotlinConverter.fromStringToList(_tmp_1));
            // Each row becomes a separate Property object appended in cursor order. The query has
            // no ORDER BY, so that order is whatever SQLite returns.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor on every reload but keeps the statement for the next one.
          _cursor.close();
        }
      }

      // Releasing here ties the shared statement's lifetime to the callable held by the LiveData.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Fetches one House by id, or null when no row matches. The lowercase table name resolves to the
  // House table.
  @Override
  public Object getHouse(final int id, Continuation<? super House> continuation) {
    final String _sql = "SELECT * FROM house WHERE id = ?";
    // Holds one placeholder for the id, which is bound right below before the read is scheduled.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Runs the read without a transaction, like getProperty.
    return CoroutinesRoom.execute(__db, false, new Callable<House>() {
      @Override
      public House call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looks up the 31 House columns by name. The House-only columns houseName, houseTypeId
          // and rooms are included.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPropertyTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyTypeId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
          final int _cursorIndexOfLocationLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLevel");
          final int _cursorIndexOfCustomLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "customLocation");
          final int _cursorIndexOfLandSize = CursorUtil.getColumnIndexOrThrow(_cursor, "landSize");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfPicUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "picUrls");
          final int _cursorIndexOfOwnerUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUsername");
          final int _cursorIndexOfOwnerPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerPhoneNumber");
          final int _cursorIndexOfOwnerPic = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerPic");
          final int _cursorIndexOfOwnerUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUpdatedAt");
          final int _cursorIndexOfHouseName = CursorUtil.getColumnIndexOrThrow(_cursor, "houseName");
          final int _cursorIndexOfHouseTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "houseTypeId");
          final int _cursorIndexOfRooms = CursorUtil.getColumnIndexOrThrow(_cursor, "rooms");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPropertyStatusOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyStatusOptionId");
          final int _cursorIndexOfPropertyOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyOwnerId");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice");
          final int _cursorIndexOfMaxPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPrice");
          final int _cursorIndexOfMinLandSize = CursorUtil.getColumnIndexOrThrow(_cursor, "minLandSize");
          final int _cursorIndexOfMaxLandSize = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLandSize");
          final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfAwardAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "awardAmount");
          final int _cursorIndexOfPropertyFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyFeatures");
          final House _result;
          // An empty cursor gives null. Otherwise only the first row is copied.
          if(_cursor.moveToFirst()) {
            _result = new House();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setPropertyTypeId(_cursor.getInt(_cursorIndexOfPropertyTypeId));
            _result.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
            _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
            _result.setPrice(_cursor.getLong(_cursorIndexOfPrice));
            _result.setLocationId(_cursor.getInt(_cursorIndexOfLocationId));
            _result.setLocationLevel(_cursor.getInt(_cursorIndexOfLocationLevel));
            _result.setCustomLocation(_cursor.getString(_cursorIndexOfCustomLocation));
            // The land size is decoded with the static converter used by the insert adapter.
            _result.setLandSize(LandSizeConverter.fromString(_cursor.getString(_cursorIndexOfLandSize)));
            _result.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
            _result.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
            _result.setPicUrls(PropertyPicKotlinConverter.fromStringToList(_cursor.getString(_cursorIndexOfPicUrls)));
            _result.setOwnerUsername(_cursor.getString(_cursorIndexOfOwnerUsername));
            _result.setOwnerPhoneNumber(_cursor.getString(_cursorIndexOfOwnerPhoneNumber));
            _result.setOwnerPic(_cursor.getString(_cursorIndexOfOwnerPic));
            _result.setOwnerUpdatedAt(_cursor.getString(_cursorIndexOfOwnerUpdatedAt));
            _result.setHouseName(_cursor.getString(_cursorIndexOfHouseName));
            // The house type id is read as int from its own column.
            _result.setHouseTypeId(_cursor.getInt(_cursorIndexOfHouseTypeId));
            final String _tmp;
            // Rooms are decoded by the same room converter instance the insert adapter used to
            // encode them.
            _tmp = _cursor.getString(_cursorIndexOfRooms);
            _result.setRooms(__roomKotlinConverter.fromStringToList(_tmp));
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setPropertyStatusOptionId(_cursor.getInt(_cursorIndexOfPropertyStatusOptionId));
            _result.setPropertyOwnerId(_cursor.getInt(_cursorIndexOfPropertyOwnerId));
            _result.setUpdatedAt(_cursor.getString(_cursorIndexOfUpdatedAt));
            _result.setMinPrice(_cursor.getLong(_cursorIndexOfMinPrice));
            _result.setMaxPrice(_cursor.getLong(_cursorIndexOfMaxPrice));
            _result.setMinLandSize(LandSizeConverter.fromString(_cursor.getString(_cursorIndexOfMinLandSize)));
            _result.setMaxLandSize(LandSizeConverter.fromString(_cursor.getString(_cursorIndexOfMaxLandSize)));
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfLiked);
            // Non-zero becomes true.
            _result.setLiked(_tmp_1 != 0);
            _result.setVideoUrl(_cursor.getString(_cursorIndexOfVideoUrl));
            _result.setAwardAmount(_cursor.getLong(_cursorIndexOfAwardAmount));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPropertyFeatures);
            // Features are decoded with the shared feature converter.
            _result.setPropertyFeatures(__propertyFeatureKotlinConverter.fromStringToList(_tmp_2));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query released whether or not mapping succeeds.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Fetches one Land by id and resolves to null when absent, with the same flow as getHouse.
  @Override
  public Object getLand(final int id, Continuation<? super Land> continuation) {
    // Uses the Land table with the id bound as its single argument.
    final String _sql = "SELECT * FROM Land WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.execute(__db, false, new Callable<Land>() {
      @Override
      public Land call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looks up the 29 Land columns by name, including landTypeOptionId.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPropertyTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyTypeId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
          final int _cursorIndexOfLocationLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "locationLevel");
          final int _cursorIndexOfCustomLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "customLocation");
          final int _cursorIndexOfLandSize = CursorUtil.getColumnIndexOrThrow(_cursor, "landSize");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfPicUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "picUrls");
          final int _cursorIndexOfOwnerUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUsername");
          final int _cursorIndexOfOwnerPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerPhoneNumber");
          final int _cursorIndexOfOwnerPic = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerPic");
          final int _cursorIndexOfOwnerUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUpdatedAt");
          final int _cursorIndexOfLandTypeOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "landTypeOptionId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPropertyStatusOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyStatusOptionId");
          final int _cursorIndexOfPropertyOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyOwnerId");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice");
          final int _cursorIndexOfMaxPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPrice");
          final int _cursorIndexOfMinLandSize = CursorUtil.getColumnIndexOrThrow(_cursor, "minLandSize");
          final int _cursorIndexOfMaxLandSize = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLandSize");
          final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfAwardAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "awardAmount");
          final int _cursorIndexOfPropertyFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyFeatures");
          final Land _result;
          // Returns null on an empty cursor. Otherwise the first row becomes a new Land.
          if(_cursor.moveToFirst()) {
            _result = new Land();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setPropertyTypeId(_cursor.getInt(_cursorIndexOfPropertyTypeId));
            _result.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
            _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
            _result.setPrice(_cursor.getLong(_cursorIndexOfPrice));
            _result.setLocationId(_cursor.getInt(_cursorIndexOfLocationId));
            _result.setLocationLevel(_cursor.getInt(_cursorIndexOfLocationLevel));
            _result.setCustomLocation(_cursor.getString(_cursorIndexOfCustomLocation));
            _result.setLandSize(LandSizeConverter.fromString(_cursor.getString(_cursorIndexOfLandSize)));
            _result.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
            _result.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
            _result.setPicUrls(PropertyPicKotlinConverter.fromStringToList(_cursor.getString(_cursorIndexOfPicUrls)));
            _result.setOwnerUsername(_cursor.getString(_cursorIndexOfOwnerUsername));
            _result.setOwnerPhoneNumber(_cursor.getString(_cursorIndexOfOwnerPhoneNumber));
            _result.setOwnerPic(_cursor.getString(_cursorIndexOfOwnerPic));
            _result.setOwnerUpdatedAt(_cursor.getString(_cursorIndexOfOwnerUpdatedAt));
            // The Land-only type id is read as int.
            _result.setLandTypeOptionId(_cursor.getInt(_cursorIndexOfLandTypeOptionId));
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setPropertyStatusOptionId(_cursor.getInt(_cursorIndexOfPropertyStatusOptionId));
            _result.setPropertyOwnerId(_cursor.getInt(_cursorIndexOfPropertyOwnerId));
            _result.setUpdatedAt(_cursor.getString(_cursorIndexOfUpdatedAt));
            _result.setMinPrice(_cursor.getLong(_cursorIndexOfMinPrice));
            _result.setMaxPrice(_cursor.getLong(_cursorIndexOfMaxPrice));
            _result.setMinLandSize(LandSizeConverter.fromString(_cursor.getString(_cursorIndexOfMinLandSize)));
            _result.setMaxLandSize(LandSizeConverter.fromString(_cursor.getString(_cursorIndexOfMaxLandSize)));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLiked);
            // Maps the stored 1 or 0 back to a boolean.
            _result.setLiked(_tmp != 0);
            _result.setVideoUrl(_cursor.getString(_cursorIndexOfVideoUrl));
            _result.setAwardAmount(_cursor.getLong(_cursorIndexOfAwardAmount));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPropertyFeatures);
            // Features are decoded with the same converter instance the Land insert used.
            _result.setPropertyFeatures(__propertyFeatureKotlinConverter.fromStringToList(_tmp_1));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Frees the cursor and the pooled query on every exit path.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
