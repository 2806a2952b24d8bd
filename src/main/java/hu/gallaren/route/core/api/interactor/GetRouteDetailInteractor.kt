/*
 * Fetches the detail of one route by passing routeName to RouteDetailRepository.getRoute and
 * returning its result unchanged.
 */
package hu.gallaren.route.core.api.interactor

import hu.gallaren.parking.core.api.XmlApiException
import hu.gallaren.parking.core.interactor.Interactor
import hu.gallaren.route.core.api.domain.RouteDetail
import hu.gallaren.route.core.api.repository.RouteDetailRepository
import javax.inject.Inject

class GetRouteDetailInteractor @Inject constructor(
    private val getRouteDetailRepository: RouteDetailRepository
) : Interactor<RouteDetail>() {
    /**
     * Must be set before getData is called, because reading an unset lateinit property throws.
     */
    lateinit var routeName: String

    @Throws(XmlApiException::class)
    override fun getData(): RouteDetail {
        return getRouteDetailRepository.getRoute(routeName)
    }
}
