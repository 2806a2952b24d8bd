// Stand-in for MPAndroidChart v2's XAxis (the library is not served by any registry):
// where and how the x labels (the chart data's x values) are drawn.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.XAxisValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxis extends ComponentBase {

    public enum XAxisPosition { TOP }

    /**
     * 0 draws every label; MPAndroidChart skips overlapping labels on its own until
     * setLabelsToSkip is called.
     */
    int mLabelsToSkip;
    float mLabelRotationAngle;
    boolean mDrawGridLines = true;
    XAxisValueFormatter mFormatter;

    public void setLabelsToSkip(int count) {
        mLabelsToSkip = count;
    }

    public int getLabelsToSkip() {
        return mLabelsToSkip;
    }

    /** The x labels are always drawn on top, the only position there is. */
    public void setPosition(XAxisPosition position) {
    }

    public void setLabelRotationAngle(float degrees) {
        mLabelRotationAngle = degrees;
    }

    public float getLabelRotationAngle() {
        return mLabelRotationAngle;
    }

    public void setDrawGridLines(boolean draw) {
        mDrawGridLines = draw;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setValueFormatter(XAxisValueFormatter formatter) {
        mFormatter = formatter;
    }

    /** The text drawn for the x value at index; the value itself without a formatter. */
    public String getFormattedLabel(String xValue, int index, ViewPortHandler viewPortHandler) {
        return mFormatter == null ? xValue : mFormatter.getXValue(xValue, index, viewPortHandler);
    }
}
