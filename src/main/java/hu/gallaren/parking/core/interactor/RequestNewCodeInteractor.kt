/*
 * Asks the repository to set a new code for a driver. The result is a car list.
 */
package hu.gallaren.parking.core.interactor

import hu.gallaren.parking.core.api.response.CarListResponse
import hu.gallaren.parking.core.repository.RequestNewCodeRepository
import javax.inject.Inject

class RequestNewCodeInteractor @Inject constructor(private val requestNewCodeRepository: RequestNewCodeRepository) :
    Interactor<CarListResponse>() {
    /**
     * Both values must be assigned before execute. An unset one throws inside getData and is
     * reported through onError.
     */
    lateinit var driverId: String
    lateinit var newCode: String
    override fun getData(): CarListResponse = requestNewCodeRepository.requestNewCode(driverId, newCode)
}
