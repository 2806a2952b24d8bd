/*
 * Gson model of one waybill. The id, status and file name come from "@"-prefixed keys, and the
 * objects under "time", "car", "driver", "owner" and "item" map to the static nested classes.
 * Every field has only a getter. A key missing from the JSON leaves strings and nested objects
 * null and ints 0, so chaining such as getCar().getId() throws when "car" is absent.
 */
package hu.gallaren.mtv.backend;

import com.google.gson.annotations.SerializedName;

public class Waybill {

    @SerializedName("@id")
    private String mId;

    @SerializedName("@status")
    private int mStatus;

    @SerializedName("@filename")
    private String mFileName;

    @SerializedName("time")
    private Time mTime;

    @SerializedName("car")
    private Car mCar;

    @SerializedName("driver")
    private Driver mDriver;

    @SerializedName("owner")
    private Owner mOwner;

    @SerializedName("item")
    private WaybillItem mWaybillItem;

    public String getId() {
        return mId;
    }

    public int getStatus() {
        return mStatus;
    }

    public String getFileName() {
        return mFileName;
    }

    public Time getTime() {
        return mTime;
    }

    public Car getCar() {
        return mCar;
    }

    public Driver getDriver() {
        return mDriver;
    }

    public Owner getOwner() {
        return mOwner;
    }

    public WaybillItem getWaybillItem() {
        return mWaybillItem;
    }

    /**
     * Start and end are kept as the raw strings from the JSON; nothing in this class parses them.
     */
    public static class Time {
        @SerializedName("@start")
        private String mStart;

        @SerializedName("@end")
        private String mEnd;

        public String getStart() {
            return mStart;
        }

        public String getEnd() {
            return mEnd;
        }
    }

    public static class Car {
        @SerializedName("@id")
        private int mId;

        @SerializedName("@platenumber")
        private String mPlateNumber;

        public int getId() {
            return mId;
        }

        public String getPlateNumber() {
            return mPlateNumber;
        }
    }

    public static class Driver {
        @SerializedName("@id")
        private String mId;

        @SerializedName("@name")
        private String mName;

        public String getId() {
            return mId;
        }

        public String getName() {
            return mName;
        }
    }

    public static class Owner {
        @SerializedName("@name")
        private String mName;

        @SerializedName("@park")
        private String mPark;

        @SerializedName("@address")
        private String mAddress;

        public String getName() {
            return mName;
        }

        public String getPark() {
            return mPark;
        }

        public String getAddress() {
            return mAddress;
        }
    }

    /**
     * Every item value is kept as a string, including count-like ones such as persons, amount and
     * the odometer readings, so the server's exact text is preserved. Most of these keys match,
     * once the leading "@" is dropped, the parameter names SaveWaybillBackendTask sends for a
     * save.
     */
    public static class WaybillItem {
        /**
         * The key is read exactly as spelled, the same way SaveWaybillBackendTask spells the
         * "quanity" parameter it sends.
         */
        @SerializedName("@quanity")
        private String mQuantity;

        @SerializedName("@unit")
        private String mUnit;

        @SerializedName("@origin")
        private String mOrigin;

        @SerializedName("@packing")
        private String mPacking;

        @SerializedName("@adr")
        private String mAdr;

        @SerializedName("@number")
        private String mNumber;

        @SerializedName("@name")
        private String mName;

        @SerializedName("@persons")
        private String mNumberOfPersons;

        @SerializedName("@vnum")
        private String mVNum;

        @SerializedName("@trailer_id")
        private String mTrailerId;

        @SerializedName("@amount")
        private String mAmount;

        @SerializedName("@fuel")
        private String mFuel;

        @SerializedName("@adblue")
        private String mAdBlue;

        @SerializedName("@work_number")
        private String mWorkNumber;

        @SerializedName("@costcenter")
        private String mCostCenter;

        @SerializedName("@supplement")
        private String mSupplement;

        @SerializedName("@fuel_odo")
        private String mFuelOdo;

        @SerializedName("@adblue_odo")
        private String mAdBlueOdo;

        @SerializedName("@oilcompany")
        private String mOilCompany;



        public String getNumberOfPersons() {
            return mNumberOfPersons;
        }

        public String getNumber() {
            return mNumber;
        }

        public String getName() {
            return mName;
        }

        public String getQuantity() {
            return mQuantity;
        }

        public String getUnit() {
            return mUnit;
        }

        public String getOrigin() {
            return mOrigin;
        }

        public String getPacking() {
            return mPacking;
        }

        public String getAdr() {
            return mAdr;
        }

        public String getVNum() {
            return mVNum;
        }

        public String getTrailerId() {
            return mTrailerId;
        }

        public String getFuel() {
            return mFuel;
        }

        public String getAmount() {
            return mAmount;
        }

        public String getAdBlue() {
            return mAdBlue;
        }

        public String getWorkNumber() {
            return mWorkNumber;
        }

        public String getCostCenter() {
            return mCostCenter;
        }

        public String getSupplement() {
            return mSupplement;
        }

        public String getFuelOdo() {
            return mFuelOdo;
        }

        public String getAdBlueOdo() {
            return mAdBlueOdo;
        }

        public String getOilCompany() {
            return mOilCompany;
        }
    }
}
