/*
 * Loads and lists the waybill records of one car for a date and time range. newInstance puts the
 * car id, dates, times, driver name and a WaybillRequest into the arguments bundle. When the view
 * exists, the fragment shows the host activity's loading dialog and starts a WaybillBackendTask
 * from those arguments, with itself as the listener. On success it stores the request and driver
 * name in DataHandler, posts an OnWaybillReadyEvent on the application bus and installs a
 * DashboardWaybillAdapter; on error it shows a toast and goes back. While the fragment is resumed,
 * an inner subscriber passes the business and private filter events on to that adapter.
 */
package hu.gallaren.mtv.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.otto.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import hu.gallaren.mind.domainhandler.backend.BackendTaskListener;
import hu.gallaren.mind.domainhandler.backend.ListenerHandler;
import hu.gallaren.mtv.MtvApplication;
import hu.gallaren.mtv.R;
import hu.gallaren.mtv.activity.DashboardActivity;
import hu.gallaren.mtv.activity.MainActivity;
import hu.gallaren.mtv.adapter.DashboardWaybillAdapter;
import hu.gallaren.mtv.backend.WaybillBackendTask;
import hu.gallaren.mtv.backend.WaybillRequest;
import hu.gallaren.mtv.backend.WaybillResponse;
import hu.gallaren.mtv.event.OnBusinessWaybillFilterEvent;
import hu.gallaren.mtv.event.OnPrivateWaybillFilterEvent;
import hu.gallaren.mtv.event.OnWaybillReadyEvent;
import hu.gallaren.mtv.utils.DataHandler;

import java.util.List;
import java.util.Map;

public class WaybillDetailsFragment extends Fragment implements BackendTaskListener {


    /**
     * newInstance writes these bundle keys and onViewCreated and onBackendSuccess read them. If
     * only one side is renamed, getInt returns 0 and getString and getSerializable return null.
     */
    private static final String INTENT_KEY_CAR_ID = "car_ID";
    private static final String INTENT_KEY_START_DATE = "start_date";
    private static final String INTENT_KEY_END_DATE = "end_date";
    private static final String INTENT_KEY_START_TIME = "start_time";
    private static final String INTENT_KEY_END_TIME = "end_time";
    private static final String INTENT_KEY_WAYBILL_REQUEST = "waybill_request";
    private static final String INTENT_KEY_DRIVER_NAME = "driver_name";

    /**
     * ButterKnife.bind in onViewCreated sets this field and unbind in onDestroyView clears it, so
     * it is null outside that span.
     */
    @BindView(R.id.recycler_waybill)
    RecyclerView mRecyclerView;

    /**
     * Read from the arguments after the backend task has started. On success it is passed to
     * DataHandler and to the adapter.
     */
    private WaybillRequest mWaybillRequest;

    /**
     * Member object for Event Subscription: the header's filter checkboxes, while resumed.
     */
    private final SubscriptionObject mSubscriptionObject = new SubscriptionObject();

    /**
     * This is the binding returned by ButterKnife.bind. Its unbind nulls mRecyclerView and throws
     * if it is called a second time, so it must run only once per view.
     */
    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_waybill_details, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this,view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The ListenerHandler built here routes the task's results back to onBackendSuccess or
        // onBackendError of this fragment. The next line casts the host activity, so the fragment
        // must sit in a MainActivity, or a ClassCastException is thrown.
        ListenerHandler.Builder builder = new ListenerHandler.Builder();
        builder.setBackendTaskListener(this);
        ((MainActivity)getActivity()).showLoadingDialog();

