/*
 * Fetches the current parking state of one car from the remote data source and converts the raw
 * response into a ParkingStatus. Errors from either step go to the caller.
 */
package hu.gallaren.parking.core.repository

import hu.gallaren.parking.core.api.ApiException
import hu.gallaren.parking.core.datasource.remote.GetCurrentParkingStateRemoteDataSource
import hu.gallaren.parking.core.domain.ParkingStatus
import hu.gallaren.parking.core.domain.converters.ParkingStatusConverter
import java.io.IOException
import javax.inject.Inject

class GetCurrentParkingStateRepository @Inject constructor(
    private val getCurrentParkingStateRemoteDataSource: GetCurrentParkingStateRemoteDataSource,
    private val parkingStatusConverter: ParkingStatusConverter
) {

    @Throws(ApiException::class, IOException::class)
    fun getCurrentParkingState(carId: Int): ParkingStatus {
        // This call has no session-renewal or retry handling.
        val response = getCurrentParkingStateRemoteDataSource.getCurrentParkingState(carId)
        return parkingStatusConverter.convert(response)
    }
}
