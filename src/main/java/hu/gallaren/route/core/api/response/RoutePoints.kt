/*
 * Route points under the "point" key, defaulting to an empty list.
 */
package hu.gallaren.route.core.api.response

import com.google.gson.annotations.SerializedName

data class RoutePoints(
    @SerializedName("point")
    val points: List<RoutePoint> = emptyList()
)
