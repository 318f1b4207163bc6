/*
 * Maps Property and House objects to and from two SQLite tables, `properties` and `House`, through
 * an Android Room database. Writes go through Room insertion and deletion adapters, each holding
 * one SQL statement plus a bind method that copies object fields into numbered placeholders. Reads
 * run a SELECT, find each column's index by name, then build objects field by field. List-like and
 * land-size values pass through converter classes on the way in and back through their inverse
 * calls on the way out. Every write, and the full-table read, runs inside a transaction on the
 * shared database handle.
 */
package alex.mkeja.propertypaging;

import alex.mkeja.landsize.LandSizeConverter;
import alex.mkeja.pojoroomconverters.PropertyPicKotlinConverter;
import alex.mkeja.property.House;
import alex.mkeja.property.Property;
import alex.mkeja.propertyfeatures.PropertyFeatureKotlinConverter;
import alex.mkeja.rooms.RoomKotlinConverter;

import android.database.Cursor;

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

/**
 * Implements PropertyDao on one RoomDatabase; the adapters and the shared delete statement are
 * built once in the constructor and reused on every call.
 */
@SuppressWarnings("unchecked")
public final class PropertyDao_Impl implements PropertyDao {
  /**
   * Database handle that every adapter, statement and query below is tied to; transactions begun
   * on it wrap each write.
   */
  private final RoomDatabase __db;

  /**
   * A single instance of this converter serves both insertion adapters and both read paths for the
   * `propertyFeatures` column, so its to-text and from-text forms must stay inverses of each
   * other.
   */
  private final PropertyFeatureKotlinConverter __propertyFeatureKotlinConverter = new PropertyFeatureKotlinConverter();

  /**
   * Used only for House, to turn its rooms list into the text stored in the `rooms` column and
   * back.
   */
  private final RoomKotlinConverter __roomKotlinConverter = new RoomKotlinConverter();

  /**
   * Writes Property rows; it takes either one object or a list.
   */
  private final EntityInsertionAdapter<Property> __insertionAdapterOfProperty;

  /**
   * Writes House rows. Its column list and bind order differ from the Property adapter's, so edits
   * to one cannot be copied blindly to the other.
   */
  private final EntityInsertionAdapter<House> __insertionAdapterOfHouse;

  /**
   * Deletes Property rows by matching the id column only; no other field of the passed object is
   * read.
   */
  private final EntityDeletionOrUpdateAdapter<Property> __deletionAdapterOfProperty;

  /**
   * Deletes House rows by id only.
   */
  private final EntityDeletionOrUpdateAdapter<House> __deletionAdapterOfHouse;

