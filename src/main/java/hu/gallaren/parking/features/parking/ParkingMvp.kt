/*
 * Defines the contract for the parking screen. The presenter calls the View callbacks with its
 * results, the view calls the Presenter's request methods, and the ViewModel holds the state
 * shared with data binding.
 */
package hu.gallaren.parking.features.parking

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import hu.gallaren.parking.core.api.response.Vehicle
import hu.gallaren.parking.core.domain.CarPosition
import hu.gallaren.parking.core.domain.Zone
import hu.gallaren.parking.core.domain.ZoneData
import hu.gallaren.parking.core.mvp.Mvp

interface ParkingMvp : Mvp {
    interface View : Mvp.View {
        fun onZonesLoaded(zones: List<Zone>)
        fun onCarPositionLoaded(carPosition: CarPosition)

        fun onZoneDetailsLoaded(data: ZoneData)
        fun onParkingStarted()
        fun onParkingError()
    }

    /**
     * Each request returns Unit; any result comes back through the View callbacks.
     */
    interface Presenter : Mvp.Presenter<View, ViewModel> {
        fun getCarPosition()

        fun getZoneInfo(zoneId: String, vehicle: Vehicle)
        fun startParking(transactionId: String)
    }

    /**
     * Vehicle data is kept in LiveData, while the state shown in the layout uses Observable fields
     * that data binding reads directly.
     */
    class ViewModel : androidx.lifecycle.ViewModel() {
        val errorText = MutableLiveData<String>()
        val carId = MutableLiveData<Int>()
        val plateNumber = MutableLiveData<String>()

        val hasSelectedZone = ObservableBoolean(false)
        val wasSelectedZone = ObservableBoolean(false)
        /**
         * Filled with the clicked zone's text before its details load; the three fields below are
         * filled once they arrive.
         */
        val zoneInfo = ObservableField("")
        val price = ObservableField("")
        val minPrice = ObservableField("")
        val period = ObservableField("")

        val isZoneInfoLoading = ObservableBoolean(false)
        val isZoneInfoFailed = ObservableBoolean(false)
        val isZoomOverlayVisible = ObservableBoolean(false)
        val isMapDataLoading = ObservableBoolean(false)
    }
}
