/*
 * Gson model of route settings whose three avoid flags arrive as optional strings under
 * "@"-prefixed keys.
 */
package hu.gallaren.route.core.api.response

import com.google.gson.annotations.SerializedName

data class Settings(
    @SerializedName("@avoidHighways")
    val avoidHighways: String? = null,
    @SerializedName("@avoidFerries")
    val avoidFerries: String? = null,
    @SerializedName("@avoidTools")
    val avoidTolls: String? = null
)
