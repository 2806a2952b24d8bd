/*
 * Holds the driver-selection state: the vehicle card the user has picked, and the vehicle list
 * shaped into rows for the view. registerView fills the list and may offer the last used car.
 * Filter changes rebuild the rows from a subset of the view model's vehicles. Starting parking
 * stores the chosen car's id, which the next registerView uses to offer that car again. The
 * handlers do nothing while the view or view model is null.
 */
package hu.gallaren.parking.features.driverSelector

import hu.gallaren.mtv.utils.Preferences
import hu.gallaren.parking.core.api.response.Vehicle
import hu.gallaren.parking.features.actionSelector.ActionSelectorFragment
import javax.inject.Inject

class DriverSelectorPresenter @Inject constructor() : DriverSelectorMvp.Presenter {

	override var view: DriverSelectorMvp.View? = null
	override var viewModel: DriverSelectorFragment.ViewModel? = null

	/**
	 * At most one item has selected set to true; picking another clears the old one first.
	 */
	private var activeVehicle: DriverSelectorFragment.VehicleItemViewModel? = null

	override fun onError(e: Throwable) {
		super<DriverSelectorMvp.Presenter>.onError(e)
	}

	override fun unregisterView() {
		super<DriverSelectorMvp.Presenter>.unregisterView()
	}

	override fun onVehicleSelected(vehicleItemViewModel: DriverSelectorFragment.VehicleItemViewModel) {
		// The empty second slot of an odd-length list has a null vehicle, so tapping it keeps the
		// current selection.
		if (vehicleItemViewModel.vehicle != null) {
			activeVehicle?.selected?.set(false)
			activeVehicle = vehicleItemViewModel
			activeVehicle?.selected?.set(true)
		}
	}

	override fun registerView(view: DriverSelectorMvp.View, viewModel: DriverSelectorFragment.ViewModel?) {
		super<DriverSelectorMvp.Presenter>.registerView(view, viewModel)

		viewModel?.let {

			it.vehicles.value?.let {
				view.insertVehicles(generateVehicleRows(it))
			}

			// Only a vehicle whose carId equals the stored latest car id triggers the dialog.
			it.vehicles.value?.firstOrNull { car ->
				car.carId == Preferences.INSTANCE.latestCarId
			}?.let {
				view.showLastUsedCarDialog(it)
			}
		}
	}

	override fun onFilterChanged(filter: String) {
		viewModel?.let { viewModel ->
			viewModel.vehicles.value?.let { vehicles ->
				view?.let {
					// Plate numbers are matched case-insensitively as substrings; filter "ab"
					// matches "XAB-12", and an empty filter keeps every vehicle. The rows are then
					// re-paired from the filtered list.
					it.insertVehicles(generateVehicleRows(vehicles.filter {
						it.plateNumber.lowercase().contains(filter.lowercase())
					}))
				}
			}
		}
	}

	private fun generateVehicleRows(vehicles: List<Vehicle>): List<DriverSelectorFragment.VehicleRowItemViewModel> {
		val rows = mutableListOf<DriverSelectorFragment.VehicleRowItemViewModel>()
		// Vehicles are paired in order; 5 vehicles give i = 0, 2, 4 and rows (0,1), (2,3),
		// (4,null).
		for (i in 0 until vehicles.size step 2) {
			rows.add(
				DriverSelectorFragment.VehicleRowItemViewModel(
					DriverSelectorFragment.VehicleItemViewModel(vehicles[i], this),
					DriverSelectorFragment.VehicleItemViewModel(vehicles.getOrNull(i + 1), this)
				)
			)
		}
		return rows
	}

	/**
	 * Chosen from the last-used-car dialog, so the car is selected and parking starts at once.
	 */
	override fun onLatestVehicleSelected(vehicleItemViewModel: DriverSelectorFragment.VehicleItemViewModel) {
		onVehicleSelected(vehicleItemViewModel)
		onStartParkingClicked()
	}

	override fun onStartParkingClicked() {
		// Does nothing until a vehicle has been selected; a missing user name is passed on as an
		// empty string.
		activeVehicle?.vehicle?.let {
			//Remember the latest car
			Preferences.INSTANCE.latestCarId = it.carId
			view?.let { view ->
				val userName = viewModel?.userName?.value ?: ""
				view.startActionSelectorFragment(ActionSelectorFragment.newInstance(userName, it))
			}
		}
	}

	override fun startRoutes() {
		view?.startRoutes()
	}
}
