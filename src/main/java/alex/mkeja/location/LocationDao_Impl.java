/*
 * Maps County, Constituency and Ward objects to and from the counties, constituencies and wards
 * tables of the Room database given to the constructor. The constructor builds, for each table,
 * one insertion adapter, one deletion adapter and shared DELETE statements. The write methods run
 * these inside a begin, setTransactionSuccessful, endTransaction block, so an exception thrown
 * before setTransactionSuccessful rolls the work back. Reads come in two forms: blocking methods
 * that query on the calling thread and return a List, and LiveData methods whose callable runs the
 * query again whenever a tracked table changes.
 */
package alex.mkeja.location;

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

/**
 * Room data access for the location tables. A County, Constituency or Ward row keeps the place's id
 * in its level's id column (county_id, constituency_id, ward_id) and its name in the level's name
 * column (county, constituency, ward). Every write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationDao_Impl implements LocationDao {
  // Every adapter, statement, transaction and query below goes through this database.
  private final RoomDatabase __db;

  // Used by insertCounty, insertCountyList and insertCountyArray, which differ only in which
  // insert overload they call.
  private final EntityInsertionAdapter<County> __insertionAdapterOfCounty;

  private final EntityInsertionAdapter<Constituency> __insertionAdapterOfConstituency;

  private final EntityInsertionAdapter<Ward> __insertionAdapterOfWard;

  // Used by deleteCounty; it matches rows on the object's id alone.
  private final EntityDeletionOrUpdateAdapter<County> __deletionAdapterOfCounty;

  private final EntityDeletionOrUpdateAdapter<Constituency> __deletionAdapterOfConstituency;

  private final EntityDeletionOrUpdateAdapter<Ward> __deletionAdapterOfWard;

  // A shared statement: acquire hands out the cached compiled statement, or a new one if the
  // cached one is in use, and release gives it back.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCountyUsingId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteConstituencyUsingId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWardUsingId;

  // Takes no bind arguments, so deleteAllCounties acquires it and runs it without binding
  // anything.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCounties;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllConstituencies;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWards;

  // Builds every adapter and shared statement against the given database, so the methods below
  // only acquire, bind and run them.
  public LocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCounty = new EntityInsertionAdapter<County>(__db) {
      @Override
      public String createQuery() {
        // Under OR ABORT, a row that breaks a constraint of counties makes the insert throw.
        // Because setTransactionSuccessful is then never reached, the calling method's transaction
        // is rolled back.
        return "INSERT OR ABORT INTO `counties` (`county_id`,`county`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, County value) {
        // The bind positions follow the column order in the query: 1 is county_id and 2 is county.
        // A null name is bound as SQL NULL, so bindString is never called with null.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__insertionAdapterOfConstituency = new EntityInsertionAdapter<Constituency>(__db) {
      @Override
      public String createQuery() {
        // Same conflict rule as counties: a row that breaks a constraint throws and rolls back the
        // calling transaction.
        return "INSERT OR ABORT INTO `constituencies` (`constituency_id`,`constituency`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Constituency value) {
        // Position 1 is constituency_id and position 2 is constituency; a null name becomes SQL
        // NULL.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__insertionAdapterOfWard = new EntityInsertionAdapter<Ward>(__db) {
      @Override
      public String createQuery() {
        // Same OR ABORT behaviour as the other two insert adapters.
        return "INSERT OR ABORT INTO `wards` (`ward_id`,`ward`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ward value) {
        // Position 1 is ward_id and position 2 is ward; a null name becomes SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__deletionAdapterOfCounty = new EntityDeletionOrUpdateAdapter<County>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the object's name plays no part in which row is deleted. An id
        // with no matching row deletes nothing and raises no error.
        return "DELETE FROM `counties` WHERE `county_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, County value) {
        // Binds getId() as the only argument of the WHERE clause.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfConstituency = new EntityDeletionOrUpdateAdapter<Constituency>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `constituencies` WHERE `constituency_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Constituency value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfWard = new EntityDeletionOrUpdateAdapter<Ward>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `wards` WHERE `ward_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ward value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteCountyUsingId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Does the same deletion as the County deletion adapter but takes a bare int, for callers
        // that hold only the id.
        final String _query = "DELETE FROM counties WHERE county_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteConstituencyUsingId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM constituencies WHERE constituency_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWardUsingId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM wards WHERE ward_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCounties = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every county row in a single statement.
        final String _query = "DELETE FROM counties";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllConstituencies = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM constituencies";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllWards = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM wards";
        return _query;
      }
    };
  }

  @Override
  public void insertCounty(final County county) {
    // Room's guard that throws if this blocking call is made inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
      // block rolls back.
      __insertionAdapterOfCounty.insert(county);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCountyList(final List<County> counties) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes into one transaction, so it is all-or-nothing. Example: with three
      // counties where the second breaks a constraint, the exception escapes and the first one is
      // rolled back too. An empty list inserts nothing and commits normally.
      __insertionAdapterOfCounty.insert(counties);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCountyArray(final County[] counties) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing behaviour as insertCountyList, applied to an array.
      __insertionAdapterOfCounty.insert(counties);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCounty(final County county) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the county's id and runs the DELETE; if no row has that id, the table is left
      // as it was.
      __deletionAdapterOfCounty.handle(county);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCountyUsingId(final int id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction begins. Because release sits in
    // the finally block after endTransaction, the statement is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCountyUsingId.acquire();
    int _argIndex = 1;
    // The int id is widened to long, because SQLite statements bind integers as long.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which is discarded here, so
      // deleting an id that isn't present fails silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCountyUsingId.release(_stmt);
    }
  }

  @Override
  public void insertConstituency(final Constituency constituency) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failed insert skips setTransactionSuccessful, so endTransaction rolls it back.
      __insertionAdapterOfConstituency.insert(constituency);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertConstituencyList(final List<Constituency> constituencies) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list; a single failing row discards every row of the
      // call.
      __insertionAdapterOfConstituency.insert(constituencies);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertConstituencyArray(final Constituency[] constituencies) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Array form with the same all-or-nothing rule as the list form.
      __insertionAdapterOfConstituency.insert(constituencies);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteConstituency(final Constituency constituency) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches on constituency_id only; a missing id deletes nothing.
      __deletionAdapterOfConstituency.handle(constituency);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteConstituencyUsingId(final int id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, in the same order
    // as deleteCountyUsingId.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteConstituencyUsingId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The affected-row count is ignored, so a missing id is not reported.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteConstituencyUsingId.release(_stmt);
    }
  }

  @Override
  public void insertWard(final Ward ward) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failed insert is rolled back by endTransaction in the finally block.
      __insertionAdapterOfWard.insert(ward);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertWardList(final List<Ward> wards) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows of the list commit together or not at all.
      __insertionAdapterOfWard.insert(wards);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertWardArray(final Ward[] wards) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing rule as insertWardList, for an array.
      __insertionAdapterOfWard.insert(wards);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteWard(final Ward ward) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches on ward_id only; a missing id deletes nothing.
      __deletionAdapterOfWard.handle(ward);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteWardUsingId(final int id) {
    __db.assertNotSuspendingTransaction();
    // Acquire, bind, transaction, then release after endTransaction, the same order as the other
    // delete-by-id methods.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWardUsingId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so a missing ward id passes silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWardUsingId.release(_stmt);
    }
  }

  @Override
  public void deleteAllCounties() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCounties.acquire();
    __db.beginTransaction();
    try {
      // Empties counties in one statement within one transaction. Only this table is affected by
      // the statement itself.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCounties.release(_stmt);
    }
  }

  @Override
  public void deleteAllConstituencies() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllConstituencies.acquire();
    __db.beginTransaction();
    try {
      // Clears every constituency row in one statement.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllConstituencies.release(_stmt);
    }
  }

  @Override
  public void deleteAllWards() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWards.acquire();
    __db.beginTransaction();
    try {
      // Clears every ward row in one statement.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllWards.release(_stmt);
    }
  }

  @Override
  public List<County> getAllCounties() {
    // Rows are sorted by name. In SQLite's ascending order, rows whose county is NULL come first.
    final String _sql = "SELECT * FROM counties ORDER BY county";
    // The second argument is the number of bind arguments, here 0. The pooled query is handed back
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the calling thread and returns an open cursor that must be closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column makes this
      // throw instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "county_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "county");
      // The list is pre-sized from the row count. An empty table gives an empty list, never null.
      final List<County> _result = new ArrayList<County>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final County _item;
        _item = new County();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        // The isNull check keeps a NULL name as Java null, so no string is read for it.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, then the query goes back to its pool; both run even if mapping
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<County>> getAllCountiesLiveData() {
    // Same query as getAllCounties, but it runs later, whenever the LiveData computes, not when
    // this method returns.
    final String _sql = "SELECT * FROM counties ORDER BY county";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    // Observers get a fresh list each time the counties table is invalidated by a write. The false
    // argument means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"counties"}, false, new Callable<List<County>>() {
      @Override
      public List<County> call() throws Exception {
        // This query shares one statement with every later run of the callable, so only the cursor
        // is closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "county_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "county");
          final List<County> _result = new ArrayList<County>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final County _item;
            _item = new County();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement must outlive any single run, so it goes back to the pool only when the
      // callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<County>> searchCountiesLiveData(final String countyName) {
    // There is no ORDER BY, so row order is left to SQLite, unlike filterCountiesLiveData.
    final String _sql = "SELECT * FROM counties WHERE county LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds SQL NULL. county LIKE NULL is never true, so the list is then always
    // empty.
    if (countyName == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The phrase is bound as given, so the caller supplies any wildcards. Example: %bu% matches
      // every name containing bu, ignoring the case of ASCII letters under SQLite's default LIKE.
      _statement.bindString(_argIndex, countyName);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"counties"}, false, new Callable<List<County>>() {
      @Override
      public List<County> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "county_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "county");
          final List<County> _result = new ArrayList<County>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final County _item;
            _item = new County();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<County>> filterCountiesLiveData(final String searchPhrase) {
    // Same LIKE match as searchCountiesLiveData, with results sorted by name.
    final String _sql = "SELECT * FROM counties WHERE county LIKE ? ORDER BY county";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null phrase yields an empty list. A phrase without % or _ matches only names equal to it,
    // ignoring ASCII case.
    if (searchPhrase == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPhrase);
    }
    // Only counties is tracked, so writes to other tables do not rerun this filter.
    return __db.getInvalidationTracker().createLiveData(new String[]{"counties"}, false, new Callable<List<County>>() {
      @Override
      public List<County> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "county_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "county");
          final List<County> _result = new ArrayList<County>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final County _item;
            _item = new County();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Constituency>> getConstituenciesUsingCountyIdLiveData(final int countyId) {
    // SELECT * over the join returns constituency_id twice. The ON clause makes both copies equal,
    // so whichever one getColumnIndexOrThrow picks gives the same id. Example: if two link rows
    // carry county_id 3, countyId 3 yields two constituencies, and a constituency linked to county
    // 3 twice appears twice.
    final String _sql = "SELECT * FROM constituencies INNER JOIN county_constituencies ON constituencies.constituency_id = county_constituencies.constituency_id WHERE county_constituencies.county_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The county id is bound once here and reused on every rerun of the callable.
    _statement.bindLong(_argIndex, countyId);
    // The link table is tracked too, so adding or removing a county_constituencies row refreshes
    // observers even when constituencies is unchanged.
    return __db.getInvalidationTracker().createLiveData(new String[]{"constituencies","county_constituencies"}, false, new Callable<List<Constituency>>() {
      @Override
      public List<Constituency> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "constituency_id");
          // Reads the name from the constituencies side of the join; the link table's columns are
          // fetched but not used.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "constituency");
          final List<Constituency> _result = new ArrayList<Constituency>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Constituency _item;
            _item = new Constituency();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released on garbage collection for the same reason as the county LiveData statements:
        // every rerun binds nothing new and reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Ward>> getWardsUsingConstituencyIdLiveData(final int constituencyId) {
    // Same join shape as the constituency lookup: the duplicated ward_id columns are equal, so
    // either copy gives the right id, and a ward linked twice to the constituency is listed twice.
    final String _sql = "SELECT * FROM wards INNER JOIN constituency_wards ON wards.ward_id = constituency_wards.ward_id WHERE constituency_wards.constituency_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, constituencyId);
    // Writes to wards or to constituency_wards both trigger a rerun.
    return __db.getInvalidationTracker().createLiveData(new String[]{"wards","constituency_wards"}, false, new Callable<List<Ward>>() {
      @Override
      public List<Ward> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ward_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "ward");
          final List<Ward> _result = new ArrayList<Ward>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Ward _item;
            _item = new Ward();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Constituency>> filterConstituenciesLiveData(final String searchPhrase) {
    // A null phrase gives an empty list. Wildcards come from the caller, as in
    // filterCountiesLiveData.
    final String _sql = "SELECT * FROM constituencies WHERE constituency LIKE ? ORDER BY constituency";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (searchPhrase == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPhrase);
    }
    // Only constituencies is tracked; link-table changes do not rerun this filter.
    return __db.getInvalidationTracker().createLiveData(new String[]{"constituencies"}, false, new Callable<List<Constituency>>() {
      @Override
      public List<Constituency> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "constituency_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "constituency");
          final List<Constituency> _result = new ArrayList<Constituency>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Constituency _item;
            _item = new Constituency();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Constituency> getAllConstituencies() {
    // Same query text as getAllConstituenciesLiveData, run once and synchronously.
    final String _sql = "SELECT * FROM constituencies ORDER BY constituency";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    // Blocking read: the guard throws inside a suspending Room transaction, and the cursor is
    // opened on this thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "constituency_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "constituency");
      // An empty constituencies table returns an empty list, never null.
      final List<Constituency> _result = new ArrayList<Constituency>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Constituency _item;
        _item = new Constituency();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Ward> getAllWards() {
    // Sorted by ward name, with NULL names first in SQLite's ascending order.
    final String _sql = "SELECT * FROM wards ORDER BY ward";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ward_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "ward");
      // The list is sized from the cursor's row count; the cursor and the query are released in
      // finally.
      final List<Ward> _result = new ArrayList<Ward>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Ward _item;
        _item = new Ward();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Constituency>> getAllConstituenciesLiveData() {
    final String _sql = "SELECT * FROM constituencies ORDER BY constituency";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    // The LiveData reruns only when constituencies changes.
    return __db.getInvalidationTracker().createLiveData(new String[]{"constituencies"}, false, new Callable<List<Constituency>>() {
      @Override
      public List<Constituency> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "constituency_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "constituency");
          final List<Constituency> _result = new ArrayList<Constituency>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Constituency _item;
            _item = new Constituency();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Ward>> filterWardsLiveData(final String searchPhrase) {
    // Same pattern rules as the other filters: a null phrase matches nothing, and % or _ in the
    // phrase act as wildcards.
    final String _sql = "SELECT * FROM wards WHERE ward LIKE ? ORDER BY ward";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (searchPhrase == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPhrase);
    }
    // Only the wards table is tracked.
    return __db.getInvalidationTracker().createLiveData(new String[]{"wards"}, false, new Callable<List<Ward>>() {
      @Override
      public List<Ward> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ward_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "ward");
          final List<Ward> _result = new ArrayList<Ward>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Ward _item;
            _item = new Ward();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement stays in use for as long as the LiveData can rerun, and is released
      // only once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
