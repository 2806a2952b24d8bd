// Stand-in for MPAndroidChart v2's Legend (the library is not served by any registry):
// one coloured form and the label per data set, drawn below the chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendPosition { BELOW_CHART_LEFT }

    public enum LegendForm { SQUARE }

    LegendPosition mPosition = LegendPosition.BELOW_CHART_LEFT;
    LegendForm mForm = LegendForm.SQUARE;
    float mFormSizeDp = 8f;
    float mXEntrySpaceDp = 6f;

    public void setPosition(LegendPosition position) {
        mPosition = position;
    }

    public LegendPosition getPosition() {
        return mPosition;
    }

    public void setForm(LegendForm form) {
        mForm = form;
    }

    public LegendForm getForm() {
        return mForm;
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
