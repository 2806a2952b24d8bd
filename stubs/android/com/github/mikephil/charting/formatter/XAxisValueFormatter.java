// Stand-in for MPAndroidChart v2's XAxisValueFormatter (the library is not served by any registry):
// turns an x label of the chart data into the text drawn on the x axis.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.utils.ViewPortHandler;

public interface XAxisValueFormatter {
    String getXValue(String original, int index, ViewPortHandler viewPortHandler);
}
