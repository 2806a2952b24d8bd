/*
 * Models a named zone as one or more latitude/longitude polygons. Each polygon builds a JTS
 * geometry once, at construction, and its points can be projected into osmdroid pixel coordinates.
 * The selection, on-screen and projected flags are mutable fields declared in class bodies, so
 * they are left out of data-class equality and copy.
 */
package hu.gallaren.parking.core.domain

import com.vividsolutions.jts.geom.Geometry
import com.vividsolutions.jts.geom.GeometryFactory
import com.vividsolutions.jts.geom.impl.CoordinateArraySequence
import org.osmdroid.util.PointL
import org.osmdroid.views.Projection

data class Zone(
    val id: String,
    val name: String,
    val polygons: List<Polygon>
) {
    var isSelected: Boolean = false

    data class Polygon(
        val points: MutableList<Coordinate>
    ) {
        /**
         * Built once in init from the closed ring, so later edits to points do not change it.
         */
        val geometry: Geometry

        var isOnScreen: Boolean = false

        private val isClosedList: Boolean
            get() {
                // An empty list counts as closed, so init appends nothing to it.
                if (points.isEmpty()) {
                    return true
                }
                if (points[0].lat != points[points.size - 1].lat) {
                    return false
                }
                if (points[0].lng != points[points.size - 1].lng) {
                    return false
                }
                return true
            }

        init {
            // The polygon ring must end where it starts
            if (!isClosedList) {
                // Appends to the caller's list: an open four-point square becomes five points,
                // with the first point repeated at the end.
                points.add(points[0])
            }

            var size = points.size
            val coordArray = arrayOfNulls<com.vividsolutions.jts.geom.Coordinate>(size)
            var index = 0
            while (index < size) {
                val coord = points[index]
                // JTS coordinates take x then y, so longitude goes first.
                coordArray[index] = com.vividsolutions.jts.geom.Coordinate(coord.lng, coord.lat)
                index++
            }
            val geometryFactory = GeometryFactory()
            geometry = geometryFactory.createPolygon(CoordinateArraySequence(coordArray))
        }
    }

    data class Coordinate(
        val lat: Double,
        val lng: Double
    ) {
        var isProjected: Boolean = false

        val screenProjection: PointL = PointL()

        /**
         * Writes into the shared screenProjection point in place, and nothing here resets
         * isProjected.
         */
        fun project(projection: Projection) {
            projection.toProjectedPixels(lat, lng, screenProjection)
            isProjected = true
        }
    }
}
