/*
 * Drives an action-selection screen. It reads the selected vehicle from a shared view model, asks
 * interactors for the parking state, and turns their results into UI states and navigation calls
 * on the view. Both view and viewModel are assigned from outside and every access goes through
 * safe calls, so each action quietly does nothing while they are null. Starting the query and
 * stopping parking both set PROGRESS first, then let setParkingStatus pick the running or
 * not-running state. Interactors are configured by assigning properties, so those assignments must
 * come before execute.
 */
package hu.gallaren.parking.features.actionSelector

import hu.gallaren.mtv.R
import hu.gallaren.mtv.fragment.DriverChangerFragment
import hu.gallaren.mtv.fragment.WaybillFragment
import hu.gallaren.parking.core.api.ApiException
import hu.gallaren.parking.core.dagger.contextModules.ResourceResolver
import hu.gallaren.parking.core.domain.ParkingStatus
import hu.gallaren.parking.core.interactor.GetCurrentParkingStateInteractor
import hu.gallaren.parking.core.interactor.StopParkingInteractor
import hu.gallaren.parking.features.actionSelector.ActionSelectorFragment.UIState
import hu.gallaren.parking.features.actionSelector.ActionSelectorFragment.ViewModel
import hu.gallaren.parking.features.parking.ParkingFragment

import javax.inject.Inject

class ActionSelectorPresenter @Inject constructor(
    private val currentParkingStateInteractor: GetCurrentParkingStateInteractor,
    private val stopParkingInteractor: StopParkingInteractor,
    private val resourceResolver: ResourceResolver
) :
    ActionSelectorMvp.Presenter {
    override var view: ActionSelectorMvp.View? = null
    override var viewModel: ViewModel? = null

    override fun startParkingQuery() {

        // A vehicle without a car type cannot be parked
        if (viewModel?.vehicle?.value?.carType.isNullOrBlank()) {
            viewModel?.uiState?.value = UIState.NO_PARKING_ALLOWED
            return
        }

        viewModel?.uiState?.value = UIState.PROGRESS
        // Without a loaded vehicle the interactor is queried with carId 0.
        currentParkingStateInteractor.carId = viewModel?.vehicle?.value?.carId ?: 0
        currentParkingStateInteractor.execute(
            ::setParkingStatus,
            {
                viewModel?.uiState?.value = UIState.ERROR
            }
        )
    }

    /**
     * A null zoneData means no parking is running, so the daily-ticket flag is cleared. Otherwise
     * the zone is kept because its transactionId is needed later to stop parking.
     */
    private fun setParkingStatus(parkingStatus: ParkingStatus) {
        if (parkingStatus.zoneData == null) {
            viewModel?.uiState?.value = UIState.PARKING_NOT_RUNNING
            viewModel?.activeDailyTicket?.value = false

        } else {
            viewModel?.uiState?.value = UIState.PARKING_RUNNING
            viewModel?.zone?.value = parkingStatus.zoneData
            viewModel?.activeDailyTicket?.value = parkingStatus.activeDailyTicket
        }
    }

    override fun onDriverChangeButtonClicked() {
        // Without a loaded vehicle no fragment is shown.
        viewModel?.vehicle?.value?.also { car ->
            view?.showDriverChangeFragment(
                DriverChangerFragment.newInstance(viewModel?.driverName?.value, car)
            )
        }
    }

    override fun onEwaybillButtonClicked() {
        viewModel?.vehicle?.value?.also { car ->
            view?.showEwaybillFragment(
                WaybillFragment.newInstance(
                    car.carId,
                    car.driverID,
                    car.plateNumber,
                    car.driverName
                )
            )
        }
    }

    override fun onStartParkingClicked() {
        viewModel?.vehicle?.value?.also {
            // The elvis defaults bind before the comparison: a null or empty country gives length
            // 0, so the dialog is shown. Only emptiness is checked here, so a whitespace carType
            // still passes.
            if (it.country?.length ?: 0 > 0 && it.carType?.length ?: 0 > 0) {
                view?.showParkingFragment(ParkingFragment.newInstance(it))
            } else {
                view?.showMissingParkingDataDialog()
            }
        }
    }

    override fun onRetryButtonClicked() {
        // Reruns the full query, including the car type check.
        startParkingQuery()
    }

    override fun onParkingHistoryButtonClicked() {
        view?.showParkingHistory()
    }

    override fun onStopParkingClicked() {
        viewModel?.uiState?.value = UIState.PROGRESS
        // Taken from the zone stored by setParkingStatus, or empty if none was stored.
        stopParkingInteractor.transactionId = viewModel?.zone?.value?.transactionId ?: ""
        stopParkingInteractor.carId = viewModel?.vehicle?.value?.carId ?: 0
        stopParkingInteractor.isActiveDailyTicket = viewModel?.activeDailyTicket?.value ?: false
        // Success reuses setParkingStatus, so the screen follows the status the stop call returns.
        stopParkingInteractor.execute(
            ::setParkingStatus,
            {
                view?.showError(
                    when (it) {
                        is ApiException -> {
                            // An ApiException carries its own user-facing message. Any other
                            // failure falls back to the generic string resource.
                            it.visibleErrorMessage
                        }
                        else -> resourceResolver.string(R.string.error_backend_default)
                    }
                )
                // On failure the parking is treated as still running, which restores the controls
                // shown before PROGRESS.
                viewModel?.uiState?.value = UIState.PARKING_RUNNING
            }
        )
    }
}
