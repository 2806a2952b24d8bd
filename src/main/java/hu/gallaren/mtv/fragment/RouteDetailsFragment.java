/*
 * Shows one stage of the loaded waybill. Fixed totals are shown alongside the time, speed,
 * distance since start and fuel of the log entry picked with a seek bar. newInstance stores the
 * stage index in the arguments; onCreateView reads it, fetches the waybill from DataHandler and
 * fills the views. Moving the bar posts an OnRouteItemSelectEvent with the stage and log index,
 * and an OnRouteSelectEvent resets the bar to the first entry. The view binding and the bus
 * registration both last from onCreateView to onDestroyView.
 */
package hu.gallaren.mtv.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.squareup.otto.Subscribe;

import hu.gallaren.mtv.MtvApplication;
import hu.gallaren.mtv.R;
import hu.gallaren.mtv.backend.WaybillResponse;
import hu.gallaren.mtv.backend.waybillresponse.Etap;
import hu.gallaren.mtv.backend.waybillresponse.EtapLog;
import hu.gallaren.mtv.event.OnRouteItemSelectEvent;
import hu.gallaren.mtv.event.OnRouteSelectEvent;
import hu.gallaren.mtv.utils.DataHandler;
import hu.gallaren.mtv.utils.DateTimeHelper;

public class RouteDetailsFragment extends Fragment implements SeekBar.OnSeekBarChangeListener {
    private static final String KEY_ETAP_POSITION = "etap-position";

    /**
     * A tank capacity equal to this value means fuel readings are shown in percent.
     */
    private static final int FUEL_CAPACITY_IN_PERCENT = 100;

    /**
     * Divisor applied to distance and odometer values, so 12500 is shown as 12.5.
     */
    private static final float CHANGE_BETWEEN_METER_AND_KILOMETER = 1000f;

    @BindView(R.id.txt_pager_item_route_title)
    TextView mTextViewTitle;

    @BindView(R.id.txt_pager_item_route_actual_speed)
    TextView mTextViewActualSpeed;

    @BindView(R.id.txt_pager_item_route_actual_distance)
    TextView mTextViewActualDistance;

    @BindView(R.id.txt_pager_item_route_actual_time)
    TextView mTextViewActualTime;

    @BindView(R.id.txt_pager_item_route_actual_fuel)
    TextView mTextViewActualFuel;

    @BindView(R.id.seekbar_fragment_route_details)
    SeekBar mSeekBar;

    @BindView(R.id.txt_pager_item_route_max_speed)
    TextView mTextViewMaxSpeed;

    @BindView(R.id.txt_pager_item_route_distance)
    TextView mTextViewDistance;

    @BindView(R.id.txt_pager_item_route_time_travel)
    TextView mTextViewTimeTravel;

    @BindView(R.id.txt_pager_item_route_time_stop)
    TextView mTextViewTimeStop;

    @BindView(R.id.txt_pager_item_route_time_start)
    TextView mTextViewTimeStart;

    @BindView(R.id.txt_pager_item_route_time_end)
    TextView mTextViewTimeEnd;

    @BindView(R.id.img_route_type)
    ImageView mRouteType;

    private Etap mEtap;

    private int mEtapPosition;

    private final SubscriptionObject mSubscriptionObject = new SubscriptionObject();

    private boolean mIsFuelInPercent;

    /**
     * Kept from onAttach and used for every getString call that formats the texts.
     */
    private Context mContext;

    private Unbinder mUnbinder;

    public RouteDetailsFragment() {

    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_route_details, container, false);
        mUnbinder = ButterKnife.bind(this, view);

        // getArguments returns null unless the fragment was created through newInstance, so that
        // is the required way to build it.
        mEtapPosition = getArguments().getInt(KEY_ETAP_POSITION);

        WaybillResponse response = DataHandler.getInstance().getWaybillResponse();

