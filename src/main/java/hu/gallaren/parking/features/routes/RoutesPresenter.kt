/*
 * Loads the route list through the interactor into the registered view model and passes selections
 * to the registered view. Both are null until registered, and writes are skipped then.
 */
package hu.gallaren.parking.features.routes

import hu.gallaren.route.core.api.domain.Route
import hu.gallaren.route.core.api.interactor.GetRouteListInteractor
import javax.inject.Inject

class RoutesPresenter @Inject constructor(
    private val interactor: GetRouteListInteractor
) : RoutesMvp.Presenter {

    override var view: RoutesMvp.View? = null

    override var viewModel: RoutesMvp.ViewModel? = null

    override fun loadRoutes() {
        // The loading flag is cleared on both success and error, so the indicator never stays on.
        viewModel?.isRoutesLoading?.value = true
        interactor.execute(
            {
                viewModel?.routes?.value = it
                viewModel?.isRoutesLoading?.value = false
            },
            {
                viewModel?.isRoutesLoading?.value = false
                onError(it)
            }
        )
    }

    override fun selectRoute(route: Route) {
        view?.onRouteSelected(route)
    }
}
