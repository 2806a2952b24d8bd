/*
 * Stops the parking session identified by a transaction id, sent inside a StopParkingRequest to
 * the parking API, with the base's HTTP, body and result-code checks applied.
 */
package hu.gallaren.parking.core.datasource.remote

import com.google.gson.Gson
import hu.gallaren.parking.core.api.ParkingAPI
import hu.gallaren.parking.core.api.request.StopParkingRequest
import hu.gallaren.parking.core.api.response.StopParkingResponse
import hu.gallaren.parking.core.dagger.contextModules.ResourceResolver
import javax.inject.Inject

class StopParkingRemoteDataSource @Inject constructor(
    api: ParkingAPI,
    gson: Gson,
    resourceResolver: ResourceResolver
) :
    BaseParkingRemoteDataSource<StopParkingResponse>(api, gson, resourceResolver) {

    fun stopParking(transactionId: String): StopParkingResponse =
        execute(service.stopParking(StopParkingRequest(transactionId)))
}
