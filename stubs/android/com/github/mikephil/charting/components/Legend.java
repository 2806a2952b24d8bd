// Stand-in for MPAndroidChart v2's Legend (the library is not served by any registry):
// one coloured form and the label per data set, drawn below the chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendPosition { BELOW_CHART_LEFT }

    public enum LegendForm { SQUARE }

    float mFormSizeDp = 8f;
    float mXEntrySpaceDp = 6f;

    /** The legend is always drawn below the chart on the left, the only position there is. */
    public void setPosition(LegendPosition position) {
    }

    /** The legend's forms are always squares, the only form there is. */
    public void setForm(LegendForm form) {
    }

    public void setFormSize(float sizeDp) {
        mFormSizeDp = sizeDp;
    }

    public float getFormSize() {
        return mFormSizeDp;
    }

    public void setTextSize(float sizeDp) {
        mTextSizeDp = sizeDp;
    }

    public void setXEntrySpace(float spaceDp) {
        mXEntrySpaceDp = spaceDp;
    }

    public float getXEntrySpace() {
        return mXEntrySpaceDp;
    }
}
