/*
 * Wraps a ParkingStatus as a list row for diffing. Its id is the zone id, falling back to "" when
 * zone data is missing, so such rows share one id.
 */
package hu.gallaren.parking.features.parkingHistory

import hu.gallaren.parking.core.domain.ParkingStatus
import hu.gallaren.parking.core.recyclerview.DiffUtilRecyclerAdapter

class ParkingHistoryListItem(
    val parkingStatus: ParkingStatus
): DiffUtilRecyclerAdapter.BaseListViewModel() {
    override val idField = parkingStatus.zoneData?.id ?: ""
}
