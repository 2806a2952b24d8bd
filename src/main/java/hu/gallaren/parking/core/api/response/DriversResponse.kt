/*
 * Models a Gson-mapped reply listing driver and vehicle records. Each field is bound by
 * @SerializedName to an attribute-style key starting with "@".
 */
package hu.gallaren.parking.core.api.response

import com.google.gson.annotations.SerializedName

class DriversResponse : XmlBaseResponse() {
    /**
     * Every parameter has a default, so absent keys leave empty strings or zero in the non-null
     * fields and null in IP address, car type, nationality and version. Driver_Count stays a
     * String, not a number.
     */
    data class DriverVehicle(
            @SerializedName("@IP_Address")
            var ipAddress: String? = null,
            @SerializedName("@Driver_Name")
            var driverName: String = "",
            @SerializedName("@Username")
            var userName: String = "",
            @SerializedName("@Platenumber")
            var plateNumber: String = "",
            @SerializedName("@Company_Name")
            var companyName: String = "",
            @SerializedName("@Driver_Count")
            var driverCount: String = "",
            @SerializedName("@Driver_ID")
            var driverId: Int = 0,
            @SerializedName("@Car_ID")
            var carId: Int = 0,
            @SerializedName("@Selected")
            var selected: Int = 0,
            @SerializedName("@Car_Type")
            var type: String? = null,
            @SerializedName("@Nationality")
            var country: String? = null,
            @SerializedName("@Version")
            var version: String? = null)

    /**
     * Read from the "vehicle" key. It stays null, not an empty list, when the key is absent.
     */
    @SerializedName("vehicle")
    var vehicleList: List<DriverVehicle>? = null
}
