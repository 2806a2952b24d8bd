/*
 * Stores and queries rows of the history table, each holding an id, a freshValue string and a
 * type, over the RoomDatabase passed in. insert and the two deletes each run in their own
 * transaction on that database. The delete statements are compiled once and reused through acquire
 * and release. findCommentsByQuery returns up to six rows of one type whose value begins with a
 * given text, highest id first.
 */
package hu.gallaren.parking.core.domain.db;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EwaybillDao_Impl implements EwaybillDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EwaybillHistory> __insertionAdapterOfEwaybillHistory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHistory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOneType;

  public EwaybillDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEwaybillHistory = new EntityInsertionAdapter<EwaybillHistory>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an unsaved object gets its key from the database.
        // With OR REPLACE, any other id overwrites the row that already has it. The entity's value
        // property is written to the freshValue column.
        return "INSERT OR REPLACE INTO `history` (`id`,`freshValue`,`type`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EwaybillHistory value) {
        stmt.bindLong(1, value.getId());
        // Null strings are bound as SQL NULL rather than as text.
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
      }
    };
    this.__preparedStmtOfDeleteAllHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from history";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOneType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The type is compared with `? = type`. Binding null makes the comparison NULL for every
        // row, so a null type deletes nothing.
        final String _query = "delete from history where ? = type";
        return _query;
      }
    };
  }

  @Override
  public void insert(final EwaybillHistory ewaybillHistory) {
    // Throws if called from inside a suspending transaction, which this blocking call cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEwaybillHistory.insert(ewaybillHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllHistory() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. Releasing it in finally, even after a
    // failed delete, lets the next call reuse it instead of compiling a new one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHistory.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllHistory.release(_stmt);
    }
  }

  @Override
  public void deleteOneType(final String type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOneType.acquire();
    int _argIndex = 1;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOneType.release(_stmt);
    }
  }

  @Override
  public List<EwaybillHistory> findCommentsByQuery(final String query, final String type) {
    // instr(...) = 1 keeps only values that begin with the query text. For example, with query
    // "AB", "AB123" gives 1 and is kept, while "XAB" gives 2 and is dropped. A null type or query
    // binds NULL and matches no row.
    final String _sql = "select * from history where ? = type AND instr (freshValue, ?) = 1  order by id desc Limit 6";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    __db.assertNotSuspendingTransaction();
    // Whether the mapping succeeds or throws, the finally block closes the cursor and returns the
    // query object to its shared pool.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "freshValue");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // With no match the loop never runs and an empty list is returned, never null.
      final List<EwaybillHistory> _result = new ArrayList<EwaybillHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EwaybillHistory _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item = new EwaybillHistory(_tmpId,_tmpValue,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
