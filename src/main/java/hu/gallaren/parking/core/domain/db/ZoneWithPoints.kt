/*
 * Pairs a zone_table row with every zone_points row whose zone_id equals that zone's id column.
 */
package hu.gallaren.parking.core.domain.db

import androidx.room.Embedded
import androidx.room.Relation

data class ZoneWithPoints(
    @Embedded var zoneTable: ZoneTable,
    @Relation(parentColumn = "id", entityColumn = "zone_id")
    var zonePoint: List<ZonePoint>
)
