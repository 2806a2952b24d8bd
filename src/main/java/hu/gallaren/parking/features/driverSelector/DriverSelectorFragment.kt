/*
 * A screen for choosing a vehicle. newInstance stores a CarListResponse as JSON in the arguments,
 * and onCreate decodes it into the ViewModel: driver name, vehicle list and the preselected
 * vehicle. The injected presenter receives the view and view model in onViewCreated and releases
 * them in onDestroyView. In between, it is sent filter text and clicks. It calls back to rebuild
 * the plate rows, offer the last-used vehicle, or move to the action selector or routes screen.
 * The showLastUsedCarDialog flag keeps that offer from being shown again after moving to the
 * action selector.
 */
package hu.gallaren.parking.features.driverSelector

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson

import hu.gallaren.mtv.R
import hu.gallaren.mtv.databinding.FragmentNewDriverSelectorBinding
import hu.gallaren.mtv.databinding.WrapperPlateNumbersBinding
import hu.gallaren.mtv.utils.UserHandler
import hu.gallaren.parking.BaseFragment
import hu.gallaren.parking.core.api.response.CarListResponse
import hu.gallaren.parking.core.api.response.Vehicle
import hu.gallaren.parking.core.dagger.ViewComponent
import hu.gallaren.parking.features.actionSelector.ActionSelectorFragment
import hu.gallaren.parking.features.routes.RoutesFragment

import javax.inject.Inject

class DriverSelectorFragment : BaseFragment<FragmentNewDriverSelectorBinding, DriverSelectorFragment.ViewModel>(R.layout.fragment_new_driver_selector), DriverSelectorMvp.View {
    /**
     * Set to false before moving to the action selector, and set back to true in onCreate and
     * onDestroy.
     */
    var showLastUsedCarDialog: Boolean = true

    /**
     * A null vehicle gives a hidden cell with an empty plate number.
     */
    class VehicleItemViewModel(val vehicle: Vehicle?, private val presenter: DriverSelectorMvp.Presenter) {
        val plateNumber: String = vehicle?.plateNumber ?: ""
        val visible = vehicle != null
        val selected = ObservableBoolean(false)

        fun onItemClicked() {
            presenter.onVehicleSelected(this)
        }
    }

    /**
     * Each row holds one or two cells, and secondVehicle is null when there is only one.
     */
    class VehicleRowItemViewModel(val firstVehicle: VehicleItemViewModel, val secondVehicle: VehicleItemViewModel?)

    @Inject
    lateinit var presenter: DriverSelectorMvp.Presenter

    override val viewModelClass: Class<ViewModel> = ViewModel::class.java

    override fun inject(viewComponent: ViewComponent) {
        viewComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showLastUsedCarDialog = true
        // The arguments must hold the JSON written by newInstance, and requireArguments throws if
        // none were set.
        val carListResponse = Gson().fromJson(requireArguments().getString(BUNDLE_KEY_LOGIN_RESPONSE), CarListResponse::class.java)
        // If viewModel is null, the decoded data is not stored anywhere.
        viewModel?.let { viewModel ->
            viewModel.userName.value = carListResponse.driverName
            viewModel.vehicles.value = carListResponse.vehicles
            // The first vehicle flagged isSelected becomes active, and if none is flagged,
            // activeVehicle stays empty.
            carListResponse.vehicles.firstOrNull { it.isSelected }?.let { viewModel.activeVehicle.set(it) }
        }
    }

    override fun showLastUsedCarDialog(vehicle: Vehicle) {
        // Does nothing once the user has gone on to the action selector, until the flag is reset.
        if (showLastUsedCarDialog) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle("")
                .setMessage(getString(R.string.last_selected_vehicle_description, vehicle.plateNumber))
                .setPositiveButton(R.string.yes, DialogInterface.OnClickListener { dialog, which ->
                    presenter.onLatestVehicleSelected(VehicleItemViewModel(vehicle, presenter))
                })
                .setNegativeButton(R.string.no, null)
            builder.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        showLastUsedCarDialog = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
            // Every text change sends the whole current text to the presenter.
            binding?.editFilter?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    presenter.onFilterChanged(s.toString())
                }
            })
        // Paired with unregisterView in onDestroyView.
        presenter.registerView(this, viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.unregisterView()
    }

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T {
                // Only this ViewModel type is supported, and every instance it creates shares the
                // fragment's presenter.
                if (!modelClass.isAssignableFrom(ViewModel::class.java)) {
                    throw IllegalArgumentException("ViewModel Not Found")
                }
                return ViewModel(presenter) as T
            }
        }
    }

    class ViewModel(private val presenter: DriverSelectorMvp.Presenter) : androidx.lifecycle.ViewModel() {
        val userName = MutableLiveData<String>()
        val activeVehicle = ObservableField<Vehicle?>()
        val vehicles = MutableLiveData<List<Vehicle>>()
        /**
         * True only when a vehicle is active and RFID mode is enabled.
         */
        fun getHasActiveVehicle() = activeVehicle.get() != null && UserHandler.isRfidModeEnabled()
        fun isGoogleRoutesModuleEnabled(): Boolean = UserHandler.showGoogleDirectionModule()

        fun onSelectButtonClicked() {
            presenter.onStartParkingClicked()
        }

        fun onRoutesButtonClicked() {
            presenter.startRoutes()
        }
    }

    override fun startActionSelectorFragment(fragment: ActionSelectorFragment) {
        showLastUsedCarDialog = false
        // Replaces the content of container and adds the change to the back stack, so Back returns
        // to this screen.
        fragmentManager?.beginTransaction()
            ?.replace(R.id.container, fragment)
            ?.addToBackStack("hello")
            ?.commit()
    }

    override fun startRoutes() {
        fragmentManager?.beginTransaction()
            ?.replace(R.id.container, RoutesFragment.newInstance())
            ?.addToBackStack("hello")
            ?.commit()
    }

    override fun insertVehicles(rows: List<VehicleRowItemViewModel>) {
        // Removing the old views first means each call rebuilds the whole list. Each row is
        // inflated directly into the container.
        binding?.wrapperPlateNumbers?.let { container ->
            container.removeAllViews()
            rows.forEach {
                WrapperPlateNumbersBinding.inflate(LayoutInflater.from(requireContext()), container, true).viewModel = it
            }
        }
    }

    companion object {
        private const val BUNDLE_KEY_LOGIN_RESPONSE = "login-response"

        @JvmStatic
        fun newInstance(carListResponse: CarListResponse): DriverSelectorFragment = DriverSelectorFragment().apply {
            arguments = Bundle().apply { putString(BUNDLE_KEY_LOGIN_RESPONSE, Gson().toJson(carListResponse)) }
        }
    }

}
