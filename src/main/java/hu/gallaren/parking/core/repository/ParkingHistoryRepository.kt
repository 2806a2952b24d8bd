/*
 * Loads a car's parking history with the same remote call used for the current-state lookup, and a
 * separate converter turns the response into a list of ParkingStatus entries.
 */
package hu.gallaren.parking.core.repository

import hu.gallaren.parking.core.api.ApiException
import hu.gallaren.parking.core.datasource.remote.GetCurrentParkingStateRemoteDataSource
import hu.gallaren.parking.core.domain.ParkingStatus
import hu.gallaren.parking.core.domain.converters.ParkingHistoryConverter
import java.io.IOException
import javax.inject.Inject

class ParkingHistoryRepository @Inject constructor(
    private val parkingQueryDataSource: GetCurrentParkingStateRemoteDataSource,
    private val parkingHistoryConverter: ParkingHistoryConverter
){

    @Throws(ApiException::class, IOException::class)
    fun getParkingHistory(carId: Int): List<ParkingStatus> {
        // Only the conversion step differs from the current-state lookup.
        val currentParkingResponse = parkingQueryDataSource.getCurrentParkingState(carId)
        return parkingHistoryConverter.convert(currentParkingResponse)
    }
}
