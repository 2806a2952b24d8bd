/*
 * Finds the parking that is still running in a query response and wraps it as a ParkingStatus.
 * Only the first entry whose result code is OK and which is not finished is used; later matches
 * are ignored.
 */
package hu.gallaren.parking.core.domain.converters

import hu.gallaren.parking.core.api.response.ParkingQueryResponse
import hu.gallaren.parking.core.domain.ParkingStatus
import hu.gallaren.parking.core.domain.ZoneData
import hu.gallaren.parking.core.extensions.formatUTCTime
import javax.inject.Inject

class ParkingStatusConverter @Inject constructor() :
    Converter<ParkingQueryResponse, ParkingStatus> {
    override fun convert(input: ParkingQueryResponse): ParkingStatus {
        val parkingStatus = ParkingStatus()
        input.list?.firstOrNull { it.result.funcCode == "OK" && it.parkDetails.isFinished.not() }
            ?.let {
                parkingStatus.zoneData = ZoneData(
                    it.parkDetails.zoneInfo.zoneCode,
                    it.parkDetails.costInfo.cost,
                    it.parkDetails.costInfo.userComfortCost,
                    it.parkDetails.endTime.formatUTCTime(),
                    it.parkDetails.startTime.formatUTCTime(),
                    it.transactionId,
                    0
                )
                parkingStatus.activeDailyTicket = it.activeDailyTicket
            }
        // If no entry matches or the list is null, zoneData and activeDailyTicket keep whatever
        // values a new ParkingStatus starts with.
        return parkingStatus
    }
}
