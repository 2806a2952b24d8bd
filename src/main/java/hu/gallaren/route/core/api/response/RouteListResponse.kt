/*
 * Parsed route-list response. A missing directory gives the repository zero files.
 */
package hu.gallaren.route.core.api.response

import com.google.gson.annotations.SerializedName
import hu.gallaren.parking.core.api.response.XmlBaseResponse

data class RouteListResponse(
    @SerializedName("directory")
    val directory: Directory? = null
) : XmlBaseResponse()
