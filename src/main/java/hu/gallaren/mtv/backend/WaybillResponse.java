/*
 * Maps a waybill reply onto a vehicle and a list of etap entries, and inherits getErrorMessage
 * from SessionBasedDomain. toString appends the superclass's string after both fields.
 */
package hu.gallaren.mtv.backend;

import com.google.gson.annotations.SerializedName;

import hu.gallaren.mtv.backend.waybillresponse.Etap;
import hu.gallaren.mtv.backend.waybillresponse.WaybillVehicle;

import java.util.List;

public class WaybillResponse extends SessionBasedDomain {

    @SerializedName("vehicle")
    private WaybillVehicle mVehicle;

    /**
     * Repeated etap elements fill this list; it stays null when none appear.
     */
    @SerializedName("etap")
    private List<Etap> mEtapList;

    public WaybillResponse() {
    }

    public WaybillVehicle getVehicle() {
        return mVehicle;
    }

    public List<Etap> getEtapList() {
        return mEtapList;
    }

    @Override
    public String toString() {
        return "WaybillResponse{" +
                "mVehicle=" + mVehicle +
                ", mEtapList=" + mEtapList +
                "} " + super.toString();
    }
}
