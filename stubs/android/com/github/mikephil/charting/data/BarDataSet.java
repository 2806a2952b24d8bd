// Stand-in for MPAndroidChart v2's BarDataSet (the library is not served by any registry):
// a series of bars.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    /** The stand-in highlights no bar, so there is nothing to turn off. */
    public void setHighlightEnabled(boolean enabled) {
    }
}
