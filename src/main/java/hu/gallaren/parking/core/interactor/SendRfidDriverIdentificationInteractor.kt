/*
 * Sends an RFID driver identification for a car and returns the repository's string reply.
 */
package hu.gallaren.parking.core.interactor

import hu.gallaren.parking.core.repository.SendRfidDriverIdentificationRepository
import javax.inject.Inject

class SendRfidDriverIdentificationInteractor @Inject constructor(private val sendRfidDriverIdentificationRepository: SendRfidDriverIdentificationRepository) :
    Interactor<String>() {
    var carId: Int = 0
    /**
     * If the caller assigns nothing, these defaults are sent as they are: car 0, empty driver
     * count, not private, no comment.
     */
    var driverCount: String = ""
    var `private`: Boolean = false
    var comment: String? = null
    /**
     * execute hands the returned string to onResponse on the main thread.
     */
    override fun getData(): String {
        return sendRfidDriverIdentificationRepository.sendRfidDriverIdentification(
            carId,
            driverCount,
            `private`,
            comment
        )
    }
}
