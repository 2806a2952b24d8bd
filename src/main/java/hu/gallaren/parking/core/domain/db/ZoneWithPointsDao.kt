/*
 * Loads every zone with its points, and the transaction runs the zone and point queries as one
 * consistent read.
 */
package hu.gallaren.parking.core.domain.db

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface ZoneWithPointsDao {
    @Transaction
    @Query("select * from zone_table")
    fun getZones(): List<ZoneWithPoints>
}
