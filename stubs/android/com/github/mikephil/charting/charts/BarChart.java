// Stand-in for MPAndroidChart v2's BarChart (the library is not served by any registry):
// draws each data set's entries as bars in the set's colour, the sets side by side per x index.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends Chart<BarData> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas, BarData data, RectF content) {
        final int sets = Math.max(1, data.getDataSets().size());
        final float slot = slotWidth(content);
        // A fixed 80% of the slot; MPAndroidChart spaces bars by its bar and group space settings.
        final float barWidth = slot * 0.8f / sets;
        final float base = yBase(content);
        for (int s = 0; s < data.getDataSets().size(); s++) {
            final BarDataSet set = data.getDataSets().get(s);
            for (BarEntry entry : set.getEntries()) {
                final float left = content.left + slot * entry.getXIndex() + slot * 0.1f + barWidth * s;
                final float top = yPosition(content, entry.getVal());
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor());
                canvas.drawRect(left, Math.min(top, base), left + barWidth, Math.max(top, base), mPaint);
                if (set.isDrawValuesEnabled()) {
                    drawValueText(canvas, entry.getVal(), left + barWidth / 2f, Math.min(top, base));
                }
            }
        }
    }
}
