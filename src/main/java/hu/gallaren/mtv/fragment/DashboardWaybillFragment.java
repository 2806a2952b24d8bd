/*
 * Shows a waybill summary read from the DataHandler singleton: vehicle data, GPS distance and time
 * totals split into business and private etaps, CAN readings taken from the first and last etap,
 * and the request's owner, cargo and driver fields. onCreateView inflates the layout and lets
 * ButterKnife fill the view fields through the generated binding class. It then fills each section
 * in turn and sets both filter checkboxes from stored state. mContext, stored in onAttach, formats
 * the strings, and the fragment lifecycle calls onAttach before onCreateView. Tapping a filter row
 * flips its checkbox and posts the new state as an event on the application bus.
 */
package hu.gallaren.mtv.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import hu.gallaren.mtv.MtvApplication;
import hu.gallaren.mtv.R;
import hu.gallaren.mtv.backend.WaybillRequest;
import hu.gallaren.mtv.backend.WaybillResponse;
import hu.gallaren.mtv.backend.waybillresponse.Etap;
import hu.gallaren.mtv.backend.waybillresponse.EtapLog;
import hu.gallaren.mtv.backend.waybillresponse.WaybillVehicle;
import hu.gallaren.mtv.event.OnBusinessWaybillFilterEvent;
import hu.gallaren.mtv.event.OnPrivateWaybillFilterEvent;
import hu.gallaren.mtv.utils.DataHandler;
import hu.gallaren.mtv.utils.DateTimeHelper;

import java.util.List;

public class DashboardWaybillFragment extends Fragment {
    /**
     * Divisor used for conversion. In setGpsData it divides a float sum, so fractions stay (1500f
     * / 1000 = 1.5). In the CAN helpers it divides integer readings, so the fraction is dropped
     * (1500 / 1000 = 1).
     */
    private static final int CHANGE_BETWEEN_METER_AND_KILOMETER = 1000;

    @BindView(R.id.txt_fragment_waybill_plate_number)
    TextView mTextViewVehiclePlateNumber;
    @BindView(R.id.txt_fragment_waybill_vehicle_type)
    TextView mTextViewVehicleType;
    @BindView(R.id.txt_fragment_waybill_vehicle_consumption)
    TextView mTextViewVehicleConsumption;

    @BindView(R.id.wrapper_can_data)
    View mWrapperCanData;
    @BindView(R.id.txt_fragment_waybill_can_odo)
    TextView mTextViewCanOdo;
    @BindView(R.id.txt_fragment_waybill_can_distance)
    TextView mTextViewCanDistance;
    @BindView(R.id.txt_fragment_waybill_can_weight)
    TextView mTextViewCanWeight;
    @BindView(R.id.txt_fragment_waybill_can_fuel)
    TextView mTextViewCanFuel;

    @BindView(R.id.txt_waybill_gps_route_covered_business)
    TextView mTextViewGpsRouteCoveredBusiness;
    @BindView(R.id.txt_waybill_gps_route_covered_private)
    TextView mTextViewGpsRouteCoveredPrivate;
    @BindView(R.id.txt_waybill_gps_route_covered_summary)
    TextView mTextViewGpsRouteCoveredSummary;

    @BindView(R.id.txt_waybill_gps_route_time_business)
    TextView mTextViewGpsRouteTimeBusiness;
    @BindView(R.id.txt_waybill_gps_route_time_private)
    TextView mTextViewGpsRouteTimePrivate;
    @BindView(R.id.txt_waybill_gps_route_time_summary)
    TextView mTextViewGpsRouteTimeSummary;

    @BindView(R.id.txt_waybill_gps_stop_time_business)
    TextView mTextViewGpsStopTimeBusiness;
    @BindView(R.id.txt_waybill_gps_stop_time_private)
    TextView mTextViewGpsStopTimePrivate;
    @BindView(R.id.txt_waybill_gps_stop_time_summary)
    TextView mTextViewGpsStopTimeSummary;

