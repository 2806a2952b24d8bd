/*
 * Turns a parking query into the list of finished parkings. Each finished entry becomes a new
 * ParkingStatus. Its zone data and daily ticket flag are copied from that entry, with the start
 * and end times passed through formatUTCTime.
 */
package hu.gallaren.parking.core.domain.converters

import hu.gallaren.parking.core.api.response.ParkingQueryResponse
import hu.gallaren.parking.core.domain.ParkingStatus
import hu.gallaren.parking.core.domain.ZoneData
import hu.gallaren.parking.core.extensions.formatUTCTime
import javax.inject.Inject

class ParkingHistoryConverter @Inject constructor() :
    Converter<ParkingQueryResponse, List<ParkingStatus>> {
    override fun convert(input: ParkingQueryResponse): List<ParkingStatus> {
        // Unlike ParkingStatusConverter, entries are not checked for an OK result code. A null
        // list yields an empty list, not null.
        return input.list?.filter { it.parkDetails.isFinished }
            ?.map {
                ParkingStatus().apply {
                    zoneData = ZoneData(
                        it.parkDetails.zoneInfo.zoneCode,
                        it.parkDetails.costInfo.cost,
                        it.parkDetails.costInfo.userComfortCost,
                        it.parkDetails.endTime.formatUTCTime(),
                        it.parkDetails.startTime.formatUTCTime(),
                        it.transactionId,
                        0
                    )
                        activeDailyTicket = it.activeDailyTicket
                    }
            }
            ?: emptyList()
    }
}
