// Stand-in for MPAndroidChart v2's chart base (the library is not served by any registry):
// a View that keeps its data, legend and axes and draws them plainly: x labels on top, the
// left (and right) value axis, the data in the content area, the legend and description below.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Unlike MPAndroidChart, which pads the value range above and below the data and rounds its axis
 * labels to readable steps, this stub scales the value axis exactly from the minimum to the data's
 * maximum and always draws five evenly spaced ticks.
 */
public abstract class Chart<T extends ChartData<? extends DataSet<?>>> extends View {
    private static final int Y_LABEL_COUNT = 5;
    private static final int GRID_COLOR = Color.LTGRAY;
    private static final String NO_DATA_TEXT = "No chart data available.";

    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private T mData;
    private String mDescription = "";
    private float mYMin;
    private float mYMax;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** The stand-in draws only; it has no touch gestures to turn on or off. */
    public void setTouchEnabled(boolean enabled) {
    }

    public void setDescription(String description) {
        mDescription = description == null ? "" : description;
    }

    public void setData(T data) {
        mData = data;
    }

    public T getData() {
        return mData;
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Draws the data sets of the chart in the content area. */
    protected abstract void drawData(Canvas canvas, T data, RectF content);

    /** Centre of the slot of x index i in the content area. */
    protected float xCenter(RectF content, int i) {
        return content.left + slotWidth(content) * (i + 0.5f);
    }

    protected float slotWidth(RectF content) {
        return content.width() / Math.max(1, mData.getXVals().size());
    }

    /** Vertical position of value in the content area. */
    protected float yPosition(RectF content, float value) {
        return content.bottom - (value - mYMin) / (mYMax - mYMin) * content.height();
    }

    /** Vertical position of the value axis' zero line, kept inside the content area. */
    protected float yBase(RectF content) {
        return yPosition(content, Math.max(mYMin, Math.min(mYMax, 0f)));
    }

    protected void drawValueText(Canvas canvas, float value, float x, float y) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextSize(dp(9f));
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(mAxisLeft.getFormattedLabel(value), x, y - dp(2f), mPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final float pad = dp(4f);
        mPaint.setStyle(Paint.Style.FILL);
        if (mData == null) {
            mPaint.setColor(Color.DKGRAY);
            mPaint.setTextSize(dp(12f));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(NO_DATA_TEXT, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        final List<String> xVals = mData.getXVals();
        // Only the left axis' set minimum is read, and the right axis labels the same ticks. In
        // MPAndroidChart each axis keeps its own range, so a minimum set on the right axis would
        // take effect there, but here it is ignored.
        mYMin = mAxisLeft.getAxisMinValue() != null ? mAxisLeft.getAxisMinValue() : mData.getYMin();
        mYMax = Math.max(mData.getYMax(), mYMin);
        if (mYMax == mYMin) {
            mYMax = mYMin + 1f;
        }

        final RectF content = mViewPortHandler.getContentRect();
        content.set(getPaddingLeft() + pad, getPaddingTop() + pad,
                getWidth() - getPaddingRight() - pad, getHeight() - getPaddingBottom() - pad);

        // legend and description take the bottom band
        final float legendText = dp(mLegend.getTextSize());
        final float legendForm = dp(mLegend.getFormSize());
        if (mLegend.isEnabled() || mDescription.length() > 0) {
            content.bottom -= Math.max(legendText, legendForm) + pad;
        }
        // x labels take the top band
        final int step = mXAxis.getLabelsToSkip() + 1;
        final float xText = dp(mXAxis.getTextSize());
        if (mXAxis.isEnabled()) {
            mPaint.setTextSize(xText);
            float widest = 0f;
            for (int i = 0; i < xVals.size(); i += step) {
                widest = Math.max(widest, mPaint.measureText(mXAxis.getFormattedLabel(xVals.get(i), i, mViewPortHandler)));
            }
            final double angle = Math.toRadians(mXAxis.getLabelRotationAngle());
            content.top += (float) (Math.abs(Math.sin(angle)) * widest + Math.abs(Math.cos(angle)) * xText) + pad;
        }
        // value labels take the side bands
        final float[] ticks = new float[Y_LABEL_COUNT];
        for (int i = 0; i < Y_LABEL_COUNT; i++) {
            ticks[i] = mYMin + (mYMax - mYMin) * i / (Y_LABEL_COUNT - 1);
        }
        content.left += axisWidth(mAxisLeft, ticks);
        content.right -= axisWidth(mAxisRight, ticks);

        // grid and value labels
        mPaint.setStrokeWidth(dp(0.5f));
        for (float tick : ticks) {
            final float y = yPosition(content, tick);
            mPaint.setColor(GRID_COLOR);
            canvas.drawLine(content.left, y, content.right, y, mPaint);
            drawAxisLabel(canvas, mAxisLeft, tick, content.left - pad, y, Paint.Align.RIGHT);
            drawAxisLabel(canvas, mAxisRight, tick, content.right + pad, y, Paint.Align.LEFT);
        }

        // x grid lines and labels
        for (int i = 0; i < xVals.size(); i += step) {
            final float x = xCenter(content, i);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(GRID_COLOR);
                canvas.drawLine(x, content.top, x, content.bottom, mPaint);
            }
            if (mXAxis.isEnabled()) {
                mPaint.setColor(mXAxis.getTextColor());
                mPaint.setTextSize(xText);
                canvas.save();
                canvas.translate(x, content.top - pad);
                canvas.rotate(mXAxis.getLabelRotationAngle());
                final String label = mXAxis.getFormattedLabel(xVals.get(i), i, mViewPortHandler);
                if (mXAxis.getLabelRotationAngle() == 0f) {
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(label, 0f, 0f, mPaint);
                } else {
                    mPaint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(label, 0f, xText / 3f, mPaint);
                }
                canvas.restore();
            }
        }

        drawData(canvas, mData, content);

        // legend: a form in the set's colour and its label per data set
        final float bandCenter = getHeight() - getPaddingBottom() - pad - Math.max(legendText, legendForm) / 2f;
        if (mLegend.isEnabled()) {
            float x = getPaddingLeft() + pad;
            mPaint.setTextSize(legendText);
            mPaint.setTextAlign(Paint.Align.LEFT);
            for (DataSet<?> set : mData.getDataSets()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor());
                canvas.drawRect(x, bandCenter - legendForm / 2f, x + legendForm, bandCenter + legendForm / 2f, mPaint);
                x += legendForm + pad;
                final String label = set.getLabel() == null ? "" : set.getLabel();
                mPaint.setColor(mLegend.getTextColor());
                canvas.drawText(label, x, bandCenter + legendText / 3f, mPaint);
                x += mPaint.measureText(label) + dp(mLegend.getXEntrySpace());
            }
        }
        if (mDescription.length() > 0) {
            mPaint.setColor(Color.BLACK);
            mPaint.setTextSize(legendText);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription, getWidth() - getPaddingRight() - pad, bandCenter + legendText / 3f, mPaint);
        }
    }

    private float axisWidth(YAxis axis, float[] ticks) {
        if (!axis.isEnabled()) {
            return 0f;
        }
        mPaint.setTextSize(dp(axis.getTextSize()));
        float widest = 0f;
        for (float tick : ticks) {
            widest = Math.max(widest, mPaint.measureText(axis.getFormattedLabel(tick)));
        }
        return widest + dp(4f);
    }

    private void drawAxisLabel(Canvas canvas, YAxis axis, float value, float x, float y, Paint.Align align) {
        if (!axis.isEnabled()) {
            return;
        }
        mPaint.setColor(axis.getTextColor());
        mPaint.setTextSize(dp(axis.getTextSize()));
        mPaint.setTextAlign(align);
        canvas.drawText(axis.getFormattedLabel(value), x, y + dp(axis.getTextSize()) / 3f, mPaint);
    }
}
