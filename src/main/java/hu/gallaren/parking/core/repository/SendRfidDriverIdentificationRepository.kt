/*
 * Sends an RFID driver identification for a car and treats any reply that does not contain the
 * text OK as a failure.
 */
package hu.gallaren.parking.core.repository

import hu.gallaren.parking.core.datasource.remote.SendRfidDriverIdentificationRemoteDataSource
import javax.inject.Inject

class SendRfidDriverIdentificationRepository @Inject constructor(
    private val rfidDriverIdentificationRemoteDataSource: SendRfidDriverIdentificationRemoteDataSource
) {
    class RfidException(message: String) : Exception(message)

    fun sendRfidDriverIdentification(
        carId: Int,
        driverCount: String,
        isPrivate: Boolean,
        comment: String?
    ): String {
        val response =
            rfidDriverIdentificationRemoteDataSource.sendRfidDriverIdentification(
                carId, driverCount, isPrivate, comment
            )
        /**
         * A null reply counts as empty and therefore fails. The check is a substring match, so any
         * reply that contains OK passes.
         */
        if (!response.orEmpty().contains("OK")) {
            // A null reply is reported with an empty message.
            throw RfidException(response ?: "")
        }
        return response ?: ""
    }
}
