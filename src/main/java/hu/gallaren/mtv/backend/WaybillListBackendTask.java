/*
 * Fetches the waybill list for one car from the ewaybill.cgi endpoint and maps the XML reply onto
 * WaybillListData with GsonXml. If that mapping throws a syntax error, the reply is parsed again
 * as EmptyWaybillListData, and a WaybillListData is built from its park list and company. When
 * either parse reports an expired session, handleSessionExpiry logs in synchronously and stores
 * the new session id in Preferences. It then runs a fresh copy of this task from getSyncTask and
 * returns that copy's result. mSessionLoginCounter is passed on to each copy, so all reruns for
 * one request share a single re-login limit.
 */
package hu.gallaren.mtv.backend;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.stanfy.gsonxml.GsonXml;
import com.stanfy.gsonxml.GsonXmlBuilder;
import com.stanfy.gsonxml.XmlParserCreator;

import hu.gallaren.mind.domainhandler.backend.BackendTaskResponse;
import hu.gallaren.mind.domainhandler.backend.BasicNameValuePair;
import hu.gallaren.mind.domainhandler.backend.HttpSyncResponse;
import hu.gallaren.mind.domainhandler.backend.ListenerHandler;
import hu.gallaren.mtv.utils.Preferences;

import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Waybill list backend task.
 */
public class WaybillListBackendTask extends AuthenticatedBackendTask {

    private static final String PARAMETER_ACTION = "action";
    private static final String PARAMETER_CAR_ID  = "carID";
    /**
     * Upper bound for mSessionLoginCounter; a retry is allowed only while the counter is below
     * this value.
     */
    private static final int MAX_SESSION_LOGIN_NUMBER = 2;

    private final int mCarId;
    /**
     * Number of re-logins already used by this request; it starts at 0 and is incremented just
     * before each call to handleSessionExpiry.
     */
    private int mSessionLoginCounter;

    public WaybillListBackendTask(int carID , int requestCode, ListenerHandler listenerHandler, Context context) {
        super(requestCode, listenerHandler, context);
        this.mCarId = carID;
    }

    @Override
    protected List<BasicNameValuePair> getParameters() {

        List<BasicNameValuePair> parameters = new ArrayList<>();
        // The car id and the fixed action "list" are the only request parameters, so getSyncTask
        // can rebuild the same request from mCarId alone.
        parameters.add(new BasicNameValuePair(PARAMETER_CAR_ID, mCarId));
        parameters.add(new BasicNameValuePair(PARAMETER_ACTION, "list"));
        return parameters;
    }

    @Override
    public boolean saveResponseToCache() {
        // Always answers false, so a waybill list response is not kept in the cache.
        return false;
    }

    @Override
    protected AuthenticatedBackendTask getSyncTask() {
        // The copy gets request code 0, a null listener and the same car id; its counter starts at
        // 0 until getOriginalBackendTaskResponseSync overwrites it.
        return new WaybillListBackendTask(mCarId, 0, null, mContext);
    }

    @Override
    public Object processResponse(final String response) {

        // A new pull parser is created on each request; if the factory throws, the stack trace is
        // printed and GsonXml receives null.
        XmlParserCreator parserCreator = new XmlParserCreator() {
            @Override
            public XmlPullParser createParser() {
                try {
                    return XmlPullParserFactory.newInstance().newPullParser();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        };


        // setSameNameLists(true) maps repeated sibling elements with the same name, such as item
        // or park, directly onto a List field.
        GsonXml gsonXml = new GsonXmlBuilder()
                .setXmlParserCreator(parserCreator)
                .setSameNameLists(true)
                .create();

        // A null response skips parsing entirely and the method returns null.
        if (response != null && getResultClass() != null) {
            try {

                // The cast holds because getResultClass returns WaybillListData, which extends
                // SessionBasedDomain.
                SessionBasedDomain sessionBasedDomain = (SessionBasedDomain) gsonXml.fromXml(response, getResultClass());
                if (sessionBasedDomain != null) {

                    // A reply without an error message counts as success and is returned as
                    // parsed.
                    if (sessionBasedDomain.getErrorMessage() == null) {
                        return sessionBasedDomain;
                    }

                    // An expired session triggers at most MAX_SESSION_LOGIN_NUMBER re-logins per
                    // request, its reruns included; the counter is never reset, so a third expiry
                    // falls through to null instead of looping.
                    if (sessionBasedDomain.getErrorMessage().isSessionExpired() && mSessionLoginCounter < MAX_SESSION_LOGIN_NUMBER) {
                        mSessionLoginCounter++;
                        return handleSessionExpiry();
                    }
                }

                // Reached on a null parse result, on an error other than an expired session, or on
                // an expiry once the limit is used up.
                return null;
            } catch (JsonSyntaxException e) {
                try {

                    // Fall back to the empty list format and build a result with an empty waybill list.
                    EmptyWaybillListData data = gsonXml.fromXml(response, EmptyWaybillListData.class);
                    // Only the park list and company are copied; the supplement, oil company and
                    // cost center lists stay null, and the new WaybillList has a null item list.
                    WaybillListData waybillListData = new WaybillListData();
                    waybillListData.setParkList(data.getParkList());
                    waybillListData.setCompany(data.getCompany());
                    WaybillListData.WaybillList waybillList = new WaybillListData.WaybillList();
                    waybillListData.setEWaybill(waybillList);
                    if (data.getErrorMessage() == null) {
                        return waybillListData;
                    }

                    // Same limit as the primary path: for example, with the counter at 2 the check
                    // fails and the method falls through to null.
                    if (data.getErrorMessage().isSessionExpired() && mSessionLoginCounter < MAX_SESSION_LOGIN_NUMBER) {
                        mSessionLoginCounter++;
                        return handleSessionExpiry();
                    }

                } catch (JsonSyntaxException fallbackException) {
                    fallbackException.printStackTrace();
                }
                // Reached when the fallback parse also throws, or when it found a non-expiry
                // error; the original exception is printed and the method returns null.
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Traced case: the first reply is expired, the counter goes from 0 to 1, login succeeds, and
     * the rerun starts with 1. If it expires again, the counter goes to 2 and there is one more
     * rerun. A third expiry returns null. Without a user in the login response, the method returns
     * null and no session id is stored.
     */
    private Object handleSessionExpiry() {
        LoginResponse loginResponse = getLoginResponseSync();
        if (loginResponse != null && loginResponse.getUser() != null) {
            Preferences.INSTANCE.setSessionId(loginResponse.getUser().getSSID());
            BackendTaskResponse backendTaskResponse = getOriginalBackendTaskResponseSync();
            if (backendTaskResponse != null) {
                return backendTaskResponse.getResult();
            }
        }

        return null;
    }

    private BackendTaskResponse getOriginalBackendTaskResponseSync() {
        // The fresh copy takes over this task's counter, so the nested reruns share the limit.
        WaybillListBackendTask task = (WaybillListBackendTask) getSyncTask();
        task.mSessionLoginCounter = mSessionLoginCounter;
        HttpSyncResponse response = task.executeSync(false, false);
        // No sync response means the rerun produced nothing, and handleSessionExpiry then returns
        // null.
        if (response == null) {
            return null;
        }

        // The sync response's result is cast to BackendTaskResponse, whose own result is what
        // handleSessionExpiry hands back.
        return (BackendTaskResponse) response.getResult();
    }

    @Override
    public Class<?> getResultClass() {
        // Target type of the first parse in processResponse, and the reason its cast to
        // SessionBasedDomain succeeds.
        return WaybillListData.class;
    }

    @Override
    protected String getUrlEnding() {
        return "ewaybill.cgi";
    }
}
