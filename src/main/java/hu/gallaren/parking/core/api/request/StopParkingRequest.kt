/*
 * Request data that names, by transaction id, the parking to stop.
 */
package hu.gallaren.parking.core.api.request

data class StopParkingRequest(
    val transactionId: String
) : BaseParkingRequest
