/*
 * Request data that names, by transaction id, the parking to start.
 */
package hu.gallaren.parking.core.api.request

data class StartParkingRequest(
    val transactionId: String
) : BaseParkingRequest
