/*
 * Starts a parking session on the parking API for a transaction id sent inside a
 * StartParkingRequest. Non-OK result codes surface as exceptions from the base.
 */
package hu.gallaren.parking.core.datasource.remote

import com.google.gson.Gson
import hu.gallaren.parking.core.api.ParkingAPI
import hu.gallaren.parking.core.api.request.StartParkingRequest
import hu.gallaren.parking.core.api.response.StartParkingResponse
import hu.gallaren.parking.core.dagger.contextModules.ResourceResolver
import javax.inject.Inject

class StartParkingRemoteDataSource @Inject constructor(
    api: ParkingAPI,
    gson: Gson,
    resourceResolver: ResourceResolver
) :
    BaseParkingRemoteDataSource<StartParkingResponse>(api, gson, resourceResolver) {

    fun startParking(transactionId: String): StartParkingResponse =
        execute(service.startParking(StartParkingRequest(transactionId)))

}
