/*
 * Holds four zone names Gson reads from the "@Name1" to "@Name4" keys into fields named mZone1 to
 * mZone4. Each getter returns its name as received, or null when the key is absent.
 */
package hu.gallaren.mtv.backend.waybillresponse;

import com.google.gson.annotations.SerializedName;

public class WaybillVehicleZone {

    @SerializedName("@Name1")
    private String mZone1;

    @SerializedName("@Name2")
    private String mZone2;

    @SerializedName("@Name3")
    private String mZone3;

    @SerializedName("@Name4")
    private String mZone4;

    public String getZone1() {
        return mZone1;
    }

    public String getZone2() {
        return mZone2;
    }

    public String getZone3() {
        return mZone3;
    }

    public String getZone4() {
        return mZone4;
    }

    @Override
    public String toString() {
        // Names are single-quoted, so an absent one prints as 'null'.
        return "WaybillVehicleZone{" +
                "mZone1='" + mZone1 + '\'' +
                ", mZone2='" + mZone2 + '\'' +
                ", mZone3='" + mZone3 + '\'' +
                ", mZone4='" + mZone4 + '\'' +
                '}';
    }
}
