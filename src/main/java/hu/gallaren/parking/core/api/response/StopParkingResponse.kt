/*
 * Pairs parking details with a transaction id as one response type.
 */
package hu.gallaren.parking.core.api.response

data class StopParkingResponse(
    val parkDetails: PrepareParkingResponse.ParkingDetails,
    val transactionId: String
) : ParkingBaseResponse()
