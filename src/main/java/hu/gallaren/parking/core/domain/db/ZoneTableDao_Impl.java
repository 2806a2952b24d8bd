/*
 * Writes zones into zone_table and empties that table, each call in its own transaction on the
 * RoomDatabase passed in. The delete statement is compiled once and reused through acquire and
 * release.
 */
package hu.gallaren.parking.core.domain.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ZoneTableDao_Impl implements ZoneTableDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ZoneTable> __insertionAdapterOfZoneTable;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllZones;

  public ZoneTableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfZoneTable = new EntityInsertionAdapter<ZoneTable>(__db) {
      @Override
      public String createQuery() {
        // id is a TEXT primary key bound as given, with no nullif. OR ABORT makes inserting an id
        // that already exists fail with a constraint error and roll back.
        return "INSERT OR ABORT INTO `zone_table` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZoneTable value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__preparedStmtOfRemoveAllZones = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only zone rows are deleted. zone_points declares no foreign key in the schema, so its
        // rows stay, and getZones no longer returns them because it starts from zone_table.
        final String _query = "delete from zone_table";
        return _query;
      }
    };
  }

  @Override
  public void insertZone(final ZoneTable zoneTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfZoneTable.insert(zoneTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeAllZones() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllZones.acquire();
    __db.beginTransaction();
    try {
      // The shared statement is released in finally, so a failed delete still frees it for the
      // next call.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllZones.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
