/*
 * Marker interface with no members, implemented by each request data class here.
 */
package hu.gallaren.parking.core.api.request

interface BaseParkingRequest
