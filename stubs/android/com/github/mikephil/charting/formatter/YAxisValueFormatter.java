// Stand-in for MPAndroidChart v2's YAxisValueFormatter (the library is not served by any registry):
// turns a y axis value into the text drawn beside the axis.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.YAxis;

public interface YAxisValueFormatter {
    String getFormattedValue(float value, YAxis yAxis);
}
