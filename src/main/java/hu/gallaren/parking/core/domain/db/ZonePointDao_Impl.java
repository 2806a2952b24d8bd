/*
 * Inserts single zone polygon points into zone_points, each inside its own transaction on the
 * RoomDatabase passed in. No read or delete is offered here; points are read back through
 * ZoneWithPointsDao_Impl.
 */
package hu.gallaren.parking.core.domain.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ZonePointDao_Impl implements ZonePointDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ZonePoint> __insertionAdapterOfZonePoint;

  public ZonePointDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfZonePoint = new EntityInsertionAdapter<ZonePoint>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a point whose nonzero id already exists fails the insert and rolls back
        // the transaction. An id of 0 turns into NULL and gets an autoincremented key. A null
        // zoneId breaks the NOT NULL zone_id column and also aborts.
        return "INSERT OR ABORT INTO `zone_points` (`id`,`zone_id`,`polygon_id`,`lat`,`lng`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZonePoint value) {
        stmt.bindLong(1, value.getId());
        if (value.getZoneId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getZoneId());
        }
        stmt.bindLong(3, value.getPolygonId());
        stmt.bindDouble(4, value.getLat());
        stmt.bindDouble(5, value.getLng());
      }
    };
  }

  @Override
  public void insertZonePoint(final ZonePoint zonePoint) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfZonePoint.insert(zonePoint);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
