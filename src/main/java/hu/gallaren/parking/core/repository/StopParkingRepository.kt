/*
 * Stops a parking transaction remotely, then shows a local notification built from the stop
 * response. It ends by returning a freshly queried parking state for the car. The three steps run
 * in a fixed order: stop, notify, then re-query.
 */
package hu.gallaren.parking.core.repository

import hu.gallaren.parking.core.api.ApiException
import hu.gallaren.parking.core.api.response.StopParkingResponse
import hu.gallaren.parking.core.datasource.remote.StopParkingRemoteDataSource
import hu.gallaren.parking.core.domain.ParkingStatus
import hu.gallaren.parking.features.fcm.notificationHandlers.ParkingNotificationHandler
import java.io.IOException
import javax.inject.Inject

class StopParkingRepository @Inject constructor(
    private val stopParkingRemoteDataSource: StopParkingRemoteDataSource,
    private val getCurrentParkingStateRepository: GetCurrentParkingStateRepository,
    private val parkingNotificationHandler: ParkingNotificationHandler
) {

    @Throws(ApiException::class, IOException::class)
    fun stopParking(transactionId: String, carId: Int, isActiveDailyTicket: Boolean): ParkingStatus {
        // If this throws, no notification is shown and no state is queried.
        val stopParkingResponse = stopParkingRemoteDataSource.stopParking(transactionId)
        parkingNotificationHandler.showNotification(generateData(stopParkingResponse, isActiveDailyTicket))
        // The returned status comes from a new query by carId, not from the stop response.
        return getCurrentParkingStateRepository.getCurrentParkingState(carId)
    }

    /**
     * Builds the string-only payload the notification handler takes, using fixed keys and values.
     */
    private fun generateData(stopParkingResponse: StopParkingResponse, isActiveDailyTicket: Boolean): Map<String, String> {
        val data = mutableMapOf<String, String>()
        data["type"] = "1"
        // The daily-ticket flag picks the key pair: true gives "parking_stop_daily_title" and
        // "parking_stop_daily_description", false gives the plain pair.
        data["title"] = if (isActiveDailyTicket) "parking_stop_daily_title" else "parking_stop_title"
        data["description"] = if (isActiveDailyTicket) "parking_stop_daily_description" else "parking_stop_description"
        // A null plate number is stored as an empty string, because the map holds only non-null
        // values.
        data["plateNumber"] = stopParkingResponse.parkDetails.vehicle.licensePlateNumber ?: ""
        // The zone's id, not a display name, is what goes under "zoneName".
        data["zoneName"] = stopParkingResponse.parkDetails.zoneInfo.id
        data["transactionId"] = stopParkingResponse.transactionId
        data["stopTime"] = stopParkingResponse.parkDetails.endTime
        // The numeric cost is stored as its toString() form, for example 450 becomes "450".
        data["cost"] = stopParkingResponse.parkDetails.costInfo.cost.toString()
        return data

    }
}
