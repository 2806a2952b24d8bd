/*
 * Formats an x-axis label holding epoch milliseconds as the day of month and hour followed by "h".
 */
package hu.gallaren.mtv.utils;

import com.github.mikephil.charting.formatter.XAxisValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import org.joda.time.format.DateTimeFormat;

public class XAxisTimeValueFormatter implements XAxisValueFormatter {
    @Override
    public String getXValue(final String original, final int index, final ViewPortHandler viewPortHandler) {
        // A label that is not a decimal number makes Long.valueOf throw NumberFormatException.
        return DateTimeFormat.forPattern("dd. HH").print(Long.valueOf(original)) + "h";
    }
}
