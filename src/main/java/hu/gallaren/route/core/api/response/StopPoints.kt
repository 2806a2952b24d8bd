/*
 * Gson wrapper that maps the "waypoint" array to a list of stop points.
 */
package hu.gallaren.route.core.api.response

import com.google.gson.annotations.SerializedName

data class StopPoints(
    @SerializedName("waypoint")
    val stopPoints: List<StopPoint> = emptyList()
)
