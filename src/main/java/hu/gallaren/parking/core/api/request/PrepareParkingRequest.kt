/*
 * Holds the car, plate, zone, country, category and push identifiers for preparing parking.
 */
package hu.gallaren.parking.core.api.request

data class PrepareParkingRequest(
    val countryCode: String,
    val category: String,
    val pushId: String,
    val licensePlateNumber: String,
    val zoneCode: String,
    val carId: Long
) : BaseParkingRequest
