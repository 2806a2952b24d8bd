// Stand-in for MPAndroidChart v2's LineChart (the library is not served by any registry):
// draws each data set's entries as a line in the set's colour, with circles when enabled.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends Chart<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas, LineData data, RectF content) {
        for (LineDataSet set : data.getDataSets()) {
            final Path path = new Path();
            boolean first = true;
            for (Entry entry : set.getEntries()) {
                final float x = xCenter(content, entry.getXIndex());
                final float y = yPosition(content, entry.getVal());
                if (first) {
                    path.moveTo(x, y);
                    first = false;
                } else {
                    path.lineTo(x, y);
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setColor(set.getColor());
            canvas.drawPath(path, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            for (Entry entry : set.getEntries()) {
                final float x = xCenter(content, entry.getXIndex());
                final float y = yPosition(content, entry.getVal());
                if (set.isDrawCirclesEnabled()) {
                    mPaint.setColor(set.getColor());
                    // Circles always have a 3dp radius here; MPAndroidChart takes it from the data
                    // set's circle size.
                    canvas.drawCircle(x, y, dp(3f), mPaint);
                }
                if (set.isDrawValuesEnabled()) {
                    drawValueText(canvas, entry.getVal(), x, y);
                }
            }
        }
    }
}
