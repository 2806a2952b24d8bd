/*
 * Parsed route-detail response. The name, settings, stop-point and route-point fields are each
 * null when their key is absent. RouteDetailRepository reads all of them except settings.
 */
package hu.gallaren.route.core.api.response

import com.google.gson.annotations.SerializedName
import hu.gallaren.parking.core.api.response.XmlBaseResponse

data class RouteDetailResponse(
    @SerializedName("name")
    val name: Name? = null,
    @SerializedName("settings")
    val settings: Settings? = null,
    @SerializedName("waypointslist")
    val stopPoints: StopPoints? = null,
    @SerializedName("pointslist")
    val routePoints: RoutePoints? = null
) : XmlBaseResponse()