        // Every request parameter comes from the arguments bundle.
        // DashboardActivity.REQUEST_CODE_WAYBILL is passed as the request code, and execute()
        // starts the task; the outcome arrives through the listener built above.
        new WaybillBackendTask(getArguments().getInt(INTENT_KEY_CAR_ID), getArguments().getString(INTENT_KEY_START_DATE), getArguments().getString(INTENT_KEY_END_DATE),
                getArguments().getString(INTENT_KEY_START_TIME), getArguments().getString(INTENT_KEY_END_TIME), DashboardActivity.REQUEST_CODE_WAYBILL, builder.create(), getContext()).execute();
        mWaybillRequest = (WaybillRequest) getArguments().getSerializable(INTENT_KEY_WAYBILL_REQUEST);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onPause unregisters the bus subscriber before this runs, so filter events can no longer
        // reach the mRecyclerView field that has just been nulled.
        mUnbinder.unbind();
    }

    @Override
    public void onBackendError(final int errorCode) {
        // A callback that arrives after the view was destroyed or the fragment detached is
        // dropped; a new view starts its own request in onViewCreated.
        if (!isVisible()) {
            return;
        }
        // The error path shows a toast, closes the loading dialog opened in onViewCreated and then
        // triggers back navigation to leave this screen.
        Toast.makeText(getContext(), R.string.error_backend_default, Toast.LENGTH_LONG).show();
        ((MainActivity)getActivity()).hideLoadingDialog();
        getActivity().onBackPressed();
    }

    @Override
    public void onBackendSuccess(final int successCode, @Nullable final Object object, @Nullable final Map<String, List<String>> headers) {
        // This is the same visibility guard as in onBackendError. A late result must not touch a
        // view that has already been unbound.
        if (!isVisible()) {
            return;
        }
        ((MainActivity)getActivity()).hideLoadingDialog();

        // The cast assumes that a successful response to this request carries a WaybillResponse;
        // any other payload type throws a ClassCastException.
        WaybillResponse waybillResponse = (WaybillResponse)object;
        // The request and driver name are stored before the event is posted. Otto delivers posts
        // synchronously, so subscribers to OnWaybillReadyEvent find them already saved.
        DataHandler.getInstance().setWaybillRequest(mWaybillRequest);
        String driverName = getArguments().getString(INTENT_KEY_DRIVER_NAME);
        DataHandler.getInstance().setDriverName(driverName);
        MtvApplication.getBus().post(new OnWaybillReadyEvent(waybillResponse));
        // A new adapter is created for each successful response. The filter subscriber later casts
        // getAdapter() back to DashboardWaybillAdapter and changes the filters on this instance.
        mRecyclerView.setAdapter(new DashboardWaybillAdapter(getActivity(),waybillResponse,mWaybillRequest,driverName));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registration is paired with the unregister call in onPause, so the subscriber receives
        // events only while the fragment is resumed.
        MtvApplication.getBus().register(mSubscriptionObject);
    }

    @Override
    public void onPause() {
        super.onPause();

        MtvApplication.getBus().unregister(mSubscriptionObject);
    }

    /**
     * This is an inner class so that its handlers can reach the enclosing fragment's
     * mRecyclerView. Only this object is registered on the bus.
     */
    private class SubscriptionObject {
        @Subscribe
        public void onBusinessWaybillFilterClicked(final OnBusinessWaybillFilterEvent event) {
            // The header that posts this is the adapter's first row, so the adapter is set by now.
            ((DashboardWaybillAdapter) mRecyclerView.getAdapter()).setBusinessFilter(event.isSelected());
            // After a filter flag changes, notifyDataSetChanged makes the list rebind every row so
            // that the new filter takes effect.
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }

        @Subscribe
        public void onPrivateWaybillFilterClicked(final OnPrivateWaybillFilterEvent event) {
            ((DashboardWaybillAdapter) mRecyclerView.getAdapter()).setPrivateFilter(event.isSelected());
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }


    /**
     * The values travel in the arguments bundle rather than in fields because the bundle is kept
     * when the system re-creates the fragment.
     */
    public static WaybillDetailsFragment newInstance(int carId, String startDate,
                                         String endDate, String startTime,
                                         String endTime,WaybillRequest waybillRequest, String driverName) {
        WaybillDetailsFragment fragment = new WaybillDetailsFragment();
        Bundle  bundle = new Bundle();

        bundle.putInt(INTENT_KEY_CAR_ID,carId);
        bundle.putString(INTENT_KEY_START_DATE,startDate);
        bundle.putString(INTENT_KEY_START_TIME,startTime);
        bundle.putString(INTENT_KEY_END_DATE,endDate);
        bundle.putString(INTENT_KEY_END_TIME,endTime);
        bundle.putString(INTENT_KEY_DRIVER_NAME,driverName);
        // putSerializable requires the WaybillRequest to be Serializable, and onViewCreated casts
        // it back to WaybillRequest.
        bundle.putSerializable(INTENT_KEY_WAYBILL_REQUEST,waybillRequest);
        fragment.setArguments(bundle);
        return fragment;
    }


}
