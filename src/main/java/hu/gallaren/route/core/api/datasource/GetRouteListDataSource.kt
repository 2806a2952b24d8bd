/*
 * Fetches a driver's route file list from the authenticated routes endpoint and parses the XML
 * reply into a RouteListResponse.
 */
package hu.gallaren.route.core.api.datasource

import com.google.gson.Gson
import com.stanfy.gsonxml.GsonXml
import hu.gallaren.parking.core.api.AuthenticatedGpsmartAPI
import hu.gallaren.parking.core.datasource.remote.BaseRemoteGpsmartAuthenticatedDataSource
import hu.gallaren.route.core.api.response.RouteListResponse
import javax.inject.Inject

class GetRouteListDataSource @Inject constructor(api: AuthenticatedGpsmartAPI, gson: Gson, gsonXml: GsonXml)
    : BaseRemoteGpsmartAuthenticatedDataSource<RouteListResponse>(api, gson, gsonXml) {

    override val resultClass: Class<RouteListResponse>
        get() = RouteListResponse::class.java

    fun getRouteList(driverId: String, userId: Long): RouteListResponse {
        // Uses the getFileList action with a null route name. GetRouteDataSource's getRoute sends
        // a name instead.
        return executeXmlParsing(service.routes("getFileList", userId, driverId, null))
    }
}
