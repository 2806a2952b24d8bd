/*
 * Fetches one car's position from the repository. Set carId before execute, since getData reads it
 * later on an IO thread.
 */
package hu.gallaren.parking.core.interactor

import hu.gallaren.parking.core.domain.CarPosition
import hu.gallaren.parking.core.repository.GetCarPositionRepository
import javax.inject.Inject

class GetCarPositionInteractor @Inject constructor(private val getCarPositionRepository: GetCarPositionRepository) :
    Interactor<CarPosition>() {

    /**
     * If never set, -1 is passed to the repository unchanged.
     */
    var carId: Int = -1
    override fun getData(): CarPosition = getCarPositionRepository.getCarPosition(carId)
}
