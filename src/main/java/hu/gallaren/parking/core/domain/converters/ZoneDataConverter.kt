/*
 * Builds ZoneData for a parking that is about to start from a prepare parking response. The zone's
 * actual operation start and end times go through formatUTCTime, and the minimal cost is taken
 * from the response.
 */
package hu.gallaren.parking.core.domain.converters

import hu.gallaren.parking.core.api.response.PrepareParkingResponse
import hu.gallaren.parking.core.domain.ZoneData
import hu.gallaren.parking.core.extensions.formatUTCTime
import javax.inject.Inject

class ZoneDataConverter @Inject constructor() :
    Converter<PrepareParkingResponse, ZoneData> {
    /**
     * The arguments follow the same order as the other converters' ZoneData calls, with end time
     * before start time. Here the last slot gets the minimal cost instead of 0.
     */
    override fun convert(input: PrepareParkingResponse) = ZoneData(
            input.parkDetails.id,
            input.parkDetails.zoneInfo.zoneTarif,
            input.parkDetails.costInfo.userComfortCost,
            input.parkDetails.zoneInfo.operationEndTimeActual.formatUTCTime(),
            input.parkDetails.zoneInfo.operationStartTimeActual.formatUTCTime(),
            input.transactionId,
            input.minimalCost.cost
        )
}
