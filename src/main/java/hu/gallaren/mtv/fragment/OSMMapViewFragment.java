/*
 * Draws waybill routes on an osmdroid map and redraws them in response to selection events from
 * the Otto bus. A waybill selection draws one line overlay per stage and zooms to a box around
 * every stage's points. A route selection replaces that with a single stage's line-with-pin
 * overlay. A route-item selection moves the pin to a log index. Overlays are tracked in fields so
 * clearMap can remove them before each redraw. The bus subscription lasts from onViewCreated to
 * onDestroyView, so events are handled only while the map view exists.
 */
package hu.gallaren.mtv.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;

import hu.gallaren.mtv.MtvApplication;
import hu.gallaren.mtv.R;
import hu.gallaren.mtv.backend.WaybillResponse;
import hu.gallaren.mtv.backend.waybillresponse.Etap;
import hu.gallaren.mtv.backend.waybillresponse.EtapLog;
import hu.gallaren.mtv.event.OnRouteItemSelectEvent;
import hu.gallaren.mtv.event.OnRouteSelectEvent;
import hu.gallaren.mtv.event.OnWaybillFragmentSelectEvent;
import hu.gallaren.mtv.utils.DataHandler;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.OverlayItem;

public class OSMMapViewFragment extends Fragment implements ItemizedIconOverlay.OnItemGestureListener<OverlayItem> {
    /**
     * Delay in milliseconds between setting up the overlays and starting the animated zoom.
     */
    private static final int ZOOM_DELAY_IN_MILLIS = 800;

    /**
     * Stride for the extra points that setupEtapLogIntermediateList adds when scaleOnLogs is true:
     * indices 0, 12, 24 and so on.
     */
    private static final int SCALE_ON_LOG = 12;

    private static final int ZOOM_LEVEL_DEFAULT = 10;

    private static final int ZOOM_LEVEL_SELECT_VEHICLE = 13;

    @BindView(R.id.map_osm)
    MapView mMapView;

    private GinceptionItemizedOverlayWithFocus mOverlay;

    /**
     * Holds one overlay per waybill stage, in stage order. It is created in onCreateView and
     * emptied by clearMap.
     */
    private List<LineOverlay> mLineOverlays;

    /**
     * Holds the single-stage overlay built by setRouteMapData; setRouteItemVisible moves its pin.
     */
    private LineOverlayWithPin mEtapDetailsOverlay;

    private final SubscriptionObject mSubscriptionObject = new SubscriptionObject();

