/*
 * Holds a car's latitude, longitude and a float direction.
 */
package hu.gallaren.parking.core.domain

data class CarPosition(
    val lat: Double,
    val lng: Double,
    val direction: Float
)
