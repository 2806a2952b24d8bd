/*
 * Turns a WaybillRequest into the parameter list for a "save" action on ewaybill.cgi, as a
 * subclass of AuthenticatedBackendTask that names EWaybillResponse as its result class and turns
 * response caching off. getParameters reads the request each time it runs, so the values sent are
 * those the request holds at that moment, not at construction. getSyncTask builds a new task from
 * the same request object and flag.
 */
package hu.gallaren.mtv.backend;

import android.content.Context;
import android.text.TextUtils;

import hu.gallaren.mind.domainhandler.backend.BasicNameValuePair;
import hu.gallaren.mind.domainhandler.backend.ListenerHandler;

import java.util.ArrayList;
import java.util.List;

public class SaveWaybillBackendTask extends AuthenticatedBackendTask {

    /**
     * Held by reference and read only in getParameters; the copy made by getSyncTask shares this
     * same object, so later changes to it reach both tasks.
     */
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
        addParameter(params, "action", "save");
        addParameter(params, "current", isScheduled ? "0" : "1"); //0 - schedule, 1 - current
        addParameter(params, "carID", String.valueOf(mWaybillRequest.getCarId()));
        addParameter(params, "driver_id", mWaybillRequest.getDriverId());
        // Both date and time must be non-empty (TextUtils.isEmpty treats null and "" alike). The
        // two are joined with one space. If either part is missing, the start_date key is left out
        // entirely rather than sent empty, unlike the keys added through addParameter.
        if (!TextUtils.isEmpty(mWaybillRequest.getStartDate()) && !TextUtils.isEmpty(mWaybillRequest.getStartTime()))
            params.add(new BasicNameValuePair("start_date", mWaybillRequest.getStartDate() + " " + mWaybillRequest.getStartTime()));

        // The same rule applies to end_date: with an empty end time but a set end date, no
        // end_date key is sent at all.
        if (!TextUtils.isEmpty(mWaybillRequest.getEndDate()) && !TextUtils.isEmpty(mWaybillRequest.getEndTime()))
            params.add(new BasicNameValuePair("end_date", mWaybillRequest.getEndDate() + " " + mWaybillRequest.getEndTime()));

        addParameter(params, "car_owner", mWaybillRequest.getCarOwner());
        addParameter(params, "official_address", mWaybillRequest.getOfficalAddress());
        addParameter(params, "delivery_note", mWaybillRequest.getDeliveryNote());
        addParameter(params, "park", mWaybillRequest.getPark());
        addParameter(params, "priced", mWaybillRequest.getPriced());
        addParameter(params, "quanity", mWaybillRequest.getQuantity());
        addParameter(params, "unit", mWaybillRequest.getUnit());
        addParameter(params, "origin", mWaybillRequest.getOrigin());
        addParameter(params, "packing", mWaybillRequest.getPacking());
        addParameter(params, "adr", mWaybillRequest.getAdr());
        addParameter(params, "persons", mWaybillRequest.getNumberOfPersons());
        // This is the only addParameter key that can be left out. A null id sends no waybillID
        // key, while an empty-string id still goes out as an empty value.
        if(mWaybillRequest.getWaybillId()!=null)
            addParameter(params, "waybillID", mWaybillRequest.getWaybillId());
        addParameter(params, "vnum", mWaybillRequest.getVNumber());
        addParameter(params, "trailer_id", mWaybillRequest.getTrailerId());
        addParameter(params, "fuel", mWaybillRequest.getFuel());
        addParameter(params, "amount", mWaybillRequest.getFuelAmount());
        addParameter(params, "fuel_odo", mWaybillRequest.getFuelOdo());
        addParameter(params, "supplement", mWaybillRequest.getSupplement());
        addParameter(params, "oilCompany", mWaybillRequest.getOilComapny());
        addParameter(params, "work_number", mWaybillRequest.getWorkNumber());
        addParameter(params, "costcenter", mWaybillRequest.getCostCenter());
        addParameter(params, "adblue", mWaybillRequest.getAdBlue());
        addParameter(params, "adblue_odo", mWaybillRequest.getAdBlueOdo());



        return params;
    }

    /**
     * The key is always added; a null value is sent as an empty string so every listed key reaches
     * the server.
     */
    private void addParameter(List<BasicNameValuePair> params, String key, String value){

        params.add(new BasicNameValuePair(key, value == null ? "" : value));
    }


    @Override
    protected AuthenticatedBackendTask getSyncTask() {
        // The copy gets request code 0 and a null listener handler. Its parameters are rebuilt
        // from the shared request when its own getParameters runs.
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
