/*
 * Shows a waybill form for one car and driver, with optional cargo, fuel and timing sections, and
 * sends it to the backend to be saved, fuel-saved or closed. onViewCreated starts a list request.
 * Its response fills the picklists and then either asks for the details of the first waybill whose
 * status is "1" or "2", or builds a new WaybillRequest prefilled with the company's name and
 * address. mWaybillRequest is the shared state: pickers write dates and times into it and repaint
 * the form from it, and save, fuel save and close copy the views back into it before sending. A
 * successful save or close reloads the list, so the screen is rebuilt from the server's answer.
 */
package hu.gallaren.mtv.fragment;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;

import hu.gallaren.costcenter.AutoCompleteSearchFragment;
import hu.gallaren.mind.domainhandler.backend.BackendTaskListener;
import hu.gallaren.mind.domainhandler.backend.ListenerHandler;
import hu.gallaren.mtv.R;
import hu.gallaren.mtv.activity.MainActivity;
import hu.gallaren.mtv.backend.EWaybillResponse;
import hu.gallaren.mtv.backend.SaveFuelDataBackendTask;
import hu.gallaren.mtv.backend.SaveWaybillBackendTask;
import hu.gallaren.mtv.backend.WaybillDetailBackendTask;
import hu.gallaren.mtv.backend.WaybillListBackendTask;
import hu.gallaren.mtv.backend.WaybillListData;
import hu.gallaren.mtv.backend.WaybillRequest;
import hu.gallaren.parking.core.interactor.SaveEWaybillhistoryInteractor;
import hu.gallaren.parking.features.comment.CommentInteractorProvider;
import hu.gallaren.parking.features.waybill.EwaybillAutocompleteTextView;
import hu.gallaren.util.AutomCompleteData;
import hu.gallaren.util.CostCenterHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * Every backend task started here reports back to this fragment through BackendTaskListener, and
 * the request code it was given decides which branch of onBackendSuccess or onBackendError handles
 * it.
 */
public class WaybillFragment extends Fragment implements BackendTaskListener {

    /**
     * Stored by newInstance and only read again when opening WaybillDetailsFragment, which
     * receives it unchanged.
     */
    private static final String ARG_DRIVER_NAME = "driver_name";

    private static final String ARG_CAR_ID = "car_id";
    private static final String ARG_DRIVER_ID = "driver_id";

    /**
     * Read once in onViewCreated and shown in mPlateNumber; it takes no part in the request.
     */
    private static final String ARG_PLATE_NUMBER = "arg_platenumber";

    /**
     * Each backend task is tagged with one of these codes and the callbacks compare against them,
     * so the five values must stay distinct from each other.
     */
    private static final int REQUEST_CODE_WAYBILL_LIST = 2222;
    private static final int REQUEST_CODE_WAYBILL_DETAILS = 3333;
    private static final int REQUEST_CODE_WAYBILL_SAVE = 4444;
    private static final int REQUEST_CODE_WAYBILL_SAVE_FUEL = 5555;
    private static final int REQUEST_CODE_WAYBILL_CLOSE = 6666;

    @BindView(R.id.edit_persons)
    EditText mEditNumberOfPersons;

    /**
     * Each key is given to one autocomplete view through setType and is also the type of the
     * history entry saved from that same view in insertHistoryValues, so a view and its key must
     * be changed together.
     */
    private static final String TYPE_CARGO_NAME = "cargo_name";
    private static final String TYPE_CARGO_UNIT = "cargo_unit";
    private static final String TYPE_CARGO_ORIGIN = "cargo_origin";
    private static final String TYPE_CARGO_PACKET = "cargo_packet";
    private static final String TYPE_ADR = "adr";
    private static final String TYPE_TRAILER_ID = "trailer";

    @BindView(R.id.txt_selected_car)
    TextView mPlateNumber;

    @BindView(R.id.switch_additional_fields)
    SwitchCompat mAdditionalFields;

    @BindView(R.id.switch_additional_fuel)
    SwitchCompat mAdditionalFuelFields;

    @BindView(R.id.edit_start_date)
    EditText mStartDateEdit;

    @BindView(R.id.edit_start_time)
    EditText mStartTimeEdit;

    @BindView(R.id.edit_end_date)
    EditText mEndDateEdit;

    @BindView(R.id.edit_end_time)
    EditText mEndTimeEdit;

    @BindView(R.id.btn_show)
    TextView mShowButton;

    @BindView(R.id.additional_fields_layout)
    View mAdditionalFieldsLayout;

    @BindView(R.id.additional_fuel_layout)
    View mAdditionalFuelFieldsLayout;

    @BindView(R.id.spinner_supplement)
    Spinner mSupplementSpinner;

    @BindView(R.id.edit_operator_address)
    EditText mOwnerAddress;

    @BindView(R.id.spinner_park)
    Spinner mParkSpinner;

    @BindView(R.id.edit_owner_name)
    EditText mOwnerName;

    @BindView(R.id.spinner_cost_center)
    Spinner mCostCenterSpinner;

    @BindView(R.id.edit_origin_cargo)
    EwaybillAutocompleteTextView mEditOriginCargo;

    @BindView(R.id.edit_adblue)
    EditText mEditAdBlue;

    @BindView(R.id.edit_adblue_odo)
    EditText mEditAdBlueOdo;

    @BindView(R.id.oilCompanySpinner)
    Spinner mOilCompanySpinner;

    @BindView(R.id.edit_fuel)
    EditText mEditFuel;

    @BindView(R.id.edit_fuel_odo)
    EditText mEditFuelOdo;

    @BindView(R.id.edit_work_number)
    EditText mEditWorkNumber;

    @BindView(R.id.edit_cargo_name)
    EwaybillAutocompleteTextView mEditCargoName;

    @BindView(R.id.edit_cargo_quantity)
    EditText mEditCargoQuantity;

    @BindView(R.id.edit_cargo_unit)
    EwaybillAutocompleteTextView mEditCargoUnit;

    @BindView(R.id.edit_packet)
    EwaybillAutocompleteTextView mEditPacket;

