/*
 * Shows the action menu for one driver and vehicle. It passes all user actions and lifecycle
 * events to an injected presenter and lets that presenter push other screens into the shared
 * container. The driver name and vehicle arrive in the fragment arguments and are copied into
 * view-model LiveData in onCreate. The presenter is registered with this view and view model in
 * onViewCreated and unregistered in onDestroyView, and onStart asks it to query the parking state.
 * The nested ViewModel implements the presenter interface by delegating to it, so code holding the
 * view model can call presenter methods directly.
 */
package hu.gallaren.parking.features.actionSelector

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import hu.gallaren.mtv.R
import hu.gallaren.mtv.databinding.FragmentActionSelectorBinding
import hu.gallaren.mtv.fragment.DriverChangerFragment
import hu.gallaren.mtv.fragment.WaybillFragment
import hu.gallaren.parking.BaseFragment
import hu.gallaren.parking.core.api.response.Vehicle
import hu.gallaren.parking.core.dagger.ViewComponent
import hu.gallaren.parking.core.domain.ZoneData
import hu.gallaren.parking.features.parking.ParkingFragment
import hu.gallaren.parking.features.parkingHistory.ParkingHistoryFragment
import javax.inject.Inject

class ActionSelectorFragment :
    BaseFragment<FragmentActionSelectorBinding, ActionSelectorFragment.ViewModel>(R.layout.fragment_action_selector),
    ActionSelectorMvp.View {

    companion object {

        private const val BUNDLE_KEY_DRIVER_NAME = "Driver_name"
        private const val BUNDLE_KEY_VEHICLE = "Vehicle"

        /**
         * Stores the vehicle as Serializable and the driver name, which may be null, for onCreate
         * and showParkingHistory to read back.
         */
        @JvmStatic
        fun newInstance(driverName: String?, vehicle: Vehicle) =
            ActionSelectorFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(BUNDLE_KEY_VEHICLE, vehicle)
                    putString(BUNDLE_KEY_DRIVER_NAME, driverName)
                }
            }
    }

    @Inject
    lateinit var presenter: ActionSelectorMvp.Presenter

    override val viewModelClass: Class<ViewModel> = ViewModel::class.java

    override fun inject(viewComponent: ViewComponent) {
        viewComponent.inject(this)
    }

    /**
     * The factory reads the lateinit presenter only when create runs, so injection must already
     * have happened by then.
     */
    override fun getViewModelFactory(): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T {
                // The check only accepts requests for the nested ViewModel type; any other class
                // throws.
                return if (modelClass.isAssignableFrom(ViewModel::class.java)) ViewModel(presenter) as T
                else throw IllegalArgumentException("ViewModel Not Found")
            }
        }
    }

    override fun showParkingFragment(fragment: ParkingFragment) {
        // Each navigation replaces the whole container and adds to the back stack, so Back returns
        // to this menu.
        fragmentManager?.beginTransaction()?.replace(R.id.container, fragment)?.addToBackStack("hello")
            ?.commit()
    }

    override fun showDriverChangeFragment(fragment: DriverChangerFragment) {
        fragmentManager?.beginTransaction()?.replace(R.id.container, fragment)?.addToBackStack("hello")
            ?.commit()
    }

    override fun showEwaybillFragment(fragment: WaybillFragment) {
        fragmentManager?.beginTransaction()?.replace(R.id.container, fragment)?.addToBackStack("hello")
            ?.commit()
    }

    override fun showMissingParkingDataDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.set_type_and_country_dialog_title)
        builder.setMessage(R.string.set_cary_type_and_country)
        builder.setPositiveButton(R.string.ok, null)
        builder.show()
    }

    override fun showParkingHistory() {
        // The car id is read from the fragment arguments, not from the view model's vehicle
        // LiveData.
        val vehicle = arguments?.getSerializable(BUNDLE_KEY_VEHICLE) as Vehicle
        fragmentManager?.beginTransaction()?.replace(R.id.container, ParkingHistoryFragment.newInstance(vehicle.carId))
            ?.addToBackStack("hello")
            ?.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The view model is nullable here, so if it is not yet available these argument values
            // are dropped without an error.
            viewModel?.driverName?.value = it.getString(BUNDLE_KEY_DRIVER_NAME)
            viewModel?.vehicle?.value = it.getSerializable(BUNDLE_KEY_VEHICLE) as Vehicle
        }
    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), error, Toast.LENGTH_LONG).show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration happens before onStart, so the presenter already holds the view when
        // startParkingQuery runs.
        presenter.registerView(this, viewModel)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from a pushed screen also refreshes the parking state.
        presenter.startParkingQuery()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.unregisterView()
    }

    /**
     * LiveData fields hold the screen state. Every ActionSelectorMvp.Presenter call is forwarded
     * to the presenter passed in.
     */
    class ViewModel(presenter: ActionSelectorMvp.Presenter) : androidx.lifecycle.ViewModel(),
        ActionSelectorMvp.Presenter by presenter {
        val uiState = MutableLiveData<UIState>()
        val driverName = MutableLiveData<String>()
        val vehicle = MutableLiveData<Vehicle>()
        val zone = MutableLiveData<ZoneData>()
        val activeDailyTicket = MutableLiveData<Boolean>()

    }

    /**
     * Screen states the view model can expose through uiState.
     */
    enum class UIState{
        PROGRESS,
        PARKING_RUNNING,
        PARKING_NOT_RUNNING,
        ERROR,
        NO_PARKING_ALLOWED
    }
}
