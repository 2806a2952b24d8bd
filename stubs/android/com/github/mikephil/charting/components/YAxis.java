// Stand-in for MPAndroidChart v2's YAxis (the library is not served by any registry):
// the value axis on the left or right side of the chart, its lower bound and label texts.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

public class YAxis extends ComponentBase {

    public enum YAxisLabelPosition { OUTSIDE_CHART }

    Float mAxisMinValue;
    YAxisValueFormatter mFormatter;

    /** The value labels are always drawn outside the content area, the only position there is. */
    public void setPosition(YAxisLabelPosition position) {
    }

    public void setAxisMinValue(float min) {
        mAxisMinValue = min;
    }

    /** The lower bound set by setAxisMinValue, or null when the data decides it. */
    public Float getAxisMinValue() {
        return mAxisMinValue;
    }

    public void setValueFormatter(YAxisValueFormatter formatter) {
        mFormatter = formatter;
    }

    /** The text drawn for value; the number with at most one decimal without a formatter. */
    public String getFormattedLabel(float value) {
        if (mFormatter != null) {
            return mFormatter.getFormattedValue(value, this);
        }
        // MPAndroidChart picks the number of decimals from the label interval instead.
        return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.format(java.util.Locale.US, "%.1f", value);
    }
}
