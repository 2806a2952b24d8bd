// Stand-in for MPAndroidChart v2's ComponentBase (the library is not served by any registry):
// what the legend and the axes share: shown or not, text colour and size.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    boolean mEnabled = true;
    int mTextColor = Color.BLACK;
    float mTextSizeDp = 10f;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public float getTextSize() {
        return mTextSizeDp;
    }
}
