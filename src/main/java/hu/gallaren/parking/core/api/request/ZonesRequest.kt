/*
 * Zones request data carrying a single time value as a Long.
 */
package hu.gallaren.parking.core.api.request

data class ZonesRequest(
    val time: Long
) : BaseParkingRequest
