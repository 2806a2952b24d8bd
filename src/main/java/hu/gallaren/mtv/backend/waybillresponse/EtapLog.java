/*
 * Holds one logged point Gson reads from "@"-prefixed keys: position, heading, speed, distance,
 * four zone values, two fuel and two temperature readings, eight C values, a limit, address and
 * POI text, an odometer value and an error code. Most getters return the stored field unchanged;
 * the limit and odometer are kept as text and parsed on demand, and getTimestamp hands the date
 * text to DateTimeHelper. Numeric fields whose keys are absent keep Java's default 0, and String
 * fields stay null.
 */
package hu.gallaren.mtv.backend.waybillresponse;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import hu.gallaren.mtv.utils.DateTimeHelper;

public class EtapLog {

    /**
     * Raw date text; getTimestamp converts it through DateTimeHelper.parseDate on each call, and
     * nothing is cached.
     */
    @SerializedName("@Date")
    private String mDate;

    @SerializedName("@Lat")
    private float mLatitude;

    @SerializedName("@Lon")
    private float mLongitude;

    @SerializedName("@Head")
    private float mHead;

    @SerializedName("@Speed")
    private float mSpeed;

    @SerializedName("@Dist")
    private float mDistance;

    @SerializedName("@Z1")
    private int mZone1;

    @SerializedName("@Z2")
    private int mZone2;

    @SerializedName("@Z3")
    private int mZone3;

    @SerializedName("@Z4")
    private int mZone4;

    @SerializedName("@F1")
    private float mFuel1;

    @SerializedName("@F2")
    private float mFuel2;

    @SerializedName("@T1")
    private float mTemperature1;

    @SerializedName("@T2")
    private float mTemperature2;

    @SerializedName("@C1")
    private int mCan1;

    @SerializedName("@C2")
    private int mCan2;

    @SerializedName("@C3")
    private int mCan3;

    @SerializedName("@C4")
    private int mCan4;

    @SerializedName("@C5")
    private int mCan5;

    @SerializedName("@C6")
    private int mCan6;

    @SerializedName("@C7")
    private int mCan7;

    @SerializedName("@C8")
    private int mCan8;

    @SerializedName("@Limit")
    private String mLimit;

    @SerializedName("@Addr1")
    private String mAddress1;

    @SerializedName("@Addr2")
    private String mAddress2;

    @SerializedName("@POI")
    private String mPOI;

    @SerializedName("@Odo")
    private String mOdo;

    /**
     * Unlike every other key in this class, this one has no "@" prefix, so it binds to a plain
     * "Error" key in the input.
     */
    @SerializedName("Error")
    private int mError;

    public String getDate() {
        return mDate;
    }

    public float getLatitude() {
        return mLatitude;
    }

    public float getLongitude() {
        return mLongitude;
    }

    public float getHead() {
        return mHead;
    }

    public float getSpeed() {
        return mSpeed;
    }

    public float getDistance() {
        return mDistance;
    }

    public int getZone1() {
        return mZone1;
    }

    public int getZone2() {
        return mZone2;
    }

    public int getZone3() {
        return mZone3;
    }

    public int getZone4() {
        return mZone4;
    }

    public float getFuel1() {
        return mFuel1;
    }

    public float getFuel2() {
        return mFuel2;
    }

    public float getTemperature1() {
        return mTemperature1;
    }

    public float getTemperature2() {
        return mTemperature2;
    }

    public int getCan1() {
        return mCan1;
    }

    public int getCan2() {
        return mCan2;
    }

    public int getCan3() {
        return mCan3;
    }

    public int getCan4() {
        return mCan4;
    }

    public int getCan5() {
        return mCan5;
    }

    public int getCan6() {
        return mCan6;
    }

    public int getCan7() {
        return mCan7;
    }

    public int getCan8() {
        return mCan8;
    }

    /**
     * Null or empty text gives 0; otherwise Integer.parseInt is applied, so "90" gives 90 and
     * "90.5" throws NumberFormatException.
     */
    public int getLimit() {
        return TextUtils.isEmpty(mLimit) ? 0 : Integer.parseInt(mLimit);
    }

    public String getAddress1() {
        return mAddress1;
    }

    public String getAddress2() {
        return mAddress2;
    }

    public String getPOI() {
        return mPOI;
    }

    /**
     * Parsed as long rather than int, so readings above 2147483647, e.g. "3000000000", still fit;
     * null or empty text gives 0 and non-digit text throws NumberFormatException.
     */
    public long getOdo() {
        return TextUtils.isEmpty(mOdo) ? 0 : Long.parseLong(mOdo);
    }

    public int getError() {
        return mError;
    }

    /**
     * Recomputed from mDate on every call; whatever DateTimeHelper.parseDate returns for that text
     * is passed straight through.
     */
    public long getTimestamp() {
        return DateTimeHelper.parseDate(mDate);
    }


    @Override
    public String toString() {
        // String fields are wrapped in single quotes, but mLimit and mOdo are printed bare even
        // though they are also text, and print as null when absent.
        return "EtapLog{" +
                "mDate='" + mDate + '\'' +
                ", mLatitude=" + mLatitude +
                ", mLongitude=" + mLongitude +
                ", mHead=" + mHead +
                ", mSpeed=" + mSpeed +
                ", mDistance=" + mDistance +
                ", mZone1=" + mZone1 +
                ", mZone2=" + mZone2 +
                ", mZone3=" + mZone3 +
                ", mZone4=" + mZone4 +
                ", mFuel1=" + mFuel1 +
                ", mFuel2=" + mFuel2 +
                ", mTemperature1=" + mTemperature1 +
                ", mTemperature2=" + mTemperature2 +
                ", mCan1=" + mCan1 +
                ", mCan2=" + mCan2 +
                ", mCan3=" + mCan3 +
                ", mCan4=" + mCan4 +
                ", mCan5=" + mCan5 +
                ", mCan6=" + mCan6 +
                ", mCan7=" + mCan7 +
                ", mCan8=" + mCan8 +
                ", mLimit=" + mLimit +
                ", mAddress1='" + mAddress1 + '\'' +
                ", mAddress2='" + mAddress2 + '\'' +
                ", mPOI='" + mPOI + '\'' +
                ", mOdo=" + mOdo +
                ", mError=" + mError +
                '}';
    }
}
