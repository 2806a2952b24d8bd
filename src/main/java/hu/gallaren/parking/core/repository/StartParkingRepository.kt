/*
 * Delegates starting a parking transaction to the remote data source, adding nothing of its own.
 */
package hu.gallaren.parking.core.repository

import hu.gallaren.parking.core.api.ApiException
import hu.gallaren.parking.core.datasource.remote.StartParkingRemoteDataSource
import java.io.IOException
import javax.inject.Inject

class StartParkingRepository @Inject constructor(private val startParkingRemoteDataSource: StartParkingRemoteDataSource) {

    @Throws(ApiException::class, IOException::class)
    fun startParking(transactionId: String) {
        // Any ApiException or IOException from the data source reaches the caller unchanged.
        startParkingRemoteDataSource.startParking(transactionId)
    }
}
