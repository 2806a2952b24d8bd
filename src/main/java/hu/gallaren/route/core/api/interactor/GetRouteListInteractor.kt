/*
 * Fetches the route list by returning RouteListRepository.getRoutes unchanged. Session renewal and
 * the empty-directory case are handled in that repository.
 */
package hu.gallaren.route.core.api.interactor

import hu.gallaren.parking.core.api.XmlApiException
import hu.gallaren.parking.core.interactor.Interactor
import hu.gallaren.route.core.api.domain.Route
import hu.gallaren.route.core.api.repository.RouteListRepository
import javax.inject.Inject

class GetRouteListInteractor @Inject constructor(
    private val getRouteListRepository: RouteListRepository
) : Interactor<List<Route>>() {
    @Throws(XmlApiException::class)
    override fun getData(): List<Route> {
        return getRouteListRepository.getRoutes()
    }
}
