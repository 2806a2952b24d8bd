/*
 * Runs an osmdroid map of parking zones. init sets the tile source, a zoom range of 14 to 21, a
 * starting center and zoom, and attaches a ParkingOverlay whose zone clicks come back here. On
 * every scroll and zoom, and when zones load, it rebuilds a JTS polygon of the visible bounding
 * box and sets each zone polygon's isOnScreen to whether it intersects that box. This happens only
 * while zoomed in past MIN_ZOOM_LEVEL; otherwise every polygon is marked off-screen and the view
 * model shows a zoom hint. A click selects exactly the clicked zone, by id, and then forwards the
 * click. reset drops the overlay and the view.
 */
package hu.gallaren.parking.features.parking

import com.vividsolutions.jts.geom.Coordinate
import com.vividsolutions.jts.geom.Geometry
import com.vividsolutions.jts.geom.GeometryFactory
import com.vividsolutions.jts.geom.impl.CoordinateArraySequence
import hu.gallaren.parking.core.domain.CarPosition
import hu.gallaren.parking.core.domain.Zone
import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView

class MapHandler(
    private val onZoneClickedListener: ParkingOverlay.OnZoneClickedListener
) : MapListener, ParkingOverlay.OnZoneClickedListener {

    /**
     * lateinit: a zoom event before init throws UninitializedPropertyAccessException.
     */
    private lateinit var parkingViewModel: ParkingMvp.ViewModel
    private var mapView : MapView? = null
    private var overlay : ParkingOverlay? = null

    private val parkingZones = ArrayList<Zone>()
    /**
     * Starts true, so zones are drawn at the initial zoom until the first zoom event changes it.
     */
    private var isDrawingEnabled = true
    /**
     * The last visible area; it keeps its old value while drawing is disabled, because
     * updateScreenGeometry skips recomputing it then.
     */
    private var screenGeometry: Geometry? = null


    fun init(view: MapView, viewModel: ParkingMvp.ViewModel){
        this.mapView = view
        view.addMapListener(this)

        view.setTileSource(TileSourceFactory.MAPNIK)
        view.setMultiTouchControls(true)
        view.maxZoomLevel = 21.0
        view.minZoomLevel = 14.0
        view.zoomController
                .setVisibility(CustomZoomButtonsController.Visibility.NEVER)
        parkingViewModel = viewModel

        val startPoint = GeoPoint(47.49458, 19.046493)
        view.controller.setZoom(16.25)
        view.controller.setCenter(startPoint)

        overlay = ParkingOverlay(view.context)
        overlay?.onZoneClickedListener = this
        // The overlay's click listener is set before it is added to the map, so no click reaches
        // it without a handler.
        view.overlays.add(this.overlay)
    }

    fun reset(){
        mapView?.overlays?.remove(overlay)
        overlay = null
        mapView = null
    }

    override fun onScroll(event: ScrollEvent): Boolean {
        return onMapMoved()
    }

    override fun onZoom(event: ZoomEvent): Boolean {
        // Strict comparison: zoom 16.25 enables drawing, while exactly 16.0 disables it and makes
        // the zoom hint visible.
        isDrawingEnabled = event.zoomLevel > MIN_ZOOM_LEVEL
        parkingViewModel.isZoomOverlayVisible.set(!isDrawingEnabled)
        return onMapMoved()
    }

    private fun onMapMoved(): Boolean {
        // Even when drawing is disabled and the geometry is stale, drawZones still runs, and it
        // clears isOnScreen for all polygons.
        updateScreenGeometry()
        screenGeometry?.let {
            drawZones(it)
        }
        return true
    }

    fun onCarPositionLoaded(position: CarPosition) {
        val carPoint = GeoPoint(position.lat, position.lng)
        mapView?.controller?.setZoom(16.25)
        mapView?.controller?.animateTo(carPoint)
    }

    fun onZonesLoaded(zones: List<Zone>) {
        parkingZones.clear()
        parkingZones.addAll(zones)
        // Each zone is handed to the overlay here; visibility flags are set afterwards, on the
        // polygons.
        parkingZones.forEach { overlay?.addZone(it) }
        // Computed immediately, so new zones are flagged without waiting for a map move; if there
        // is no view or bounding box yet, screenGeometry can stay null and nothing is flagged.
        updateScreenGeometry()
        screenGeometry?.let {
            drawZones(it)
        }
        mapView?.invalidate()
    }

    private fun drawZones(screenGeometry: Geometry) {
        parkingZones.forEach { zone ->
            zone.polygons.forEach { polygon ->
                polygon.isOnScreen = isDrawingEnabled && polygon.geometry.intersects(screenGeometry)
            }
        }
    }

    private fun updateScreenGeometry() {
        if (isDrawingEnabled) {
            mapView?.let { mapView ->
                mapView.boundingBox?.let { boundingBox ->
                    // Closed ring of the visible bounding box: the first and last points are the same corner
                    val coordinates : Array<Coordinate?> = arrayOfNulls(5)
                    // Indexes 0 and 4 both fall into else and give the north-west corner, which
                    // yields the ring NW, NE, SE, SW, NW; JTS Coordinate takes x as longitude and
                    // y as latitude.
                    coordinates.forEachIndexed() { index, _ ->
                        coordinates[index] =  when(index){
                            1 -> Coordinate(boundingBox.lonEast, boundingBox.latNorth)
                            2 -> Coordinate(boundingBox.lonEast, boundingBox.latSouth)
                            3 -> Coordinate(boundingBox.lonWest, boundingBox.latSouth)
                            else -> Coordinate(boundingBox.lonWest, boundingBox.latNorth)
                        }
                    }
                    // JTS rejects rings that are not closed or have fewer than four points, which
                    // is why the array holds five corners.
                    val polygon = GeometryFactory().createPolygon(CoordinateArraySequence(coordinates))
                    screenGeometry = polygon
                }
            }
        }
    }

    override fun onZoneClicked(clickedZone: Zone) {
        this.parkingZones.forEach { zone ->
            zone.isSelected = zone.id == clickedZone.id
        }
        mapView?.invalidate()

        // Forwarded after the selection is updated, so getSelectedZone called from the listener
        // already returns the clicked zone.
        onZoneClickedListener.onZoneClicked(clickedZone)
    }

    /**
     * Returns the first selected zone, or null when none is selected or no zones are loaded.
     */
    fun getSelectedZone() = parkingZones.find { zone -> zone.isSelected }

    companion object {
        /**
         * The zoom level must be strictly above this value before zones are drawn.
         */
        const val MIN_ZOOM_LEVEL = 16.0
    }
}
