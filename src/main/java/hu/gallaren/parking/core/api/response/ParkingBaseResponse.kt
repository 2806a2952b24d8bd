/*
 * Base parking response carrying an optional function, reason and message result.
 */
package hu.gallaren.parking.core.api.response

open class ParkingBaseResponse {

  var result: Result? = null

  data class Result(val funcCode: String, val reasonCode: String, val msg: String)
}