        if (response != null) {
            // A tank capacity of 100 means the fuel level is reported in percent
            mIsFuelInPercent = response.getVehicle().getVehicleFuel().getCapacity1() == FUEL_CAPACITY_IN_PERCENT;
            mEtap = response.getEtapList().get(mEtapPosition);
            // The title is 1-based, so stage position 0 is shown as route 1.
            mTextViewTitle.setText(mContext.getString(R.string.text_route_title, mEtapPosition + 1));

            setGeneralInfo();

            // The maximum is the last index: a stage with 50 log entries gives progress 0 to 49,
            // and each progress value is an index into getWholeEtapLogList.
            mSeekBar.setMax(mEtap.getWholeEtapLogList().size() - 1);
            mSeekBar.setOnSeekBarChangeListener(this);

            // Shows the first log entry without waiting for a seek bar event.
            setCurrentPositionDetails(0);
        }

        // Registers even when no waybill is loaded, so the unregister in onDestroyView always has
        // a matching registration.
        MtvApplication.getBus().register(mSubscriptionObject);

        return view;
    }

    @Override
    public void onDestroyView() {
        MtvApplication.getBus().unregister(mSubscriptionObject);

        super.onDestroyView();
        // Unbinds after unregistering, so no bus event reaches views that are already null.
        mUnbinder.unbind();
    }

    private void setGeneralInfo() {
        mTextViewMaxSpeed.setText(mContext.getString(R.string.text_speed, mEtap.getMaxSpeed()));
        mTextViewDistance.setText(mContext.getString(R.string.text_distance, mEtap.getDistance()/CHANGE_BETWEEN_METER_AND_KILOMETER));
        mTextViewTimeTravel.setText(DateTimeHelper.getTimeDifference(mEtap.getTravelTime()));
        mTextViewTimeStop.setText(DateTimeHelper.getTimeDifference(mEtap.getStopTime()));
        mTextViewTimeStart.setText(DateTimeHelper.getDateTime(mEtap.getEtapLogStart().getTimestamp()));
        mTextViewTimeEnd.setText(DateTimeHelper.getDateTime(mEtap.getEtapLogStop().getTimestamp()));
        // A private flag of 1 shows the home icon; any other value shows the business icon.
        mRouteType.setImageResource(mEtap.getPrivate() == 1 ? R.drawable.ic_home_gray_36dp : R.drawable.ic_business_gray_36dp);
    }

    private void setCurrentPositionDetails(final int position) {
        EtapLog log = mEtap.getWholeEtapLogList().get(position);

        mTextViewActualTime.setText(DateTimeHelper.getDateTime(log.getTimestamp()));
        mTextViewActualSpeed.setText(mContext.getString(R.string.text_speed, log.getSpeed()));
        // Distance since the stage start is the entry's odometer minus the start odometer, divided
        // by 1000. For example, 10300 minus 10000 is shown as 0.3.
        mTextViewActualDistance.setText(mContext.getString(R.string.text_distance, (log.getOdo() - mEtap.getEtapLogStart().getOdo())/CHANGE_BETWEEN_METER_AND_KILOMETER));
        // The same fuel1 reading uses the percent format or the value format, depending on
        // mIsFuelInPercent.
        mTextViewActualFuel.setText(mIsFuelInPercent ? mContext.getString(R.string.text_percent, log.getFuel1()) : mContext.getString(R.string.text_fuel_value, log.getFuel1()));
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        setCurrentPositionDetails(progress);

        MtvApplication.getBus().post(new OnRouteItemSelectEvent(mEtapPosition, progress));
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {

    }

    /**
     * SeekBar notifies its listener only when the progress actually changes, so a bar already at 0
     * posts no event.
     */
    private void resetSeekBarProgress() {
        mSeekBar.setProgress(0);
    }

    public static RouteDetailsFragment newInstance(final int etapPosition) {
        Bundle args = new Bundle();
        args.putInt(KEY_ETAP_POSITION, etapPosition);

        RouteDetailsFragment fragment = new RouteDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private class SubscriptionObject {
        @Subscribe
        public void onRouteSelected(final OnRouteSelectEvent event) {
            // Every RouteDetailsFragment registered on the bus resets, not only the one for the
            // selected stage.
            resetSeekBarProgress();
        }
    }

}
