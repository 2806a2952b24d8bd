package hu.gallaren.route.core.api.datasource

import com.google.gson.Gson
import com.stanfy.gsonxml.GsonXml
import hu.gallaren.parking.core.api.AuthenticatedGpsmartAPI
import hu.gallaren.parking.core.datasource.remote.BaseRemoteGpsmartAuthenticatedDataSource
import hu.gallaren.route.core.api.response.RouteDetailResponse
import javax.inject.Inject

class GetRouteDataSource @Inject constructor(api: AuthenticatedGpsmartAPI, gson: Gson, gsonXml: GsonXml)
    : BaseRemoteGpsmartAuthenticatedDataSource<RouteDetailResponse>(api, gson, gsonXml) {

    override val resultClass: Class<RouteDetailResponse>
        get() = RouteDetailResponse::class.java

    /**
     * Asks the routes endpoint for the "getRoute" action and parses the XML reply; error
     * fields in the reply throw XmlApiException.
     */
    fun getRoute(driverId: String, userId: Long, routeName: String): RouteDetailResponse {
        return executeXmlParsing(service.routes("getRoute", userId, driverId, routeName))
    }
}
