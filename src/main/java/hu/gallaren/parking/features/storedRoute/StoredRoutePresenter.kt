/*
 * Loads a named route through the interactor and converts its route and stop points to map
 * coordinates for the view. It keeps the view model's loading flag in step with the request.
 */
package hu.gallaren.parking.features.storedRoute

import com.google.android.gms.maps.model.LatLng

import hu.gallaren.route.core.api.interactor.GetRouteDetailInteractor

import javax.inject.Inject

class StoredRoutePresenter @Inject constructor(
    private val interactor: GetRouteDetailInteractor
) : StoredRouteMvp.Presenter {

    override var view: StoredRouteMvp.View? = null
    override var viewModel: StoredRouteMvp.ViewModel? = null

    override fun onError(e: Throwable) {
        super.onError(e)
    }

    override fun registerView(view: StoredRouteMvp.View, model: StoredRouteMvp.ViewModel?) {
        super.registerView(view, model)
    }

    override fun unregisterView() {
        super.unregisterView()
    }


    override fun loadRoute(routeName: String) {
        // Set before the request so that every reload shows loading again, not just the first one.
        viewModel?.isRouteLoading?.value = true
        // The interactor takes the name as a property rather than an argument, so it must be set
        // before execute.
        interactor.routeName = routeName
        interactor.execute(
            { response ->
                val routePoints = response.routePoints.map { LatLng(it.lat, it.lon) }
                val stopPoints = response.stopPoints.map { LatLng(it.lat, it.lon) }
                view?.onRouteLoaded(routePoints, stopPoints)
                viewModel?.isRouteLoading?.value = false
            }, { error ->
                viewModel?.isRouteLoading?.value = false
                onError(error)
            }
        )


    }
}
