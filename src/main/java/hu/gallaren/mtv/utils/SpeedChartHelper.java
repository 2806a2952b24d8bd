/*
 * Builds and styles MPAndroidChart bar charts of vehicle speed over time. The initializeChartData
 * overloads turn either a whole waybill or a single etap into bar entries and millisecond-string
 * labels, then wrap them in a styled single data set inside a ChartInitResponse together with a
 * label skip count. A caller is expected to pass the resulting BarData to setSpeedChartData and
 * the skip count to setAxisesParameters. X labels hold epoch milliseconds as decimal strings,
 * which XAxisTimeValueFormatter later turns into day and hour text.
 */
package hu.gallaren.mtv.utils;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import hu.gallaren.mtv.R;
import hu.gallaren.mtv.backend.WaybillResponse;
import hu.gallaren.mtv.backend.waybillresponse.Etap;
import hu.gallaren.mtv.backend.waybillresponse.EtapLog;

import java.util.ArrayList;

import org.joda.time.DateTime;

public class SpeedChartHelper
{
    private static final float CHART_MARGIN_IN_DP = 4;

    /**
     * Divisor for the label skip count: a chart with n labels skips n / 20 labels between drawn
     * ones, so fewer than 20 bars draw every label.
     */
    private static final int MAX_LABEL_COUNT = 20;
    private static final float TEXT_SIZE_IN_DP = 11;
    private static final float FORM_SIZE_IN_DP = 9;
    private static final float ROTATION_ANGLE = -90;

    private SpeedChartHelper()
    {
        // utility class
    }

    /**
     * Waybill variant: one bar per clock hour that has log records, across all etaps in order,
     * each bar showing that hour's top speed.
     */
    public static ChartInitResponse initializeChartData(final WaybillResponse waybillResponse, final Context context)
    {
        final ArrayList<BarEntry> entries = new ArrayList<>();
        final ArrayList<String> labels = new ArrayList<>();

        initEntries(entries, labels, waybillResponse);

        return initChart(entries, labels, context);
    }

    /**
     * Etap variant: one bar per log record of the etap, with the record's own speed and no hourly
     * grouping.
     */
    public static ChartInitResponse initializeChartData(final Etap etap, final Context context)
    {
        final ArrayList<BarEntry> entries = new ArrayList<>();
        final ArrayList<String> labels = new ArrayList<>();

        initEntries(entries, labels, etap);

        return initChart(entries, labels, context);
    }

    /**
     * Wraps the entries in one data set styled with the primary dark colour and the speed legend
     * text; values and highlighting are turned off so bars show no numbers and do not react to
     * taps.
     */
    private static ChartInitResponse initChart(final ArrayList<BarEntry> entries, final ArrayList<String> labels, final Context context)
    {
        BarDataSet speedBarDataSet = new BarDataSet(entries, "");
        speedBarDataSet.setDrawValues(false);
        speedBarDataSet.setColor(context.getResources().getColor(R.color.colorPrimaryDark));
        speedBarDataSet.setLabel(context.getString(R.string.legend_text_speed));
        speedBarDataSet.setHighlightEnabled(false);

        // Skip count example: 45 labels give 45 / 20 = 2 by integer division, so two labels are
        // skipped after each drawn one.
        return new ChartInitResponse(null, new BarData(labels, speedBarDataSet), labels.size() / MAX_LABEL_COUNT);
    }

    /**
     * Applies legend styling and the data to the chart; postInvalidate schedules a redraw and may
     * be called off the UI thread.
     */
    public static void setSpeedChartData(final BarData barData, final BarChart chart)
    {
        Legend legend = chart.getLegend();
        legend.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setFormSize(FORM_SIZE_IN_DP);
        legend.setTextSize(TEXT_SIZE_IN_DP);
        legend.setXEntrySpace(CHART_MARGIN_IN_DP);
        legend.setEnabled(true);

        chart.setTouchEnabled(true);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDescription("");
        chart.setData(barData);
        chart.postInvalidate();
    }

    private static final long HOUR = 3600000;

    /**
     * Groups log records by hour; for logs at 08:10 (50), 08:40 (70) and 09:05 (30) this adds bar
     * 0 = 70 labelled 08:00 and, after the loop, bar 1 = 30 labelled 09:00. Hours with no records
     * get no bar, so indexes stay consecutive.
     */
    private static void initEntries(final ArrayList<BarEntry> entries, final ArrayList<String> labels, final WaybillResponse waybillResponse)
    {
        int index = 0;
        int maxSpeed = 0;
        // The starting hour comes from the first log of the first etap, so the waybill needs at
        // least one etap whose log list is not empty, or get(0) throws.
        DateTime actual = new DateTime(DateTimeHelper.parseDate(waybillResponse.getEtapList().get(0).getWholeEtapLogList().get(0).getDate())).withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0);

        for (Etap etap : waybillResponse.getEtapList())
        {
            for (EtapLog etapLog : etap.getWholeEtapLogList())
            {
                final DateTime date = new DateTime(DateTimeHelper.parseDate(etapLog.getDate())).withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0);
                // A bar is emitted when the hour changes; the last hour's bar is added after the
                // loop.
                if (date.getMillis() != actual.getMillis())
                {
                    // The bar stores the previous hour's maximum, labelled with that hour.
                    entries.add(new BarEntry(maxSpeed, index));
                    labels.add(index, String.valueOf(actual.getMillis()));
                    index++;
                    actual = date;
                    maxSpeed = 0;
                }
                // The cast drops any fraction of the speed, so 72.9 is counted as 72.
                maxSpeed = Math.max(maxSpeed, (int)etapLog.getSpeed());
            }
        }
        // The hour still open when the loop ends is only written here; this also adds a zero bar
        // when every etap has an empty log list after the first record is found.
        entries.add(new BarEntry(maxSpeed, index));
        labels.add(index, String.valueOf(actual.getMillis()));
    }

    private static void initEntries(final ArrayList<BarEntry> entries, final ArrayList<String> labels, final Etap etap)
    {
        int index = 0;
        for (EtapLog etapLog : etap.getWholeEtapLogList())
        {
            entries.add(new BarEntry(etapLog.getSpeed(), index));
            // The label must be a decimal number string, since XAxisTimeValueFormatter parses it
            // with Long.valueOf.
            labels.add(index, String.valueOf(DateTimeHelper.parseDate(etapLog.getDate())));
            index++;
        }
    }

    private static final float AXIS_Y_MIN_VALUE = 0f;

    /**
     * Configures both axes: rotated x labels on top with grid lines and the given skip count, no
     * right axis, and a left axis starting at zero.
     */
    public static void setAxisesParameters(final BarChart chart, final Context context, final int chartSkipLabelCount)
    {
        XAxis xAxis = chart.getXAxis();
        // Overwritten below; only the later skip count takes effect.
        xAxis.setLabelsToSkip(0);
        xAxis.setPosition(XAxis.XAxisPosition.TOP);
        xAxis.setLabelRotationAngle(ROTATION_ANGLE);
        xAxis.setDrawGridLines(true);
        xAxis.setLabelsToSkip(chartSkipLabelCount);
        xAxis.setTextColor(context.getResources().getColor(android.R.color.black));
        // Turns each millisecond label into day and hour text.
        xAxis.setValueFormatter(new XAxisTimeValueFormatter());

        chart.getAxisRight().setEnabled(false);

        YAxis left = chart.getAxisLeft();
        left.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        left.setAxisMinValue(AXIS_Y_MIN_VALUE);
        left.setTextColor(context.getResources().getColor(android.R.color.black));
    }
}
