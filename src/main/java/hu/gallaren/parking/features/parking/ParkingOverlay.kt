/*
 * Draws parking zones as filled, outlined polygons on an osmdroid map and reports which zone a
 * single tap lands in. addZone keeps zones and drawingPaths index-aligned, with one reusable Path
 * per polygon that draw rewinds and refills each frame. Taps become a lon/lat JTS point tested
 * against each polygon's geometry, and the listener is cleared on detach.
 */
package hu.gallaren.parking.features.parking

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Point
import android.view.MotionEvent

import com.vividsolutions.jts.geom.Coordinate
import com.vividsolutions.jts.geom.GeometryFactory

import hu.gallaren.mtv.R
import hu.gallaren.parking.core.domain.Zone

import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.Projection
import org.osmdroid.views.overlay.Overlay

class ParkingOverlay(context: Context) : Overlay() {
	private val zones = mutableListOf<Zone>()
	/**
	 * Entry i holds one Path per polygon of zones[i], in the same order.
	 */
	private val drawingPaths = mutableListOf<List<Path>>()
	private val drawingPoint = Point()
	/**
	 * Picked by zone index modulo the list size, so the eighth zone reuses the first colour.
	 */
	private val zonePaints = listOf(
		ParkingZonePaint(R.color.parking_zone_1, context),
		ParkingZonePaint(R.color.parking_zone_2, context),
		ParkingZonePaint(R.color.parking_zone_3, context),
		ParkingZonePaint(R.color.parking_zone_4, context),
		ParkingZonePaint(R.color.parking_zone_5, context),
		ParkingZonePaint(R.color.parking_zone_6, context),
		ParkingZonePaint(R.color.parking_zone_7, context)
	)
	
	var onZoneClickedListener: OnZoneClickedListener? = null
	
	fun addZone(zone: Zone) {
		zones.add(zone)
		drawingPaths.add(zone.polygons.map { Path() })
	}
	
	override fun onDetach(mapView: MapView?) {
		onZoneClickedListener = null
		super.onDetach(mapView)
	}

	override fun onSingleTapConfirmed(event: MotionEvent, mapview: MapView): Boolean {
		val projection = mapview.projection
		getTapGeometry(event, projection)?.let { tapGeometry ->
			zones.filter { it.polygons.any { polygon -> polygon.geometry.contains(tapGeometry) } }
				.takeIf { it.isNotEmpty() }?.let {
					// If several zones contain the tap, only the earliest added one is reported.
					onZoneClickedListener?.onZoneClicked(it[0])
				}
		}
		// The tap is consumed even when no zone was hit.
		return true
	}

	private fun getTapGeometry(event: MotionEvent, projection: Projection) =
		GeoPoint(0.0, 0.0).let {
			projection.fromPixels(event.x.toInt(), event.y.toInt(), it)
			// x is longitude and y is latitude, so a tap at lat 47.5, lon 19.0 becomes
			// Coordinate(19.0, 47.5); zone geometries must use the same axis order for contains to
			// match.
			GeometryFactory().createPoint(Coordinate(it.longitude, it.latitude))
		}
	
	override fun draw(canvas: Canvas, mapview: MapView, shadow: Boolean) {
		val projection = mapview.projection
		zones.forEachIndexed { zoneIndex, zone ->
			val paths = drawingPaths[zoneIndex]
			zone.polygons.forEachIndexed { polygonIndex, polygon ->
				if (polygon.isOnScreen) {
					val path = paths[polygonIndex]
					path.rewind()
					polygon.points.forEachIndexed { pointIndex, point ->
						if (!point.isProjected) {
							point.project(projection)
						}
						projection.toPixelsFromProjected(point.screenProjection, drawingPoint)
						if (pointIndex == 0) {
							path.moveTo(drawingPoint.x.toFloat(), drawingPoint.y.toFloat())
						} else {
							path.lineTo(drawingPoint.x.toFloat(), drawingPoint.y.toFloat())
						}
					}
					val paint = zonePaints[zoneIndex % zonePaints.size]
					if (zone.isSelected) {
						// Alpha is set on every draw because zones sharing a colour share this
						// paint; selected zones fill at 128 of 255, others at 48.
						paint.fillPaint.alpha = 128
					} else {
						paint.fillPaint.alpha = 48
					}
					canvas.drawPath(path, paint.fillPaint)
					canvas.drawPath(path, paint.strokePaint)
				}
			}
		}
	}
	
	interface OnZoneClickedListener {
		fun onZoneClicked(clickedZone: Zone)
	}
}
