/*
 * Implements MtvaDatabase as a SQLite store with three tables: zone_points, zone_table and
 * comments. Each DAO it hands out is built over this same database object. createOpenHelper wires
 * a RoomOpenHelper delegate that creates the tables on a fresh file, drops them on destructive
 * migration, and checks the live schema against the expected columns. On open it also records the
 * database for the invalidation tracker, which watches the same three tables. DAOs are created on
 * first request and cached, so every caller shares one instance of each. clearAllTables empties
 * all three tables in one transaction.
 */
package hu.gallaren.parking.core.datasource.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import hu.gallaren.parking.core.domain.db.RouteRegisterCommentDao;
import hu.gallaren.parking.core.domain.db.RouteRegisterCommentDao_Impl;
import hu.gallaren.parking.core.domain.db.ZonePointDao;
import hu.gallaren.parking.core.domain.db.ZonePointDao_Impl;
import hu.gallaren.parking.core.domain.db.ZoneTableDao;
import hu.gallaren.parking.core.domain.db.ZoneTableDao_Impl;
import hu.gallaren.parking.core.domain.db.ZoneWithPointsDao;
import hu.gallaren.parking.core.domain.db.ZoneWithPointsDao_Impl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MtvaDatabase_Impl extends MtvaDatabase {
  // Starts null and is filled by zonesDao(); volatile lets that method's unlocked null check see
  // an instance another thread has already published.
  private volatile ZoneWithPointsDao _zoneWithPointsDao;

  private volatile ZoneTableDao _zoneTableDao;

  private volatile ZonePointDao _zonePointDao;

  private volatile RouteRegisterCommentDao _routeRegisterCommentDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 4 is the schema version. The two strings after the delegate are the identity hash and
    // the legacy hash that RoomOpenHelper compares with the value stored in room_master_table on
    // open; when the stored value matches neither, opening fails.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names, types, NOT NULL flags and keys here must stay identical to the
        // expectations in onValidateSchema, or the first open after creation fails validation. IF
        // NOT EXISTS makes a repeated run leave existing tables untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `zone_points` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `zone_id` TEXT NOT NULL, `polygon_id` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `zone_table` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `comments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `comment` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the same hash that is passed as the first string to RoomOpenHelper below. INSERT
        // OR REPLACE on a fixed id keeps a single row, and changing one hash without the other
        // makes the next open fail the identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ed938a074d5d9b2570f2e00d2afd65c9')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three entity tables are dropped; room_master_table stays. Registered callbacks
        // are told about the destructive migration only after all drops have run.
        _db.execSQL("DROP TABLE IF EXISTS `zone_points`");
        _db.execSQL("DROP TABLE IF EXISTS `zone_table`");
        _db.execSQL("DROP TABLE IF EXISTS `comments`");
        // mCallbacks is null when no callbacks were registered, so each notification loop is
        // guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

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
        // The database must be stored before the invalidation tracker is initialised and before
        // callbacks run, since both may go through this instance.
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
        // Runs before any migration step, so the migrations work on tables without FTS sync
        // triggers attached.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of each table and compares it with TableInfo.read. In each
        // Column, true means NOT NULL, and the number is the position in the primary key, with 0
        // meaning not part of it. Tables are checked in the order zone_points, zone_table,
        // comments, and the first mismatch returns with both shapes in the message.
        final HashMap<String, TableInfo.Column> _columnsZonePoints = new HashMap<String, TableInfo.Column>(5);
        _columnsZonePoints.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZonePoints.put("zone_id", new TableInfo.Column("zone_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZonePoints.put("polygon_id", new TableInfo.Column("polygon_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZonePoints.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZonePoints.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZonePoints = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZonePoints = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZonePoints = new TableInfo("zone_points", _columnsZonePoints, _foreignKeysZonePoints, _indicesZonePoints);
        final TableInfo _existingZonePoints = TableInfo.read(_db, "zone_points");
        if (! _infoZonePoints.equals(_existingZonePoints)) {
          return new RoomOpenHelper.ValidationResult(false, "zone_points(hu.gallaren.parking.core.domain.db.ZonePoint).\n"
                  + " Expected:\n" + _infoZonePoints + "\n"
                  + " Found:\n" + _existingZonePoints);
        }
        final HashMap<String, TableInfo.Column> _columnsZoneTable = new HashMap<String, TableInfo.Column>(2);
        _columnsZoneTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZoneTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZoneTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZoneTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZoneTable = new TableInfo("zone_table", _columnsZoneTable, _foreignKeysZoneTable, _indicesZoneTable);
        final TableInfo _existingZoneTable = TableInfo.read(_db, "zone_table");
        if (! _infoZoneTable.equals(_existingZoneTable)) {
          return new RoomOpenHelper.ValidationResult(false, "zone_table(hu.gallaren.parking.core.domain.db.ZoneTable).\n"
                  + " Expected:\n" + _infoZoneTable + "\n"
                  + " Found:\n" + _existingZoneTable);
        }
        final HashMap<String, TableInfo.Column> _columnsComments = new HashMap<String, TableInfo.Column>(2);
        _columnsComments.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("comment", new TableInfo.Column("comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysComments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesComments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoComments = new TableInfo("comments", _columnsComments, _foreignKeysComments, _indicesComments);
        final TableInfo _existingComments = TableInfo.read(_db, "comments");
        if (! _infoComments.equals(_existingComments)) {
          return new RoomOpenHelper.ValidationResult(false, "comments(hu.gallaren.parking.core.domain.db.RouteRegisterComment).\n"
                  + " Expected:\n" + _infoComments + "\n"
                  + " Found:\n" + _existingComments);
        }
        // Reached only when all three tables match their expected columns, with no foreign keys
        // and no indices.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ed938a074d5d9b2570f2e00d2afd65c9", "584a6c25b03a2919a585e2fc73b3af4c");
    // The SQLite helper opens the file named in the Room configuration and routes create, upgrade
    // and open events through the callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views exist, so both maps are empty. Only the three listed
    // tables are tracked for change notifications.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "zone_points","zone_table","comments");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread. The three deletes share one transaction, so either
    // all tables are emptied or none are.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `zone_points`");
      _db.execSQL("DELETE FROM `zone_table`");
      _db.execSQL("DELETE FROM `comments`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, even when a delete threw. The full WAL checkpoint, whose
      // cursor is closed at once, and then VACUUM shrink the file. VACUUM is skipped if an outer
      // transaction is still open, because it cannot run inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each listed DAO reports its own converters. Every DAO shown here returns an empty list, so
    // no type converter is required.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ZoneWithPointsDao.class, ZoneWithPointsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ZoneTableDao.class, ZoneTableDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ZonePointDao.class, ZonePointDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RouteRegisterCommentDao.class, RouteRegisterCommentDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked locking: the fast path returns the cached DAO without locking, and the second
  // null check under the lock stops two racing threads from each building one. zoneTableDao,
  // zonePointDao and commentDao follow the same pattern.
  @Override
  public ZoneWithPointsDao zonesDao() {
    if (_zoneWithPointsDao != null) {
      return _zoneWithPointsDao;
    } else {
      synchronized(this) {
        if(_zoneWithPointsDao == null) {
          _zoneWithPointsDao = new ZoneWithPointsDao_Impl(this);
        }
        return _zoneWithPointsDao;
      }
    }
  }

  @Override
  public ZoneTableDao zoneTableDao() {
    if (_zoneTableDao != null) {
      return _zoneTableDao;
    } else {
      synchronized(this) {
        if(_zoneTableDao == null) {
          _zoneTableDao = new ZoneTableDao_Impl(this);
        }
        return _zoneTableDao;
      }
    }
  }

  @Override
  public ZonePointDao zonePointDao() {
    if (_zonePointDao != null) {
      return _zonePointDao;
    } else {
      synchronized(this) {
        if(_zonePointDao == null) {
          _zonePointDao = new ZonePointDao_Impl(this);
        }
        return _zonePointDao;
      }
    }
  }

  @Override
  public RouteRegisterCommentDao commentDao() {
    if (_routeRegisterCommentDao != null) {
      return _routeRegisterCommentDao;
    } else {
      synchronized(this) {
        if(_routeRegisterCommentDao == null) {
          _routeRegisterCommentDao = new RouteRegisterCommentDao_Impl(this);
        }
        return _routeRegisterCommentDao;
      }
    }
  }
}
