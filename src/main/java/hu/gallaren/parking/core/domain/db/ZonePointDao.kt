/*
 * Inserts one zone_points row per call, and Room's default aborts on a conflict.
 */
package hu.gallaren.parking.core.domain.db

import androidx.room.Dao
import androidx.room.Insert

@Dao
interface ZonePointDao {
    @Insert
    fun insertZonePoint(zonePoint: ZonePoint)
}
