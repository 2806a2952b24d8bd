/*
 * Room row for one coordinate of a zone, where zone_id links it to a zone_table row and polygon_id
 * groups the points within that zone.
 */
package hu.gallaren.parking.core.domain.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "zone_points")
data class ZonePoint(
    @PrimaryKey(autoGenerate = true) var id: Long,
    @ColumnInfo(name = "zone_id") var zoneId: String,
    @ColumnInfo(name = "polygon_id") var polygonId: Int,
    @ColumnInfo var lat: Double,
    @ColumnInfo var lng: Double
)
