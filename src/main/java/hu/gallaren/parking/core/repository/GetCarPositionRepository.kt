/*
 * Fetches one vehicle's position from the remote service and renews the session once if the server
 * reports it expired. Credentials and the session id are kept in the shared Preferences singleton,
 * so a re-login overwrites the stored session id before the retry. The download step searches the
 * returned groups for the requested car id and converts the first match.
 */
package hu.gallaren.parking.core.repository

import hu.gallaren.mtv.utils.Preferences
import hu.gallaren.parking.core.api.ApiException
import hu.gallaren.parking.core.api.XmlApiException
import hu.gallaren.parking.core.datasource.remote.GetCarPositionRemoteDataSource
import hu.gallaren.parking.core.datasource.remote.LoginRemoteDataSource
import hu.gallaren.parking.core.domain.CarPosition
import hu.gallaren.parking.core.domain.converters.CarPositionConverter
import javax.inject.Inject

class GetCarPositionRepository @Inject constructor(
    private val carPositionRemoteDataSource: GetCarPositionRemoteDataSource,
    private val positionConverter: CarPositionConverter,
    private val remoteLoginDataSource: LoginRemoteDataSource
) {

    @Throws(XmlApiException::class)
    fun getCarPosition(carId: Int): CarPosition {
        try {
            return downloadCarPosition(carId)
        } catch (e: XmlApiException) {
            // Any XML error other than an expired session is rethrown unchanged. Only session
            // expiry falls through to the re-login below.
            if (!e.errorMessage.isSessionExpired()) {
                throw e
            }
        }
        // Session expired: log in again and retry once
        val loginResponse = remoteLoginDataSource.login(Preferences.INSTANCE.getUsername(),
            Preferences.INSTANCE.getPassword())
        // If the login reply has no user or no ssid, an empty session id is stored and the retry
        // runs with it.
        Preferences.INSTANCE.setSessionId(loginResponse.user?.ssid?:"")
        // The retry is not wrapped, so a second failure goes straight to the caller.
        return downloadCarPosition(carId)
    }

    private fun downloadCarPosition(carId: Int): CarPosition {
        val response = carPositionRemoteDataSource.getCarPosition(
            Preferences.INSTANCE.getWaybillUserId(),
            Preferences.INSTANCE.getUserType(), carId)
        val list = response.groupList
        list?.forEach { group ->
            group.vehicleList?.forEach { vehicle ->
                if (vehicle.id == carId) {
                    // forEach is inline, so this returns from downloadCarPosition with the first
                    // vehicle whose id matches.
                    return positionConverter.convert(vehicle)
                }
            }
        }
        // Reached when no group holds a matching vehicle, including when the group list is null.
        throw ApiException("Car is missing")

    }
}
