/*
 * Sends a waybill's fuel and AdBlue data to ewaybill.cgi with action saveFuelDatas, taking every
 * value from one WaybillRequest. As an AuthenticatedBackendTask it carries the session cookie, and
 * on an expired session it is replayed through getSyncTask after a re-login. The reply parses as
 * EWaybillResponse.
 */
package hu.gallaren.mtv.backend;

import android.content.Context;

import hu.gallaren.mind.domainhandler.backend.BasicNameValuePair;
import hu.gallaren.mind.domainhandler.backend.ListenerHandler;

import java.util.ArrayList;
import java.util.List;

public class SaveFuelDataBackendTask extends AuthenticatedBackendTask {

    private WaybillRequest mWaybillRequest;

    public SaveFuelDataBackendTask(final WaybillRequest waybillRequest, final int requestCode,
                                   final ListenerHandler listener, final Context context) {
        super(requestCode, listener, context);
        mWaybillRequest = waybillRequest;
    }

    @Override
    protected String getUrlEnding() {
        return "ewaybill.cgi";
    }

    @Override
    protected List<BasicNameValuePair> getParameters() {
        List<BasicNameValuePair> result = new ArrayList<>();
        addParameter(result, "action", "saveFuelDatas");
        addParameter(result, "waybillID", mWaybillRequest.getWaybillId());
        addParameter(result, "vnum", mWaybillRequest.getVNumber());
        addParameter(result, "fuel", mWaybillRequest.getFuel());
        addParameter(result, "adblue", mWaybillRequest.getAdBlue());
        addParameter(result, "amount", mWaybillRequest.getFuelAmount());
        addParameter(result, "adblue_odo", mWaybillRequest.getAdBlueOdo());
        addParameter(result, "fuel_odo", mWaybillRequest.getFuelOdo());
        addParameter(result, "oilCompany", mWaybillRequest.getOilComapny());
        return result;
    }

    private void addParameter(final List<BasicNameValuePair> result, final String name, final String value) {
        // Null values become empty strings; otherwise getUrl would send the text "null".
        result.add(new BasicNameValuePair(name, value == null ? "" : value));
    }

    @Override
    protected AuthenticatedBackendTask getSyncTask() {
        // Copy with the same request, request code 0 and no listener, used for the synchronous
        // replay; the caller sets its retry counter.
        return new SaveFuelDataBackendTask(mWaybillRequest, 0, null, mContext);
    }

    @Override
    public boolean saveResponseToCache() {
        return false;
    }


    @Override
    public Class<?> getResultClass() {
        // Must be a SessionBasedDomain subtype, because AuthenticatedBackendTask casts the parsed
        // reply to that type.
        return EWaybillResponse.class;
    }
}
