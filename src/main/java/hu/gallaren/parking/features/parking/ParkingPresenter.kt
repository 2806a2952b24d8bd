/*
 * Drives the parking screen by running interactors and mapping their results onto view-model flags
 * and view callbacks. Registering a view starts the zone and car-position loads, while zone info
 * and parking start run on request. Each interactor gets its input through properties set just
 * before execute, and every callback reaches view and viewModel by safe calls, so updates are
 * dropped when either is null.
 */
package hu.gallaren.parking.features.parking

import hu.gallaren.mtv.R
import hu.gallaren.parking.core.api.ApiException
import hu.gallaren.parking.core.api.response.Vehicle
import hu.gallaren.parking.core.dagger.contextModules.ResourceResolver
import hu.gallaren.parking.core.interactor.GetCarPositionInteractor
import hu.gallaren.parking.core.interactor.GetZoneInfoInteractor
import hu.gallaren.parking.core.interactor.StartParkingInteractor
import hu.gallaren.parking.core.interactor.ZonesInteractor

import javax.inject.Inject

class ParkingPresenter @Inject constructor(
	private val zonesInteractor: ZonesInteractor,
	private val getZoneInfoInteractor: GetZoneInfoInteractor,
	private val getCarPositionInteractor: GetCarPositionInteractor,
	private val startParkingInteractor: StartParkingInteractor,
	private val resourceResolver: ResourceResolver
) : ParkingMvp.Presenter {
	
	override var view: ParkingMvp.View? = null
	override var viewModel: ParkingMvp.ViewModel? = null
	
	override fun onError(e: Throwable) {
		super.onError(e)
	}
	
	override fun registerView(view: ParkingMvp.View, viewModel: ParkingMvp.ViewModel?) {
		super.registerView(view, viewModel)
		getParkingZones()
		getCarPosition()
	}
	
	override fun unregisterView() {
		super.unregisterView()
	}
	
	private fun getParkingZones() {
		// Cleared in both callbacks so the indicator cannot stay on after a failure.
		viewModel?.isMapDataLoading?.set(true)
		zonesInteractor.execute({ response ->
			viewModel?.isMapDataLoading?.set(false)
			view?.onZonesLoaded(response)
		}, { error ->
			viewModel?.isMapDataLoading?.set(false)
			onError(error)
		})
	}
	
	override fun getCarPosition() {
		// No request is made while the view model has no car id.
		viewModel?.carId?.value?.let { carId ->
			getCarPositionInteractor.carId = carId
			getCarPositionInteractor.execute({ response ->
				view?.onCarPositionLoaded(response)
			}, this::onError)
		}
	}
	
	override fun getZoneInfo(zoneId: String, vehicle: Vehicle) {
		viewModel?.let {
			// Reset first so the screen shows only the loading state while the request runs.
			it.hasSelectedZone.set(false)
			it.isZoneInfoFailed.set(false)
			it.isZoneInfoLoading.set(true)
		}
		getZoneInfoInteractor.zoneId = zoneId
		getZoneInfoInteractor.vehicle = vehicle
		getZoneInfoInteractor.execute({ response ->
			viewModel?.let {
				it.errorText.value = ""
				// wasSelectedZone is set on both outcomes and never cleared here, unlike
				// hasSelectedZone.
				it.wasSelectedZone.set(true)
				it.hasSelectedZone.set(true)
				it.isZoneInfoLoading.set(false)
				it.isZoneInfoFailed.set(false)
			}
			view?.onZoneDetailsLoaded(response)
		}, { error ->
			viewModel?.let {
				// An ApiException supplies its own visible message; any other error shows the
				// generic backend text.
				it.errorText.value = if (error is ApiException) error.visibleErrorMessage else resourceResolver.string(
					R.string.error_backend_default
				)
				it.wasSelectedZone.set(true)
				it.isZoneInfoLoading.set(false)
				it.isZoneInfoFailed.set(true)
			}
		})
	}
	
	override fun startParking(transactionId: String) {
		startParkingInteractor.transactionId = transactionId
		startParkingInteractor.execute({ response ->
			view?.onParkingStarted()
		}, { error ->
			view?.onParkingError()
			onError(error)
		})
	}
}
