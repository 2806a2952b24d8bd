/*
 * Shows one car's parking history as a vertical list. The car id travels in the arguments bundle
 * from newInstance to onViewCreated. There the list is set up, the injected presenter is attached
 * to this view and its ViewModel, and a load is requested. The factory builds the ViewModel with
 * that same presenter, so retry taps reach the presenter through the ViewModel. The presenter is
 * detached again in onDestroyView.
 */
package hu.gallaren.parking.features.parkingHistory

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import hu.gallaren.mtv.R
import hu.gallaren.mtv.databinding.FragmentParkingHistoryBinding
import hu.gallaren.parking.BaseFragment
import hu.gallaren.parking.core.dagger.ViewComponent
import javax.inject.Inject

class ParkingHistoryFragment : BaseFragment<FragmentParkingHistoryBinding, ParkingHistoryViewModel>(R.layout.fragment_parking_history), ParkingHistoryMvp.View {
    @Inject
    lateinit var presenter: ParkingHistoryMvp.Presenter
    override val viewModelClass: Class<ParkingHistoryViewModel> = ParkingHistoryViewModel::class.java
    private val adapter by lazy { ParkingHistoryAdapter() }

    /**
     * These are the states the presenter writes to the ViewModel; EMPTY means a load succeeded but
     * returned no entries.
     */
    enum class UIState {
        ERROR, DOWNLOADING, SUCCESS, EMPTY
    }

    override fun getViewModelFactory(): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Only ParkingHistoryViewModel can be built here. The lateinit presenter is read
                // when this runs, so injection must already have happened.
                if (!modelClass.isAssignableFrom(ParkingHistoryViewModel::class.java)) {
                    throw IllegalArgumentException("ViewModel Not Found")
                }
                return ParkingHistoryViewModel(
                    presenter
                ) as T
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerView?.layoutManager =
            LinearLayoutManager(requireContext())
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.setHasFixedSize(true)
        // Registering before loadHistory gives the presenter a ViewModel to write into; otherwise
        // its results would be dropped.
        presenter.registerView(this, viewModel)

        // If the fragment was created without arguments, no load starts.
        arguments?.let {
            presenter.loadHistory(it.getInt(BUNDLE_KEY_CAR_ID))
        }
    }

    override fun inject(viewComponent: ViewComponent) {
        viewComponent.inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.unregisterView()
    }

    companion object {
        private const val BUNDLE_KEY_CAR_ID = "CarID"

        @JvmStatic
        fun newInstance(carId: Int): ParkingHistoryFragment {
            return ParkingHistoryFragment().apply {
                arguments = Bundle().apply {
                    putInt(BUNDLE_KEY_CAR_ID, carId)
                }
            }
        }
    }
}
