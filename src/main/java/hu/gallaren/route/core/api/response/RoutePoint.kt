/*
 * One route coordinate, read from the "@lat" and "@lon" keys.
 */
package hu.gallaren.route.core.api.response

import com.google.gson.annotations.SerializedName

data class RoutePoint(
    @SerializedName("@lat")
    val lat: Double,
    @SerializedName("@lon")
    val lon: Double
)
