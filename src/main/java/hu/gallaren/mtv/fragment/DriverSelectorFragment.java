/*
 * Shows the driver's vehicles as a two-column grid of plate buttons, tracks which vehicle is
 * selected, and opens the driver-change or e-waybill screen for it. The car list travels in the
 * arguments as a Gson JSON string and is parsed in onCreate. onCreateView then binds the views,
 * sets the welcome text and builds the grid, selecting the first plate. Plate clicks come to
 * onClick. The two buttons replace the container fragment and add it to the back stack. Bindings
 * are released in onDestroyView.
 */
package hu.gallaren.mtv.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;

import hu.gallaren.mtv.R;
import hu.gallaren.parking.core.api.response.CarListResponse;
import hu.gallaren.parking.core.api.response.Vehicle;

import java.util.List;

public class DriverSelectorFragment extends Fragment implements View.OnClickListener {

    /**
     * Holds the CarListResponse as JSON, written by newInstance and parsed in onCreate.
     */
    private static final String BUNDLE_KEY_LOGIN_RESPONSE = "login-response";

    @BindView(R.id.txt_user_name)
    TextView mTextUser;
    @BindView(R.id.wrapper_plate_numbers)
    ViewGroup mWrapperPlateNumbers;

    /**
     * Set once in onCreate; displayPlateNumbers calls size() on it, so getVehicles must not return
     * null.
     */
    private List<Vehicle> mVehicleList;
    private String mDriverName;
    private Vehicle mSelectedVehicle;
    /**
     * The plate view now marked selected; null until the first plate is clicked.
     */
    private View mSelectedView;
    /**
     * Kept from onCreateView so onDestroyView can release the bindings.
     */
    private Unbinder mUnbinder;

    public static DriverSelectorFragment newInstance(final CarListResponse carListResponse) {
        DriverSelectorFragment fragment = new DriverSelectorFragment();
        Bundle args = new Bundle();
        String json = new Gson().toJson(carListResponse);
        args.putString(BUNDLE_KEY_LOGIN_RESPONSE, json);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String json = getArguments().getString(BUNDLE_KEY_LOGIN_RESPONSE);
        CarListResponse carList = new Gson().fromJson(json, CarListResponse.class);
        mVehicleList = carList.getVehicles();
        mDriverName = carList.getDriverName();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // mDriverName is already set, because onCreate runs before onCreateView.
        mTextUser.setText(getString(R.string.text_welcome_user, mDriverName));
        displayPlateNumbers();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @Override
    public void onClick(final View view) {
        // Only plate views carry a Vehicle tag; a click on any untagged view is ignored.
        if (view.getTag() != null) {
            if (mSelectedView != null) {
                mSelectedView.setSelected(false);
            }
            mSelectedVehicle = (Vehicle) view.getTag();
            mSelectedView = view;
            view.setSelected(true);
        }
    }

    private void displayPlateNumbers() {
        // Each row takes two vehicles, i and i+1. With 5 vehicles, i is 0, 2 and 4, and the last
        // row hides its right cell.
        for (int i = 0; i < mVehicleList.size(); i += 2) {
            // Inflated without attaching, so the row is filled in before addView adds it.
            LinearLayout plateNumberContainer = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.wrapper_plate_numbers, mWrapperPlateNumbers, false);
            TextView txtPlateNumberLeft = plateNumberContainer.findViewById(R.id.txt_plate_number_left);
            TextView txtPlateNumberRight = plateNumberContainer.findViewById(R.id.txt_plate_number_right);
            txtPlateNumberLeft.setOnClickListener(this);
            txtPlateNumberLeft.setText(mVehicleList.get(i).getPlateNumber());
            txtPlateNumberLeft.setTag(mVehicleList.get(i));
            if (i + 1 < mVehicleList.size()) {
                txtPlateNumberRight.setOnClickListener(this);
                txtPlateNumberRight.setText(mVehicleList.get(i + 1).getPlateNumber());
                txtPlateNumberRight.setTag(mVehicleList.get(i + 1));
            } else {
                txtPlateNumberRight.setVisibility(View.GONE);
            }
            // The first vehicle is selected up front so the action buttons always have a vehicle;
            // with an empty list none is selected and they do nothing.
            if (i == 0) {
                // Runs through onClick, since this view's listener was set above.
                txtPlateNumberLeft.performClick();
            }
            mWrapperPlateNumbers.addView(plateNumberContainer);
        }
    }

    @OnClick(R.id.btn_driver_change)
    public void onDriverChangeButtonClicked() {
        // Does nothing when no vehicle is selected, which happens only with an empty list.
        if (mSelectedVehicle == null) {
            return;
        }
        // Swaps the container for the driver-change screen and puts this transaction on the back
        // stack, so Back returns here.
        getFragmentManager().beginTransaction().replace(R.id.container, DriverChangerFragment.newInstance(mDriverName, mSelectedVehicle)).addToBackStack("hello").commit();
    }

    @OnClick(R.id.btn_e_waybill)
    public void onEwaybillButtonClicked() {
        if (mSelectedVehicle == null) {
            return;
        }
        // The waybill screen gets ids, plate and driver name as separate values, not the whole
        // Vehicle.
        getFragmentManager().beginTransaction().replace(R.id.container, WaybillFragment.newInstance(mSelectedVehicle.getCarId(), mSelectedVehicle.getDriverID(), mSelectedVehicle.getPlateNumber(), mDriverName)).addToBackStack("hello").commit();
    }
}
