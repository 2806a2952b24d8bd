/*
 * Runs the dashboard screen. On create it shows a blocking progress dialog and starts a
 * WaybillBackendTask built from the launching intent's car id, dates and times. On Android M and
 * above the task waits until the storage-write permission is held. The task reports back through
 * the ListenerHandler to onBackendSuccess or onBackendError. Success dismisses the dialog, posts
 * the loaded waybill on the Otto bus and then asks for a switch to the waybill view. Only
 * changeForegroundFragment sets the current OverflowContentType; it also adjusts the floating
 * button and header height and reattaches the foreground, while getOverflowAdapter picks the
 * adapter from that type. Bus events arrive only between onResume and onPause, so a switch that
 * was missed while paused is posted again on resume.
 */
package hu.gallaren.mtv.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.otto.Subscribe;

import hu.gallaren.mind.domainhandler.backend.BackendTaskListener;
import hu.gallaren.mind.domainhandler.backend.ListenerHandler;
import hu.gallaren.mtv.MtvApplication;
import hu.gallaren.mtv.R;
import hu.gallaren.mtv.adapter.DashboardFragmentAdapter;
import hu.gallaren.mtv.adapter.DashboardWaybillAdapter;
import hu.gallaren.mtv.backend.WaybillBackendTask;
import hu.gallaren.mtv.backend.WaybillResponse;
import hu.gallaren.mtv.event.OnBusinessWaybillFilterEvent;
import hu.gallaren.mtv.event.OnOverflowForegroundContentRefreshEvent;
import hu.gallaren.mtv.event.OnPrivateWaybillFilterEvent;
import hu.gallaren.mtv.event.OnRouteFragmentEtapSelectEvent;
import hu.gallaren.mtv.event.OnWayBillChartSelectEvent;
import hu.gallaren.mtv.event.OnWaybillFragmentSelectEvent;
import hu.gallaren.mtv.event.OnWaybillReadyEvent;
import hu.gallaren.mtv.materialcontentoverflow.ContentOverflowAdapter;
import hu.gallaren.mtv.materialcontentoverflow.ContentOverflowManipulator;
import hu.gallaren.mtv.materialcontentoverflow.OnFloatingButtonClickListener;
import hu.gallaren.mtv.utils.DataHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Main view of Mind Tracking Vehicle Application, this Activity manages the data transfer between Background Fragment
 * and Foreground Fragment
 */
public class DashboardActivity extends GinceptionMapActivity implements OnFloatingButtonClickListener, BackendTaskListener {
    /*--------------------------------------------------------------------
	 * CONSTANTS
	 *--------------------------------------------------------------------*/
    public static final int REQUEST_CODE_WAYBILL = 1004;
    public static final int REQUEST_CODE_POSITION = 3123;
    private static final int DATA_VALIDATION_IN_MILLIS = 60000;
    /**
     * Wait, in milliseconds, between a configuration change and the rebuild of the foreground for
     * the current content type.
     */
    private static final int INIT_DELAY_IN_MILLIS = 300;
    /**
     * Extra keys shared by createIntent and the three places that build a WaybillBackendTask from
     * the intent; a key changed in one place must change in the others too.
     */
    private static final String INTENT_KEY_CAR_ID = "car_ID";
    private static final String INTENT_KEY_START_DATE = "start_date";
    private static final String INTENT_KEY_END_DATE = "end_date";
    private static final String INTENT_KEY_START_TIME = "start_time";
    private static final String INTENT_KEY_END_TIME = "end_time";
    /**
     * Lets onRequestPermissionsResult tell the answer to this activity's own permission request
     * apart from any other request code.
     */
    private static final int REQUEST_CODE_PERMISSION_REQUEST = 1021;


