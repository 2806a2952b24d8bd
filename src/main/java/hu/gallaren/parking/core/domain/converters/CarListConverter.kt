/*
 * Builds a car list from a drivers response, mapping each vehicle through the injected
 * VehicleConverter.
 */
package hu.gallaren.parking.core.domain.converters

import hu.gallaren.parking.core.api.response.CarListResponse
import hu.gallaren.parking.core.api.response.DriversResponse
import javax.inject.Inject

class CarListConverter @Inject constructor(
    private val vehicleConverter: VehicleConverter
) : Converter<DriversResponse, CarListResponse> {
    /**
     * Driver name and id come from the first vehicle only; a null or empty list gives a null name
     * and id 0, and a null list stays null.
     */
    override fun convert(input: DriversResponse) = CarListResponse(
        input.vehicleList?.firstOrNull()?.driverName,
        input.vehicleList?.firstOrNull()?.driverId ?: 0,
        input.vehicleList?.map { vehicleConverter.convert(it) }
    )
}
