/*
 * Downloads one route's detail for the current driver and maps the response into a RouteDetail.
 * getRoute first calls downloadRoute. If that fails with a session-expired XmlApiException, it
 * logs in again with the stored credentials, saves the new session id in Preferences.INSTANCE and
 * calls downloadRoute a second time.
 */
package hu.gallaren.route.core.api.repository

import hu.gallaren.mtv.utils.Preferences
import hu.gallaren.parking.core.api.XmlApiException
import hu.gallaren.parking.core.datasource.remote.LoginRemoteDataSource
import hu.gallaren.route.core.api.datasource.GetRouteDataSource
import hu.gallaren.route.core.api.domain.RouteDetail
import javax.inject.Inject

class RouteDetailRepository @Inject constructor(
    private val routeDataSource: GetRouteDataSource,
    private val remoteLoginDataSource: LoginRemoteDataSource

) {

    @Throws(XmlApiException::class)
    fun getRoute(routeName: String): RouteDetail {
        return try {
            return downloadRoute(routeName)
        } catch (e: XmlApiException) {
            // Only a session-expired error leads to a re-login. The retry runs outside the try, so
            // a second failure reaches the caller.
            if (e.errorMessage.isSessionExpired()) {
                // Session expired: log in again and retry once
                val response = remoteLoginDataSource.login(
                    Preferences.INSTANCE.username,
                    Preferences.INSTANCE.password
                )
                Preferences.INSTANCE.sessionId = response.user?.ssid.orEmpty()
                downloadRoute(routeName)
            } else {
                throw e
            }
        }
    }

    private fun downloadRoute(routeName: String): RouteDetail {
        val response = routeDataSource.getRoute(
            Preferences.INSTANCE.getRealDriverId().toString(),
            Preferences.INSTANCE.waybillUserId,
            routeName
        )
        // A missing name or missing lists become an empty string and empty lists, never nulls.
        return RouteDetail(
            name = response.name?.routeName.orEmpty(),
            stopPoints = response.stopPoints?.stopPoints.orEmpty(),
            routePoints = response.routePoints?.points.orEmpty()
        )
    }

}
