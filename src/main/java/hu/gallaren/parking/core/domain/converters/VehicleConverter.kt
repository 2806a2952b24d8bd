/*
 * Copies a driver vehicle from the drivers response, field by field, into the Vehicle model.
 */
package hu.gallaren.parking.core.domain.converters

import hu.gallaren.parking.core.api.response.DriversResponse
import hu.gallaren.parking.core.api.response.Vehicle
import javax.inject.Inject

class VehicleConverter @Inject constructor() : Converter<DriversResponse.DriverVehicle, Vehicle> {
    /**
     * Every field is copied as is except selected: only the value 1 gives true, and any other
     * value gives false.
     */
    override fun convert(input: DriversResponse.DriverVehicle) =  Vehicle(
        input.ipAddress,
        input.userName,
        input.plateNumber,
        input.companyName,
        input.driverName,
        input.driverCount,
        input.carId,
        input.selected == 1,
        input.country,
        input.type,
        input.version,
        input.driverId
    )
}
