/*
 * Wraps the single integer Gson reads from the "@Dealer" key; an absent key leaves getDealer
 * returning 0.
 */
package hu.gallaren.mtv.backend.waybillresponse;

import com.google.gson.annotations.SerializedName;

public class WaybillVehicleExtended {

    @SerializedName("@Dealer")
    private int mDealer;


    public int getDealer() {
        return mDealer;
    }


    @Override
    public String toString() {
        return "WaybillVehicleExtended{" +
                "mDealer=" + mDealer +
                '}';
    }
}
