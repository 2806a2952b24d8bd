/*
 * Loads parking zones incrementally. The server is asked for zones changed since the stored
 * timestamp, and an empty reply means the zones are rebuilt from the local cache instead. A
 * non-empty reply is converted, cached and becomes the new baseline.
 */
package hu.gallaren.parking.core.repository

import hu.gallaren.mtv.utils.Preferences
import hu.gallaren.parking.core.api.ApiException
import hu.gallaren.parking.core.datasource.local.LocalZonesDataSource
import hu.gallaren.parking.core.datasource.remote.ZonesRemoteDataSource
import hu.gallaren.parking.core.domain.Zone
import hu.gallaren.parking.core.domain.converters.ZoneConverter
import java.io.IOException
import javax.inject.Inject

class ParkingZonesRepository @Inject constructor(
    private val remoteDataSource: ZonesRemoteDataSource,
    private val zoneConverter: ZoneConverter,
    private val localZonesDataSource: LocalZonesDataSource
) {

    @Throws(ApiException::class, IOException::class)
    fun loadZones(): List<Zone> {
        val response = remoteDataSource.loadZones(Preferences.INSTANCE.getLatestZoneTimestamp())

        // No new zones on the server: rebuild them from the local cache
        return if (response.zones.isEmpty()) {
            localZonesDataSource.loadZones().map { dbZone ->
                val polygons = mutableListOf<Zone.Polygon>()
                var coordinates = mutableListOf<Zone.Coordinate>()
                var lastPolygonId = -1
                // Points are stored as a flat list tagged with polygon ids, and a new polygon
                // starts whenever the id changes. For ids 1, 1, 2 the first two points form one
                // polygon and the third point starts the next one.
                dbZone.zonePoint.forEach { dbPoint ->
                    if (lastPolygonId != dbPoint.polygonId && coordinates.isNotEmpty()) {
                        polygons.add(Zone.Polygon(points = coordinates))
                        coordinates = mutableListOf()
                    }
                    lastPolygonId = dbPoint.polygonId
                    coordinates.add(Zone.Coordinate(dbPoint.lat, dbPoint.lng))
                }
                // Closes the last polygon. A zone with no points still gets one empty polygon.
                polygons.add(Zone.Polygon(coordinates))

                Zone(
                    id = dbZone.zoneTable.id,
                    name = dbZone.zoneTable.name,
                    polygons = polygons
                )
            }
        } else {
            // The zones are cached first and the timestamp is advanced afterwards, so if saving
            // throws, the old timestamp is kept for the next load.
            zoneConverter.convert(response).also { zones ->
                localZonesDataSource.saveZones(zones)
                Preferences.INSTANCE.setLatestZoneTimestamp(response.time)
            }
        }
    }
}
