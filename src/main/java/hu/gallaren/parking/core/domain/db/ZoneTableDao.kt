/*
 * Adds zone_table rows one at a time, or clears the whole table in one statement.
 */
package hu.gallaren.parking.core.domain.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface ZoneTableDao {
    @Insert
    fun insertZone(zoneTable: ZoneTable)

    @Query("delete from zone_table")
    fun removeAllZones()
}
