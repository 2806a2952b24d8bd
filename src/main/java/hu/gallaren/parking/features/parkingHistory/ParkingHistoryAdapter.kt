/*
 * Recycler adapter for parking history rows; it registers a delegate that renders
 * ParkingHistoryListItem data.
 */
package hu.gallaren.parking.features.parkingHistory

import hu.gallaren.parking.core.recyclerview.RecyclerAdapter

class ParkingHistoryAdapter : RecyclerAdapter<ParkingHistoryListItem>() {
    init {
        adapterDelegate.register(ParkingHistoryDelegateItem())
    }
}