    @BindView(R.id.edit_adr)
    EwaybillAutocompleteTextView mEditAdr;

    @BindView(R.id.edit_trailer_id)
    EwaybillAutocompleteTextView mEditTrailerId;

    @BindView(R.id.edit_amount)
    EditText mEditAmount;

    @BindView(R.id.edit_vnum)
    EditText mEditVNum;

    @BindView(R.id.edit_delivery_note_number)
    EditText mDeliveryNoteNumber;

    @BindView(R.id.btn_save)
    TextView mSaveButton;

    @BindView(R.id.btn_save_fuel)
    TextView mSaveFuelButton;

    @BindView(R.id.btn_close)
    TextView mCloseButton;

    @BindView(R.id.layout_time)
    View mTimeLayout;

    @BindView(R.id.switch_timed)
    SwitchCompat mTimeSwitch;

    /**
     * Kept after setupAutoCompleteAdapter builds it so the cost center search callback can append
     * a description whose position matches the item appended to mCostCenterList.
     */
    private ArrayAdapter<String> mCostCenterAdapter;
    /**
     * Filled from the list response; supplements, oil companies and cost centers get an empty
     * placeholder at index 0, while parks get none, so a park is always preselected when the list
     * is not empty.
     */
    private List<WaybillListData.Supplement> mSupplementList;
    private List<WaybillListData.Park> mParkList;
    /**
     * Positions in this list must line up with the cost center spinner's adapter, because
     * addEditTextElementsToTheWaybillRequest looks up the selected item by spinner position.
     */
    private List<WaybillListData.CostCenter> mCostCenterList;
    private List<WaybillListData.OilCompany> mFuelCompanyList;

    /**
     * Company name and address from the list response, used as owner name and official address
     * only when a brand-new WaybillRequest is built.
     */
    private String mCompanyAddress;
    private String mCompanyName;
    private int mCarID;
    private int mDriverId;

    /**
     * Set true when the list contains a status "1" waybill; while true the four date and time
     * pickers refuse to open and show a toast instead.
     */
    private boolean mIsOpenedWaybill;

    /**
     * Created only in onBackendSuccess, from the list response when no waybill matches or from the
     * details response, and then mutated in place by the pickers, the form copy and close.
     */
    private WaybillRequest mWaybillRequest;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View v = inflater.inflate(R.layout.fragment_waybill, container, false);
        // Fills every @BindView field and wires the @OnClick methods; the fields are used from
        // onViewCreated on, so binding has to happen here first.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Gives each autocomplete view its history key, the same key used when its text is saved
        // in insertHistoryValues.
        mEditCargoName.setType(TYPE_CARGO_NAME);
        mEditCargoUnit.setType(TYPE_CARGO_UNIT);
        mEditOriginCargo.setType(TYPE_CARGO_ORIGIN);
        mEditPacket.setType(TYPE_CARGO_PACKET);
        mEditAdr.setType(TYPE_ADR);
        mEditTrailerId.setType(TYPE_TRAILER_ID);

