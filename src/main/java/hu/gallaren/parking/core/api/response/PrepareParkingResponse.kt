/*
 * Holds the reply to a prepare-parking request as immutable data: a transaction id, the parking's
 * details and a minimal cost, with nested types for zone, cost and vehicle. Being data classes,
 * all of them compare by value and support copy.
 */
package hu.gallaren.parking.core.api.response

data class PrepareParkingResponse(
    val transactionId: String,
    val parkDetails: ParkingDetails,
    val minimalCost: MinimalCost
) : ParkingBaseResponse() {
    /**
     * Every field is non-null, so each part, including the nested zone, cost and vehicle objects,
     * must be supplied when an instance is built.
     */
    data class ParkingDetails(
        val id: String,
        val zoneInfo: ZoneInfo,
        val externalCustomerId: String,
        val status: String,
        val startTime: String,
        val endTime: String,
        val isFinished: Boolean,
        val businessType: String,
        val costInfo: CostInfo,
        val vehicle: Vehicle,
    )

    data class ZoneInfo(
        val id: String,
        val zoneName: String,
        val zoneTarif: Int,
        val isEstimatedTarif: Boolean,
        val isFixTicketZone: Boolean,
        val zoneType: String,
        val zoneCode: String,
        val zoneTarifMultiplier: Float,
        val operationStartTimeActual: String,
        val operationEndTimeActual: String
    )

    data class CostInfo(
        val cost: Int,
        val preallocatedCost: Int,
        val comfortCost: Int,
        val userComfortCost: Int,
        val length: Int,
    )

    /**
     * Carries only cost and length, the same two Int fields that CostInfo also has.
     */
    data class MinimalCost(
        val cost: Int,
        val length: Int
    )

    /**
     * Unlike the other nested types, every field here is nullable.
     */
    data class Vehicle(
        val licensePlateNumber: String?,
        val countryCode: String?,
        val category: String?
    )
}
