/*
 * Lists zones, each with a code, a name and nested float coordinate lists, plus a Long time.
 */
package hu.gallaren.parking.core.api.response

data class ZonesResponse(
    val zones: List<Zone>,
    val time: Long
) : ParkingBaseResponse() {
    data class Zone (
        val zoneCode: String,
        val name: String,
        val dimensions: List<List<List<Float>>>
    )
}
