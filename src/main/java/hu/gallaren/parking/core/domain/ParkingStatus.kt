/*
 * A mutable pair of optional zone data and an active daily-ticket flag.
 */
package hu.gallaren.parking.core.domain

data class ParkingStatus(
    var zoneData: ZoneData? = null,
    var activeDailyTicket: Boolean = false
)
