/*
 * Shows a map for one vehicle, lets the user pick a parking zone, shows its prices and starts
 * parking in it. The presenter sends results back through the View callbacks, which update the map
 * handler, the map overlays and the view model. A zone click calls getZoneInfo;
 * onZoneDetailsLoaded then stores a transactionId, which the start button sends to startParking.
 * The fragment must be built through newInstance so the vehicle exists in onCreate, before
 * onViewCreated registers the view and initialises the map handler, which onDestroyView resets.
 */
package hu.gallaren.parking.features.parking

import android.Manifest
import android.app.AlertDialog
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import butterknife.ButterKnife
import butterknife.OnClick

import hu.gallaren.mtv.R
import hu.gallaren.mtv.activity.MainActivity
import hu.gallaren.mtv.databinding.FragmentParkingBinding
import hu.gallaren.parking.BaseFragment
import hu.gallaren.parking.core.api.response.Vehicle
import hu.gallaren.parking.core.dagger.ViewComponent
import hu.gallaren.parking.core.domain.CarPosition
import hu.gallaren.parking.core.domain.Zone
import hu.gallaren.parking.core.domain.ZoneData

import javax.inject.Inject

import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.mylocation.SimpleLocationOverlay

class ParkingFragment : BaseFragment<FragmentParkingBinding, ParkingMvp.ViewModel>(R.layout.fragment_parking), ParkingMvp.View, ParkingOverlay.OnZoneClickedListener {

    companion object {
        private const val BUNDLE_KEY_VEHICLE = "Vehicle"

        @JvmStatic
        fun newInstance(vehicle: Vehicle): ParkingFragment {
            val fragment = ParkingFragment()
            val args = Bundle()
            args.putSerializable(BUNDLE_KEY_VEHICLE, vehicle)
            fragment.arguments = args
            return fragment
        }
    }

    override val viewModelClass: Class<ParkingMvp.ViewModel> = ParkingMvp.ViewModel::class.java

    @Inject
    lateinit var presenter: ParkingMvp.Presenter

    private lateinit var vehicle: Vehicle

    /**
     * Replaced by each zone details response, so the start button sends the transaction of the
     * zone whose details arrived last.
     */
    private var transactionId: String? = null

    /**
     * Created with the fragment but bound to the map view only in onViewCreated and reset in
     * onDestroyView, so it follows the view's lifecycle.
     */
    private val mapHandler = MapHandler(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Precondition: the non-null cast throws if the fragment was not created through
        // newInstance.
        vehicle = arguments?.getSerializable(BUNDLE_KEY_VEHICLE) as Vehicle
        viewModel?.let {
            it.plateNumber.value = vehicle.plateNumber
            it.carId.value = vehicle.carId
        }

        setHasOptionsMenu(true)
        // The first lambda explains the request in a dialog, and its OK button asks again; a
        // denial leaves the screen through the back action.
        dynamicPermissionHelper.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, {
            val dialogBuilder = AlertDialog.Builder(context)
            dialogBuilder.setTitle(R.string.parking_permission_title)
            dialogBuilder.setMessage(R.string.parking_permission_body)
            dialogBuilder.setPositiveButton(R.string.ok) { _, _ -> onPermissionRationaleShown() }
            dialogBuilder.create().show()
        }, onPermissionDenied = {
            activity?.onBackPressed()
        })
    }

    private fun onPermissionRationaleShown() {
        // request permission again after the rationale dialog was dismissed
        dynamicPermissionHelper.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, onPermissionDenied = {
            activity?.onBackPressed()
        })
    }

    override fun inject(viewComponent: ViewComponent) {
        viewComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter is registered before the binding and map are set up, so the presenter
        // already holds this view and view model once they exist.
        presenter.registerView(this, viewModel)
        ButterKnife.bind(this, view)

        binding?.viewModel = viewModel
        viewModel?.let { viewModel ->
            binding?.mapOsm?.let {
                // The map handler is initialised only when both the view model and the map view
                // are present; otherwise the map stays unset.
                mapHandler.init(it, viewModel)
            }
        }
        binding?.executePendingBindings()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mapHandler.reset()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_parking, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_refresh_car_position) {
            // The old car marker is removed right away, so it disappears while the new position is
            // being fetched.
            overlays?.removeAll { it is SimpleLocationOverlay }
            presenter.getCarPosition()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onZonesLoaded(zones: List<Zone>) {
        mapHandler.onZonesLoaded(zones)
    }

    override fun onCarPositionLoaded(carPosition: CarPosition) {
        overlays?.run {
            // Removing every SimpleLocationOverlay first keeps exactly one car marker on the map
            // after repeated loads.
            removeAll { it is SimpleLocationOverlay }

            val carMarker = SimpleLocationOverlay(BitmapFactory.decodeResource(resources, R.drawable.ic_parking_car))
            carMarker.setLocation(GeoPoint(carPosition.lat, carPosition.lng))
            add(carMarker)
        }

        mapHandler.onCarPositionLoaded(carPosition)
    }

    override fun onZoneDetailsLoaded(data: ZoneData) {
        transactionId = data.transactionId
        viewModel?.let {
            // For example, a price of 400 shows as "400 HUF / h".
            it.price.set("${data.price} HUF / h")
            it.minPrice.set("${data.minimalCost} HUF")
            it.period.set("${data.startTime} - ${data.stopTime}")
        }
    }

    override fun onZoneClicked(clickedZone: Zone) {
        viewModel?.let {
            // For example, zone "Centre" with id "12" shows as "Centre (12)" until the details
            // arrive.
            it.zoneInfo.set("${clickedZone.name} (${clickedZone.id})")
        }
        presenter.getZoneInfo(clickedZone.id, vehicle)
    }

    @OnClick(R.id.btn_retry_zones)
    fun onRetryZoneDetails() {
        // A retry happens only when the map handler still has a selected zone.
        mapHandler.getSelectedZone()?.let {
            presenter.getZoneInfo(it.id, vehicle)
        }
    }

    @OnClick(R.id.btn_start_parking)
    fun onStartParkingButtonClicked() {
        // When no zone details have loaded, transactionId is null: nothing is sent and no loading
        // dialog is shown, as nothing would hide it.
        transactionId?.let {
            (activity as? MainActivity)?.showLoadingDialog()
            presenter.startParking(it)
        }
    }

    /**
     * On success the loading dialog closes and the screen is left; on error it only closes, so the
     * user can try again.
     */
    override fun onParkingStarted() {
        (activity as? MainActivity)?.run {
            hideLoadingDialog()
            onBackPressed()
        }
    }

    override fun onParkingError() {
        (activity as? MainActivity)?.run {
            hideLoadingDialog()
        }
    }

    /**
     * Read again on each access, so it is null once the view or binding is gone.
     */
    private val overlays get() = binding?.mapOsm?.overlays
}
