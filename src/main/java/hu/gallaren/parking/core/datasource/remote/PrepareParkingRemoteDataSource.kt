/*
 * Sends a caller-built PrepareParkingRequest to the parking API and returns the
 * PrepareParkingResponse only when none of the base's HTTP, body and result-code checks fail.
 */
package hu.gallaren.parking.core.datasource.remote

import com.google.gson.Gson
import hu.gallaren.parking.core.api.ParkingAPI
import hu.gallaren.parking.core.api.request.PrepareParkingRequest
import hu.gallaren.parking.core.api.response.PrepareParkingResponse
import hu.gallaren.parking.core.dagger.contextModules.ResourceResolver
import javax.inject.Inject

class PrepareParkingRemoteDataSource @Inject constructor(
    api: ParkingAPI,
    gson: Gson,
    resourceResolver: ResourceResolver
) :
    BaseParkingRemoteDataSource<PrepareParkingResponse>(api, gson, resourceResolver) {

    fun prepareParking(parkingRequest: PrepareParkingRequest): PrepareParkingResponse =
        execute(service.prepareParking(parkingRequest))
}
