/*
 * Lets a driver confirm a driver change for one vehicle: it shows a welcome line and the plate,
 * lets the user pick a business or private route type and enter a comment, then sends the
 * identification. The vehicle and driver name come from the arguments bundle; dependencies are
 * injected in onAttach, before views are bound in onViewCreated. On OK, a non-empty comment is
 * saved through a comment interactor, then the data is sent either through the injected RFID
 * interactor or over TCPHandler. mIsPrivateSelected and mSelectedRouteTypeView are shared between
 * the two route-type click handlers and the send handler.
 */
package hu.gallaren.mtv.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import hu.gallaren.mtv.R;
import hu.gallaren.mtv.activity.MainActivity;
import hu.gallaren.mtv.utils.Preferences;
import hu.gallaren.mtv.utils.TCPHandler;
import hu.gallaren.parking.BaseApplication;
import hu.gallaren.parking.core.api.response.Vehicle;
import hu.gallaren.parking.core.dagger.contextModules.NavigatorModule;
import hu.gallaren.parking.core.dagger.contextModules.ResourceResolver;
import hu.gallaren.parking.core.interactor.SendRfidDriverIdentificationInteractor;
import hu.gallaren.parking.core.repository.SendRfidDriverIdentificationRepository;
import hu.gallaren.parking.features.comment.CommentInteractorProvider;
import hu.gallaren.parking.features.utils.DriverChangeNotificationHandler;

import javax.inject.Inject;

public class DriverChangerFragment extends Fragment {

    /**
     * Bundle keys written by newInstance and read back in onViewCreated.
     */
    private static final String ARG_DRIVER_NAME = "driver_name";
    private static final String ARG_VEHICLE = "vehicle";

    @BindView(R.id.scroll_root)
    ScrollView mScrollView;
    @BindView(R.id.txt_user_name)
    TextView mTextUser;
    @BindView(R.id.edit_comment)
    AutoCompleteTextView mCommentEdit;
    @BindView(R.id.btn_business)
    View mTextViewBusiness;
    @BindView(R.id.txt_selected_car)
    TextView mSelectedCar;

    /**
     * Built in onAttach from the injected ResourceResolver; only the RFID error callback uses it,
     * to show a notification.
     */
    private DriverChangeNotificationHandler mNotificationHandler;

    /**
     * Filled by injection in onAttach; onSendButtonClicked sets car id, driver count, comment and
     * private flag on it before each execute.
     */
    @Inject
    SendRfidDriverIdentificationInteractor mRfidInteractor;
    @Inject
    ResourceResolver mResourceResolver;

    private String mDriverName;
    private Vehicle mSelectedVehicle;
    /**
     * The route-type button now marked selected; null until the first click, so both handlers
     * check it before deselecting.
     */
    private View mSelectedRouteTypeView;
    /**
     * False means business. getDriverId and the RFID interactor read it when sending.
     */
    private boolean mIsPrivateSelected;

    public DriverChangerFragment() {

    }

    /**
     * Arguments are the only source of the name and vehicle, so the fragment must be created here;
     * the vehicle goes into the bundle as a Serializable.
     */
    public static DriverChangerFragment newInstance(String driverName, Vehicle selectedVehicle) {
        DriverChangerFragment fragment = new DriverChangerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DRIVER_NAME, driverName);
        args.putSerializable(ARG_VEHICLE, selectedVehicle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Only inflates; binding and filling the views happen in onViewCreated.
        View view = inflater.inflate(R.layout.fragment_driver_change, container, false);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to come before the next line, which reads the injected mResourceResolver.
        BaseApplication.graph.plus(new NavigatorModule(context)).inject(this);
        mNotificationHandler = new DriverChangeNotificationHandler(mResourceResolver);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding attaches the click listeners as well, and the performClick below depends on
        // them.
        ButterKnife.bind(this, view);
        // getArguments is non-null only when the fragment came from newInstance.
        mDriverName = getArguments().getString(ARG_DRIVER_NAME);
        mSelectedVehicle = (Vehicle) getArguments().getSerializable(ARG_VEHICLE);
        mTextUser.setText(getString(R.string.text_welcome_user, mDriverName));
        // Assumes a vehicle was passed; a null one fails here.
        mSelectedCar.setText(mSelectedVehicle.getPlateNumber());
        // Goes through onBusinessButtonClicked, so each screen starts with business selected and
        // mSelectedRouteTypeView set.
        mTextViewBusiness.performClick();
        // The focus listener ignores hasFocus, so it scrolls on both gaining and losing focus.
        mCommentEdit.setOnFocusChangeListener((v, hasFocus) -> {
            scrollToBottom();
        });
        mCommentEdit.setOnClickListener(v -> scrollToBottom());
    }

