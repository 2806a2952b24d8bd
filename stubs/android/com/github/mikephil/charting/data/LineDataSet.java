// Stand-in for MPAndroidChart v2's LineDataSet (the library is not served by any registry):
// a series of values joined by a line, optionally with a circle at each value.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    private boolean mDrawCircles = true;
    private float mLineWidthDp = 1f;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setDrawCircles(boolean draw) {
        mDrawCircles = draw;
    }

    public boolean isDrawCirclesEnabled() {
        return mDrawCircles;
    }

    public void setLineWidth(float widthDp) {
        // No 0.2-10 clamp or pixel conversion, unlike MPAndroidChart.
        mLineWidthDp = widthDp;
    }

    public float getLineWidth() {
        return mLineWidthDp;
    }

    /** The stand-in highlights no value, so it draws no highlight lines either way. */
    public void setDrawHighlightIndicators(boolean draw) {
    }
}
