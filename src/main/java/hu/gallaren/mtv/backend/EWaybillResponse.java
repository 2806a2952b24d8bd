/*
 * Reply to ewaybill.cgi calls: the error message inherited from SessionBasedDomain plus one
 * waybill element.
 */
package hu.gallaren.mtv.backend;

import com.google.gson.annotations.SerializedName;

public class EWaybillResponse extends SessionBasedDomain {

    @SerializedName("waybill")
    private Waybill mWaybill;

    public Waybill getWaybill() {
        return mWaybill;
    }

}
