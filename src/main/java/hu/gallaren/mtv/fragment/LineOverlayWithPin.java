/*
 * Extends the etap line overlay with one movable pin placed on a chosen log of the same etap.
 * setPinPoint looks up the log at an index and stores its position. draw paints the line and end
 * markers through the superclass first, then the pin, so the pin lies on top of them. No pin is
 * drawn until a valid setPinPoint call has stored a position.
 */
package hu.gallaren.mtv.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import hu.gallaren.mtv.R;
import hu.gallaren.mtv.backend.waybillresponse.Etap;
import hu.gallaren.mtv.backend.waybillresponse.EtapLog;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

public class LineOverlayWithPin extends LineOverlay {
    /**
     * Kept so later setPinPoint calls can look up logs by index after construction.
     */
    private final Etap mEtap;
    private final Bitmap mPinBitmap;
    /**
     * Separate from the superclass's private buffer, which this class cannot reach.
     */
    private final Point mPoint;
    private final Paint mPinPaint;

    private GeoPoint mPinPoint;

    public LineOverlayWithPin(final Etap etap, final Context context) {
        super(etap, context);

        mEtap = etap;
        mPoint = new Point();
        mPinPaint = new Paint();
        mPinPaint.setAntiAlias(true);
        mPinPaint.setStyle(Paint.Style.FILL);
        mPinBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.blue_pushpin);
    }

    public void setPinPoint(final int position) {
        // A null etap or list, or a position at or past the end, returns without changing the pin,
        // so any earlier pin stays where it was.
        if (mEtap == null || mEtap.getEtapLogIntermediateList() == null || position >= mEtap.getEtapLogIntermediateList().size()) {
            // no log entry for this position
            return;
        }

        final EtapLog etapLog = mEtap.getEtapLogIntermediateList().get(position);
        // The position indexes the etap's full log list, not the polyline's points, which hold the
        // first and last logs twice.
        mPinPoint = new GeoPoint(etapLog.getLatitude(), etapLog.getLongitude());
    }


    @Override
    public void draw(final Canvas canvas, final MapView mapView, final boolean shadow) {
        super.draw(canvas, mapView, shadow);

        if (mPinPoint != null && !shadow) {
            mapView.getProjection().toPixels(mPinPoint, mPoint);
            // Anchored at the bottom centre like the start and stop pins, so the pin's tip marks
            // the log.
            canvas.drawBitmap(mPinBitmap, mPoint.x - (mPinBitmap.getWidth() / 2), mPoint.y - mPinBitmap.getHeight(), null);
        }
    }

    @Override
    protected boolean scaleLogs() {
        // Keeps every log on the line, the same as the superclass.
        return false;
    }
}
