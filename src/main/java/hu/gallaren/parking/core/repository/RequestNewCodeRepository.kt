/*
 * Asks the server to assign a new driver code, stores that code as the driver id in Preferences
 * and returns the converted car list.
 */
package hu.gallaren.parking.core.repository

import hu.gallaren.mtv.utils.Preferences
import hu.gallaren.parking.core.api.response.CarListResponse
import hu.gallaren.parking.core.datasource.remote.RequestNewCodeRemoteDataSource
import hu.gallaren.parking.core.domain.converters.CarListConverter
import javax.inject.Inject

class RequestNewCodeRepository @Inject constructor(
    private val remoteRequestNewCodeRemoteDataSource: RequestNewCodeRemoteDataSource,
    private val carListConverter: CarListConverter
) {
    fun requestNewCode(driverId: String, newCode: String): CarListResponse {
        val response = remoteRequestNewCodeRemoteDataSource.requestNewCode(driverId, newCode)
        // This is saved after the request returns but before conversion, so a conversion failure
        // still leaves the new code stored.
        Preferences.INSTANCE.setDriverId(newCode)

        return carListConverter.convert(response)
    }
}
