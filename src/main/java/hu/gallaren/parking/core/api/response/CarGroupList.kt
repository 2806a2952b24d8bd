/*
 * Holds a parsed response as a three-level tree that Gson fills by reflection: a list of groups,
 * each group with its vehicles, and each vehicle with one data record. Gson matches each
 * SerializedName value, including the leading "@", literally against the payload's keys. Renaming
 * a Kotlin property is therefore harmless, but changing a SerializedName string breaks the
 * mapping.
 */
package hu.gallaren.parking.core.api.response

import com.google.gson.annotations.SerializedName

class CarGroupList : XmlBaseResponse() {

    /**
     * Stays null, not empty, when the payload has no "group" key, so callers must check for null.
     */
    @SerializedName("group")
    var groupList: List<CarGroup>? = null

    data class CarGroup(
        @SerializedName("@Name")
        private val name : String? = null,
        @SerializedName("vehicle")
        var vehicleList: List<VehicleResponse>? = null
    )

    /**
     * The ID defaults to 0 when it is absent, so 0 cannot tell a missing ID from a real one.
     */
    data class VehicleResponse(
        @SerializedName("@ID")
        var id: Int = 0,
        @SerializedName("data")
        var data: VehicleData? = null
    )

    /**
     * Every attribute is optional: a missing number reads as 0 and a missing string as null. The
     * date is kept as raw text and is not parsed here.
     */
    data class VehicleData(
        @SerializedName("@PNumber")
        var plateNumber: String? = null,
        @SerializedName("@Lat")
        var lat: Float = 0f,
        @SerializedName("@Lon")
        var lon: Float = 0f,
        @SerializedName("@Head")
        var head: Float = 0f,
        @SerializedName("@Date")
        var date: String? = null,
        @SerializedName("@Ign")
        var ign: Int = 0,
        @SerializedName("@Speed")
        var speed: Float = 0f,
        @SerializedName("@Addr1")
        var addressPrimary: String? = null,
        @SerializedName("@Addr2")
        var addressSecondary: String? = null,
        @SerializedName("@POI")
        var poi: String? = null,
        @SerializedName("@Driver")
        var driver: String? = null,
        @SerializedName("@Z1")
        var zone1: Int = 0,
        @SerializedName("@Z2")
        var zone2: Int = 0,
        @SerializedName("@Z3")
        var zone3: Int = 0,
        @SerializedName("@Z4")
        var zone4: Int = 0,
        @SerializedName("@Msg")
        var hasMessage: Int = 0,
        @SerializedName("@MState")
        var messageState: Int = 0,
        @SerializedName("@Dist")
        var distance: Float = 0f
    )
}
