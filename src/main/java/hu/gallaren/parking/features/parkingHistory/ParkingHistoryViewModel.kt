/*
 * Holds the parking history screen's observable state, which the presenter writes, and forwards
 * retry taps to that presenter.
 */
package hu.gallaren.parking.features.parkingHistory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ParkingHistoryViewModel(
    private val presenter: ParkingHistoryMvp.Presenter
) : ViewModel() {
    val parkingHistory = MutableLiveData<List<ParkingHistoryListItem>>()
    val uiState = MutableLiveData<ParkingHistoryFragment.UIState>()
    val errorText = MutableLiveData<String>()


    fun onRetryButtonClicked() {
        presenter.onRetryButtonClicked()
    }
}