  /**
   * Compiled once and reused for every deleteAllProperties call; it must be acquired and released
   * in pairs.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProperties;

  public PropertyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Copies every Property field into the 28 placeholders of the INSERT OR REPLACE statement
    // below.
    this.__insertionAdapterOfProperty = new EntityInsertionAdapter<Property>(__db) {
      @Override
      public String createQuery() {
        // Placeholder n matches the nth column named here, so adding or reordering a column means
        // changing both this list and every bind index below. OR REPLACE makes SQLite drop a row
        // that clashes on a unique or primary key and write the new one in its place.
        return "INSERT OR REPLACE INTO `properties` (`id`,`name`,`propertyStatusOptionId`,`propertyTypeId`,`propertyOwnerId`,`createdAt`,`updatedAt`,`description`,`price`,`minPrice`,`maxPrice`,`locationId`,`locationLevel`,`customLocation`,`landSize`,`minLandSize`,`maxLandSize`,`longitude`,`latitude`,`picUrls`,`ownerUsername`,`ownerPhoneNumber`,`ownerPic`,`ownerUpdatedAt`,`liked`,`videoUrl`,`awardAmount`,`propertyFeatures`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Property value) {
        // Numeric fields are bound with bindLong or bindDouble directly, with no null check,
        // because their getters return values the code treats as always present.
        stmt.bindLong(1, value.getId());
        // Each nullable text field is bound as SQL NULL when absent, because bindString is only
        // used for a non-null value.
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
        final String _tmp;
        // Land size is stored as text produced by LandSizeConverter; a null result from the
        // converter becomes SQL NULL in column 15.
        _tmp = LandSizeConverter.toString(value.getLandSize());
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp);
        }
        final String _tmp_1;
        // The same conversion applies to the minimum and maximum land sizes, in columns 16 and 17.
        _tmp_1 = LandSizeConverter.toString(value.getMinLandSize());
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = LandSizeConverter.toString(value.getMaxLandSize());
        if (_tmp_2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_2);
        }
        // Coordinates are stored as REAL values in columns 18 and 19.
        stmt.bindDouble(18, value.getLongitude());
        stmt.bindDouble(19, value.getLatitude());
        final String _tmp_3;
        // The picture URL list is flattened to one string for the `picUrls` column; getProperties
        // and getProperty rebuild it with fromStringToList.
        _tmp_3 = PropertyPicKotlinConverter.fromListToString(value.getPicUrls());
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
        final int _tmp_4;
        // The boolean is stored as an integer: true becomes 1 and false becomes 0. The read paths
        // treat any nonzero value as true.
        _tmp_4 = value.isLiked() ? 1 : 0;
        stmt.bindLong(25, _tmp_4);
        if (value.getVideoUrl() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getVideoUrl());
        }
        stmt.bindLong(27, value.getAwardAmount());
        final String _tmp_5;
        // The feature list is serialized by the shared converter instance into column 28, the last
        // placeholder.
        _tmp_5 = __propertyFeatureKotlinConverter.fromListToString(value.getPropertyFeatures());
        if (_tmp_5 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_5);
        }
      }
    };
    // Same pattern for House, with 31 placeholders. Here the house-only columns (houseName,
    // houseTypeId, rooms) sit at positions 17 to 19, before name and the other shared fields.
    this.__insertionAdapterOfHouse = new EntityInsertionAdapter<House>(__db) {
      @Override
      public String createQuery() {
        // Column order here decides the bind indices below. For example, `name` is the 20th
        // column, so it is bound at index 20, not at 2 as in the properties statement.
        return "INSERT OR REPLACE INTO `House` (`id`,`propertyTypeId`,`createdAt`,`description`,`price`,`locationId`,`locationLevel`,`customLocation`,`landSize`,`longitude`,`latitude`,`picUrls`,`ownerUsername`,`ownerPhoneNumber`,`ownerPic`,`ownerUpdatedAt`,`houseName`,`houseTypeId`,`rooms`,`name`,`propertyStatusOptionId`,`propertyOwnerId`,`updatedAt`,`minPrice`,`maxPrice`,`minLandSize`,`maxLandSize`,`liked`,`videoUrl`,`awardAmount`,`propertyFeatures`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, House value) {
        // Unlike the Property adapter, propertyTypeId follows id directly at index 2. This mirrors
        // the column list above.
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
        final String _tmp;
        // House has a single landSize at index 9 here; its min and max land sizes come later, at
        // 26 and 27.
        _tmp = LandSizeConverter.toString(value.getLandSize());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        stmt.bindDouble(10, value.getLongitude());
        stmt.bindDouble(11, value.getLatitude());
        final String _tmp_1;
        _tmp_1 = PropertyPicKotlinConverter.fromListToString(value.getPicUrls());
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
        // First of the house-only fields; a null house name is stored as SQL NULL.
        if (value.getHouseName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getHouseName());
        }
        stmt.bindLong(18, value.getHouseTypeId());
        final String _tmp_2;
        // The rooms list is written as text through the room converter; a null result is stored as
        // NULL.
        _tmp_2 = __roomKotlinConverter.fromListToString(value.getRooms());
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
        // From here on the fields shared with Property resume: status option at 21, owner id at
        // 22, updatedAt at 23, and so on.
        stmt.bindLong(21, value.getPropertyStatusOptionId());
        stmt.bindLong(22, value.getPropertyOwnerId());
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getUpdatedAt());
        }
        stmt.bindLong(24, value.getMinPrice());
        stmt.bindLong(25, value.getMaxPrice());
        final String _tmp_3;
        _tmp_3 = LandSizeConverter.toString(value.getMinLandSize());
        if (_tmp_3 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = LandSizeConverter.toString(value.getMaxLandSize());
        if (_tmp_4 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_4);
        }
        final int _tmp_5;
        // Liked flag, stored as 1 or 0 in column 28 of the House table.
        _tmp_5 = value.isLiked() ? 1 : 0;
        stmt.bindLong(28, _tmp_5);
        if (value.getVideoUrl() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getVideoUrl());
        }
        stmt.bindLong(30, value.getAwardAmount());
        final String _tmp_6;
        // Features fill the 31st and last placeholder.
        _tmp_6 = __propertyFeatureKotlinConverter.fromListToString(value.getPropertyFeatures());
        if (_tmp_6 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_6);
        }
      }
    };
    // Delete-by-key adapter for properties. handle() runs the statement once for each object
    // passed.
    this.__deletionAdapterOfProperty = new EntityDeletionOrUpdateAdapter<Property>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `properties` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Property value) {
        // Only the id is bound, so deleting a Property whose other fields are stale still removes
        // the stored row with that id.
        stmt.bindLong(1, value.getId());
      }
    };
    // House counterpart of the delete adapter above, keyed the same way on id.
    this.__deletionAdapterOfHouse = new EntityDeletionOrUpdateAdapter<House>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `House` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, House value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Statement that takes no arguments, shared through acquire and release so it is compiled once
    // per database.
    this.__preparedStmtOfDeleteAllProperties = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause this removes every row in `properties`; rows in the `House` table
        // are not touched.
        final String _query = "DELETE FROM properties";
        return _query;
      }
    };
  }

  /**
   * Writes one property in its own transaction; on a key clash the stored row is replaced, as set
   * by the OR REPLACE statement.
   */
  @Override
  public void insertProperty(final Property property) {
    // Room check that stops this blocking call from running inside a suspending (coroutine)
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProperty.insert(property);
      // Marks the work to be kept. If insert throws, this line is skipped, and endTransaction in
      // the finally block rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      // Always runs, so the transaction is closed whether the insert succeeded or threw.
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as insertProperty, writing into the House table.
   */
  @Override
  public void insertHouse(final House house) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHouse.insert(house);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All rows go in under one transaction: if any row fails, none of the list is kept. An empty
   * list commits with no rows written.
   */
  @Override
  public void insertAllProperties(final List<Property> properties) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProperty.insert(properties);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose id matches; if no row has that id, nothing is removed and no error is
   * raised.
   */
  @Override
  public void deleteProperty(final Property property) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfProperty.handle(property);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * House counterpart of deleteProperty, with the same id-only matching.
   */
  @Override
  public void deleteHouse(final House house) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfHouse.handle(house);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Clears the properties table inside a transaction, using the shared prepared statement.
   */
  @Override
  public void deleteAllProperties() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction begins, so the finally block below can always
    // hand it back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProperties.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed; that count is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is free for the next caller only once
      // this transaction is closed.
      __preparedStmtOfDeleteAllProperties.release(_stmt);
    }
  }

  /**
   * Returns every stored property as a new list, empty when the table has no rows. The read runs
   * inside a transaction.
   */
  @Override
  public List<Property> getProperties() {
    final String _sql = "SELECT * FROM properties";
    // Pooled query object with zero arguments. It must be released once reading is done, which the
    // inner finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Unlike getProperty and getHouse, this read is wrapped in a transaction.
    __db.beginTransaction();
    try {
      // The false argument asks DBUtil not to copy the cursor, and null means no cancellation
      // signal; the cursor is read in place and closed below.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column indexes are looked up once, before the loop, and reused for every row. A missing
        // column makes getColumnIndexOrThrow throw before any object is built.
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
        // The list is sized to the row count up front, so it does not need to grow while rows are
        // added.
        final List<Property> _result = new ArrayList<Property>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Property _item;
          _item = new Property();
          // Each row produces a fresh Property; text columns holding NULL come back from getString
          // as null.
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
          // LandSizeConverter.fromString turns the stored text back into land-size values, the
          // inverse of the toString calls in the insert adapters.
          _item.setLandSize(LandSizeConverter.fromString(_cursor.getString(_cursorIndexOfLandSize)));
          _item.setMinLandSize(LandSizeConverter.fromString(_cursor.getString(_cursorIndexOfMinLandSize)));
          _item.setMaxLandSize(LandSizeConverter.fromString(_cursor.getString(_cursorIndexOfMaxLandSize)));
          _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
          _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
          // Rebuilds the picture URL list from the single stored string.
          _item.setPicUrls(PropertyPicKotlinConverter.fromStringToList(_cursor.getString(_cursorIndexOfPicUrls)));
          _item.setOwnerUsername(_cursor.getString(_cursorIndexOfOwnerUsername));
          _item.setOwnerPhoneNumber(_cursor.getString(_cursorIndexOfOwnerPhoneNumber));
          _item.setOwnerPic(_cursor.getString(_cursorIndexOfOwnerPic));
          _item.setOwnerUpdatedAt(_cursor.getString(_cursorIndexOfOwnerUpdatedAt));
          final boolean _tmpLiked;
          final int _tmp;
          // Any nonzero stored value becomes true. For example, a stored 1 gives true and a stored
          // 0 gives false.
          _tmp = _cursor.getInt(_cursorIndexOfLiked);
          _tmpLiked = _tmp != 0;
          _item.setLiked(_tmpLiked);
          _item.setVideoUrl(_cursor.getString(_cursorIndexOfVideoUrl));
          _item.setAwardAmount(_cursor.getLong(_cursorIndexOfAwardAmount));
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfPropertyFeatures);
          // Uses the same converter instance that wrote the column, so the stored text is parsed
          // back with the matching format.
          _item.setPropertyFeatures(__propertyFeatureKotlinConverter.fromStringToList(_tmp_1));
          _result.add(_item);
        }
        // Marked successful only after every row is read. If reading throws, this is skipped, and
        // the read-only transaction simply ends.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the query returned to its pool before endTransaction runs in
        // the outer finally block.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Closes the transaction whether the read finished or threw.
      __db.endTransaction();
    }
  }

  /**
   * Fetches one property by id, or null when no row matches.
   */
  @Override
  public Property getProperty(final int id) {
    final String _sql = "SELECT * FROM properties WHERE id = ?";
    // One argument slot; the id is bound as a long into slot 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // This read is not wrapped in a transaction, unlike getProperties.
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
      final Property _result;
      // Only the first row is read. With no matching row, moveToFirst returns false and the method
      // returns null.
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
        _result.setPrice(_cursor.getLong(_cursorIndexOfPrice));
        _result.setMinPrice(_cursor.getLong(_cursorIndexOfMinPrice));
        _result.setMaxPrice(_cursor.getLong(_cursorIndexOfMaxPrice));
        _result.setLocationId(_cursor.getInt(_cursorIndexOfLocationId));
        _result.setLocationLevel(_cursor.getInt(_cursorIndexOfLocationLevel));
        _result.setCustomLocation(_cursor.getString(_cursorIndexOfCustomLocation));
        // The same converters as the list read rebuild land sizes, pictures and features, so all
        // three read paths must change together.
        _result.setLandSize(LandSizeConverter.fromString(_cursor.getString(_cursorIndexOfLandSize)));
        _result.setMinLandSize(LandSizeConverter.fromString(_cursor.getString(_cursorIndexOfMinLandSize)));
        _result.setMaxLandSize(LandSizeConverter.fromString(_cursor.getString(_cursorIndexOfMaxLandSize)));
        _result.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
        _result.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _result.setPicUrls(PropertyPicKotlinConverter.fromStringToList(_cursor.getString(_cursorIndexOfPicUrls)));
        _result.setOwnerUsername(_cursor.getString(_cursorIndexOfOwnerUsername));
        _result.setOwnerPhoneNumber(_cursor.getString(_cursorIndexOfOwnerPhoneNumber));
        _result.setOwnerPic(_cursor.getString(_cursorIndexOfOwnerPic));
        _result.setOwnerUpdatedAt(_cursor.getString(_cursorIndexOfOwnerUpdatedAt));
        final boolean _tmpLiked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLiked);
        _tmpLiked = _tmp != 0;
        _result.setLiked(_tmpLiked);
        _result.setVideoUrl(_cursor.getString(_cursorIndexOfVideoUrl));
        _result.setAwardAmount(_cursor.getLong(_cursorIndexOfAwardAmount));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPropertyFeatures);
        _result.setPropertyFeatures(__propertyFeatureKotlinConverter.fromStringToList(_tmp_1));
      } else {
        // No match gives null rather than an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every exit path, including a null result or an exception from a column lookup.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fetches one House by id with the same single-row, null-if-missing behavior as getProperty.
   */
  @Override
  public House getHouse(final int id) {
    // The table is named in lower case here; SQLite matches table names without regard to case, so
    // this reads the `House` table.
    final String _sql = "SELECT * FROM house WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Index lookups follow the House column set, which includes houseName, houseTypeId and
      // rooms. A Property-shaped table would make these lookups throw.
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
        _result.setLandSize(LandSizeConverter.fromString(_cursor.getString(_cursorIndexOfLandSize)));
        _result.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
        _result.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _result.setPicUrls(PropertyPicKotlinConverter.fromStringToList(_cursor.getString(_cursorIndexOfPicUrls)));
        _result.setOwnerUsername(_cursor.getString(_cursorIndexOfOwnerUsername));
        _result.setOwnerPhoneNumber(_cursor.getString(_cursorIndexOfOwnerPhoneNumber));
        _result.setOwnerPic(_cursor.getString(_cursorIndexOfOwnerPic));
        _result.setOwnerUpdatedAt(_cursor.getString(_cursorIndexOfOwnerUpdatedAt));
        _result.setHouseName(_cursor.getString(_cursorIndexOfHouseName));
        _result.setHouseTypeId(_cursor.getInt(_cursorIndexOfHouseTypeId));
        final String _tmp;
        // The rooms text is passed to the room converter to rebuild the list; it is read before
        // the remaining shared fields are set.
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
        final boolean _tmpLiked;
        final int _tmp_1;
        // Nonzero means liked, the inverse of the 1 or 0 written by the House insert adapter.
        _tmp_1 = _cursor.getInt(_cursorIndexOfLiked);
        _tmpLiked = _tmp_1 != 0;
        _result.setLiked(_tmpLiked);
        _result.setVideoUrl(_cursor.getString(_cursorIndexOfVideoUrl));
        _result.setAwardAmount(_cursor.getLong(_cursorIndexOfAwardAmount));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfPropertyFeatures);
        // The features column is rebuilt with the shared converter instance.
        _result.setPropertyFeatures(__propertyFeatureKotlinConverter.fromStringToList(_tmp_2));
      } else {
        // No row with this id leaves the result null.
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the pooled query for reuse; neither may be touched after
      // this point.
      _cursor.close();
      _statement.release();
    }
  }
}
