package hu.gallaren.parking.core.repository

import hu.gallaren.parking.core.datasource.remote.SendRfidDriverIdentificationRemoteDataSource
import javax.inject.Inject

class SendRfidDriverIdentificationRepository @Inject constructor(
    private val rfidDriverIdentificationRemoteDataSource: SendRfidDriverIdentificationRemoteDataSource
) {
    class RfidException(message: String) : Exception(message)

    fun sendRfidAuthenticationDataSource(
        carId: Int,
        driverCount: String,
        rfidSuccess: Boolean,
        comment: String?
    ): String {
        /**
         * Returns the raw server reply on success.
         */
        val loginResponse =
            rfidDriverIdentificationRemoteDataSource.sendRfidDriverIdentification(
                carId, driverCount, rfidSuccess, comment
            )
        /**
         * Success means the reply contains "OK" anywhere; a null reply counts as failure and is
         * thrown with an empty message.
         */
        if (!loginResponse.orEmpty().contains("OK")) {
            throw RfidException(loginResponse ?: "")
        }
        return loginResponse ?: ""
    }
}
