/*
 * Loads parking zones from the parking API for the given time value, wrapped in a ZonesRequest,
 * and returns the checked ZonesResponse. The time is passed through as a Long without conversion.
 */
package hu.gallaren.parking.core.datasource.remote

import com.google.gson.Gson
import hu.gallaren.parking.core.api.ParkingAPI
import hu.gallaren.parking.core.api.request.ZonesRequest
import hu.gallaren.parking.core.api.response.ZonesResponse
import hu.gallaren.parking.core.dagger.contextModules.ResourceResolver
import javax.inject.Inject

class ZonesRemoteDataSource @Inject constructor(
    api: ParkingAPI,
    gson: Gson,
    resourceResolver: ResourceResolver
) :
    BaseParkingRemoteDataSource<ZonesResponse>(api, gson, resourceResolver) {

    fun loadZones(time: Long): ZonesResponse =
        execute(service.getZones(ZonesRequest(time)))
}
