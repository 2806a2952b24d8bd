/*
 * Converts the zones response into Zone models, rebuilding each zone's nested float lists as
 * polygons of coordinates.
 */
package hu.gallaren.parking.core.domain.converters

import hu.gallaren.parking.core.api.response.ZonesResponse
import hu.gallaren.parking.core.domain.Zone
import javax.inject.Inject

class ZoneConverter @Inject constructor() : Converter<ZonesResponse, List<Zone>> {
    override fun convert(input: ZonesResponse) = input.zones.map {
        Zone(
            it.zoneCode,
            it.name,
            generatePolygons(it.dimensions)
        )
    }

    /**
     * Each innermost list is one point. Its first two values become a Coordinate as doubles and
     * any extra values are dropped. A point with fewer than two values throws
     * IndexOutOfBoundsException.
     */
    private fun generatePolygons(polygons: List<List<List<Float>>>) = polygons.map { polygon ->
        Zone.Polygon(polygon.map { point -> Zone.Coordinate(point[0].toDouble(), point[1].toDouble()) }.toMutableList())
    }
}