        // The visibility is applied once by hand because the change listener only runs on later
        // toggles; the same pairing is repeated for the fuel and time switches.
        mAdditionalFieldsLayout.setVisibility(mAdditionalFields.isChecked() ? View.VISIBLE : View.GONE);
        mAdditionalFields.setOnCheckedChangeListener((buttonView, isChecked) -> mAdditionalFieldsLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE));

        mAdditionalFuelFields.setOnCheckedChangeListener((buttonView, isChecked) -> mAdditionalFuelFieldsLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        mAdditionalFuelFieldsLayout.setVisibility(mAdditionalFuelFields.isChecked() ? View.VISIBLE : View.GONE);

        mTimeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> mTimeLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        mTimeLayout.setVisibility(mTimeSwitch.isChecked() ? View.VISIBLE : View.GONE);

        // Arguments exist only when the fragment was built through newInstance, which stores all
        // four keys.
        mCarID = getArguments().getInt(ARG_CAR_ID);
        mDriverId = getArguments().getInt(ARG_DRIVER_ID);
        mPlateNumber.setText(getArguments().getString(ARG_PLATE_NUMBER));

        // A fresh builder is made for each task; it only carries this fragment as the listener.
        ListenerHandler.Builder listenerBuilder = new ListenerHandler.Builder();
        listenerBuilder.setBackendTaskListener(this);

        ((MainActivity) getActivity()).showLoadingDialog();
        // The loading dialog opened just above stays up until the list branch hides it, or, when a
        // waybill is found, until the details response arrives.
        new WaybillListBackendTask(getArguments().getInt(ARG_CAR_ID), REQUEST_CODE_WAYBILL_LIST, listenerBuilder.create(), getContext()).execute(false);

    }

    /**
     * Opens a date picker for the start date, starting at the stored start date or today and
     * capped at the stored end date when there is one.
     */
    @OnClick({R.id.edit_start_date})
    public void onStartDateClicked() {

        if (mIsOpenedWaybill) {
            Toast.makeText(getContext(), R.string.modify_date_error, Toast.LENGTH_LONG).show();
            return;
        }
        int maxYear = 0;
        int maxMonth = 0;
        int maxDay = 0;

        boolean usedMaxDate = false;
        // Stored dates use the yyyy-MM-dd shape made by generateDateString; the month part is
        // lowered by one because Calendar and DatePicker count months from zero, so a month part
        // of 03 becomes 2.
        if (!TextUtils.isEmpty(mWaybillRequest.getEndDate())) {
            String[] arr = mWaybillRequest.getEndDate().split("-");
            maxYear = Integer.parseInt(arr[0]);
            maxMonth = Integer.parseInt(arr[1]) - 1;
            maxDay = Integer.parseInt(arr[2]);
            usedMaxDate = true;
        }

        // Falls back to today when no start date is stored yet.
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        if (!TextUtils.isEmpty(mWaybillRequest.getStartDate())) {
            String[] arr = mWaybillRequest.getStartDate().split("-");
            year = Integer.parseInt(arr[0]);
            month = Integer.parseInt(arr[1]) - 1;
            day = Integer.parseInt(arr[2]);
        }

        DatePickerDialog dialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(final DatePicker datePicker, final int selectedYear, final int selectedMonth, final int selectedDay) {
                // The picker's month is zero-based, so one is added back before formatting; the
                // form is then repainted from mWaybillRequest, which rewrites every field and
                // rebuilds the spinners.
                mWaybillRequest.setStartDate(generateDateString(selectedYear, selectedMonth + 1, selectedDay));
                setupEditTextsFromWayBillRequest(mWaybillRequest);
            }

        }, year, month, day);

        if (usedMaxDate) {
            Calendar maxCal = Calendar.getInstance();
            // maxCal keeps the current time of day on the chosen date, and only the date part
            // matters to the picker's upper bound.
            maxCal.set(maxYear, maxMonth, maxDay);
            dialog.getDatePicker().setMaxDate(maxCal.getTimeInMillis());
        }
        dialog.show();
    }

    @OnClick({R.id.edit_start_time})
    public void onStartTimeClicked() {

        if (mIsOpenedWaybill) {
            Toast.makeText(getContext(), R.string.modify_date_error, Toast.LENGTH_LONG).show();
            return;
        }
        // A stored time is split on the colon of the HH:mm shape from generateTimeString; with
        // none stored the picker opens at 00:00.
        int hour = 0;
        int minute = 0;

        if (!TextUtils.isEmpty(mWaybillRequest.getStartTime())) {
            String[] arr = mWaybillRequest.getStartTime().split(":");
            hour = Integer.parseInt(arr[0]);
            minute = Integer.parseInt(arr[1]);
        }

        TimePickerDialog pickerDialog = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(final TimePicker timePicker, final int selectedHour, final int selectedMinute) {
                mWaybillRequest.setStartTime(generateTimeString(selectedHour, selectedMinute));
                setupEditTextsFromWayBillRequest(mWaybillRequest);
            }
        }, hour, minute, true);

        pickerDialog.show();
    }

    @OnClick({R.id.edit_end_date})
    public void onEndDateClicked() {

        if (mIsOpenedWaybill) {
            Toast.makeText(getContext(), R.string.modify_date_error, Toast.LENGTH_LONG).show();
            return;
        }
        // minDate starts as today and is moved to the stored start date if there is one; it is
        // both the picker's lower bound and the default end date when none is stored.
        Calendar minDate = Calendar.getInstance();
        int year = minDate.get(Calendar.YEAR);
        int month = minDate.get(Calendar.MONTH);
        int day = minDate.get(Calendar.DAY_OF_MONTH);

        if (!TextUtils.isEmpty(mWaybillRequest.getStartDate())) {
            String[] arr = mWaybillRequest.getStartDate().split("-");
            year = Integer.parseInt(arr[0]);
            month = Integer.parseInt(arr[1]) - 1;
            day = Integer.parseInt(arr[2]);
        }

        minDate.set(year, month, day);

        // Read back from minDate so that, with no end date stored, the picker opens on the start
        // date.
        int endYear = minDate.get(Calendar.YEAR);
        int endMonth = minDate.get(Calendar.MONTH);
        int endDay = minDate.get(Calendar.DAY_OF_MONTH);

        if (!TextUtils.isEmpty(mWaybillRequest.getEndDate())) {
            String[] arr = mWaybillRequest.getEndDate().split("-");
            endYear = Integer.parseInt(arr[0]);
            endMonth = Integer.parseInt(arr[1]) - 1;
            endDay = Integer.parseInt(arr[2]);
        }

        DatePickerDialog dialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(final DatePicker datePicker, final int selectedYear, final int selectedMonth, final int selectedDay) {
                mWaybillRequest.setEndDate(generateDateString(selectedYear, selectedMonth + 1, selectedDay));
                setupEditTextsFromWayBillRequest(mWaybillRequest);
            }
        }, endYear, endMonth, endDay);

        // Prevents choosing an end date before the start date, or before today when no start date
        // exists.
        dialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
        dialog.show();
    }

    @OnClick({R.id.edit_end_time})
    public void onEndTimeClicked() {

        if (mIsOpenedWaybill) {
            Toast.makeText(getContext(), R.string.modify_date_error, Toast.LENGTH_LONG).show();
            return;
        }
        int hour = 0;
        int minute = 0;

        if (!TextUtils.isEmpty(mWaybillRequest.getEndTime())) {
            String[] arr = mWaybillRequest.getEndTime().split(":");
            hour = Integer.parseInt(arr[0]);
            minute = Integer.parseInt(arr[1]);
        }

        TimePickerDialog pickerDialog = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(final TimePicker timePicker, final int selectedHour, final int selectedMinute) {
                mWaybillRequest.setEndTime(generateTimeString(selectedHour, selectedMinute));
                setupEditTextsFromWayBillRequest(mWaybillRequest);
            }
        }, hour, minute, true);

        pickerDialog.show();
    }

    /**
     * Zero-pads single-digit hours and minutes: 7 and 5 give "07:05", 14 and 30 give "14:30";
     * values of ten or more are used as they are.
     */
    private String generateTimeString(final int hours, final int minutes) {
        String hoursString = "";
        if (hours <= 9) {
            hoursString += "0" + hours;
        } else {
            hoursString += hours + "";
        }


        String minuteString = "";
        if (minutes <= 9) {
            minuteString = "0" + minutes;
        } else {
            minuteString += minutes + "";
        }
        return hoursString + ":" + minuteString;
    }

    /**
     * Expects a one-based month and pads month and day to two digits while leaving the year
     * unpadded, so year 12, month 3 and day 7 give "12-03-07".
     */
    private String generateDateString(final int year, final int month, final int day) {

        String monthString = "";
        if (month <= 9) {
            monthString += "0" + month;
        } else {
            monthString += month + "";
        }

        String dayString = "";
        if (day <= 9) {
            dayString = "0" + day;
        } else {
            dayString += day + "";
        }
        return year + "-" + monthString + "-" + dayString;
    }

    /**
     * The only path that fills the arguments onViewCreated reads; the driver name is kept for the
     * details screen.
     */
    public static WaybillFragment newInstance(final int carID, final int driverId, final String platenumber, final String driverName) {

        WaybillFragment fragment = new WaybillFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_CAR_ID, carID);
        args.putInt(ARG_DRIVER_ID, driverId);
        args.putString(ARG_PLATE_NUMBER, platenumber);
        args.putString(ARG_DRIVER_NAME, driverName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBackendError(final int requestCode) {
        // Errors are handled only while the fragment is visible. Save, fuel save and close offer a
        // retry; a failed list or details request leaves the screen, whose form needs that request.
        if (isVisible()) {
            // A failed save closes the loading dialog and offers a retry that calls save() again,
            // which re-validates and re-reads every field before sending.
            if (requestCode == REQUEST_CODE_WAYBILL_SAVE) {
                ((MainActivity) getActivity()).hideLoadingDialog();
                Snackbar snackbar = Snackbar.make(getView(), R.string.error_cannot_resolve_host, Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction(R.string.text_retry, view -> {
                    if (snackbar != null) {
                        snackbar.dismiss();
                    }
                    save();
                });
                snackbar.show();
            }

            // The fuel retry calls saveFuel(), which sends without running checkEmptyFields.
            if (requestCode == REQUEST_CODE_WAYBILL_SAVE_FUEL) {
                ((MainActivity) getActivity()).hideLoadingDialog();
                Snackbar snackbar = Snackbar.make(getView(), R.string.error_cannot_resolve_host, Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction(R.string.text_retry, view -> {
                    if (snackbar != null) {
                        snackbar.dismiss();
                    }
                    saveFuel();
                });
                snackbar.show();
            }

            // The close retry goes through close() again, so the end date and time are reset to
            // the moment of the retry.
            if (requestCode == REQUEST_CODE_WAYBILL_CLOSE) {
                ((MainActivity) getActivity()).hideLoadingDialog();
                Snackbar snackbar = Snackbar.make(getView(), R.string.error_cannot_resolve_host, Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction(R.string.text_retry, view -> {
                    if (snackbar != null) {
                        snackbar.dismiss();
                    }
                    close();
                });
                snackbar.show();
            }

            // The toast and back navigation run only for these two codes; other codes are ignored.
            if (requestCode == REQUEST_CODE_WAYBILL_LIST || requestCode == REQUEST_CODE_WAYBILL_DETAILS) {
                ((MainActivity) getActivity()).hideLoadingDialog();
                Toast.makeText(getContext(), R.string.error_backend_default, Toast.LENGTH_LONG).show();
                getActivity().onBackPressed();
            }
        }
    }

    /**
     * Saves each non-empty autocomplete field as one history entry tagged with that field's key;
     * every entry gets its own interactor, and both callbacks return Unit without acting, so the
     * results of these saves never affect the waybill save.
     */
    private void insertHistoryValues() {
        if (!mEditCargoName.getText().toString().isEmpty()) {
            SaveEWaybillhistoryInteractor interactor = new CommentInteractorProvider().getSaveEWaybillhistoryInteractor();
            interactor.type = TYPE_CARGO_NAME;
            interactor.item = mEditCargoName.getText().toString();
            interactor.execute(x -> Unit.INSTANCE, (x) -> Unit.INSTANCE);
        }

        if (!mEditCargoUnit.getText().toString().isEmpty()) {
            SaveEWaybillhistoryInteractor interactor = new CommentInteractorProvider().getSaveEWaybillhistoryInteractor();
            interactor.type = TYPE_CARGO_UNIT;
            interactor.item = mEditCargoUnit.getText().toString();
            interactor.execute(x -> Unit.INSTANCE, (x) -> Unit.INSTANCE);
        }

        if (!mEditOriginCargo.getText().toString().isEmpty()) {
            SaveEWaybillhistoryInteractor interactor = new CommentInteractorProvider().getSaveEWaybillhistoryInteractor();
            interactor.type = TYPE_CARGO_ORIGIN;
            interactor.item = mEditOriginCargo.getText().toString();
            interactor.execute(x -> Unit.INSTANCE, (x) -> Unit.INSTANCE);
        }

        if (!mEditPacket.getText().toString().isEmpty()) {
            SaveEWaybillhistoryInteractor interactor = new CommentInteractorProvider().getSaveEWaybillhistoryInteractor();
            interactor.type = TYPE_CARGO_PACKET;
            interactor.item = mEditPacket.getText().toString();
            interactor.execute(x -> Unit.INSTANCE, (x) -> Unit.INSTANCE);
        }

        if (!mEditAdr.getText().toString().isEmpty()) {
            SaveEWaybillhistoryInteractor interactor = new CommentInteractorProvider().getSaveEWaybillhistoryInteractor();
            interactor.type = TYPE_ADR;
            interactor.item = mEditAdr.getText().toString();
            interactor.execute(x -> Unit.INSTANCE, (x) -> Unit.INSTANCE);
        }

        if (!mEditTrailerId.getText().toString().isEmpty()) {
            SaveEWaybillhistoryInteractor interactor = new CommentInteractorProvider().getSaveEWaybillhistoryInteractor();
            interactor.type = TYPE_TRAILER_ID;
            interactor.item = mEditTrailerId.getText().toString();
            interactor.execute(x -> Unit.INSTANCE, (x) -> Unit.INSTANCE);
        }
    }

    /**
     * Validation runs first, so nothing is recorded or sent while a date or time field is empty or
     * the person count is invalid.
     */
    private void save() {
        if (checkEmptyFields()) {
            insertHistoryValues();
            ((MainActivity) getActivity()).showLoadingDialog();
            ListenerHandler.Builder listenerBuilder = new ListenerHandler.Builder();
            listenerBuilder.setBackendTaskListener(this);
            // The form is copied into mWaybillRequest in place and that same object is sent; the
            // time switch state is passed with it.
            new SaveWaybillBackendTask(addEditTextElementsToTheWaybillRequest(mWaybillRequest), mTimeSwitch.isChecked(), REQUEST_CODE_WAYBILL_SAVE, listenerBuilder.create(), getContext()).execute(false);
        }
    }

    @OnClick(R.id.btn_save)
    public void onSaveButtonClicked() {
        save();
    }

    /**
     * Sends the whole request, form copy included, under the fuel save code, without validation
     * and without recording history.
     */
    private void saveFuel() {
        ((MainActivity) getActivity()).showLoadingDialog();
        ListenerHandler.Builder listenerBuilder = new ListenerHandler.Builder();
        listenerBuilder.setBackendTaskListener(this);
        new SaveFuelDataBackendTask(addEditTextElementsToTheWaybillRequest(mWaybillRequest), REQUEST_CODE_WAYBILL_SAVE_FUEL, listenerBuilder.create(), getContext()).execute(false);
    }

    @OnClick(R.id.btn_save_fuel)
    public void onSaveFuelClicked() {

        saveFuel();
    }

    /**
     * Opens the search dialog for cost centers and selects what the user picks in the spinner.
     */
    @OnClick(R.id.ic_search)
    public void onCostCenterSearchClicked() {

        AutoCompleteSearchFragment fragment = AutoCompleteSearchFragment.Companion.newInstance("costCenter");
        fragment.setAutoCompleteSelectedListener(automCompleteData -> {
            // The picked item is cast to CostCenter, so this dialog is expected to return cost
            // center items.
            WaybillListData.CostCenter costCenter = (WaybillListData.CostCenter) automCompleteData;
            if (costCenter != null) {
                boolean itemFound = false;
                for (int i = 0; i < mCostCenterList.size(); i++) {
                    WaybillListData.CostCenter costCenterInList = mCostCenterList.get(i);
                    // Items are matched by getValues; the first match is selected and the loop
                    // stops.
                    if (costCenterInList.getValues().equals(costCenter.getValues())) {
                        mCostCenterSpinner.setSelection(i);
                        itemFound = true;
                        break;
                    }
                }
                if (!itemFound) {
                    // A cost center not yet in the short list is appended to both the list and the
                    // adapter, so both grow at the same last position and position lookups stay
                    // aligned.
                    mCostCenterList.add(costCenter);
                    mCostCenterAdapter.add(costCenter.getDescription());
                    mCostCenterSpinner.setSelection(mCostCenterAdapter.getCount() - 1);
                }
            }
        });
        fragment.show(getChildFragmentManager(), "Dialog");
    }

    /**
     * Checks the visible text fields rather than mWaybillRequest; the first empty field in the
     * order start date, start time, end date, end time gets the error and stops the check.
     */
    private boolean checkEmptyFields() {
        if (TextUtils.isEmpty(mStartDateEdit.getText().toString())) {
            mStartDateEdit.setError(getString(R.string.empty_date));
            return false;
        } else if (TextUtils.isEmpty(mStartTimeEdit.getText().toString())) {
            mStartTimeEdit.setError(getString(R.string.empty_date));
            return false;
        } else if (TextUtils.isEmpty(mEndDateEdit.getText().toString())) {
            mEndDateEdit.setError(getString(R.string.empty_date));
            return false;
        } else if (TextUtils.isEmpty(mEndTimeEdit.getText().toString())) {
            mEndTimeEdit.setError(getString(R.string.empty_date));
            return false;
        } else {
            // The person count is optional: empty text passes, while "-2" fails the sign check and
            // "abc" fails parsing, both showing wrong_number.
            if (!TextUtils.isEmpty(mEditNumberOfPersons.getText().toString())) {
                try {
                    int number = Integer.parseInt(mEditNumberOfPersons.getText().toString());
                    if (number < 0) {
                        mEditNumberOfPersons.setError(getString(R.string.wrong_number));
                        return false;
                    }
                } catch (Exception ex) {
                    mEditNumberOfPersons.setError(getString(R.string.wrong_number));
                    return false;
                }
            }
        }
        return true;
    }

    @OnClick(R.id.btn_close)
    public void onCloseButtonClicked() {
        close();
    }

    /**
     * Validates, records history and copies the form into the request before sending it as a timed
     * save under the close code.
     */
    private void close() {
        if (checkEmptyFields()) {
            ((MainActivity) getActivity()).showLoadingDialog();
            insertHistoryValues();
            ListenerHandler.Builder listenerBuilder = new ListenerHandler.Builder();
            listenerBuilder.setBackendTaskListener(this);
            addEditTextElementsToTheWaybillRequest(mWaybillRequest);
            Calendar date = Calendar.getInstance();

            // The end date and time are replaced with the current moment just before sending,
            // after the form copy, so the values chosen in the end pickers are not what gets sent.
            mWaybillRequest.setEndDate(generateDateString(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH)));
            mWaybillRequest.setEndTime(generateTimeString(date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE)));
            // true is passed for the timed flag whatever the time switch shows.
            new SaveWaybillBackendTask(mWaybillRequest, true, REQUEST_CODE_WAYBILL_CLOSE, listenerBuilder.create(), getContext()).execute(false);
        }
    }

    @OnClick(R.id.btn_show)
    public void onShowButtonClicked() {

        // Navigation only happens once all four date and time values exist in the request;
        // setupEditTextsFromWayBillRequest fills any missing one with a default, so they are
        // normally set after the first load.
        if (mWaybillRequest.getStartDate() != null && mWaybillRequest.getEndDate() != null && mWaybillRequest.getStartTime() != null && mWaybillRequest.getEndTime() != null) {
            // Replaces this screen in R.id.container and adds the change to the back stack, so
            // back returns here.
            getFragmentManager().beginTransaction().replace(R.id.container, WaybillDetailsFragment.newInstance(mCarID, mWaybillRequest.getStartDate(), mWaybillRequest.getEndDate(), mWaybillRequest.getStartTime(), mWaybillRequest.getEndTime(), mWaybillRequest, getArguments().getString(ARG_DRIVER_NAME))).addToBackStack("Hello").commit();
        }
    }

    /**
     * Copies the form into the given request in place and returns that same object, so callers can
     * either chain it or ignore the result.
     */
    private WaybillRequest addEditTextElementsToTheWaybillRequest(WaybillRequest waybillRequest) {
        waybillRequest.setCarOwner(mOwnerName.getText().toString());
        waybillRequest.setOfficalAddress(mOwnerAddress.getText().toString());
        // An empty selection leaves the stored park unchanged, as it does for cost center,
        // supplement and oil company below.
        if (mParkSpinner.getSelectedItem() != null && !mParkSpinner.getSelectedItem().equals("")) {
            waybillRequest.setPark(mParkSpinner.getSelectedItem().toString());
        }
        if (mCostCenterSpinner.getSelectedItem() != null && !mCostCenterSpinner.getSelectedItem().equals("")) {
            // The selected position indexes mCostCenterList, which relies on the list and the
            // spinner's adapter staying the same length and order; the chosen item is also handed
            // to CostCenterHandler.saveNewItem.
            CostCenterHandler.INSTANCE.saveNewItem(mCostCenterList.get(mCostCenterSpinner.getSelectedItemPosition()));
            waybillRequest.setCostCenter(mCostCenterList.get(mCostCenterSpinner.getSelectedItemPosition()).getValues());
        }

        if (mSupplementSpinner.getSelectedItem() != null && !mSupplementSpinner.getSelectedItem().equals("")) {
            waybillRequest.setSupplement(mSupplementSpinner.getSelectedItem().toString());
        }

        if (mOilCompanySpinner.getSelectedItem() != null && !mOilCompanySpinner.getSelectedItem().equals("")) {
            waybillRequest.setOilComapny(mOilCompanySpinner.getSelectedItem().toString());
        }

        waybillRequest.setDeliveryNote(mDeliveryNoteNumber.getText().toString());

        // The cargo name text is stored through setPriced, and setupEditTextsFromWayBillRequest
        // reads it back from getPriced into the same view.
        waybillRequest.setPriced(mEditCargoName.getText().toString());
        waybillRequest.setAdBlue(mEditAdBlue.getText().toString());
        waybillRequest.setWorkNumber(mEditWorkNumber.getText().toString());
        waybillRequest.setUnit(mEditCargoUnit.getText().toString());
        waybillRequest.setOrigin(mEditOriginCargo.getText().toString());
        waybillRequest.setPacking(mEditPacket.getText().toString());
        waybillRequest.setAdr(mEditAdr.getText().toString());
        waybillRequest.setVNumber(mEditVNum.getText().toString());
        waybillRequest.setTrailerId(mEditTrailerId.getText().toString());
        waybillRequest.setFuel(mEditFuel.getText().toString());
        waybillRequest.setFuelAmount(mEditAmount.getText().toString());
        waybillRequest.setQuantity(mEditCargoQuantity.getText().toString());
        waybillRequest.setNumberOfPersons(mEditNumberOfPersons.getText().toString());
        waybillRequest.setAdBlueOdo(mEditAdBlueOdo.getText().toString());
        waybillRequest.setFuelOdo(mEditFuelOdo.getText().toString());

        return waybillRequest;
    }

    @Override
    public void onBackendSuccess(final int requestCode, final Object response, final Map<String, List<String>> responseHeaders) {

        // Responses that arrive while the fragment is not visible are dropped without touching the
        // views.
        if (!isVisible()) {
            return;
        }

        // After a save or close, the list is requested again instead of reading this response, and
        // the loading dialog stays up until the list or details branch hides it.
        if (requestCode == REQUEST_CODE_WAYBILL_SAVE || requestCode == REQUEST_CODE_WAYBILL_CLOSE) {
            ListenerHandler.Builder listenerBuilder = new ListenerHandler.Builder();
            listenerBuilder.setBackendTaskListener(this);
            Toast.makeText(getContext(), R.string.waybill_success, Toast.LENGTH_LONG).show();

            new WaybillListBackendTask(getArguments().getInt(ARG_CAR_ID), REQUEST_CODE_WAYBILL_LIST, listenerBuilder.create(), getContext()).execute(false);

        } else if (requestCode == REQUEST_CODE_WAYBILL_LIST) {

            // Each sub-list is replaced only when present, so a response lacking one keeps the
            // list from the previous load.
            WaybillListData responseData = (WaybillListData) response;
            if (responseData.getParkList() != null) {
                mParkList = responseData.getParkList().getParkList();
            }
            if (responseData.getSupplementList() != null) {
                mSupplementList = responseData.getSupplementList().getSupplementList();

                // The empty placeholder at index 0 is the default selection, and
                // addEditTextElementsToTheWaybillRequest skips it because it equals "".
                WaybillListData.Supplement nullItem = new WaybillListData.Supplement();
                nullItem.setValues("");
                mSupplementList.add(0, nullItem);
            }

            if (responseData.getOilCompanyList() != null) {
                mFuelCompanyList = responseData.getOilCompanyList().getOilCompanies();

                WaybillListData.OilCompany oilCompany = new WaybillListData.OilCompany();
                oilCompany.setValues("");
                mFuelCompanyList.add(0, oilCompany);
            }

            if (responseData.getCostCenterList() != null) {
                // The full cost center list is stored on CostCenterHandler, while the spinner gets
                // the list returned by getLastUsedItems with an empty entry placed in front.
                CostCenterHandler.INSTANCE.allItems = responseData.getCostCenterList().getCostCenterList();
                mCostCenterList = CostCenterHandler.INSTANCE.getLastUsedItems(responseData.getCostCenterList().getCostCenterList());
                WaybillListData.CostCenter emptyCostCenter = new WaybillListData.CostCenter();
                emptyCostCenter.setValues("");
                emptyCostCenter.setDescription("");
                mCostCenterList.add(0, emptyCostCenter);
            }

            if (responseData.getCompany() != null) {
                mCompanyAddress = responseData.getCompany().getAddress();
                mCompanyName = responseData.getCompany().getName();
            }

            // Only the first waybill with status "1" or "2" is used: status "1" locks the time
            // switch and shows close, fuel save and show, and status "2" shows only save. Either
            // way its details are requested and the loop stops.
            boolean isOpenedWaybillAlreadyExists = false;
            if (responseData.getEWaybill() != null) {
                List<WaybillListData.EWaybill> ewaybillsList = responseData.getEWaybill().getEWaybillList();
                if (ewaybillsList != null) {
                    for (WaybillListData.EWaybill waybill : ewaybillsList) {
                        if (waybill.getStatus().equals("1") || waybill.getStatus().equals("2")) {
                            // status "1" is an opened waybill
                            if (waybill.getStatus().equals("1")) {
                                mIsOpenedWaybill = true;

                                mTimeSwitch.setChecked(true);
                                mTimeSwitch.setEnabled(false);
                                mAdditionalFuelFields.setVisibility(View.VISIBLE);
                                mShowButton.setVisibility(View.VISIBLE);
                                mSaveButton.setVisibility(View.GONE);
                                mCloseButton.setVisibility(View.VISIBLE);
                                mSaveFuelButton.setVisibility(View.VISIBLE);
                            } else {
                                mTimeSwitch.setChecked(false);
                                mTimeSwitch.setEnabled(true);
                                mIsOpenedWaybill = false;
                                mAdditionalFuelFields.setVisibility(View.GONE);
                                mShowButton.setVisibility(View.GONE);
                                mCloseButton.setVisibility(View.GONE);
                                mSaveButton.setVisibility(View.VISIBLE);
                                mSaveFuelButton.setVisibility(View.GONE);
                            }

                            isOpenedWaybillAlreadyExists = true;
                            ListenerHandler.Builder listenerBuilder = new ListenerHandler.Builder();
                            listenerBuilder.setBackendTaskListener(this);
                            new WaybillDetailBackendTask(waybill.getId(), REQUEST_CODE_WAYBILL_DETAILS, listenerBuilder.create(), getContext()).execute(false);
                            break;
                        }
                    }
                }
            }

            // With no matching waybill, a new request is built with the company as owner; the
            // repaint below fills today's date and the current time as start, and today at 23:59
            // as end.
            if (!isOpenedWaybillAlreadyExists) {
                mIsOpenedWaybill = false;
                mTimeSwitch.setChecked(false);
                mTimeSwitch.setEnabled(true);
                mCloseButton.setVisibility(View.GONE);
                mAdditionalFuelFields.setVisibility(View.GONE);
                mSaveButton.setVisibility(View.VISIBLE);
                mShowButton.setVisibility(View.GONE);
                mSaveFuelButton.setVisibility(View.GONE);
                mWaybillRequest = new WaybillRequest();
                mWaybillRequest.setCarOwner(mCompanyName);
                mWaybillRequest.setOfficalAddress(mCompanyAddress);

                setupEditTextsFromWayBillRequest(mWaybillRequest);

                ((MainActivity) getActivity()).hideLoadingDialog();
            }
        } else if (requestCode == REQUEST_CODE_WAYBILL_DETAILS) {

            // A details response without a waybill gets an empty request carrying this fragment's
            // car and driver ids.
            EWaybillResponse waybillDetailsResponse = (EWaybillResponse) response;
            if (waybillDetailsResponse.getWaybill() != null) {
                mWaybillRequest = new WaybillRequest(waybillDetailsResponse.getWaybill());
            } else {
                mWaybillRequest = new WaybillRequest();
                mWaybillRequest.setCarId(mCarID);
                mWaybillRequest.setDriverId(String.valueOf(mDriverId));
            }
            ((MainActivity) getActivity()).hideLoadingDialog();
            // The dialog is hidden before the repaint, and the form is filled whichever request
            // was built.
            setupEditTextsFromWayBillRequest(mWaybillRequest);

        } else if (requestCode == REQUEST_CODE_WAYBILL_SAVE_FUEL) {
            // A successful fuel save only shows a toast; the form and list are left as they are.
            Toast.makeText(getContext(), R.string.waybill_fuel_success, Toast.LENGTH_LONG).show();
            ((MainActivity) getActivity()).hideLoadingDialog();
        }
    }

    /**
     * Writes the same formatted date into both the view and mWaybillRequest so the two agree; the
     * other default setters do the same.
     */
    private void setupDefaultStartDate() {
        Calendar cal = Calendar.getInstance();
        mStartDateEdit.setText(generateDateString(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH)));
        mWaybillRequest.setStartDate(generateDateString(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH)));
    }

    private void setupDefaultStartTime() {
        Calendar cal = Calendar.getInstance();
        mStartTimeEdit.setText(generateTimeString(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE)));
        mWaybillRequest.setStartTime(generateTimeString(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE)));
    }

    private void setupDefaultEndDate() {
        Calendar cal = Calendar.getInstance();
        mEndDateEdit.setText(generateDateString(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH)));
        mWaybillRequest.setEndDate(generateDateString(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH)));
    }

    /**
     * The default end time is the last minute of the day, giving "23:59".
     */
    private void setupDefaultEndTime() {
        mEndTimeEdit.setText(generateTimeString(23, 59));
        mWaybillRequest.setEndTime(generateTimeString(23, 59));
    }

    /**
     * Writes mWaybillRequest into the views; any empty date or time is replaced with its default
     * and stored back into the request, so after this call all four values are set.
     */
    private void setupEditTextsFromWayBillRequest(WaybillRequest waybillRequest) {

        if (TextUtils.isEmpty(waybillRequest.getStartDate())) {
            setupDefaultStartDate();
        } else {
            mStartDateEdit.setText(waybillRequest.getStartDate());
        }

        if (TextUtils.isEmpty(waybillRequest.getStartTime())) {
            setupDefaultStartTime();
        } else {
            mStartTimeEdit.setText(waybillRequest.getStartTime());
        }

        if (TextUtils.isEmpty(waybillRequest.getEndDate())) {
            setupDefaultEndDate();
        } else {
            mEndDateEdit.setText(waybillRequest.getEndDate());
        }

        if (TextUtils.isEmpty(waybillRequest.getEndTime())) {
            setupDefaultEndTime();
        } else {
            mEndTimeEdit.setText(waybillRequest.getEndTime());
        }

        mOwnerName.setText(waybillRequest.getCarOwner());
        mOwnerAddress.setText(waybillRequest.getOfficalAddress());
        mDeliveryNoteNumber.setText(waybillRequest.getDeliveryNote());
        mEditVNum.setText(waybillRequest.getVNumber());
        mEditTrailerId.setText(waybillRequest.getTrailerId());
        mEditFuel.setText((mWaybillRequest.getFuel() != null && !mWaybillRequest.getFuel().isEmpty()) ? String.valueOf(waybillRequest.getFuel()) : "");
        // Odometer values are reformatted through Float, so a stored "1200" is shown as "1200.0".
        mEditFuelOdo.setText((mWaybillRequest.getFuelOdo() != null && !mWaybillRequest.getFuelOdo().isEmpty()) ? String.valueOf((Float.parseFloat(waybillRequest.getFuelOdo()))) : "");
        mEditAdBlueOdo.setText((mWaybillRequest.getAdBlueOdo() != null && !mWaybillRequest.getAdBlueOdo().isEmpty()) ? String.valueOf((Float.parseFloat(waybillRequest.getAdBlueOdo()))) : "");
        mEditAmount.setText((mWaybillRequest.getFuelAmount() != null && !mWaybillRequest.getFuelAmount().isEmpty()) ? String.valueOf(waybillRequest.getFuelAmount()) : "");
        mEditNumberOfPersons.setText((waybillRequest.getNumberOfPersons() != null && !waybillRequest.getNumberOfPersons().isEmpty()) ? String.valueOf(waybillRequest.getNumberOfPersons()) : "");
        mEditAdBlue.setText((mWaybillRequest.getAdBlue() != null && !mWaybillRequest.getAdBlue().isEmpty()) ? String.valueOf(waybillRequest.getAdBlue()) : "");
        mEditWorkNumber.setText((mWaybillRequest.getWorkNumber() != null && !mWaybillRequest.getWorkNumber().isEmpty()) ? String.valueOf(waybillRequest.getWorkNumber()) : "");
        mEditCargoQuantity.setText(waybillRequest.getQuantity());
        mEditCargoName.setText(waybillRequest.getPriced());
        mEditCargoUnit.setText(waybillRequest.getUnit());
        mEditOriginCargo.setText(waybillRequest.getOrigin());
        mEditPacket.setText(waybillRequest.getPacking());
        mEditAdr.setText(waybillRequest.getAdr());
        mEditCargoUnit.setText(waybillRequest.getUnit());

        // Each repaint stamps this fragment's driver and car ids onto the request, so a request
        // loaded from details carries these ids once it has been shown.
        waybillRequest.setDriverId(String.valueOf(mDriverId));
        waybillRequest.setCarId(mCarID);

        // Park names come from addresses, and the stored park is matched by address; with no
        // match, or with several, the default is index 0 or the last match.
        List<String> parkNames = new ArrayList<>();
        int indexToSet = 0;
        if (mParkList != null) {
            for (int i = 0; i < mParkList.size(); i++) {
                WaybillListData.Park park = mParkList.get(i);
                parkNames.add(park.getAddress());
                if (!TextUtils.isEmpty(waybillRequest.getPark()) && waybillRequest.getPark().equals(park.getAddress())) {
                    indexToSet = i;
                }
            }
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, parkNames);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mParkSpinner.setAdapter(dataAdapter);
        mParkSpinner.setSelection(indexToSet);

        // The cost center adapter is rebuilt only once the list has been loaded; otherwise the
        // spinner keeps its current adapter.
        if (mCostCenterList != null) {
            mCostCenterAdapter = setupAutoCompleteAdapter(mCostCenterSpinner, mCostCenterList, waybillRequest.getCostCenter());
        }

        // Supplements are shown by getValues, so the empty placeholder at index 0 appears as a
        // blank entry and is selected when nothing matches.
        List<String> supplements = new ArrayList<>();
        int defaultSupplementPosition = 0;

        if (mSupplementList != null) {
            for (int i = 0; i < mSupplementList.size(); i++) {
                WaybillListData.Supplement supplement = mSupplementList.get(i);
                supplements.add(supplement.getValues());
                if (!TextUtils.isEmpty(waybillRequest.getSupplement()) && waybillRequest.getSupplement().equals(supplement.getValues())) {
                    defaultSupplementPosition = i;
                }
            }
        }

        ArrayAdapter<String> supplementAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, supplements);
        supplementAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSupplementSpinner.setAdapter(supplementAdapter);
        mSupplementSpinner.setSelection(defaultSupplementPosition);

        // Oil companies follow the same pattern, matched against the stored oil company by
        // getValues.
        List<String> oilCompanies = new ArrayList<>();
        int defaultOilCompanyPosition = 0;

        if (mFuelCompanyList != null) {
            for (int i = 0; i < mFuelCompanyList.size(); i++) {
                WaybillListData.OilCompany oilCompany = mFuelCompanyList.get(i);
                oilCompanies.add(oilCompany.getValues());
                if (!TextUtils.isEmpty(waybillRequest.getOilComapny()) && waybillRequest.getOilComapny().equals(oilCompany.getValues())) {
                    defaultOilCompanyPosition = i;
                }
            }
        }

        ArrayAdapter<String> oilCompanyAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, oilCompanies);
        oilCompanyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mOilCompanySpinner.setAdapter(oilCompanyAdapter);
        mOilCompanySpinner.setSelection(defaultOilCompanyPosition);
    }

    /**
     * Shows each item's description while matching the selected value against getId; with no
     * match, or an empty selectedItem, position 0 is selected. The adapter is returned so new
     * items can be added later at matching positions.
     */
    private ArrayAdapter<String> setupAutoCompleteAdapter(Spinner spinner, List<? extends AutomCompleteData> automCompleteDataList, String selectedItem) {
        List<String> items = new ArrayList<>();
        int indexToSet = 0;
        for (int i = 0; i < automCompleteDataList.size(); i++) {
            AutomCompleteData automCompleteData = automCompleteDataList.get(i);
            items.add(automCompleteData.getDescription());
            if (!TextUtils.isEmpty(selectedItem) && automCompleteData.getId().equals(selectedItem)) {
                indexToSet = i;
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setSelection(indexToSet);
        return adapter;
    }
}
