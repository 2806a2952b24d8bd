/*
 * Maps a vehicle response to a CarPosition from its location data.
 */
package hu.gallaren.parking.core.domain.converters

import hu.gallaren.parking.core.api.response.CarGroupList
import hu.gallaren.parking.core.domain.CarPosition
import javax.inject.Inject

class CarPositionConverter @Inject constructor() :
    Converter<CarGroupList.VehicleResponse, CarPosition> {
    /**
     * A missing data block or field falls back to zero, so such a vehicle is placed at 0.0, 0.0
     * with heading 0.
     */
    override fun convert(input: CarGroupList.VehicleResponse) = CarPosition(
        input.data?.lat?.toDouble() ?: 0.0,
        input.data?.lon?.toDouble() ?: 0.0,
        input.data?.head ?: 0.0f
    )
}
