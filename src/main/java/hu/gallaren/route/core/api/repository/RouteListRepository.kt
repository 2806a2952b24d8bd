/*
 * Downloads the current driver's route list and maps each usable file entry to a Route. getRoutes
 * calls downloadRoutes. On a session-expired XmlApiException it logs in again, stores the new
 * session id in Preferences.INSTANCE and downloads once more. A "No such directory" error yields
 * an empty list, and any other error is rethrown.
 */
package hu.gallaren.route.core.api.repository

import hu.gallaren.mtv.utils.Preferences
import hu.gallaren.parking.core.api.XmlApiException
import hu.gallaren.parking.core.datasource.remote.LoginRemoteDataSource
import hu.gallaren.route.core.api.datasource.GetRouteListDataSource
import hu.gallaren.route.core.api.domain.Route
import javax.inject.Inject

class RouteListRepository @Inject constructor(
    private val routeDataSource: GetRouteListDataSource,
    private val remoteLoginDataSource: LoginRemoteDataSource

) {

    @Throws(XmlApiException::class)
    fun getRoutes(): List<Route> {
        return try {
            return downloadRoutes()
        } catch (e: XmlApiException) {
            if (e.errorMessage.isSessionExpired()) {
                // Session expired: log in again and retry once
                val response = remoteLoginDataSource.login(
                    Preferences.INSTANCE.username,
                    Preferences.INSTANCE.password
                )
                Preferences.INSTANCE.sessionId = response.user?.ssid.orEmpty()
                downloadRoutes()
            } else if (e.errorMessage.message == "No such directory") {
                emptyList()
            } else {
                throw e
            }
        }
    }

    private fun downloadRoutes(): List<Route> {
        val response = routeDataSource.getRouteList(
            Preferences.INSTANCE.getRealDriverId().toString(),
            Preferences.INSTANCE.waybillUserId
        )
        // Files without a name or last-modified value are dropped, so the non-null assertions in
        // map cannot fail. For example, three files where one has no name give two Routes.
        return response.directory?.files.orEmpty()
            .filter { !it.name.isNullOrEmpty() && !it.lastModified.isNullOrEmpty() }
            .map { Route(name = it.name!!, lastModified = it.lastModified!!) }
    }
}
