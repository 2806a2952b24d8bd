/*
 * Formats a y-axis value as a duration, treating the value as milliseconds.
 */
package hu.gallaren.mtv.utils;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

public class YAxisTimeValueFormatter implements YAxisValueFormatter {

    @Override
    public String getFormattedValue(final float value, final YAxis yAxis) {
        // The cast drops any fraction of a millisecond before formatting.
        return DateTimeHelper.getPeriodHoursAndMinutes((long) value);
    }
}
