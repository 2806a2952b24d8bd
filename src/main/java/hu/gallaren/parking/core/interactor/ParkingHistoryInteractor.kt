/*
 * Loads the list of past parking statuses for one car through the repository.
 */
package hu.gallaren.parking.core.interactor

import hu.gallaren.parking.core.domain.ParkingStatus
import hu.gallaren.parking.core.repository.ParkingHistoryRepository
import javax.inject.Inject

class ParkingHistoryInteractor @Inject constructor(private val parkingHistoryRepository: ParkingHistoryRepository) :
    Interactor<List<ParkingStatus>>() {

    /**
     * If never set, -1 is sent to the repository as is.
     */
    var carId: Int = -1
    override fun getData(): List<ParkingStatus> = parkingHistoryRepository.getParkingHistory(carId)
}
