/*
 * Requests waybill.cgi for one car over a start and end date and time, with the detailed flag
 * always on. It names WaybillResponse as the result class and turns caching off. User id and type
 * are read from Preferences.INSTANCE when getParameters runs, not when the task is built, so the
 * copy from getSyncTask picks up whatever those preferences hold when its own parameters are
 * built.
 */
package hu.gallaren.mtv.backend;

import android.content.Context;

import hu.gallaren.mind.domainhandler.backend.BasicNameValuePair;
import hu.gallaren.mind.domainhandler.backend.ListenerHandler;
import hu.gallaren.mtv.utils.Preferences;

import java.util.ArrayList;
import java.util.List;

public class WaybillBackendTask extends AuthenticatedBackendTask {

    private static final String PARAMETER_CAR_ID = "carID";
    private static final String PARAMETER_USER_ID = "UserID";
    private static final String PARAMETER_TYPE = "Type";
    private static final String URL = "waybill.cgi";

    private static final String PARAMETER_START_DATE = "startDate";
    private static final String PARAMETER_END_DATE = "endDate";
    private static final String PARAMETER_START_TIME = "startTime";
    private static final String PARAMETER_END_TIME = "endTime";

    private static final String PARAMETER_DETAILED = "Detailed";
    /**
     * Sent as the Detailed parameter on every request; no constructor argument changes it.
     */
    private static final int DETAILED = 1;

    /**
     * Final fields, so the car and time range of a task are fixed at construction; only the user
     * id and type can vary between calls.
     */
    private final int mCarID;
    private final String mStartDate;
    private final String mEndDate;
    private final String mStartTime;
    private final String mEndTime;


    /**
     * The dates and times are four String arguments in the order start date, end date, start time,
     * end time, so a mixed-up order still compiles.
     */
    public WaybillBackendTask(int carID, String startDate, String endDate, String startTime, String endTime, int requestCode, ListenerHandler listenerHandler, Context context) {
        super(requestCode, listenerHandler, context);
        mStartDate = startDate;
        mEndDate = endDate;
        mCarID = carID;
        mStartTime = startTime;
        mEndTime = endTime;
    }

    public int getCarID() {
        return mCarID;
    }

    /**
     * Dates and times go out as four separate parameters, unlike SaveWaybillBackendTask, which
     * joins each date and time into one value. None of them is null-checked here; each is passed
     * as given.
     */
    @Override
    protected List<BasicNameValuePair> getParameters() {
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair(PARAMETER_USER_ID, Preferences.INSTANCE.getWaybillUserId()));
        params.add(new BasicNameValuePair(PARAMETER_TYPE, Preferences.INSTANCE.getUserType()));
        params.add(new BasicNameValuePair(PARAMETER_CAR_ID, mCarID));
        params.add(new BasicNameValuePair(PARAMETER_START_DATE, mStartDate));
        params.add(new BasicNameValuePair(PARAMETER_END_DATE, mEndDate));
        params.add(new BasicNameValuePair(PARAMETER_START_TIME, mStartTime));
        params.add(new BasicNameValuePair(PARAMETER_END_TIME, mEndTime));
        params.add(new BasicNameValuePair(PARAMETER_DETAILED, DETAILED));
        return params;
    }

    @Override
    public Class<?> getResultClass() {
        return WaybillResponse.class;
    }

    @Override
    protected AuthenticatedBackendTask getSyncTask() {
        // The copy keeps every query value but gets request code 0 and a null listener handler.
        return new WaybillBackendTask(mCarID, mStartDate, mEndDate, mStartTime, mEndTime, 0, null, mContext);
    }

    @Override
    protected String getUrlEnding() {
        return URL;
    }

    @Override
    public boolean saveResponseToCache() {
        return false;
    }
}
