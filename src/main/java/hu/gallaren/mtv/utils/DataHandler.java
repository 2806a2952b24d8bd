/*
 * Process-wide singleton holding the state that screens share while working on a waybill: driver
 * name, waybill request and response, the selected etap and its list position, and two filter
 * flags. Values are plain fields with no synchronization beyond the lazy creation of the instance.
 * Nothing is cleared automatically; each value stays until its setter replaces it.
 */
package hu.gallaren.mtv.utils;

import hu.gallaren.mtv.backend.WaybillRequest;
import hu.gallaren.mtv.backend.WaybillResponse;
import hu.gallaren.mtv.backend.waybillresponse.Etap;

public final class DataHandler {
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly
     * constructed object.
     */
    private static volatile DataHandler sInstance;

    private String mDriverName;
    private WaybillRequest mWaybillRequest;
    /**
     * Stays 0 until a setter changes it.
     */
    private int mSelectedEtapPosition;
    private WaybillResponse mWaybillResponse;
    /**
     * Both filter flags start as true.
     */
    private boolean mIsPrivateFilterActiveOnWaybill = true;
    private boolean mIsBusinessFilterActiveOnWaybill = true;
    private Etap mSelectedEtap;

    private DataHandler() {}

    public static DataHandler getInstance() {
        // The unlocked check skips synchronization once the instance exists, and the second check
        // inside the lock stops two threads that both saw null from creating two instances.
        if (sInstance == null) {
            synchronized (DataHandler.class) {
                if (sInstance == null) {
                    sInstance = new DataHandler();
                }
            }
        }
        return sInstance;
    }

    public String getDriverName() {
        return mDriverName;
    }

    public void setDriverName(final String driverName) {
        mDriverName = driverName;
    }

    public WaybillResponse getWaybillResponse() {
        return mWaybillResponse;
    }

    public WaybillRequest getWaybillRequest() {
        return mWaybillRequest;
    }

    public void setWaybillRequest(final WaybillRequest request) {
        this.mWaybillRequest = request;
    }

    public void setWaybillResponse(WaybillResponse waybillResponse) {
        this.mWaybillResponse = waybillResponse;
    }

    public void setSelectedEtapPosition(int selectedEtapPosition) {
        this.mSelectedEtapPosition = selectedEtapPosition;
    }

    public int getSelectedEtapPosition() {
        return mSelectedEtapPosition;
    }

    public boolean isPrivateFilterActiveOnWaybill() {
        return mIsPrivateFilterActiveOnWaybill;
    }

    public void setIsPrivateFilterActiveOnWaybill(boolean isPrivateFilterActiveOnWaybill) {
        this.mIsPrivateFilterActiveOnWaybill = isPrivateFilterActiveOnWaybill;
    }

    public boolean isBusinessFilterActiveOnWaybill() {
        return mIsBusinessFilterActiveOnWaybill;
    }

    public void setIsBusinessFilterActiveOnWaybill(boolean isBusinessFilterActiveOnWaybill) {
        this.mIsBusinessFilterActiveOnWaybill = isBusinessFilterActiveOnWaybill;
    }

    public Etap getSelectedEtap() {
        return mSelectedEtap;
    }

    public void setSelectedEtap(Etap etap) {
        this.mSelectedEtap = etap;
    }
}
