/*
 * Parsed reply holding the parklist and company elements, reusing WaybillListData's nested
 * ParkList and Company types, plus the error message inherited from SessionBasedDomain.
 */
package hu.gallaren.mtv.backend;

import com.google.gson.annotations.SerializedName;

public class EmptyWaybillListData extends SessionBasedDomain {

    @SerializedName("parklist")
    private WaybillListData.ParkList mParkList;
    @SerializedName("company")
    private WaybillListData.Company mCompany;

    public WaybillListData.ParkList getParkList() {
        return mParkList;
    }

    public WaybillListData.Company getCompany() {
        return mCompany;
    }

}
