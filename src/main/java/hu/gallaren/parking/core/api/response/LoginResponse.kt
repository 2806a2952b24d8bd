/*
 * Maps a login reply to an optional version and an optional user whose Google-direction flag
 * arrives as text and is read as a Boolean.
 */
package hu.gallaren.parking.core.api.response

import com.google.gson.annotations.SerializedName

class LoginResponse(@SerializedName("@version") val version: String? = null,
                    @SerializedName("user") val user: User? = null) : XmlBaseResponse() {

  data class User(@SerializedName("@ID") val id: Long, @SerializedName("@Type") val type: Int,
                  @SerializedName("@Name") val name: String, @SerializedName("@Owner") val owner: Int,
                  @SerializedName("@SSID") val ssid: String,
                  @SerializedName("@Google_direction") private val showGoogleDirectionModuleFlag: String) {

    /**
     * Only the exact string "1" gives true. "0", "true" or any other text gives false.
     */
    val showGoogleDirectionModule: Boolean
      get() = "1" == showGoogleDirectionModuleFlag
  }
}
