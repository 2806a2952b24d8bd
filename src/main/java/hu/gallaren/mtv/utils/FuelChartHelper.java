/*
 * Turns a waybill's or a single etap's logs into an MPAndroidChart fuel line and configures the
 * chart that shows it. initializeChart collects points from the getFuel1 values, labels each point
 * with the log's epoch milliseconds, wraps the points in a styled data set, and returns a
 * ChartInitResponse holding the line data and a label skip count. Callers then pass that line data
 * to setFuelData and the skip count to setAxisesParameters, which also sets the X-axis value
 * formatter.
 */
package hu.gallaren.mtv.utils;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import hu.gallaren.mtv.R;
import hu.gallaren.mtv.backend.WaybillResponse;
import hu.gallaren.mtv.backend.waybillresponse.Etap;
import hu.gallaren.mtv.backend.waybillresponse.EtapLog;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class FuelChartHelper {
    private static final long HOUR = 3600000; // 1 hour
    private static final int MAX_LABEL_COUNT = 20; // skip axis label elements to avoid labels displaying on top of each other
    private static final float AXIS_Y_MIN_VALUE = 0f; // min value on Y axis
    private static final float FORM_SIZE_IN_DP = 9f; // legend form size in dp
    private static final float TEXT_SIZE_IN_DP = 11f; // text size in dp
    private static final float CHART_MARGIN_IN_DP = 4f; // margin of the chart in dp
    private static final float ROTATION_ANGLE = -90f; // rotation angle (in degrees) of X axis text labels

    private FuelChartHelper() {}

    /**
     * Whole-waybill variant: it takes logs from every etap, thinned to one point per clock hour.
     */
    public static ChartInitResponse initializeChart(WaybillResponse waybillResponse, Context context) {
        ArrayList<Entry> lineEntries = new ArrayList<>();
        ArrayList<String> chartLabels = new ArrayList<>();

        initEntries(lineEntries, chartLabels, waybillResponse);

        return initChart(lineEntries, chartLabels, context);
    }

    /**
     * Single-etap variant: every log of the etap becomes a point.
     */
    public static ChartInitResponse initializeChart(Etap etap, Context context) {
        ArrayList<Entry> lineEntries = new ArrayList<>();
        ArrayList<String> chartLabels = new ArrayList<>();

        initEntries(lineEntries, chartLabels, etap);

        return initChart(lineEntries, chartLabels, context);
    }

    private static ChartInitResponse initChart(ArrayList<Entry> lineEntries, ArrayList<String> chartLabels, Context context) {
        LineDataSet lineDataSet = new LineDataSet(lineEntries, "");

        // Only the line is drawn, with no point values, circles or highlight lines; the label set
        // below becomes the legend text.
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setLineWidth(2);
        lineDataSet.setDrawHighlightIndicators(false); // no indication lines
        lineDataSet.setColor(context.getResources().getColor(R.color.colorPrimaryDark));
        lineDataSet.setLabel(context.getString(R.string.legend_text_fuel));

        LineData lineData = new LineData(chartLabels, lineDataSet);

        // Bar data is null because this chart has only a line. Integer division: 45 labels give a
        // skip of 2, and fewer than 20 labels give 0, so every label is drawn.
        return new ChartInitResponse(lineData, null, chartLabels.size() / MAX_LABEL_COUNT);
    }

    public static void setFuelData(LineChart lineChart, LineData lineData) {
        Legend legend = lineChart.getLegend();
        legend.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setFormSize(FORM_SIZE_IN_DP);
        legend.setTextSize(TEXT_SIZE_IN_DP);
        legend.setXEntrySpace(CHART_MARGIN_IN_DP);
        legend.setEnabled(true);

        lineChart.setTouchEnabled(true);
        lineChart.setBackgroundColor(Color.WHITE);
        lineChart.setDescription("");

        lineChart.setData(lineData);
        // postInvalidate asks for a redraw through the view's message queue, so this can be called
        // off the UI thread.
        lineChart.postInvalidate();
    }

    private static void initEntries(List<Entry> lineEntries, List<String> chartLabels, WaybillResponse waybillResponse) {
        // Requires the first etap to have at least one log, because the starting hour is read from
        // its first entry.
        int i = 0;
        // get starting date truncated to the hour - e.g.: 16:52 -> 16:00
        DateTime referenceDateTime = new DateTime(DateTimeHelper.parseDate(waybillResponse.getEtapList().get(0).getWholeEtapLogList().get(0).getDate())).withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0);

        // add entries for line chart
        for (Etap etap : waybillResponse.getEtapList()) {
            // The reference starts at the first log's hour and is updated after every log, so each
            // log is compared with the previous log's hour, not with the last added point.
            for (EtapLog etapLog : etap.getWholeEtapLogList()) {
                // add an entry for the first log and whenever the hour differs from the hour of the previous log
                DateTime currentDateTime = new DateTime(DateTimeHelper.parseDate(etapLog.getDate())).withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0);
                // i == 0 forces the first log in even though its hour equals the reference. Logs
                // at 16:52, 16:58, 17:05, 17:40 and 18:01 give points for 16:52, 17:05 and 18:01.
                // Each point's X is the running index i, and its label is the log's exact time in
                // milliseconds, not the truncated hour.
                if (i == 0 || currentDateTime.getMillis() != referenceDateTime.getMillis()) {
                    lineEntries.add(new Entry(etapLog.getFuel1(), i));
                    // Inserting at i is the same as appending, since the fresh list from
                    // initializeChart holds exactly i labels here; entries and labels stay in
                    // step.
                    chartLabels.add(i, String.valueOf(DateTimeHelper.parseDate(etapLog.getDate())));
                    i++;
                }
                referenceDateTime = currentDateTime;
            }
        }
    }

    /**
     * No hourly thinning here: one point per log, with the X index and label built the same way.
     */
    private static void initEntries(ArrayList<Entry> lineEntries, ArrayList<String> chartLabels, Etap etap) {
        int i = 0;
        // add entries for line chart
        for (EtapLog etapLog : etap.getWholeEtapLogList()) {
            lineEntries.add(new Entry(etapLog.getFuel1(), i));
            chartLabels.add(i, String.valueOf(DateTimeHelper.parseDate(etapLog.getDate())));
            i++;
        }
    }

    public static void setAxisesParameters(LineChart chart, final Context context, int skipLabels) {
        XAxis xAxis = chart.getXAxis();
        xAxis.setLabelsToSkip(0);
        xAxis.setPosition(XAxis.XAxisPosition.TOP);
        xAxis.setLabelRotationAngle(ROTATION_ANGLE);
        xAxis.setDrawGridLines(true);
        // This replaces the 0 set above; with a skip of n, n labels are left out after each drawn
        // one.
        xAxis.setLabelsToSkip(skipLabels);
        xAxis.setTextColor(context.getResources().getColor(android.R.color.black));
        xAxis.setValueFormatter(new XAxisTimeValueFormatter());

        YAxis rightAxisY = chart.getAxisRight();
        // Only the left Y axis is shown; it is drawn outside the plot area and fixed to start at
        // 0.
        rightAxisY.setEnabled(false);

        YAxis leftAxisY = chart.getAxisLeft();
        leftAxisY.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxisY.setAxisMinValue(AXIS_Y_MIN_VALUE);
        leftAxisY.setTextColor(context.getResources().getColor(android.R.color.black));
    }
}
