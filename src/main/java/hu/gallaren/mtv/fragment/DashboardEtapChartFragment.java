/*
 * Shows speed, time and fuel charts for the etap currently selected in the DataHandler singleton.
 * onCreateView reads that etap, hides the fuel chart when its log cannot give a line, and fills
 * the header. It then starts the InitCharts AsyncTask, which builds all three datasets off the
 * main thread and hands them back to initReady. onDestroyView detaches the fragment from the task,
 * so a late result is dropped. ViewPager page changes are forwarded to the bus as
 * OnRouteSelectEvent.
 */
package hu.gallaren.mtv.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import hu.gallaren.mtv.backend.waybillresponse.Etap;
import hu.gallaren.mtv.event.OnRouteSelectEvent;
import hu.gallaren.mtv.utils.ChartInitResponse;
import hu.gallaren.mtv.utils.DataHandler;
import hu.gallaren.mtv.utils.FuelChartHelper;
import hu.gallaren.mtv.utils.InitChartListener;
import hu.gallaren.mtv.utils.SpeedChartHelper;
import hu.gallaren.mtv.utils.TimeChartHelper;

public class DashboardEtapChartFragment extends Fragment implements ViewPager.OnPageChangeListener, InitChartListener {

    private InitCharts mChartAsync;

    @BindView(R.id.img_route_type)
    ImageView mRouteType;

    @BindView(R.id.txt_item_route_title)
    TextView mTitle;

    @BindView(R.id.timeBarChart)
    BarChart mTimeChart;

    @BindView(R.id.fuelLineChart)
    LineChart mFuelChart;

    @BindView(R.id.speedBarChart)
    BarChart mSpeedChart;

    /**
     * Read from DataHandler in onCreateView. When it is null, the header stays unset and no chart
     * task starts.
     */
    Etap mEtap;

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View result = inflater.inflate(R.layout.fragment_charts_etap, container, false);
        ButterKnife.bind(this, result);

        mEtap = DataHandler.getInstance().getSelectedEtap();
        if (mEtap != null) {
            // A line needs at least two log points. The fuel chart is hidden with fewer points, or
            // when the first two points both have zero fuel. Only those first two entries are
            // checked, so later non-zero fuel values do not keep it shown.
            if (mEtap.getWholeEtapLogList() == null || mEtap.getWholeEtapLogList().size() < 2) {
                mFuelChart.setVisibility(View.GONE);
            } else if (mEtap.getWholeEtapLogList().get(0).getFuel1() == 0 && mEtap.getWholeEtapLogList().get(1).getFuel1() == 0) {
                mFuelChart.setVisibility(View.GONE);
            }
            initTexts(mEtap);
            // The activity is passed as the context the chart helpers use during background work.
            mChartAsync = new InitCharts(this, getActivity());
            mChartAsync.execute(mEtap);
        }
        return result;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the listener makes onPostExecute skip initReady. The task itself is not
        // cancelled and still runs to the end.
        if (mChartAsync != null) {
            mChartAsync.setListener(null);
        }
    }

    private void initTexts(final Etap etap) {
        // A private value of exactly 1 picks the home icon; any other value, such as 0, picks the
        // business icon.
        mRouteType.setImageResource(etap.getPrivate() == 1 ? R.drawable.ic_home_gray_36dp : R.drawable.ic_business_gray_36dp);
        // The stored position is zero-based, so position 0 is shown as route 1 through the format
        // string.
        mTitle.setText(getActivity().getString(R.string.text_route_title, DataHandler.getInstance().getSelectedEtapPosition() + 1));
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
        // Each page selection posts the new page index as the etap number.
        MtvApplication.getBus().post(new OnRouteSelectEvent(position));
    }

    /**
     * No arguments are set; all data comes from DataHandler when the view is created.
     */
    public static DashboardEtapChartFragment newInstance() {
        return new DashboardEtapChartFragment();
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
        //the task may finish while the fragment and the activity has already been dismissed, so check it on not to get a null pointer
        if (isVisible() && getActivity() != null) {
            // Each chart is filled on its own, so a null result leaves only that chart empty. Axis
            // settings are applied before the data.
            if (timeChart != null) {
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
     * Single-use AsyncTask over one etap. Only etapList[0] is read, so execute needs at least one
     * etap, and any further ones are ignored.
     */
    public static class InitCharts extends AsyncTask<Etap, Integer, ChartInitResponse[]> {

        /**
         * Not final, so onDestroyView can null it; onPostExecute reads it on the main thread.
         */
        private InitChartListener mListener;
        /**
         * Held for the task's lifetime and passed to each chart helper in doInBackground.
         */
        private final Context mContext;

        public InitCharts(final InitChartListener listener, final Context context) {
            mListener = listener;
            mContext = context;
        }

        public void setListener(final InitChartListener listener) {
            mListener = listener;
        }

        @Override
        protected ChartInitResponse[] doInBackground(final Etap... etapList) {
            // The order is fixed: index 0 is speed, 1 is fuel and 2 is time. This matches the
            // argument order onPostExecute passes to initReady.
            final ChartInitResponse[] result = new ChartInitResponse[]{
                    SpeedChartHelper.initializeChartData(etapList[0], mContext),
                    FuelChartHelper.initializeChart(etapList[0], mContext),
                    TimeChartHelper.initializeChart(etapList[0], mContext)
            };
            return result;
        }

        @Override
        protected void onPostExecute(final ChartInitResponse[] chartResponses) {
            // A null listener drops the result, which is the state left after the fragment's view
            // was destroyed.
            if (mListener != null && chartResponses != null) {
                mListener.initReady(chartResponses[0], chartResponses[1], chartResponses[2]);
            }
        }
    }
}
