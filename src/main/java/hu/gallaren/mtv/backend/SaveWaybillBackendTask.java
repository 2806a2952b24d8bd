package hu.gallaren.mtv.backend;

import android.content.Context;
import android.text.TextUtils;

import hu.gallaren.mind.domainhandler.backend.BasicNameValuePair;
import hu.gallaren.mind.domainhandler.backend.ListenerHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the form parameters for saving a waybill through ewaybill.cgi with action "save".
 */
public class SaveWaybillBackendTask extends AuthenticatedBackendTask {

    private WaybillRequest mWaybillRequest;
    private boolean isScheduled;

    public SaveWaybillBackendTask(WaybillRequest waybillRequest, boolean isScheduled, int requestCode, ListenerHandler listenerHandler, Context context) {
        super(requestCode, listenerHandler, context);
        mWaybillRequest = waybillRequest;
        this.isScheduled = isScheduled;
    }

    @Override
    protected List<BasicNameValuePair> getParameters() {
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        addParamterIfNotNull(params, "action", "save");
        // The server flag is inverted relative to the field: a scheduled waybill sends "0", a
        // current one sends "1".
        addParamterIfNotNull(params, "current", isScheduled ? "0" : "1"); //0 - schedule, 1 - current
        addParamterIfNotNull(params, "carID", String.valueOf(mWaybillRequest.getCarId()));
        addParamterIfNotNull(params, "driver_id", mWaybillRequest.getDriverId());
        // Date and time are joined with one space, e.g. "2020-01-02" and "08:30" give "2020-01-02
        // 08:30"; if either part is empty the key is left out entirely.
        if (!TextUtils.isEmpty(mWaybillRequest.getStartDate()) && !TextUtils.isEmpty(mWaybillRequest.getStartTime()))
            params.add(new BasicNameValuePair("start_date", mWaybillRequest.getStartDate() + " " + mWaybillRequest.getStartTime()));

        if (!TextUtils.isEmpty(mWaybillRequest.getEndDate()) && !TextUtils.isEmpty(mWaybillRequest.getEndTime()))
            params.add(new BasicNameValuePair("end_date", mWaybillRequest.getEndDate() + " " + mWaybillRequest.getEndTime()));

        addParamterIfNotNull(params, "car_owner", mWaybillRequest.getCarOwner());
        addParamterIfNotNull(params, "official_address", mWaybillRequest.getOfficalAddress());
        addParamterIfNotNull(params, "delivery_note", mWaybillRequest.getDeliveryNote());
        addParamterIfNotNull(params, "park", mWaybillRequest.getPark());
        addParamterIfNotNull(params, "priced", mWaybillRequest.getPriced());
        addParamterIfNotNull(params, "quanity", mWaybillRequest.getQuantity());
        addParamterIfNotNull(params, "unit", mWaybillRequest.getUnit());
        addParamterIfNotNull(params, "origin", mWaybillRequest.getOrigin());
        addParamterIfNotNull(params, "packing", mWaybillRequest.getPacking());
        addParamterIfNotNull(params, "adr", mWaybillRequest.getAdr());
        addParamterIfNotNull(params, "persons", mWaybillRequest.getNumberOfPersons());
        // Without a waybill id no waybillID key is sent at all, rather than an empty value.
        if(mWaybillRequest.getWaybillId()!=null)
            addParamterIfNotNull(params, "waybillID", mWaybillRequest.getWaybillId());
        addParamterIfNotNull(params, "vnum", mWaybillRequest.getVNumber());
        addParamterIfNotNull(params, "trailer_id", mWaybillRequest.getTrailerId());
        addParamterIfNotNull(params, "fuel", mWaybillRequest.getFuel());
        addParamterIfNotNull(params, "amount", mWaybillRequest.getFuelAmount());
        addParamterIfNotNull(params, "fuel_odo", mWaybillRequest.getFuelOdo());
        addParamterIfNotNull(params, "supplement", mWaybillRequest.getSupplement());
        addParamterIfNotNull(params, "oilCompany", mWaybillRequest.getOilComapny());
        addParamterIfNotNull(params, "work_number", mWaybillRequest.getWorkNumber());
        addParamterIfNotNull(params, "costcenter", mWaybillRequest.getCostCenter());
        addParamterIfNotNull(params, "adblue", mWaybillRequest.getAdBlue());
        addParamterIfNotNull(params, "adblue_odo", mWaybillRequest.getAdBlueOdo());



        return params;
    }

    /**
     * Despite the name, the key is always added; a null value is sent as an empty string so every
     * listed key reaches the server.
     */
    private void addParamterIfNotNull(List<BasicNameValuePair> params, String key, String value){

        params.add(new BasicNameValuePair(key, value == null ? "" : value));
    }


    @Override
    protected AuthenticatedBackendTask getSyncTask() {
        // The copy reuses the same request object and flag, with request code 0 and no listener,
        // so the repeat run reports to nobody.
        return new SaveWaybillBackendTask(mWaybillRequest, isScheduled, 0, null ,mContext);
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
