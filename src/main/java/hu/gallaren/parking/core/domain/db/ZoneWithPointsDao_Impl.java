/*
 * Loads every zone together with its points, all within a single transaction. getZones walks the
 * zone cursor twice. The first pass makes an ArrayMap from each zone id to an empty list. The
 * helper then fills those lists with IN queries on zone_points, batched when the key count exceeds
 * the bind limit. The second pass builds one ZoneWithPoints per zone row. Batch maps and the
 * returned objects hold the same list instances as the main map, so points the helper adds land
 * directly in the result.
 */
package hu.gallaren.parking.core.domain.db;

import android.database.Cursor;
import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ZoneWithPointsDao_Impl implements ZoneWithPointsDao {
  private final RoomDatabase __db;

  public ZoneWithPointsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<ZoneWithPoints> getZones() {
    final String _sql = "select * from zone_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The zones read and the points read share one transaction, so both see the same data. It is
    // marked successful only after the whole result is built.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        // Keyed by zone id; duplicate ids share one list, and zones without points keep an empty
        // one.
        final ArrayMap<String, ArrayList<ZonePoint>> _collectionZonePoint = new ArrayMap<String, ArrayList<ZonePoint>>();
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            ArrayList<ZonePoint> _tmpZonePointCollection = _collectionZonePoint.get(_tmpKey);
            if (_tmpZonePointCollection == null) {
              _tmpZonePointCollection = new ArrayList<ZonePoint>();
              _collectionZonePoint.put(_tmpKey, _tmpZonePointCollection);
            }
          }
        }
        // Rewinds to before the first row; without it the second loop would find the cursor
        // exhausted and return an empty list.
        _cursor.moveToPosition(-1);
        __fetchRelationshipzonePointsAshuGallarenParkingCoreDomainDbZonePoint(_collectionZonePoint);
        final List<ZoneWithPoints> _result = new ArrayList<ZoneWithPoints>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ZoneWithPoints _item;
          final ZoneTable _tmpZoneTable;
          // A ZoneTable is built unless both id and name are NULL, in which case the zone part is
          // null.
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName))) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _tmpZoneTable = new ZoneTable(_tmpId,_tmpName);
          }  else  {
            _tmpZoneTable = null;
          }
          ArrayList<ZonePoint> _tmpZonePointCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            _tmpZonePointCollection_1 = _collectionZonePoint.get(_tmpKey_1);
          }
          // Every result gets a non-null points list, including a zone whose id is NULL and so has
          // no map entry.
          if (_tmpZonePointCollection_1 == null) {
            _tmpZonePointCollection_1 = new ArrayList<ZonePoint>();
          }
          _item = new ZoneWithPoints(_tmpZoneTable,_tmpZonePointCollection_1);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private void __fetchRelationshipzonePointsAshuGallarenParkingCoreDomainDbZonePoint(
      final ArrayMap<String, ArrayList<ZonePoint>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no zone ids, no point query is sent and all lists stay empty.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<ZonePoint>> _tmpInnerMap = new ArrayMap<String, ArrayList<ZonePoint>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // The same list object is put into the batch map, so points found for the batch fill the
        // main map's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipzonePointsAshuGallarenParkingCoreDomainDbZonePoint(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ZonePoint>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipzonePointsAshuGallarenParkingCoreDomainDbZonePoint(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`zone_id`,`polygon_id`,`lat`,`lng` FROM `zone_points` WHERE `zone_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Placeholders are bound 1..n in key-set order. That order does not matter, since rows are
    // matched back by their zone_id value.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the cursor has no zone_id column, the helper returns and leaves every list unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "zone_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions follow the column order of the SELECT built above; reordering that
      // column list would misread the fields.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfZoneId = 1;
      final int _cursorIndexOfPolygonId = 2;
      final int _cursorIndexOfLat = 3;
      final int _cursorIndexOfLng = 4;
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // A row whose zone_id has no list in this map is skipped instead of creating a new
          // entry.
          ArrayList<ZonePoint> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final ZonePoint _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpZoneId;
            _tmpZoneId = _cursor.getString(_cursorIndexOfZoneId);
            final int _tmpPolygonId;
            _tmpPolygonId = _cursor.getInt(_cursorIndexOfPolygonId);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            _item_1 = new ZonePoint(_tmpId,_tmpZoneId,_tmpPolygonId,_tmpLat,_tmpLng);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
