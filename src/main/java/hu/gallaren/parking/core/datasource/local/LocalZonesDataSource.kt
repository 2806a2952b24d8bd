/*
 * Reads zones with their points from MtvaDatabase and replaces the stored zones with a new list.
 * saveZones writes a ZoneTable row per zone and a ZonePoint row per point. Polygons are kept apart
 * only by a running order number.
 */
package hu.gallaren.parking.core.datasource.local

import hu.gallaren.parking.core.domain.Zone
import hu.gallaren.parking.core.domain.db.ZonePoint
import hu.gallaren.parking.core.domain.db.ZoneTable
import hu.gallaren.parking.core.domain.db.ZoneWithPoints
import javax.inject.Inject

class LocalZonesDataSource @Inject constructor(
    private val mtvaDatabase: MtvaDatabase
) {

    fun loadZones(): List<ZoneWithPoints> {
        return mtvaDatabase.zonesDao().getZones()
    }

    fun saveZones(zones: List<Zone>) {
        // Running the removal and all inserts in one transaction means a failing insert rolls back
        // the removal too. Readers never see a half-written set.
        mtvaDatabase.runInTransaction {
            mtvaDatabase.zoneTableDao().removeAllZones()
            // each polygon gets its own order number across all zones
            var orderNumber = 1
            zones.forEach { zone ->
                mtvaDatabase.zoneTableDao().insertZone(ZoneTable(zone.id, zone.name))
                zone.polygons.forEach {
                    it.points.forEach{
                        // Id 0 lets Room generate keys; points within one polygon share
                        // an order number.
                        mtvaDatabase.zonePointDao().insertZonePoint(ZonePoint(0, zone.id, orderNumber, it.lat, it.lng))
                    }
                    // Example: zone A with two polygons and zone B with one get order numbers 1, 2
                    // and 3. Numbering runs across zones and does not restart at 1.
                    orderNumber ++
                }
            }

        }
    }
}
