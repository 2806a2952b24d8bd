package hu.gallaren.mtv.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

import hu.gallaren.mtv.MtvApplication;
import hu.gallaren.mtv.R;
import hu.gallaren.mtv.backend.WaybillResponse;
import hu.gallaren.mtv.backend.waybillresponse.Etap;
import hu.gallaren.mtv.event.OnRouteSelectEvent;
import hu.gallaren.mtv.utils.ChartInitResponse;
import hu.gallaren.mtv.utils.DataHandler;
import hu.gallaren.mtv.utils.DateTimeHelper;
import hu.gallaren.mtv.utils.FuelChartHelper;
import hu.gallaren.mtv.utils.InitChartListener;
import hu.gallaren.mtv.utils.SpeedChartHelper;
import hu.gallaren.mtv.utils.TimeChartHelper;

import java.util.Date;

/**
 * Shows the time, speed and optional fuel charts for the whole waybill; chart data is built off
 * the main thread.
 */
public class DashboardChartFragment extends Fragment implements ViewPager.OnPageChangeListener, InitChartListener {

    private InitCharts mChartAsync;

    @BindView(R.id.txt_fragment_chart_plate_number)
    TextView mTextViewVehiclePlateNumber;

    @BindView(R.id.txt_chart_interval)
    TextView mTextViewInterval;

    @BindView(R.id.timeBarChart)
    BarChart mTimeChart;

    @BindView(R.id.fuelLineChart)
    LineChart mFuelChart;

    @BindView(R.id.speedBarChart)
    BarChart mSpeedChart;

    WaybillResponse mWaybillResponse;

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View result = inflater.inflate(R.layout.fragment_charts, container, false);
        ButterKnife.bind(this, result);

        // Without a loaded waybill, or with one that has no etaps, the layout is returned empty and
        // no chart task is started: initTexts reads the first and last etap, the chart helpers the
        // first one.
        mWaybillResponse = DataHandler.getInstance().getWaybillResponse();
        if (mWaybillResponse != null && mWaybillResponse.getEtapList() != null && !mWaybillResponse.getEtapList().isEmpty()) {
            initTexts(mWaybillResponse);
            setupFuelChartVisibility();
            // The activity is passed as the task's context, so the task keeps the activity alive
            // until it finishes.
            mChartAsync = new InitCharts(this, getActivity());
            mChartAsync.execute(mWaybillResponse);
        }
        return result;
    }

    /**
     * Fuel chart needs at least two points to show some data. If the information is missing, the view is being hidden.
     */
    private void setupFuelChartVisibility() {
        // The fuel chart is hidden when there are no etaps, when the first etap has fewer than two
        // log points, or when both of its first two fuel readings are zero; only the first etap is
        // checked.
        if (mWaybillResponse.getEtapList() == null || mWaybillResponse.getEtapList().isEmpty()) {
            mFuelChart.setVisibility(View.GONE);
        } else if (mWaybillResponse.getEtapList().get(0).getWholeEtapLogList() == null
                || mWaybillResponse.getEtapList().get(0).getWholeEtapLogList().size() < 2) {
            mFuelChart.setVisibility(View.GONE);
        } else if (mWaybillResponse.getEtapList().get(0).getWholeEtapLogList().get(0).getFuel1() == 0
                && mWaybillResponse.getEtapList().get(0).getWholeEtapLogList().get(1).getFuel1() == 0) {
            mFuelChart.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the listener stops a finished task from calling back into a destroyed view;
        // the task itself keeps running.
        if (mChartAsync != null) {
            mChartAsync.setListener(null);
        }
    }

    private void initTexts(final WaybillResponse waybillResponse) {
        // Assumes the vehicle and its data are present; a null here throws.
        mTextViewVehiclePlateNumber.setText(waybillResponse.getVehicle().getVehicleData().getPlateNumber());

        final Etap firstEtap = waybillResponse.getEtapList().get(0);

        final Etap lastEtap = waybillResponse.getEtapList().get(waybillResponse.getEtapList().size() - 1);

        final long startDate = DateTimeHelper.parseDate(firstEtap.getEtapLogStart().getDate());
        final long endDate = DateTimeHelper.parseDate(lastEtap.getEtapLogStop().getDate());

        // Range runs from the first etap's start date to the last etap's stop date, joined by " -
        // ".
        final String dateText = DateTimeHelper.getDate(startDate) + " - " + DateTimeHelper.getDate(endDate);
        mTextViewInterval.setText(dateText);
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        // this is the event of the viewpager that we are really not interested in
        // so it stays empty
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
        // this is also an event we are not interested in
        // so it remains empty
    }

    @Override
    public void onPageSelected(final int position) {
        // Page index is posted as the etap index, so the page order must match the etap order.
        MtvApplication.getBus().post(new OnRouteSelectEvent(position));
    }

    public static DashboardChartFragment newInstance() {
        return new DashboardChartFragment();
    }

    /**
     * The data for the charts are ready. It's time to initialize them.
     *
     * @param speed     The data for the speed chart.
     * @param fuel      The fuel data if available. Otherwise it can be null.
     * @param timeChart The data for the time chart.
     */
    @Override
    public void initReady(final ChartInitResponse speed, final ChartInitResponse fuel, final ChartInitResponse timeChart) {
        //the task may finish while the fragment and the activity has already been dismissed, so check it to not get a null pointer
        if (isVisible() && getActivity() != null) {
            if (timeChart != null) {
                // Each chart is filled only when its data is non-null, so one missing dataset
                // leaves the others drawn.
                TimeChartHelper.setAxisesParameters(mTimeChart, getActivity(), timeChart.getSkipLabel());
                TimeChartHelper.setTimeChartData(mTimeChart, timeChart.getBarData());
            }
            if (speed != null) {
                SpeedChartHelper.setAxisesParameters(mSpeedChart, getActivity(), speed.getSkipLabel());
                SpeedChartHelper.setSpeedChartData(speed.getBarData(), mSpeedChart);
            }
            if (fuel != null) {
                FuelChartHelper.setAxisesParameters(mFuelChart, getActivity(), fuel.getSkipLabel());
                FuelChartHelper.setFuelData(mFuelChart, fuel.getLineData());
            }
        }
    }

    @Override
    public void initFailed() {
    }

    /**
     * Static nested class, so it holds no implicit reference to the fragment; the fragment is
     * reached only through the replaceable listener.
     */
    public static class InitCharts extends AsyncTask<WaybillResponse, Integer, ChartInitResponse[]> {

        private InitChartListener mListener;
        private final Context mContext;

        public InitCharts(final InitChartListener listener, final Context context) {
            mListener = listener;
            mContext = context;
        }

        public void setListener(final InitChartListener listener) {
            mListener = listener;
        }

        @Override
        protected ChartInitResponse[] doInBackground(final WaybillResponse... params) {
            // Array order is speed, fuel, time; onPostExecute unpacks by the same indices, so both
            // must change together.
            final ChartInitResponse[] result = new ChartInitResponse[]{
                    SpeedChartHelper.initializeChartData(params[0], mContext),
                    FuelChartHelper.initializeChart(params[0], mContext),
                    TimeChartHelper.initializeChart(params[0], mContext)
            };
            return result;
        }

        @Override
        protected void onPostExecute(final ChartInitResponse[] chartResponses) {
            // A null listener means the view was destroyed, and the result is dropped.
            if (mListener != null && chartResponses != null) {
                mListener.initReady(chartResponses[0], chartResponses[1], chartResponses[2]);
            }
        }
    }
}