    public OSMMapViewFragment() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_osm, container, false);
        ButterKnife.bind(this, view);

        // The list must exist before any bus event arrives because clearMap drains it. It is
        // created here, before onViewCreated registers with the bus.
        mLineOverlays = new ArrayList<>();

        return view;
    }

    @Override
    public void onDestroyView() {
        MtvApplication.getBus().unregister(mSubscriptionObject);

        super.onDestroyView();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Uses Mapnik tiles, enables pinch zoom and caps zoom at level 19 before any overlay is
        // added.
        mMapView.setTileSource(TileSourceFactory.MAPNIK);
        mMapView.setMultiTouchControls(true);
        mMapView.setMaxZoomLevel(19d);

        // Registers only after the map is configured, so the first event finds a ready map.
        MtvApplication.getBus().register(mSubscriptionObject);
    }

    private void enableHardwareAcceleration(final boolean enable) {
        // setLayerType exists from Honeycomb onwards. Both callers pass false, so the map draws in
        // a software layer while route overlays are shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mMapView.setLayerType((enable)? View.LAYER_TYPE_HARDWARE : View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    private void startZoomAnimation(final BoundingBox boundingBox) {
        // The Runnable runs ZOOM_DELAY_IN_MILLIS later on the UI thread through the view's message
        // queue. Passing true to zoomToBoundingBox makes the zoom animated.
        mMapView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mMapView.zoomToBoundingBox(boundingBox, true);
            }
        }, ZOOM_DELAY_IN_MILLIS);

    }

    /**
     * Does nothing if the view is not bound, no waybill is loaded yet or the waybill has no stages
     * (a day without trips). Otherwise it replaces the whole map with one line per stage.
     */
    private void setWaybillFragmentMapData(final WaybillResponse response) {
        if (mMapView == null) {
            return;
        }

        if (response == null || response.getEtapList() == null) {
            return;
        }

        enableHardwareAcceleration(false);

        clearMap();

        BoundingBox bbox = getSummaryBoundingBox(response);

        // For example, three stages give indices 0, 1 and 2: stage 0 gets isInit and stage 2 gets
        // isLast. A single stage gets both flags true.
        for (int i = 0; i < response.getEtapList().size(); i++) {
            boolean isInit = i == 0;
            boolean isLast = i == response.getEtapList().size() - 1;

            LineOverlay overlay = new LineOverlay(response.getEtapList().get(i), getActivity(), isInit, isLast);
            mLineOverlays.add(overlay);
        }

        for (int i = 0; i < mLineOverlays.size(); i++) {
            mMapView.getOverlayManager().add(mLineOverlays.get(i));
        }

        startZoomAnimation(bbox);
    }

    private void clearMap() {
        mMapView.getOverlayManager().remove(mOverlay);
        mMapView.getOverlayManager().remove(mEtapDetailsOverlay);

        // Removes overlays from the end, taking each one out of both the list and the map. When
        // the loop finishes, mLineOverlays is empty and ready to be refilled.
        while (!mLineOverlays.isEmpty()) {
            mMapView.getOverlayManager().remove(mLineOverlays.remove(mLineOverlays.size() - 1));
        }
    }

    /**
     * Collects, for each stage, its start point, its intermediate points and its stop point, so
     * the returned box spans every stage of the waybill.
     */
    private BoundingBox getSummaryBoundingBox(final WaybillResponse response) {
        List<GeoPoint> boundPoints = new ArrayList<>();

        List<Etap> etaps = response.getEtapList();

        for (int i = 0; i < etaps.size(); i++) {
            Etap etap = etaps.get(i);

            boundPoints.add(new GeoPoint(etap.getEtapLogStart().getLatitude(), etap.getEtapLogStart().getLongitude()));

            setupEtapLogIntermediateList(etap, boundPoints, true);

            boundPoints.add(new GeoPoint(etap.getEtapLogStop().getLatitude(), etap.getEtapLogStop().getLongitude()));
        }

        return BoundingBox.fromGeoPoints(boundPoints);
    }

    /**
     * Adds nothing when the stage has no intermediate list. Each intermediate point is appended
     * once, and a second copy is appended for every j when scaleOnLogs is false, or only for
     * multiples of SCALE_ON_LOG when it is true. Repeated points leave the bounding box unchanged.
     */
    private void setupEtapLogIntermediateList(final Etap etap, final List<GeoPoint> boundPoints, final boolean scaleOnLogs) {
        if (etap.getEtapLogIntermediateList() != null) {
            for (int j = 0; j < etap.getEtapLogIntermediateList().size(); j++) {
                boundPoints.add(new GeoPoint(etap.getEtapLogIntermediateList().get(j).getLatitude(), etap.getEtapLogIntermediateList().get(j).getLongitude()));

                if (!scaleOnLogs || j % SCALE_ON_LOG == 0) {
                    EtapLog log = etap.getEtapLogIntermediateList().get(j);
                    boundPoints.add(new GeoPoint(log.getLatitude(), log.getLongitude()));
                }
            }
        }
    }

    /**
     * Follows the same clear, build and zoom steps as the waybill view, but for one stage. Here
     * all intermediate points feed the zoom box.
     */
    private void setRouteMapData(final Etap etap) {
        enableHardwareAcceleration(false);

        clearMap();

        List<GeoPoint> boundPoints = new ArrayList<>();

        boundPoints.add(new GeoPoint(etap.getEtapLogStart().getLatitude(), etap.getEtapLogStart().getLongitude()));

        setupEtapLogIntermediateList(etap, boundPoints, false);

        boundPoints.add(new GeoPoint(etap.getEtapLogStop().getLatitude(), etap.getEtapLogStop().getLongitude()));

        mEtapDetailsOverlay = new LineOverlayWithPin(etap, getActivity());
        mMapView.getOverlayManager().add(mEtapDetailsOverlay);

        startZoomAnimation(BoundingBox.fromGeoPoints(boundPoints));
    }

    private void setRouteItemVisible(final int index) {
        // The pin moves only when a waybill is loaded and a stage overlay exists. The map is
        // invalidated either way so it redraws.
        if (DataHandler.getInstance().getWaybillResponse() != null && mEtapDetailsOverlay != null) {
            mEtapDetailsOverlay.setPinPoint(index);
        }

        mMapView.invalidate();
    }

    public static OSMMapViewFragment newInstance() {
        return new OSMMapViewFragment();
    }

    /**
     * A single tap on an item is reported as handled; a long press is not.
     */
    @Override
    public boolean onItemSingleTapUp(final int index, final OverlayItem item) {
        return true;
    }

    @Override
    public boolean onItemLongPress(final int index, final OverlayItem item) {
        return false;
    }

    private class SubscriptionObject {
        @Subscribe
        public void onWaybillFragmentAttached(final OnWaybillFragmentSelectEvent event) {
            // The event carries no data; the waybill is read from DataHandler at the time the
            // event is handled.
            setWaybillFragmentMapData(DataHandler.getInstance().getWaybillResponse());
        }

        @Subscribe
        public void onRouteSelected(final OnRouteSelectEvent event) {
            WaybillResponse response = DataHandler.getInstance().getWaybillResponse();
            if (response != null && response.getEtapList() != null) {
                // event.getEtap() is used as an index into the stage list, so it must lie within
                // that list.
                setRouteMapData(response.getEtapList().get(event.getEtap()));
            }
        }

        @Subscribe
        public void onRouteItemSelected(final OnRouteItemSelectEvent event) {
            // The position is the log index set by the seek bar in RouteDetailsFragment.
            setRouteItemVisible(event.getPosition());
        }
    }

}
