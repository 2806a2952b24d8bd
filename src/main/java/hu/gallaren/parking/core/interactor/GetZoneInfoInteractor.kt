/*
 * Loads zone data for a zone and vehicle pair from the repository, off the main thread.
 */
package hu.gallaren.parking.core.interactor

import hu.gallaren.parking.core.api.response.Vehicle
import hu.gallaren.parking.core.domain.ZoneData
import hu.gallaren.parking.core.repository.GetZoneInfoRepository
import javax.inject.Inject

class GetZoneInfoInteractor @Inject constructor(private val getZoneInfoRepository: GetZoneInfoRepository) :
    Interactor<ZoneData>() {
    /**
     * Both lateinit fields must be set before execute. If either is unset, getData throws, and
     * execute sends that error to onError.
     */
    lateinit var zoneId: String
    lateinit var vehicle: Vehicle
    override fun getData(): ZoneData = getZoneInfoRepository.getZoneInfo(zoneId, vehicle)
}
