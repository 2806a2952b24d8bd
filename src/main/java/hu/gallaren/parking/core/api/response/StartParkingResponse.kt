/*
 * Pairs a transaction id with parking details as one response type.
 */
package hu.gallaren.parking.core.api.response

data class StartParkingResponse (
    val transactionId: String,
    val parkDetails: PrepareParkingResponse.ParkingDetails
) : ParkingBaseResponse()
