/*
 * Gets the current parking status of one car from the repository on a background thread. execute
 * delivers the status on the main thread.
 */
package hu.gallaren.parking.core.interactor

import hu.gallaren.parking.core.domain.ParkingStatus
import hu.gallaren.parking.core.repository.GetCurrentParkingStateRepository
import javax.inject.Inject

class GetCurrentParkingStateInteractor @Inject constructor(private val getCurrentParkingStateRepository: GetCurrentParkingStateRepository) :
    Interactor<ParkingStatus>() {

    /**
     * Defaults to 0, while the other car-id interactors default to -1. It is read only when
     * getData runs.
     */
    var carId: Int = 0

    override fun getData(): ParkingStatus = getCurrentParkingStateRepository.getCurrentParkingState(carId)
}
