// Stand-in for MPAndroidChart v2's ViewPortHandler (the library is not served by any registry):
// holds the area of the chart view in which the data is drawn.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    final RectF mContentRect = new RectF();

    public RectF getContentRect() {
        return mContentRect;
    }
}
