/*
 * Carries five text values Gson reads for a vehicle (plate number, product, type, company and
 * address), each from an "@"-prefixed key. Getters return the text exactly as received, with no
 * trimming or parsing, and a key absent from the input leaves its getter returning null.
 */
package hu.gallaren.mtv.backend.waybillresponse;

import com.google.gson.annotations.SerializedName;

public class WaybillVehicleData {
    @SerializedName("@Platenumber")
    private String mPlateNumber;

    @SerializedName("@Product")
    private String mProduct;

    @SerializedName("@Type")
    private String mType;

    @SerializedName("@Company")
    private String mCompany;

    @SerializedName("@Address")
    private String mAddress;

    public String getPlateNumber() {
        return mPlateNumber;
    }

    public String getProduct() {
        return mProduct;
    }

    public String getType() {
        return mType;
    }

    public String getCompany() {
        return mCompany;
    }

    public String getAddress() {
        return mAddress;
    }

    @Override
    public String toString() {
        // Every value is single-quoted, so an absent one prints as 'null'.
        return "WaybillVehicleData{" +
                "mPlateNumber='" + mPlateNumber + '\'' +
                ", mProduct='" + mProduct + '\'' +
                ", mType='" + mType + '\'' +
                ", mCompany='" + mCompany + '\'' +
                ", mAddress='" + mAddress + '\'' +
                '}';
    }
}
