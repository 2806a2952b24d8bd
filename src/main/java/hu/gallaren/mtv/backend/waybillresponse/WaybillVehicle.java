/*
 * Groups the values Gson reads for one vehicle: a numeric ID from the "@ID" key and four nested
 * objects under "data", "fuel", "zone" and "extended". Getters hand back the nested objects
 * themselves, and any nested key missing from the input leaves its getter returning null, so
 * callers must check before reading into them.
 */
package hu.gallaren.mtv.backend.waybillresponse;

import com.google.gson.annotations.SerializedName;

/**
 * Represents one vehicle of the waybill.
 */

public class WaybillVehicle {
    @SerializedName("@ID")
    private int mId;

    @SerializedName("data")
    private WaybillVehicleData mVehicleData;

    @SerializedName("fuel")
    private WaybillVehicleFuel mVehicleFuel;

    @SerializedName("zone")
    private WaybillVehicleZone mVehicleZone;

    @SerializedName("extended")
    private WaybillVehicleExtended mVehicleExtended;

    public int getId() {
        return mId;
    }

    public WaybillVehicleData getVehicleData() {
        return mVehicleData;
    }

    public WaybillVehicleFuel getVehicleFuel() {
        return mVehicleFuel;
    }

    public WaybillVehicleZone getVehicleZone() {
        return mVehicleZone;
    }

    public WaybillVehicleExtended getVehicleExtended() {
        return mVehicleExtended;
    }

    @Override
    public String toString() {
        // Each nested object prints through its own toString, and a missing one prints as null.
        return "WaybillVehicle{" +
                "mId=" + mId +
                ", mVehicleData=" + mVehicleData +
                ", mVehicleFuel=" + mVehicleFuel +
                ", mVehicleZone=" + mVehicleZone +
                ", mVehicleExtended=" + mVehicleExtended +
                '}';
    }
}
