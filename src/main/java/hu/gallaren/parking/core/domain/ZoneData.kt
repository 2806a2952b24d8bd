/*
 * An immutable record of a zone's price, costs, start and stop times and transaction id.
 */
package hu.gallaren.parking.core.domain

data class ZoneData(
    val id: String,
    val price: Int,
    val userComfortCost: Int,
    val stopTime: String,
    val startTime: String,
    val transactionId: String,
    val minimalCost: Int
)
