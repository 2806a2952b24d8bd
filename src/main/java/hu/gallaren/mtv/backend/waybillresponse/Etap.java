/*
 * Holds one record Gson reads from "@"-prefixed keys (distance, maximum speed, travel and stop
 * time, a private flag, a driver), plus a start log, an optional list of intermediate logs and a
 * stop log under plain keys. The two times stay as the received text and are parsed to int only
 * when their getters run, so bad text fails when read, not while deserializing.
 * getWholeEtapLogList joins the three log parts in order.
 */
package hu.gallaren.mtv.backend.waybillresponse;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Etap {

    @SerializedName("@Distance")
    private float mDistance;

    @SerializedName("@MaxSpeed")
    private float mMaxSpeed;

    @SerializedName("@TravelTime")
    private String mTravelTime;

    @SerializedName("@StopTime")
    private String mStopTime;

    @SerializedName("@Private")
    private int mPrivate;

    @SerializedName("@Driver")
    private String mDriver;

    @SerializedName("start")
    private EtapLog mEtapLogStart;

    @SerializedName("log")
    private List<EtapLog> mEtapLogIntermediateList;

    @SerializedName("stop")
    private EtapLog mEtapLogStop;

    public float getDistance() {
        return mDistance;
    }

    public float getMaxSpeed() {
        return mMaxSpeed;
    }

    /**
     * A null or empty value reads as 0, "125" gives 125, and non-integer text such as "1.5" makes
     * Integer.parseInt throw NumberFormatException; getStopTime follows the same rule.
     */
    public int getTravelTime() {
        return TextUtils.isEmpty(mTravelTime) ? 0 : Integer.parseInt(mTravelTime);
    }

    public int getStopTime() {
        return TextUtils.isEmpty(mStopTime) ? 0 : Integer.parseInt(mStopTime);
    }

    public int getPrivate() {
        return mPrivate;
    }

    public String getDriver() {
        return mDriver;
    }

    public EtapLog getEtapLogStart() {
        return mEtapLogStart;
    }

    public List<EtapLog> getEtapLogIntermediateList() {
        return mEtapLogIntermediateList;
    }

    public EtapLog getEtapLogStop() {
        return mEtapLogStop;
    }

    /**
     * Only the exact value 1 counts as private; any other value, including the 0 left by an absent
     * key, gives false.
     */
    public boolean isPrivate() {
        return mPrivate == 1;
    }

    /*
     * helpers
     */


    /**
     * @return the result list contains all EtapLogs: first is start, the last is stop
     */
    public List<EtapLog> getWholeEtapLogList() {
        // Built fresh on each call; start and stop are added even when null, so the list always
        // has intermediates + 2 entries: 3 intermediates give 5, and a missing list gives 2.
        List<EtapLog> result = new ArrayList<>();

        // include start
        result.add(mEtapLogStart);

        // include intermediates, if any
        if (null != mEtapLogIntermediateList) {
            result.addAll(mEtapLogIntermediateList);
        }

        // include stop as the last element
        result.add(mEtapLogStop);

        return result;
    }

    @Override
    public String toString() {
        return "Etap{" +
                "mDistance=" + mDistance +
                ", mMaxSpeed=" + mMaxSpeed +
                ", mTravelTime=" + mTravelTime +
                ", mStopTime=" + mStopTime +
                ", mPrivate=" + mPrivate +
                ", mDriver='" + mDriver + '\'' +
                ", mEtapLogStart=" + mEtapLogStart +
                ", mEtapLogIntermediateList=" + mEtapLogIntermediateList +
                ", mEtapLogStop=" + mEtapLogStop +
                '}';
    }

}