    private void scrollToBottom() {
        // The scroll is posted to run 350 ms later instead of at once.
        mScrollView.postDelayed(() -> mScrollView.fullScroll(View.FOCUS_DOWN), 350);
    }

    @OnClick(R.id.btn_ok)
    public void onSendButtonClicked() {

        // Stays 1 when the version is null or not a number, since parseFloat throws and the catch
        // keeps the default; such vehicles use TCP unless RFID mode is on. For example "2.1" gives
        // 2.1 and takes the interactor path, while "1.5" takes TCP.
        float version = 1;
        try {
            version = Float.parseFloat(mSelectedVehicle.getVersion());
        } catch (Exception e) {
        }

        // The comment is saved on its own here whenever it is non-empty, whichever send path
        // follows; both result callbacks ignore their values.
        if (!TextUtils.isEmpty(mCommentEdit.getText().toString())) {
            CommentInteractorProvider commentInteractorProvider = new CommentInteractorProvider();
            commentInteractorProvider.saveCommentInteractor.comment = mCommentEdit.getText().toString();
            commentInteractorProvider.saveCommentInteractor.execute(s -> null, t -> null);
        }

        // Version 2+ vehicles and RFID mode go through the identification interactor; older ones use TCP
        if (version >= 2 || Preferences.INSTANCE.isRfidModeEnabled()) {
            ((MainActivity) getActivity()).showLoadingDialog();
            mRfidInteractor.setCarId(mSelectedVehicle.getCarId());
            mRfidInteractor.setDriverCount(mSelectedVehicle.getDriverCount());
            mRfidInteractor.setComment(mCommentEdit.getText().toString());
            mRfidInteractor.setPrivate(mIsPrivateSelected);
            // Callbacks can run after the fragment is detached, so both check getActivity first;
            // on success the activity is told and every notification the app posted is cancelled.
            mRfidInteractor.execute(s -> {
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).onTCPSuccess();
                    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(requireContext());
                    notificationManager.cancelAll();
                }
                return null;
            }, t -> {
                if (getActivity() != null) {
                    // An RfidException's message is passed to the activity and shown as the
                    // notification; any other failure shows the generic sending_error text.
                    if (t instanceof SendRfidDriverIdentificationRepository.RfidException) {
                        ((MainActivity) getActivity()).onTCPError(t.getMessage());
                        mNotificationHandler.showNotification(t.getMessage());

                    } else {
                        mNotificationHandler.showNotification(getString(R.string.sending_error));
                        ((MainActivity) getActivity()).onTCPError();
                    }
                }
                return null;
            });
            // Return so the TCP path below does not run too.
            return;
        }

        // The host activity must implement TCPListener and be a MainActivity, since both casts are
        // used.
        TCPHandler tcpHandler = TCPHandler.getInstance((TCPHandler.TCPListener) getActivity());
        tcpHandler.initialize(mSelectedVehicle.getIpAddress(), mSelectedVehicle.getUsername());
        ((MainActivity) getActivity()).showLoadingDialog();
        // With a comment, a second "T:" message is passed beside the driver id; for example driver
        // count "3" with private selected gives "SWID:103" and "T:<comment>".
        if (!TextUtils.isEmpty(mCommentEdit.getText().toString())) {
            tcpHandler.sendData("SWID:" + getDriverId(mSelectedVehicle.getDriverCount()), "T:" + mCommentEdit.getText().toString());
        } else {
            tcpHandler.sendData("SWID:" + getDriverId(mSelectedVehicle.getDriverCount()));
        }
    }

    // Private trips are signalled by offsetting the driver id by 100
    private String getDriverId(final String driverCount) {
        // Example: "7" gives "107" when private and stays "7" for business. Only the private case
        // parses, so a non-numeric count throws only then.
        return mIsPrivateSelected ? Integer.toString(Integer.parseInt(driverCount) + 100) : driverCount;
    }

    /**
     * This and the business handler keep at most one route-type button selected, and the flag
     * matches it.
     */
    @OnClick(R.id.btn_private)
    public void onPrivateButtonClicked(final View view) {
        if (mSelectedRouteTypeView != null) {
            mSelectedRouteTypeView.setSelected(false);
        }
        mIsPrivateSelected = true;
        mSelectedRouteTypeView = view;
        view.setSelected(true);
    }

    /**
     * Also called from onViewCreated through performClick, to set the default.
     */
    @OnClick(R.id.btn_business)
    public void onBusinessButtonClicked(final View view) {
        if (mSelectedRouteTypeView != null) {
            mSelectedRouteTypeView.setSelected(false);
        }
        mIsPrivateSelected = false;
        mSelectedRouteTypeView = view;
        view.setSelected(true);
    }
}
