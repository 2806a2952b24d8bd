/*
 * A named route with its stop points and route points, using the response types directly.
 */
package hu.gallaren.route.core.api.domain

import hu.gallaren.route.core.api.response.RoutePoint
import hu.gallaren.route.core.api.response.StopPoint

data class RouteDetail (val name: String, val stopPoints: List<StopPoint>, val routePoints: List<RoutePoint>)
