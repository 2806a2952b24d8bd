/*
 * Queries the parking API for a car's current parking state, with the car id wrapped in a
 * ParkingQueryRequest. The base rejects HTTP errors, empty bodies and non-OK result codes.
 */
package hu.gallaren.parking.core.datasource.remote

import com.google.gson.Gson
import hu.gallaren.parking.core.api.ParkingAPI
import hu.gallaren.parking.core.api.request.ParkingQueryRequest
import hu.gallaren.parking.core.api.response.ParkingQueryResponse
import hu.gallaren.parking.core.dagger.contextModules.ResourceResolver
import javax.inject.Inject

class GetCurrentParkingStateRemoteDataSource @Inject constructor(
    api: ParkingAPI,
    gson: Gson,
    resourceResolver: ResourceResolver
) :
    BaseParkingRemoteDataSource<ParkingQueryResponse>(api, gson, resourceResolver) {

    fun getCurrentParkingState(carId: Int): ParkingQueryResponse =
        execute(service.getCurrentParkingState(ParkingQueryRequest(carId)))
}
