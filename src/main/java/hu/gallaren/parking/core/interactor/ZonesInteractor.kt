/*
 * Loads the parking zones from ParkingZonesRepository; getData needs no inputs and returns the
 * repository's list as is.
 */
package hu.gallaren.parking.core.interactor

import hu.gallaren.parking.core.domain.Zone
import hu.gallaren.parking.core.repository.ParkingZonesRepository
import javax.inject.Inject

class ZonesInteractor @Inject constructor(
    private val zoneRepository: ParkingZonesRepository
) : Interactor<List<Zone>>() {

    override fun getData(): List<Zone> {
        return zoneRepository.loadZones()
    }

}
