// Stand-in for MPAndroidChart v2's LineData (the library is not served by any registry):
// the line series of a line chart over its x labels.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineData extends ChartData<LineDataSet> {
    public LineData(List<String> xVals, LineDataSet dataSet) {
        super(xVals);
        addDataSet(dataSet);
    }
}
