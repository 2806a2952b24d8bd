/*
 * Screen that lists routes. Once its view exists, it registers itself and its view model with the
 * injected presenter, gives the list a RoutesAdapter, binds the view model to the layout and then
 * asks the presenter to load routes. A chosen route opens a StoredRouteFragment in the container.
 * The presenter is unregistered when the view is destroyed.
 */
package hu.gallaren.parking.features.routes

import android.os.Bundle
import hu.gallaren.mtv.R
import hu.gallaren.mtv.databinding.FragmentRoutesBinding
import hu.gallaren.parking.BaseFragment
import hu.gallaren.parking.core.dagger.ViewComponent
import hu.gallaren.parking.features.storedRoute.StoredRouteFragment
import hu.gallaren.route.core.api.domain.Route
import javax.inject.Inject

class RoutesFragment :
    BaseFragment<FragmentRoutesBinding, RoutesMvp.ViewModel>(R.layout.fragment_routes),
    RoutesMvp.View {

    companion object {
        @JvmStatic
        fun newInstance(): RoutesFragment {
            return RoutesFragment()
        }
    }

    @Inject
    lateinit var presenter: RoutesMvp.Presenter

    override val viewModelClass: Class<RoutesMvp.ViewModel> = RoutesMvp.ViewModel::class.java

    override fun inject(viewComponent: ViewComponent) {
        viewComponent.inject(this)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration must come before loadRoutes, or the presenter has no view model to write
        // results into.
        presenter.registerView(this, viewModel)

        binding?.apply {
            routesRecycler.adapter = RoutesAdapter(presenter)
            viewModel = this@RoutesFragment.viewModel
        }
        presenter.loadRoutes()
    }

    override fun onRouteSelected(route: Route) {
        // The transaction goes on the back stack, so pressing back returns to this list.
        fragmentManager?.beginTransaction()
            ?.replace(R.id.container, StoredRouteFragment.newInstance(route))
            ?.addToBackStack("hello")
            ?.commit()
    }

    override fun onDestroyView() {
        presenter.unregisterView()
        super.onDestroyView()
    }
}
