/*
 * The contract between the driver-selection screen and its presenter. The presenter receives
 * vehicle taps, filter text and button presses. It answers by pushing rows of vehicles to the
 * view, offering the last used car, or moving on to the action selector or routes.
 */
package hu.gallaren.parking.features.driverSelector

import hu.gallaren.parking.core.api.response.Vehicle
import hu.gallaren.parking.core.mvp.Mvp
import hu.gallaren.parking.features.actionSelector.ActionSelectorFragment

interface DriverSelectorMvp : Mvp {

	interface View : Mvp.View {

		fun startActionSelectorFragment(fragment: ActionSelectorFragment)

		fun showLastUsedCarDialog(vehicle: Vehicle)

		/**
		 * Each row holds two vehicle items, and the second item may wrap a null vehicle.
		 */
		fun insertVehicles(rows: List<DriverSelectorFragment.VehicleRowItemViewModel>)

		fun startRoutes()
	}

	interface Presenter :
		Mvp.Presenter<View, DriverSelectorFragment.ViewModel> {

		fun onStartParkingClicked()

		fun onVehicleSelected(vehicleItemViewModel: DriverSelectorFragment.VehicleItemViewModel)

		fun onLatestVehicleSelected(vehicleItemViewModel: DriverSelectorFragment.VehicleItemViewModel)

		fun onFilterChanged(filter: String)

		fun startRoutes()
	}
}
