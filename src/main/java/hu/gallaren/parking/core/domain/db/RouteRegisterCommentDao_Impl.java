/*
 * Stores and looks up saved comments in the comments table over the RoomDatabase passed in. insert
 * and deleteAllComment each run in their own transaction, and the delete statement is compiled
 * once and reused through acquire and release. findCommentsByQuery returns at most six comments
 * that start with the typed text, highest id first.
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
public final class RouteRegisterCommentDao_Impl implements RouteRegisterCommentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RouteRegisterComment> __insertionAdapterOfRouteRegisterComment;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllComment;

  public RouteRegisterCommentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRouteRegisterComment = new EntityInsertionAdapter<RouteRegisterComment>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, so AUTOINCREMENT on the comments id assigns a
        // fresh key. A nonzero id replaces the comment stored under that id.
        return "INSERT OR REPLACE INTO `comments` (`id`,`comment`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RouteRegisterComment value) {
        stmt.bindLong(1, value.getId());
        // A null comment is bound as NULL, and the NOT NULL comment column then makes the insert
        // fail and the transaction roll back.
        if (value.getComment() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getComment());
        }
      }
    };
    this.__preparedStmtOfDeleteAllComment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from comments";
        return _query;
      }
    };
  }

  @Override
  public void insert(final RouteRegisterComment comment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRouteRegisterComment.insert(comment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllComment() {
    __db.assertNotSuspendingTransaction();
    // The shared statement goes back through release in finally, so a failing delete does not keep
    // it locked for later calls.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllComment.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllComment.release(_stmt);
    }
  }

  @Override
  public List<RouteRegisterComment> findCommentsByQuery(final String query) {
    // Prefix match: for a stored "Late delivery", query "Late" yields instr 1 and is returned,
    // while "delivery" yields 6 and is not. Rows come back highest id first, cut at six.
    final String _sql = "select * from comments where instr (comment, ?) = 1 order by id desc Limit 6";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final List<RouteRegisterComment> _result = new ArrayList<RouteRegisterComment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RouteRegisterComment _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _item = new RouteRegisterComment(_tmpId,_tmpComment);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
