/*
 * Fetches a single waybill by id, using the action "getwaybill" on ewaybill.cgi. This is the
 * endpoint and EWaybillResponse result class SaveWaybillBackendTask also uses, with caching turned
 * off.
 */
package hu.gallaren.mtv.backend;

import android.content.Context;

import hu.gallaren.mind.domainhandler.backend.BasicNameValuePair;
import hu.gallaren.mind.domainhandler.backend.ListenerHandler;

import java.util.ArrayList;
import java.util.List;

public class WaybillDetailBackendTask extends AuthenticatedBackendTask {

    private static final String PARAMETER_WAYBILL_ID = "waybillID";
    private static final String PARAMETER_ACTION = "action";

    private String mWaybillId;

    public WaybillDetailBackendTask(String waybillID, int requestCode, ListenerHandler listenerHandler, Context context) {
        super(requestCode, listenerHandler, context);
        mWaybillId = waybillID;
    }

    @Override
    protected List<BasicNameValuePair> getParameters() {
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // The id is passed as given with no null check, unlike SaveWaybillBackendTask, which
        // leaves waybillID out when the id is null.
        params.add(new BasicNameValuePair(PARAMETER_WAYBILL_ID, mWaybillId));
        params.add(new BasicNameValuePair(PARAMETER_ACTION, "getwaybill"));
        return params;
    }

    @Override
    protected AuthenticatedBackendTask getSyncTask() {
        // The copy reuses the same id but gets request code 0 and a null listener handler.
        return new WaybillDetailBackendTask(mWaybillId, 0, null, mContext);
    }

    @Override
    public Class<?> getResultClass() {
        return EWaybillResponse.class;
    }

    @Override
    protected String getUrlEnding() {
        return "ewaybill.cgi";
    }

    @Override
    public boolean saveResponseToCache() {
        return false;
    }
}
