/*
 * Starts a parking session through StartParkingRepository; transactionId must be set before
 * getData runs, or the lateinit read throws.
 */
package hu.gallaren.parking.core.interactor

import hu.gallaren.parking.core.repository.StartParkingRepository
import javax.inject.Inject

class StartParkingInteractor @Inject constructor(
    private val startParkingRepository: StartParkingRepository
) : Interactor<Unit>() {

    lateinit var transactionId: String

    override fun getData() {
        startParkingRepository.startParking(transactionId)
    }

}
