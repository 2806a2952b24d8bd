/*
 * Carries one built chart's data: line data, bar data and how many X-axis labels to skip between
 * drawn ones. FuelChartHelper fills the line data and the skip count, and passes null for the bar
 * data.
 */
package hu.gallaren.mtv.utils;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.LineData;

public class ChartInitResponse {
    private LineData mLineData;
    /**
     * FuelChartHelper sets this to label count / 20, so 45 labels give 2.
     */
    private int mSkipLabel;
    private BarData mBarData;

    public ChartInitResponse(LineData lineData, BarData barData, int skipLabel) {
        this.mLineData = lineData;
        this.mSkipLabel = skipLabel;
        this.mBarData = barData;
    }

    public LineData getLineData() {
        return mLineData;
    }

    public void setLineData(LineData lineData) {
        this.mLineData = lineData;
    }

    public int getSkipLabel() {
        return mSkipLabel;
    }

    public void setSkipLabel(int skipLabel) {
        this.mSkipLabel = skipLabel;
    }

    public BarData getBarData() {
        return mBarData;
    }

    public void setBarData(BarData barData) {
        this.mBarData = barData;
    }
}
