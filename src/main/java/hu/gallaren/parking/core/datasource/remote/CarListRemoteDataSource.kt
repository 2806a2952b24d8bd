/*
 * Loads a driver list from the authenticated XML service by one of two lookups and parses the
 * reply as DriversResponse.
 */
package hu.gallaren.parking.core.datasource.remote

import com.google.gson.Gson
import com.stanfy.gsonxml.GsonXml
import hu.gallaren.parking.core.api.AuthenticatedGpsmartAPI
import hu.gallaren.parking.core.api.response.DriversResponse
import javax.inject.Inject

class CarListRemoteDataSource @Inject constructor(
    api: AuthenticatedGpsmartAPI,
    gson: Gson,
    gsonXml: GsonXml
) :
    BaseRemoteGpsmartAuthenticatedDataSource<DriversResponse>(api, gson, gsonXml) {

    fun loadDriverCars(driverId: String): DriversResponse {
        // Only the driver id is sent; the rfid and push id slots stay null.
        return executeXmlParsing(service.loadDrivers(null, null, driverId))
    }

    fun loadRfidDriverCars(rfid: String, pushId: String): DriversResponse {
        // Lookup by card instead, with the driver id left null.
        return executeXmlParsing(service.loadDrivers(rfid, pushId, null))
    }

    override val resultClass: Class<DriversResponse> = DriversResponse::class.java
}
