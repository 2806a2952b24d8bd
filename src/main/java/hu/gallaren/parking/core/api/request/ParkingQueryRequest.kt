package hu.gallaren.parking.core.api.request

/**
 * Parking query request
 */
data class ParkingQueryRequest(
        /**
         * Car Id
         */
        var carId: Int
) : BaseParkingRequest