    @BindView(R.id.txt_start_date)
    TextView mStartDate;
    @BindView(R.id.txt_end_date)
    TextView mEndDate;
    @BindView(R.id.txt_owner_name)
    TextView mOwnerName;
    @BindView(R.id.txt_owner_address)
    TextView mOwnerAddress;
    @BindView(R.id.txt_park)
    TextView mPark;
    @BindView(R.id.txt_delivery_note_number)
    TextView mDeliveryNoteNumber;
    @BindView(R.id.txt_cargo_name)
    TextView mCargoName;
    @BindView(R.id.txt_quantity)
    TextView mQuantity;
    @BindView(R.id.txt_unit)
    TextView mUnit;

    @BindView(R.id.txt_origon_of_cargo)
    TextView mOriginOfCargo;
    @BindView(R.id.txt_persons)
    TextView mPersons;
    @BindView(R.id.txt_prefetching)
    TextView mPrefetching;
    @BindView(R.id.txt_adr)
    TextView mAdr;
    @BindView(R.id.checkbox_filter_business)
    CheckBox mCheckboxBusiness;
    @BindView(R.id.checkbox_filter_private)
    CheckBox mCheckboxPrivate;

    @BindView(R.id.txt_fragment_waybill_driver_name)
    TextView mDriverName;

    /**
     * Assigned in onAttach and used only to resolve formatted string resources in the set* and
     * getCan* methods.
     */
    private Context mContext;

