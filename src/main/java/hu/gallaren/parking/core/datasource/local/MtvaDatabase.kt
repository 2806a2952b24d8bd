/*
 * Room database for zones, zone points and route-register comments at schema version 4, without
 * schema export. Zones are written through zoneTableDao and zonePointDao and read back joined
 * through zonesDao.
 */
package hu.gallaren.parking.core.datasource.local

import androidx.room.Database
import androidx.room.RoomDatabase
import hu.gallaren.parking.core.domain.db.RouteRegisterComment
import hu.gallaren.parking.core.domain.db.RouteRegisterCommentDao
import hu.gallaren.parking.core.domain.db.ZonePoint
import hu.gallaren.parking.core.domain.db.ZonePointDao
import hu.gallaren.parking.core.domain.db.ZoneTable
import hu.gallaren.parking.core.domain.db.ZoneTableDao
import hu.gallaren.parking.core.domain.db.ZoneWithPointsDao

@Database(
    entities = [ZonePoint::class, ZoneTable::class, RouteRegisterComment::class],
    version = 4, exportSchema = false
)
abstract class MtvaDatabase : RoomDatabase() {
    /**
     * LocalZonesDataSource reads through this DAO and writes through the two below.
     */
    abstract fun zonesDao(): ZoneWithPointsDao

    abstract fun zoneTableDao(): ZoneTableDao

    abstract fun zonePointDao(): ZonePointDao

    abstract fun commentDao(): RouteRegisterCommentDao
}
