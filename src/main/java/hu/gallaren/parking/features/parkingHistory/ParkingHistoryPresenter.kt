/*
 * Loads a car's parking history through the interactor and reports the outcome only by writing
 * LiveData on the registered ViewModel. loadHistory stores the car id on the interactor, so
 * onRetryButtonClicked later reloads the same car. With no ViewModel registered, the results are
 * discarded.
 */
package hu.gallaren.parking.features.parkingHistory

import hu.gallaren.mtv.R
import hu.gallaren.parking.core.api.ApiException
import hu.gallaren.parking.core.dagger.contextModules.ResourceResolver
import hu.gallaren.parking.core.interactor.ParkingHistoryInteractor
import javax.inject.Inject

class ParkingHistoryPresenter @Inject constructor(
    private val parkingHistoryInteractor: ParkingHistoryInteractor,
    private val resourceResolver: ResourceResolver
) : ParkingHistoryMvp.Presenter {
    override var view: ParkingHistoryMvp.View? = null

    override var viewModel: ParkingHistoryViewModel? = null

    override fun loadHistory(carId: Int) {
        parkingHistoryInteractor.carId = carId
        viewModel?.uiState?.value = ParkingHistoryFragment.UIState.DOWNLOADING
        viewModel?.errorText?.value = ""
        // On success, an empty list gives EMPTY and anything else gives SUCCESS; each
        // ParkingStatus is wrapped in a list item.
        parkingHistoryInteractor.execute({
            viewModel?.uiState?.value =
                if (it.isEmpty()) ParkingHistoryFragment.UIState.EMPTY else ParkingHistoryFragment.UIState.SUCCESS
            viewModel?.errorText?.value = ""
            viewModel?.parkingHistory?.value = it.map { item ->
                ParkingHistoryListItem(item)
            }
        }, {
            // On failure, an ApiException shows its own visible message; any other error shows the
            // default backend error text.
            viewModel?.errorText?.value =
                if (it is ApiException) it.visibleErrorMessage
                else resourceResolver.string(R.string.error_backend_default)
            viewModel?.uiState?.value = ParkingHistoryFragment.UIState.ERROR
        })


    }

    override fun onRetryButtonClicked() {
        viewModel?.uiState?.value = ParkingHistoryFragment.UIState.DOWNLOADING
        loadHistory(parkingHistoryInteractor.carId)
    }

}