    private WaybillRequest mWaybillRequest;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them;
     * newInstance only calls it.
     */
    public DashboardWaybillFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_waybill_overflow, container, false);
        // Fills every @BindView field and the two filter click listeners; no view field may be
        // used before this call.
        ButterKnife.bind(this, rootView);

        // With a null response, the vehicle, GPS and CAN views keep their layout defaults,
        // including the CAN wrapper's layout visibility.
        WaybillResponse waybillResponse = DataHandler.getInstance().getWaybillResponse();

        if (waybillResponse != null) {
            // The vehicle and its vehicle data and fuel objects are dereferenced unchecked, so
            // they must be non-null whenever a response exists.
            setMainData(waybillResponse.getVehicle());
            // The CAN block is filled from the first and last etap, so it is hidden when there is
            // none.
            mWrapperCanData.setVisibility(View.GONE);
            // A null etap list skips the GPS totals and leaves CAN hidden. An empty list still
            // runs setGpsData, which shows zero totals, but CAN stays hidden because setCanData
            // reads element 0.
            if (waybillResponse.getEtapList() != null) {
                setGpsData(waybillResponse.getEtapList());
                if (!waybillResponse.getEtapList().isEmpty()) {
                    mWrapperCanData.setVisibility(View.VISIBLE);
                    setCanData(waybillResponse);
                }
            }
        }

        // Runs whether or not a response exists; setWaybillRequestData dereferences the request,
        // so DataHandler must hold a non-null one here.
        setWaybillRequestData(DataHandler.getInstance().getWaybillRequest(), DataHandler.getInstance().getDriverName());

        // These setChecked calls post no bus event; only the click handlers below post one.
        mCheckboxPrivate.setChecked(DataHandler.getInstance().isPrivateFilterActiveOnWaybill());
        mCheckboxBusiness.setChecked(DataHandler.getInstance().isBusinessFilterActiveOnWaybill());

        return rootView;
    }

    /**
     * Reads the given request; the mWaybillRequest field stays unassigned.
     */
    private void setWaybillRequestData(WaybillRequest waybillRequest, String driverName) {
        // Date and time are joined with one space; a null part is concatenated as the text "null".
        mStartDate.setText(waybillRequest.getStartDate() + " " + waybillRequest.getStartTime());
        mEndDate.setText(waybillRequest.getEndDate() + " " + waybillRequest.getEndTime());
        // Apart from the person count, request values go straight to setText with no null or empty
        // handling.
        mOwnerName.setText(waybillRequest.getCarOwner());
        mOwnerAddress.setText(waybillRequest.getOfficalAddress());
        mPark.setText(waybillRequest.getPark());

        mDeliveryNoteNumber.setText(waybillRequest.getDeliveryNote());
        mCargoName.setText(waybillRequest.getPriced());
        mQuantity.setText(waybillRequest.getQuantity());
        mUnit.setText(waybillRequest.getUnit());

        mOriginOfCargo.setText(waybillRequest.getOrigin());
        mPersons.setText((waybillRequest.getNumberOfPersons() != null && !waybillRequest.getNumberOfPersons().isEmpty()) ? waybillRequest.getNumberOfPersons() : "");
        mPrefetching.setText(waybillRequest.getPacking());
        mAdr.setText(waybillRequest.getAdr());
        mDriverName.setText(driverName);
    }

    @OnClick(R.id.wrapper_checkbox_filter_business)
    public void onBusinessFilterClicked() {
        // The click arrives on the wrapper row, so the code flips the checkbox itself. For
        // example, an unchecked box becomes checked and OnBusinessWaybillFilterEvent(true) is
        // posted.
        boolean isChecked = !mCheckboxBusiness.isChecked();
        mCheckboxBusiness.setChecked(isChecked);
        MtvApplication.getBus().post(new OnBusinessWaybillFilterEvent(isChecked));
    }

    @OnClick(R.id.wrapper_checkbox_filter_private)
    public void onPrivateFilterClicked() {
        // Same toggle-then-post order as the business row, for the private filter.
        boolean isChecked = !mCheckboxPrivate.isChecked();
        mCheckboxPrivate.setChecked(isChecked);
        MtvApplication.getBus().post(new OnPrivateWaybillFilterEvent(isChecked));
    }

    private void setMainData(WaybillVehicle waybillVehicle) {
        mTextViewVehiclePlateNumber.setText(waybillVehicle.getVehicleData().getPlateNumber());
        // Product and type fill the two arguments of the vehicle type string resource; consumption
        // fills the single argument of the fuel string resource.
        mTextViewVehicleType.setText(mContext.getString(R.string.text_vehicle_type, waybillVehicle.getVehicleData().getProduct(), waybillVehicle.getVehicleData().getType()));
        mTextViewVehicleConsumption.setText(mContext.getString(R.string.text_fuel_consumption, waybillVehicle.getVehicleFuel().getConsumption()));
    }

    private void setCanData(WaybillResponse waybillResponse) {
        // The first etap's start log and the last etap's stop log bound the whole waybill; with
        // one etap both logs come from it. The caller guarantees the list is non-empty.
        EtapLog etapLogStart = waybillResponse.getEtapList().get(0).getEtapLogStart();
        EtapLog etapLogEnd = waybillResponse.getEtapList().get(waybillResponse.getEtapList().size() - 1).getEtapLogStop();

        mTextViewCanOdo.setText(getCanOdo(etapLogStart, etapLogEnd));
        mTextViewCanDistance.setText(getCanDistance(etapLogStart, etapLogEnd));
        // Unlike the other CAN values, weight scans every etap's start and stop log, not just the
        // two ends.
        mTextViewCanWeight.setText(getCanMaxWeight(waybillResponse.getEtapList()));
        mTextViewCanFuel.setText(getCanFuel(etapLogStart, etapLogEnd));
    }

    private void setGpsData(List<Etap> etapList) {
        float distanceCoveredBusiness = 0f;
        float distanceCoveredPrivate = 0f;
        int gpsRouteTimeBusiness = 0;
        int gpsRouteTimePrivate = 0;
        int gpsStopTimeBusiness = 0;
        int gpsStopTimePrivate = 0;
        // Each etap adds to exactly one category by isPrivate. For example, private 1200 and
        // business 800 and 500 give private 1200 and business 1300 before conversion.
        for (Etap etap : etapList) {
            if (etap.isPrivate()) {
                distanceCoveredPrivate += etap.getDistance();
                gpsRouteTimePrivate += etap.getTravelTime();
                gpsStopTimePrivate += etap.getStopTime();
            } else {
                distanceCoveredBusiness += etap.getDistance();
                gpsRouteTimeBusiness += etap.getTravelTime();
                gpsStopTimeBusiness += etap.getStopTime();
            }
        }
        // Continuing the example, the float sums divide to 1.2 private, 1.3 business and 2.5
        // summary.
        mTextViewGpsRouteCoveredPrivate.setText(mContext.getString(R.string.text_distance, distanceCoveredPrivate / CHANGE_BETWEEN_METER_AND_KILOMETER));
        mTextViewGpsRouteCoveredBusiness.setText(mContext.getString(R.string.text_distance, distanceCoveredBusiness / CHANGE_BETWEEN_METER_AND_KILOMETER));
        mTextViewGpsRouteCoveredSummary.setText(mContext.getString(R.string.text_distance, (distanceCoveredPrivate + distanceCoveredBusiness) / CHANGE_BETWEEN_METER_AND_KILOMETER));

        // Time sums stay int and are formatted by DateTimeHelper.getTimeDifference; the summary is
        // the sum of both categories.
        mTextViewGpsRouteTimePrivate.setText(DateTimeHelper.getTimeDifference(gpsRouteTimePrivate));
        mTextViewGpsRouteTimeBusiness.setText(DateTimeHelper.getTimeDifference(gpsRouteTimeBusiness));
        mTextViewGpsRouteTimeSummary.setText(DateTimeHelper.getTimeDifference(gpsRouteTimePrivate + gpsRouteTimeBusiness));

        mTextViewGpsStopTimePrivate.setText(DateTimeHelper.getTimeDifference(gpsStopTimePrivate));
        mTextViewGpsStopTimeBusiness.setText(DateTimeHelper.getTimeDifference(gpsStopTimeBusiness));
        mTextViewGpsStopTimeSummary.setText(DateTimeHelper.getTimeDifference(gpsStopTimePrivate + gpsStopTimeBusiness));
    }

    private String getCanOdo(EtapLog etapLogStart, EtapLog etapLogEnd) {
        // A start reading of -1 marks missing CAN data. Only the start log is checked, and the end
        // reading is used as it is.
        if (etapLogStart.getCan3() == -1) {
            return "-";
        }
        // Each reading is divided separately with integer division. For example, start 123456 and
        // end 124999 pass 123 and 124 to the odometer string.
        return mContext.getString(R.string.text_odometer, etapLogStart.getCan3() / CHANGE_BETWEEN_METER_AND_KILOMETER, etapLogEnd.getCan3() / CHANGE_BETWEEN_METER_AND_KILOMETER);
    }

    private String getCanFuel(EtapLog etapLogStart, EtapLog etapLogEnd) {
        // -1 on the start fuel reading gives "-", as with the odometer.
        if (etapLogStart.getCan1() == -1) {
            return "-";
        }
        // Raw difference with no unit conversion: start 500 and end 530 give "30".
        return Integer.toString(etapLogEnd.getCan1() - etapLogStart.getCan1());
    }

    private String getCanDistance(EtapLog etapLogStart, EtapLog etapLogEnd) {
        if (etapLogStart.getCan3() == -1) {
            return "-";
        }
        // Subtracts before dividing, so start 1500 and end 3200 give 1700 / 1000 = "1". Dividing
        // each reading first would give 3 - 1 = 2.
        return Integer.toString((etapLogEnd.getCan3() - etapLogStart.getCan3()) / CHANGE_BETWEEN_METER_AND_KILOMETER);
    }

    private String getCanMaxWeight(List<Etap> etapList) {
        // Seeded with -1 so any reading of 0 or more replaces it. If every reading is -1 or lower,
        // the result stays -1 and shows "-". For example, readings 10, -1, 25 and 20 give "25".
        int maxWeightInEtapList = -1;

        for (Etap etap : etapList) {
            if (etap.getEtapLogStart().getCan2() > maxWeightInEtapList) {
                maxWeightInEtapList = etap.getEtapLogStart().getCan2();
            }
            if (etap.getEtapLogStop().getCan2() > maxWeightInEtapList) {
                maxWeightInEtapList = etap.getEtapLogStop().getCan2();
            }
        }
        return maxWeightInEtapList == -1 ? "-" : Integer.toString(maxWeightInEtapList);
    }

    /**
     * Plain factory; the fragment takes no arguments because it reads all data from DataHandler in
     * onCreateView.
     */
    public static DashboardWaybillFragment newInstance() {
        return new DashboardWaybillFragment();
    }
}
