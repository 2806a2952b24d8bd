/*
 * Builds and styles MPAndroidChart bar charts comparing stop time and travel time. The
 * initializeChart overloads create, for a waybill, one stop bar and one travel bar per etap, or
 * for a single etap just one of each, labelled with the etap's start time. They also build legend
 * texts holding the summed stop and travel durations, and return the BarData plus a label skip
 * count in a ChartInitResponse. setTimeChartData and setAxisesParameters then apply the data and
 * axis styling to a chart, with both axes formatted as time.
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

import java.util.ArrayList;

public final class TimeChartHelper
{
    /**
     * Stop and travel times are multiplied by this, so they are treated as seconds and charted as
     * milliseconds.
     */
    private static final int MS_IN_SEC = 1000;

    private static final float CHART_MARGIN_IN_DP = 4;

    private static final int MAX_LABEL_COUNT = 20;
    private static final float TEXT_SIZE_IN_DP = 11;
    private static final float FORM_SIZE_IN_DP = 9;
    private static final float ROTATION_ANGLE = -90;

    private TimeChartHelper()
    {
        // utility class
    }

    /**
     * Waybill variant: one stop and one travel bar per etap, with legend totals summed over all
     * etaps.
     */
    public static ChartInitResponse initializeChart(final WaybillResponse waybillResponse, final Context context)
    {
        final ArrayList<BarEntry> stopEntries = new ArrayList<>();
        final ArrayList<BarEntry> travelEntries = new ArrayList<>();
        final ArrayList<String> labels = new ArrayList<>();

        initEntries(stopEntries, travelEntries, labels, waybillResponse);

        return initChart(stopEntries, travelEntries, labels, context, getSumTime(waybillResponse));
    }

    /**
     * Etap variant: a chart with a single stop and a single travel bar at index 0.
     */
    public static ChartInitResponse initializeChart(final Etap etap, final Context context)
    {
        final ArrayList<BarEntry> stopEntries = new ArrayList<>();
        final ArrayList<BarEntry> travelEntries = new ArrayList<>();
        final ArrayList<String> labels = new ArrayList<>();

        initEntries(stopEntries, travelEntries, labels, etap);

        return initChart(stopEntries, travelEntries, labels, context, getSumTime(etap));
    }

    /**
     * sumTimeStrings must hold the stop total at index 0 and the travel total at index 1; these
     * texts are appended to the legend labels.
     */
    private static ChartInitResponse initChart(final ArrayList<BarEntry> stopEntries, final ArrayList<BarEntry> travelEntries, final ArrayList<String> labels, final Context context, final String[] sumTimeStrings)
    {
        // stop
        BarDataSet stopBarDataSet = new BarDataSet(stopEntries, "");
        stopBarDataSet.setDrawValues(false);
        stopBarDataSet.setColor(context.getResources().getColor(R.color.red_dark));
        stopBarDataSet.setLabel(context.getString(R.string.legend_text_stop) + " " + sumTimeStrings[0]);
        stopBarDataSet.setHighlightEnabled(false);

        // travel
        BarDataSet travelBarDataSet = new BarDataSet(travelEntries, "");
        travelBarDataSet.setDrawValues(false);
        travelBarDataSet.setColor(context.getResources().getColor(R.color.green_dark));
        travelBarDataSet.setLabel(context.getString(R.string.legend_text_travel) + " " + sumTimeStrings[1]);
        travelBarDataSet.setHighlightEnabled(false);

        // data
        BarData barData = new BarData(labels);
        // Travel is added first, then stop, so the travel data set has index 0 and the stop data
        // set index 1 in the BarData.
        barData.addDataSet(travelBarDataSet);
        barData.addDataSet(stopBarDataSet);

        // With one label per etap the skip count stays 0 until there are 20 or more etaps.
        return new ChartInitResponse(null, barData, labels.size() / MAX_LABEL_COUNT);
    }

    public static void setTimeChartData(final BarChart chart, final BarData barData)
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

    /**
     * Sums raw seconds first and converts once; for etaps with 600 and 1200 stop seconds the stop
     * total is 1800 seconds, formatted from 1800000 ms.
     */
    private static String[] getSumTime(final WaybillResponse waybillResponse)
    {
        long stopTime = 0;
        long travelTime = 0;

        for (Etap etap : waybillResponse.getEtapList())
        {
            stopTime += etap.getStopTime();
            travelTime += etap.getTravelTime();
        }

        return new String[]{DateTimeHelper.getPeriodHoursAndMinutes(stopTime * MS_IN_SEC), DateTimeHelper.getPeriodHoursAndMinutes(travelTime * MS_IN_SEC)};
    }

    /**
     * Same result shape as the waybill variant, for one etap.
     */
    private static String[] getSumTime(final Etap etap)
    {
        long stopTime = 0;
        long travelTime = 0;

        stopTime += etap.getStopTime();
        travelTime += etap.getTravelTime();

        return new String[]{DateTimeHelper.getPeriodHoursAndMinutes(stopTime * MS_IN_SEC), DateTimeHelper.getPeriodHoursAndMinutes(travelTime * MS_IN_SEC)};
    }

    /**
     * Each etap gives one label and one entry in each list at the same index; an empty etap list
     * produces an empty chart.
     */
    private static void initEntries(final ArrayList<BarEntry> stopEntries, final ArrayList<BarEntry> travelEntries, final ArrayList<String> labels, final WaybillResponse waybillResponse)
    {
        for (int index = 0; index < waybillResponse.getEtapList().size(); index++)
        {
            final Etap etap = waybillResponse.getEtapList().get(index);

            // The label is the start log's date as a numeric string, which XAxisTimeValueFormatter
            // parses back with Long.valueOf.
            labels.add(index, String.valueOf(DateTimeHelper.parseDate(etap.getEtapLogStart().getDate())));
            stopEntries.add(new BarEntry(etap.getStopTime() * MS_IN_SEC, index));
            travelEntries.add(new BarEntry(etap.getTravelTime() * MS_IN_SEC, index));
        }
    }

    /**
     * Uses index 0 for the single label and both entries.
     */
    private static void initEntries(final ArrayList<BarEntry> stopEntries, final ArrayList<BarEntry> travelEntries, final ArrayList<String> labels, final Etap etap)
    {
        int index = 0;

        labels.add(index, String.valueOf(DateTimeHelper.parseDate(etap.getEtapLogStart().getDate())));
        stopEntries.add(new BarEntry(etap.getStopTime() * MS_IN_SEC, index));
        travelEntries.add(new BarEntry(etap.getTravelTime() * MS_IN_SEC, index));
    }

    private static final float AXIS_Y_MIN_VALUE = 0f;

    /**
     * Same axis setup as the speed chart, except the left axis formats its values as hours and
     * minutes.
     */
    public static void setAxisesParameters(final BarChart chart, final Context context, final int chartSkipLabelCount)
    {
        XAxis xAxis = chart.getXAxis();
        xAxis.setLabelsToSkip(0);
        xAxis.setPosition(XAxis.XAxisPosition.TOP);
        xAxis.setLabelRotationAngle(ROTATION_ANGLE);
        xAxis.setDrawGridLines(true);
        // Replaces the zero set above; only this value is used.
        xAxis.setLabelsToSkip(chartSkipLabelCount);
        xAxis.setTextColor(context.getResources().getColor(android.R.color.black));
        xAxis.setValueFormatter(new XAxisTimeValueFormatter());

        chart.getAxisRight().setEnabled(false);

        YAxis left = chart.getAxisLeft();
        left.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        left.setAxisMinValue(AXIS_Y_MIN_VALUE);
        left.setTextColor(context.getResources().getColor(android.R.color.black));
        // Y values are milliseconds, so labels show hours and minutes instead of raw numbers.
        left.setValueFormatter(new YAxisTimeValueFormatter());
    }
}
