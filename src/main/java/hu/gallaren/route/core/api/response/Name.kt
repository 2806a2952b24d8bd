/*
 * Holds the route's name as carried in a route-detail response.
 */
package hu.gallaren.route.core.api.response

import com.google.gson.annotations.SerializedName

data class Name(
    @SerializedName("routeName")
    val routeName: String? = null
)
