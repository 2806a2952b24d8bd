/*
 * Gson model of one route point: required coordinates plus an optional stopover flag and address,
 * read from "@"-prefixed keys.
 */
package hu.gallaren.route.core.api.response

import com.google.gson.annotations.SerializedName

data class StopPoint(
    @SerializedName("@lat")
    val lat: Double,
    @SerializedName("@lon")
    val lon: Double,
    @SerializedName("@stopover")
    val stopOver: String? = null,
    @SerializedName("@address")
    val address: String? = null
)
