/*
 * Asks the authenticated XML service to set a new code for a driver and parses the reply as
 * DriversResponse. Error fields in the reply raise XmlApiException.
 */
package hu.gallaren.parking.core.datasource.remote

import com.google.gson.Gson
import com.stanfy.gsonxml.GsonXml
import hu.gallaren.parking.core.api.AuthenticatedGpsmartAPI
import hu.gallaren.parking.core.api.response.DriversResponse
import javax.inject.Inject

class RequestNewCodeRemoteDataSource @Inject constructor(
    api: AuthenticatedGpsmartAPI,
    gson: Gson,
    gsonXml: GsonXml
) :
    BaseRemoteGpsmartAuthenticatedDataSource<DriversResponse>(api, gson, gsonXml) {

    fun requestNewCode(driverId: String, newCode: String): DriversResponse =
        executeXmlParsing(service.requestNewCode(driverId, newCode))


    override val resultClass = DriversResponse::class.java
}
