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
        addParamterIfNotNull(result, "action", "saveFuelDatas");
        addParamterIfNotNull(result, "waybillID", mWaybillRequest.getWaybillId());
        addParamterIfNotNull(result, "vnum", mWaybillRequest.getVNumber());
        addParamterIfNotNull(result, "fuel", mWaybillRequest.getFuel());
        addParamterIfNotNull(result, "adblue", mWaybillRequest.getAdBlue());
        addParamterIfNotNull(result, "amount", mWaybillRequest.getFuelAmount());
        addParamterIfNotNull(result, "adblue_odo", mWaybillRequest.getAdBlueOdo());
        addParamterIfNotNull(result, "fuel_odo", mWaybillRequest.getFuelOdo());
        addParamterIfNotNull(result, "oilCompany", mWaybillRequest.getOilComapny());
        return result;
    }

    private void addParamterIfNotNull(final List<BasicNameValuePair> result, final String name, final String value) {
        String valueNotNull = value == null ? "" : value;
        result.add(new BasicNameValuePair(name, valueNotNull));
    }

    @Override
    protected AuthenticatedBackendTask getSyncTask() {
        return new SaveFuelDataBackendTask(mWaybillRequest, 0, null, mContext);
    }

    @Override
    public boolean saveResponseToCache() {
        return false;
    }


    @Override
    public Class<?> getResultClass() {
        return EWaybillResponse.class;
    }
}
