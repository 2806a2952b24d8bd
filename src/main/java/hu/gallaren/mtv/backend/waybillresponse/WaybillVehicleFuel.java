/*
 * Holds fuel values Gson reads for a vehicle: four limits, a consumption figure and two
 * capacities. Getters turn missing data into 0: the boxed limits through a null check, consumption
 * through an empty check before parsing, and the int capacities through Java's default value.
 */
package hu.gallaren.mtv.backend.waybillresponse;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class WaybillVehicleFuel {

    /**
     * The limits are boxed Float, so an absent attribute stays null here; its getter gives 0.
     */
    @SerializedName("@UpperLimit1")
    private Float mUpperLimit1;

    @SerializedName("@UpperLimit2")
    private Float mUpperLimit2;

    @SerializedName("@LowerLimit1")
    private Float mLowerLimit1;

    @SerializedName("@LowerLimit2")
    private Float mLowerLimit2;

    @SerializedName("@Consumption")
    private String mConsumption;

    @SerializedName("@Capacity1")
    private int mCapacity1;

    @SerializedName("@Capacity2")
    private int mCapacity2;

    public float getUpperLimit1() {
        return mUpperLimit1 == null ? 0.0f : mUpperLimit1;
    }

    public float getUpperLimit2() {
        return mUpperLimit2 == null ? 0.0f : mUpperLimit2;
    }

    public float getLowerLimit1() {
        return mLowerLimit1 == null ? 0.0f : mLowerLimit1;
    }

    public float getLowerLimit2() {
        return mLowerLimit2 == null ? 0.0f : mLowerLimit2;
    }

    /**
     * Commas become dots before parsing, so "7,5" reads as 7.5; null or empty text gives 0, and
     * text Float.parseFloat cannot read, such as "7,5,1" turned into "7.5.1", throws
     * NumberFormatException.
     */
    public float getConsumption() {
        return TextUtils.isEmpty(mConsumption) ? 0.0f : Float.parseFloat(mConsumption.replaceAll(",", "."));
    }

    public int getCapacity1() {
        return mCapacity1;
    }

    public int getCapacity2() {
        return mCapacity2;
    }


    @Override
    public String toString() {
        // The limits print as null when absent, not as the 0 their getters return.
        return "WaybillVehicleFuel{" +
                "mUpperLimit1=" + mUpperLimit1 +
                ", mUpperLimit2=" + mUpperLimit2 +
                ", mLowerLimit1=" + mLowerLimit1 +
                ", mLowerLimit2=" + mLowerLimit2 +
                ", mConsumption=" + mConsumption +
                ", mCapacity1=" + mCapacity1 +
                ", mCapacity2=" + mCapacity2 +
                '}';
    }
}
