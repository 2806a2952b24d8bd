/*
 * Defines the contract between the action selector screen and its presenter. The view side covers
 * navigation to other screens, a missing-data dialog and error display. The presenter side covers
 * the parking query and one handler for each button. The presenter is typed to the fragment's
 * nested ViewModel.
 */
package hu.gallaren.parking.features.actionSelector

import hu.gallaren.mtv.fragment.DriverChangerFragment
import hu.gallaren.mtv.fragment.WaybillFragment
import hu.gallaren.parking.core.mvp.Mvp
import hu.gallaren.parking.features.parking.ParkingFragment

interface ActionSelectorMvp : Mvp {

    interface View : Mvp.View {
        /**
         * Each show method receives a screen the presenter has already built, and the view only
         * places it in its container.
         */
        fun showParkingFragment(fragment: ParkingFragment)
        fun showDriverChangeFragment(fragment: DriverChangerFragment)
        fun showEwaybillFragment(fragment: WaybillFragment)
        fun showMissingParkingDataDialog()
        fun showParkingHistory()
        fun showError(error: String)
    }

    interface Presenter : Mvp.Presenter<View, ActionSelectorFragment.ViewModel> {
        fun startParkingQuery()
        fun onEwaybillButtonClicked()
        fun onDriverChangeButtonClicked()
        fun onStopParkingClicked()
        fun onStartParkingClicked()
        fun onParkingHistoryButtonClicked()
        fun onRetryButtonClicked()
    }
}
