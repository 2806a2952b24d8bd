/*
 * Stops a parking session through StopParkingRepository and returns the resulting ParkingStatus.
 * The caller sets transactionId, carId and isActiveDailyTicket first, and getData passes all three
 * unchanged.
 */
package hu.gallaren.parking.core.interactor

import hu.gallaren.parking.core.domain.ParkingStatus
import hu.gallaren.parking.core.repository.StopParkingRepository
import javax.inject.Inject

class StopParkingInteractor @Inject constructor(
    private val stopParkingRepository: StopParkingRepository
) : Interactor<ParkingStatus>() {

    lateinit var transactionId: String
    var carId: Int = 0
    var isActiveDailyTicket: Boolean = false

    override fun getData(): ParkingStatus {
        return stopParkingRepository.stopParking(transactionId, carId, isActiveDailyTicket)
    }
}
