/*
 * Draws an etap's logged positions as a polyline of straight, non-geodesic segments on an osmdroid
 * map and marks its two ends. The constructor builds the point list once from the etap's
 * intermediate logs. It also decodes the three marker bitmaps. Each draw lets the superclass paint
 * the line, then projects the stored start and end GeoPoints to pixels and paints either a pin or
 * a centred dot at each. scaleLogs is a hook for thinning the logs, and here it returns false.
 */
package hu.gallaren.mtv.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;

import hu.gallaren.mtv.R;
import hu.gallaren.mtv.backend.waybillresponse.Etap;
import hu.gallaren.mtv.backend.waybillresponse.EtapLog;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Polyline;

public class LineOverlay extends Polyline {
    /**
     * When scaleLogs returns true only logs whose index is a multiple of this are added: 30 logs
     * give indices 0, 12 and 24, plus the first and last logs added around the loop.
     */
    private static final int SCALE_ON_LOG = 12;

    /**
     * One reusable pixel buffer for every projection in draw, so each toPixels call overwrites the
     * coordinates from the previous marker.
     */
    private final Point mPoint;
    private final Bitmap mStartBitmap;
    private final Bitmap mStopBitmap;
    private final Bitmap mBlueDot;
    /**
     * Both ends are set together in generatePoints and stay null when the etap has no logs; draw
     * then skips the markers.
     */
    private GeoPoint mStartPoint;
    private GeoPoint mEndPoint;
    /**
     * True draws the start pin, false draws the blue dot at the start position instead;
     * mShowStopFlag does the same for the end.
     */
    private final boolean mShowStartFlag;
    private final boolean mShowStopFlag;

    public LineOverlay(final Etap etap, final Context context) {
        // Shows both the start and the stop pin.
        this(etap, context, true, true);
    }

    public LineOverlay(final Etap etap, final Context context, final boolean showStartFlag, final boolean showStopFlag) {
        super();

        setGeodesic(false);
        mShowStartFlag = showStartFlag;
        mShowStopFlag = showStopFlag;
        mPoint = new Point();
        // generatePoints calls scaleLogs while this constructor runs, so a subclass override
        // executes before the subclass's own fields are assigned.
        generatePoints(etap);
        setColor(context.getResources().getColor(R.color.waybill_map_line));
        mStartBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.green_start_pin);
        mStopBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.red_stop_pin);
        mBlueDot = BitmapFactory.decodeResource(context.getResources(), R.drawable.circle_1);
    }

    /**
     * The first and last logs are added again around the loop, so both ends of the line are kept
     * even when scaling skips the final log. A null or empty list adds no points and leaves both
     * ends null.
     */
    private void generatePoints(final Etap etap) {
        // The etap itself must be non-null; only its log list is checked for null or empty.
        if (etap.getEtapLogIntermediateList() != null && !etap.getEtapLogIntermediateList().isEmpty()) {
            mStartPoint = new GeoPoint(etap.getEtapLogIntermediateList().get(0).getLatitude(), etap.getEtapLogIntermediateList().get(0).getLongitude());
            mEndPoint = new GeoPoint(etap.getEtapLogIntermediateList().get(etap.getEtapLogIntermediateList().size() - 1).getLatitude(), etap.getEtapLogIntermediateList().get(etap.getEtapLogIntermediateList().size() - 1).getLongitude());

            addPoint(mStartPoint);

            int i = 0;

            for (final EtapLog etapLog : etap.getEtapLogIntermediateList()) {
                // With scaling off every log is added; with it on, i counts every log, so the
                // spacing is measured over the full list and not over the added points.
                if (!scaleLogs() || i % SCALE_ON_LOG == 0) {
                    addPoint(new GeoPoint(etapLog.getLatitude(), etapLog.getLongitude()));
                }

                i++;
            }

            addPoint(mEndPoint);
        }
    }

    @Override
    public void draw(final Canvas canvas, final MapView mapView, final boolean shadow) {
        super.draw(canvas, mapView, shadow);
        // Markers are painted only on the non-shadow pass, on top of the line already drawn by the
        // superclass.
        if (!shadow && mStartPoint != null && mEndPoint != null) {
            // draw start flag
            if (mShowStartFlag) {
                mapView.getProjection().toPixels(mStartPoint, mPoint);
                // The pin is anchored at its bottom centre so its tip sits on the location: a
                // 40x60 bitmap at pixel (200, 300) is drawn from (180, 240).
                canvas.drawBitmap(mStartBitmap, mPoint.x - (mStartBitmap.getWidth() / 2), mPoint.y - mStartBitmap.getHeight(), null);
            } else {
                mapView.getProjection().toPixels(mStartPoint, mPoint);
                // The dot is centred on the location, unlike the pins, so both of its half-sizes
                // are subtracted.
                canvas.drawBitmap(mBlueDot, mPoint.x - (mBlueDot.getWidth() / 2), mPoint.y - (mBlueDot.getHeight() / 2), null);
            }

            // draw stop flag
            if (mShowStopFlag) {
                mapView.getProjection().toPixels(mEndPoint, mPoint);
                canvas.drawBitmap(mStopBitmap, mPoint.x - (mStopBitmap.getWidth() / 2), mPoint.y - mStopBitmap.getHeight(), null);
            } else {
                mapView.getProjection().toPixels(mEndPoint, mPoint);
                canvas.drawBitmap(mBlueDot, mPoint.x - (mBlueDot.getWidth() / 2), mPoint.y - (mBlueDot.getHeight() / 2), null);
            }
        }
    }

    /**
     * Subclasses return true to keep only every SCALE_ON_LOG-th log; it is read only during
     * construction.
     */
    protected boolean scaleLogs() {
        return false;
    }
}