    /*--------------------------------------------------------------------
	 * PRIVATE ATTRIBUTES
	 *--------------------------------------------------------------------*/
    /**
     * Overflow object to manipulate the Layout Content between Foreground and Background Fragments
     */
    private ContentOverflowManipulator mContentOverflowManipulator;
    /**
     * Adapter last returned by getOverflowAdapter; the filter handlers cast it to
     * DashboardWaybillAdapter, so it has to hold the adapter of the content on screen.
     */
    private ContentOverflowAdapter mContentOverflowAdapter;
    /**
     * Defines the current visibility of Content
     */
    private OverflowContentType mOverflowContentType = OverflowContentType.ROUTE;
    /**
     * Member object for Event Subscription
     */
    private final SubscriptionObject mSubscriptionObject = new SubscriptionObject();
    /**
     * Routes WaybillBackendTask results back to this activity's onBackendSuccess and
     * onBackendError.
     */
    private ListenerHandler mListenerHandler;
    /**
     * Shown from onCreate until the download ends either way; it is set to null after dismissal,
     * so a later success or error call skips it.
     */
    private ProgressDialog mProgressDialog;
    private boolean mIsDownloadVehicleListInProgress;
    private int mLatestWaybillCarId;
    private long mLastSuccessVehicleListDownload;
    /**
     * Set when the waybill has loaded and cleared when the switch to it arrives; a load finished
     * while paused, with the subscription off, is switched to on resume.
     */
    private boolean mIsWaybillSelectPending;
    /**
     * Checked before the download on Android M and above; the download starts only once every
     * entry here is granted.
     */
    private final String[] mPermissionArray = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};


    @Override
    protected void onMapReady() {
        // Nothing to do on init
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // build backend task listenerHandler object
        final ListenerHandler.Builder listenerHandlerBuilder = new ListenerHandler.Builder();
        listenerHandlerBuilder.setBackendTaskListener(DashboardActivity.this);
        mListenerHandler = listenerHandlerBuilder.create();

        // The last two arguments make the dialog indeterminate and not cancelable, so the user
        // cannot close it before the download ends.
        mProgressDialog = ProgressDialog.show(this, getString(R.string.text_dialog_download_progress), null, true, false);

        // Below M, permissions are granted at install, so the download starts at once; from M on
        // it may first wait for the answer to a runtime permission request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            handleOnCreateAboveAndroidM();
        } else {
            // Reads the extras written by the six-argument createIntent; launching with the
            // no-argument createIntent sends car 0 and no dates.
            final WaybillBackendTask waybillBackendTask = new WaybillBackendTask(getIntent().getIntExtra(INTENT_KEY_CAR_ID, 0), getIntent().getStringExtra(INTENT_KEY_START_DATE), getIntent().getStringExtra(INTENT_KEY_END_DATE), getIntent().getStringExtra(INTENT_KEY_START_TIME), getIntent().getStringExtra(INTENT_KEY_END_TIME), REQUEST_CODE_WAYBILL, mListenerHandler, DashboardActivity.this);
            waybillBackendTask.execute();
        }

    }

    /**
     * Collects only the permissions that are still denied, so the system dialog asks for just
     * those. With none denied, the download starts here; otherwise it starts later in
     * onRequestPermissionsResult.
     */
    @TargetApi(value = Build.VERSION_CODES.M)
    private void handleOnCreateAboveAndroidM() {
        final List<String> deniedPermissions = new ArrayList<>();
        for (String permission : mPermissionArray) {
            if (checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {
                deniedPermissions.add(permission);
            }
        }

        if (deniedPermissions.isEmpty()) {
            final WaybillBackendTask waybillBackendTask = new WaybillBackendTask(getIntent().getIntExtra(INTENT_KEY_CAR_ID, 0), getIntent().getStringExtra(INTENT_KEY_START_DATE), getIntent().getStringExtra(INTENT_KEY_END_DATE), getIntent().getStringExtra(INTENT_KEY_START_TIME), getIntent().getStringExtra(INTENT_KEY_END_TIME), REQUEST_CODE_WAYBILL, mListenerHandler, DashboardActivity.this);
            waybillBackendTask.execute();
        } else {
            requestPermissions(deniedPermissions.toArray(new String[deniedPermissions.size()]), REQUEST_CODE_PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        // An empty grantResults array, as after a cancelled request, counts as all granted, so the
        // download still starts. If anything is denied, the download never starts, and the progress
        // dialog goes as on a failed download.
        if (requestCode == REQUEST_CODE_PERMISSION_REQUEST && isAllPermissionGranted(grantResults)) {
            final WaybillBackendTask waybillBackendTask = new WaybillBackendTask(getIntent().getIntExtra(INTENT_KEY_CAR_ID, 0), getIntent().getStringExtra(INTENT_KEY_START_DATE), getIntent().getStringExtra(INTENT_KEY_END_DATE), getIntent().getStringExtra(INTENT_KEY_START_TIME), getIntent().getStringExtra(INTENT_KEY_END_TIME), REQUEST_CODE_WAYBILL, mListenerHandler, DashboardActivity.this);
            waybillBackendTask.execute();
        } else if (requestCode == REQUEST_CODE_PERMISSION_REQUEST) {
            handleWaybillBackendError();
        } else {
            // Answers to request codes other than this activity's own are left to the superclass.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Returns false at the first denied result and true otherwise, an empty array included; for
     * example {GRANTED, DENIED} gives false and {GRANTED} gives true.
     */
    private boolean isAllPermissionGranted(final int... grantResults) {
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // subscribe event bus
        MtvApplication.getBus().register(mSubscriptionObject);
        if (mIsWaybillSelectPending) {
            MtvApplication.getBus().post(new OnWaybillFragmentSelectEvent());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pairs with the register call in onResume; Otto throws when an object that is not
        // registered is unregistered, so the two calls must stay balanced.
        MtvApplication.getBus().unregister(mSubscriptionObject);
    }

    @Override
    public void onBackPressed() {
        // Back steps up one level: ETAP_CHART returns to ROUTE for the selected etap, ROUTE and
        // CHART return to WAYBILL, and only WAYBILL leaves the activity.
        switch (mOverflowContentType) {
            case ROUTE:
                MtvApplication.getBus().post(new OnWaybillFragmentSelectEvent());
                break;
            case WAYBILL:
                super.onBackPressed();
                break;
            case ETAP_CHART:
                MtvApplication.getBus().post(new OnRouteFragmentEtapSelectEvent(DataHandler.getInstance().getSelectedEtap()));
                break;
            case CHART:
                MtvApplication.getBus().post(new OnWaybillFragmentSelectEvent());
                break;
        }
    }

    @Override
    public ContentOverflowAdapter getOverflowAdapter() {
        // WAYBILL shows the route pages of the whole waybill, as after the load; a new adapter each
        // time, so back from CHART leaves the chart.
        switch (mOverflowContentType) {
            case ROUTE:
                mContentOverflowAdapter = new DashboardFragmentAdapter(DashboardFragmentAdapter.OverflowFragmentType.ROUTE, this);
                break;
            case WAYBILL:
                mContentOverflowAdapter = new DashboardFragmentAdapter(DashboardFragmentAdapter.OverflowFragmentType.ROUTE, this);
                break;
            case ETAP_CHART:
                mContentOverflowAdapter = new DashboardFragmentAdapter(DashboardFragmentAdapter.OverflowFragmentType.ETAP_CHART, this);
                break;
            case CHART:
                mContentOverflowAdapter = new DashboardFragmentAdapter(DashboardFragmentAdapter.OverflowFragmentType.CHART, this);
                break;
            // Not reached while the enum has only its four values, all of which have cases above;
            // it would build the vehicle list adapter.
            default:
                mContentOverflowAdapter = new DashboardFragmentAdapter(DashboardFragmentAdapter.OverflowFragmentType.VEHICLE, this);
                break;
        }
        return mContentOverflowAdapter;
    }

    @Override
    public void onFloatingButtonClicked() {
        // The button is shown only for ROUTE and WAYBILL, so only those two types switch here:
        // ROUTE goes to ETAP_CHART and WAYBILL goes to CHART.
        if (mOverflowContentType == OverflowContentType.ROUTE) {
            changeForegroundFragment(OverflowContentType.ETAP_CHART);
        } else if (mOverflowContentType == OverflowContentType.WAYBILL) {
            changeForegroundFragment(OverflowContentType.CHART);
        }
    }

    private Drawable getIcon() {
        // ROUTE and WAYBILL, where the button opens a chart, get the chart icon, and any other
        // type gets the directions icon; from Lollipop on, the theme-aware getDrawable overload is
        // used.
        if (mOverflowContentType == OverflowContentType.ROUTE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return (getResources().getDrawable(R.drawable.ic_chart, getTheme()));
            } else {
                return (getResources().getDrawable(R.drawable.ic_chart));
            }
        } else if (mOverflowContentType == OverflowContentType.WAYBILL) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return (getResources().getDrawable(R.drawable.ic_chart, getTheme()));
            } else {
                return (getResources().getDrawable(R.drawable.ic_chart));
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return (getResources().getDrawable(R.drawable.ic_directions_white_36dp, getTheme()));
            } else {
                return (getResources().getDrawable(R.drawable.ic_directions_white_36dp));
            }
        }
    }

    @Override
    public void onBackendError(final int requestCode) {
        // Errors for other request codes are ignored; only the waybill download shows a message.
        if (requestCode == REQUEST_CODE_WAYBILL) {
            handleWaybillBackendError();
        }
    }

    private void handleWaybillBackendError() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            // Dismissed as on the success path; the field is dropped below, so later calls skip
            // it.
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
        // The failure shows only as a long snackbar on the content root; the visibility state is
        // left as it was.
        Snackbar.make(mContentRoot, R.string.error_backend_default, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onBackendSuccess(final int requestCode, final Object result, final Map<String, List<String>> headers) {
        // The content becomes visible for every successful request code, before the result is
        // dispatched.
        setVisibilityState(VisibleState.SUCCESS);

        if (requestCode == REQUEST_CODE_WAYBILL) {
            // The result for REQUEST_CODE_WAYBILL is cast to WaybillResponse; a result of another
            // type under this code would throw ClassCastException.
            handleWaybillBackendSuccess((WaybillResponse) result);
        }
    }

    private void handleWaybillBackendSuccess(final WaybillResponse waybillResponse) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;

        // update data
        MtvApplication.getBus().post(new OnWaybillReadyEvent(waybillResponse));
        // switch to the waybill
        mIsWaybillSelectPending = true;
        // Posted after OnWaybillReadyEvent, so subscribers hold the new data before the WAYBILL
        // view is built. While the activity is paused nothing here receives it, and onResume posts
        // it again because the pending flag is still set.
        MtvApplication.getBus().post(new OnWaybillFragmentSelectEvent());
    }

    @Override
    protected void manipulateOverflowManager(final ContentOverflowManipulator contentOverflowManipulator) {
        // The superclass's onCreate hands this over, so changeForegroundFragment must not run
        // before super.onCreate has returned.
        mContentOverflowManipulator = contentOverflowManipulator;
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The rebuild waits INIT_DELAY_IN_MILLIS (300 ms) in the content root's message queue and
        // then applies the current type again, so the button, header height and foreground match
        // the new configuration.
        mContentRoot.postDelayed(new Runnable() {
            @Override
            public void run() {
                changeForegroundFragment(mOverflowContentType);
            }
        }, INIT_DELAY_IN_MILLIS);
    }

    /**
     * The type is stored first because getIcon and getOverflowAdapter read mOverflowContentType.
     * For example, WAYBILL shows the button with the chart icon, takes the content header height,
     * and then reattaches the foreground.
     */
    public void changeForegroundFragment(final OverflowContentType overflowContentType) {
        mOverflowContentType = overflowContentType;
        mContentOverflowManipulator.scrollToTop();

        if (mOverflowContentType == OverflowContentType.ROUTE || mOverflowContentType == OverflowContentType.WAYBILL) {
            mContentOverflowManipulator.showFloatingButton(this);
            mContentOverflowManipulator.setFloatingActionButtonIcon(getIcon());
        } else {
            mContentOverflowManipulator.hideFloatingButton();
        }

        // Only the two route views use the orientation-dependent header dimension.
        if (mOverflowContentType == OverflowContentType.ROUTE || mOverflowContentType == OverflowContentType.ETAP_CHART) {
            mContentOverflowManipulator.setForegroundHeaderHeight(R.dimen.foreground_route_header_height_depends_on_orientation);
        } else {
            mContentOverflowManipulator.setForegroundHeaderHeight(R.dimen.foreground_content_header);
        }

        mContentOverflowManipulator.reAttachForegroundFragment(false);

        // Rebuilds the options menu so it matches the new content type.
        invalidateOptionsMenu();
    }

    /**
     * Creates an Intent to this Activity
     *
     * @param applicationContext Context of Application
     * @return Intent to this Activity
     */
    public static Intent createIntent(final Context applicationContext) {
        return new Intent(applicationContext, DashboardActivity.class);
    }

    /**
     * Creates an Intent to this Activity
     *
     * @param applicationContext Context of Application
     * @return Intent to this Activity
     */
    public static Intent createIntent(final Context applicationContext, final int carId, final String startDate, final String startTime, final String endDate, final String endTime) {
        // The parameter order (startDate, startTime, endDate, endTime) differs from the
        // WaybillBackendTask constructor, which reads both dates first and then both times, so
        // callers must keep to this method's order.
        final Intent intent = new Intent(applicationContext, DashboardActivity.class);
        intent.putExtra(INTENT_KEY_CAR_ID, carId);
        intent.putExtra(INTENT_KEY_START_DATE, startDate);
        intent.putExtra(INTENT_KEY_END_DATE, endDate);
        intent.putExtra(INTENT_KEY_START_TIME, startTime);
        intent.putExtra(INTENT_KEY_END_TIME, endTime);
        return intent;
    }

    @Override
    public void onRetryButtonClicked() {
        // Nothing to do on retry!
    }

    /*--------------------------------------------------------------------
    * INNER CLASSES
    *--------------------------------------------------------------------*/
    /**
     * Inner event subscription object to register events.
     */
    private class SubscriptionObject {
        @Subscribe
        public void onWaybillFragmentSelected(final OnWaybillFragmentSelectEvent event) {
            // WAYBILL is reached only through this event, which is posted on load success (again on
            // resume if it came while paused) and on back from ROUTE or CHART.
            mIsWaybillSelectPending = false;
            changeForegroundFragment(OverflowContentType.WAYBILL);
        }

        /**
         * Reached on an etap pick and on back from ETAP_CHART; the etap carried by the event is
         * not read here.
         */
        @Subscribe
        public void onRouteFragmentSelected(final OnRouteFragmentEtapSelectEvent event) {
            changeForegroundFragment(OverflowContentType.ROUTE);
        }

        @Subscribe
        public void onChartFragmentSelected(final OnWayBillChartSelectEvent event) {
            changeForegroundFragment(OverflowContentType.CHART);
        }

        @Subscribe
        public void onBusinessWaybillFilterClicked(final OnBusinessWaybillFilterEvent event) {
            // Posted only by DashboardWaybillFragment, the header of the waybill details'
            // DashboardWaybillAdapter in MainActivity; no adapter built here is one.
            if (mOverflowContentType == OverflowContentType.WAYBILL) {
                ((DashboardWaybillAdapter) mContentOverflowAdapter).setBusinessFilter(event.isSelected());
                // Handled by the superclass's subscriber, which refreshes the foreground so the
                // changed filter shows.
                MtvApplication.getBus().post(new OnOverflowForegroundContentRefreshEvent());
            }
        }

        @Subscribe
        public void onPrivateWaybillFilterClicked(final OnPrivateWaybillFilterEvent event) {
            // Same steps as the business filter, for the private filter flag; outside WAYBILL the
            // event is ignored.
            if (mOverflowContentType == OverflowContentType.WAYBILL) {
                ((DashboardWaybillAdapter) mContentOverflowAdapter).setPrivateFilter(event.isSelected());
                MtvApplication.getBus().post(new OnOverflowForegroundContentRefreshEvent());
            }
        }
    }

    /*--------------------------------------------------------------------
     * INNER TYPES
     *--------------------------------------------------------------------*/

    /**
     * Enum object to handle the Content visibility when Content Picker button is clicked
     */
    public enum OverflowContentType {
        /**
         * Each value needs a foreground adapter in getOverflowAdapter, a back step in
         * onBackPressed, and a branch for the button and the header in changeForegroundFragment.
         */
        WAYBILL, ROUTE, CHART, ETAP_CHART
    }
}
