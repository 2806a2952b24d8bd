/*
 * Adds a nullable list of per-transaction parking statuses to the base response.
 */
package hu.gallaren.parking.core.api.response

class ParkingQueryResponse : ParkingBaseResponse() {
  val list: List<ParkingStatus>? = null


  /**
   * Each entry holds its own Result apart from the inherited one.
   */
  data class ParkingStatus(val transactionId: String,
                           val activeDailyTicket: Boolean,
                           val parkDetails: PrepareParkingResponse.ParkingDetails,
                           val result: ParkingBaseResponse.Result)
}
