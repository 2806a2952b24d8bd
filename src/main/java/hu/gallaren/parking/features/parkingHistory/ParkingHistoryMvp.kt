/*
 * Contract between the parking history screen and its presenter: the presenter loads a car's
 * history and handles retry.
 */
package hu.gallaren.parking.features.parkingHistory

import hu.gallaren.parking.core.mvp.Mvp

interface ParkingHistoryMvp : Mvp{
    interface View: Mvp.View

    interface Presenter: Mvp.Presenter<View, ParkingHistoryViewModel> {
        fun loadHistory(carId: Int)

        fun onRetryButtonClicked()
    }
}
