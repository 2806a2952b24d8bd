/*
 * Signs a driver in with a username and password, then loads the cars the driver may use, either
 * by driver id or by RFID tag. Both flows call the login service first, store the returned user
 * through UserHandler, then fetch and convert the car list and save the driver id from the
 * converted car list in Preferences. XML API errors are sorted by their message text: a credential
 * error or an unknown driver triggers a logout with a different flag, and a must-change-password
 * reply becomes UserMustChangeUserNameException.
 */
package hu.gallaren.parking.core.repository

import hu.gallaren.mtv.backend.LoginData
import hu.gallaren.mtv.utils.Preferences
import hu.gallaren.mtv.utils.UserHandler
import hu.gallaren.parking.core.api.ApiException
import hu.gallaren.parking.core.api.UserMustChangeUserNameException
import hu.gallaren.parking.core.api.XmlApiException
import hu.gallaren.parking.core.api.response.CarListResponse
import hu.gallaren.parking.core.datasource.remote.CarListRemoteDataSource
import hu.gallaren.parking.core.datasource.remote.LoginRemoteDataSource
import hu.gallaren.parking.core.domain.converters.CarListConverter
import hu.gallaren.parking.features.fcm.FcmIdProvider
import javax.inject.Inject

class LoginRepository @Inject constructor(
    private val loginRemoteDataSource: LoginRemoteDataSource,
    private val pushIdProvider: FcmIdProvider,
    private val carListRemoteDataSource: CarListRemoteDataSource,
    private val carListConverter: CarListConverter
) {
    @Throws(ApiException::class)
    fun login(userName: String, password: String, driverId: String): CarListResponse {
        try {
            val loginResponse = loginRemoteDataSource.login(userName, password)
            val user =
                loginResponse.user ?: throw ApiException("Missing user from the response")
            // The login is stored before the car list is requested. If that request then fails,
            // the stored login stays in place unless the error matches one of the logout messages.
            UserHandler.login(
                LoginData(
                    userName,
                    password,
                    driverId,
                    false,
                    null,
                    user.id,
                    user.ssid,
                    user.type,
                    user.showGoogleDirectionModule
                )
            )

            val carListResponse = carListConverter.convert(
                carListRemoteDataSource.loadDriverCars(driverId)
            )

            // Stores the driver id from the converted car list, not the driverId argument.
            Preferences.INSTANCE.setRealDriverId(carListResponse.driverId)
            return carListResponse
        } catch (e: XmlApiException) {
            // Matching uses the exact message text. Any other wording skips both logout branches
            // and goes on to the password check.
            when (e.errorMessage.message) {
                ERROR_MESSAGE_USERNAME -> UserHandler.logout(false)
                ERROR_MESSAGE_DRIVER -> UserHandler.logout(true)
                else -> {
                    if (e.errorMessage.isUserMustChangePassword()) {
                        throw UserMustChangeUserNameException(e.errorMessage)
                    }
                }
            }
            // The original exception is rethrown even after a logout, so callers see the failure
            // in every branch.
            throw e
        }
    }

    @Throws(ApiException::class)
    fun loginWithRfid(userName: String, password: String, rfid: String): CarListResponse {
        try {
            val loginResponse = loginRemoteDataSource.login(userName, password)
            val user =
                loginResponse.user ?: throw ApiException("Missing user from the response")
            // Same as the plain login, except that no driver id is given, the RFID flag is set and
            // the tag is stored.
            UserHandler.login(
                LoginData(
                    userName,
                    password,
                    null,
                    true,
                    rfid,
                    user.id,
                    user.ssid,
                    user.type,
                    user.showGoogleDirectionModule
                )
            )

            val carListResponse = carListConverter.convert(
                carListRemoteDataSource.loadRfidDriverCars(rfid, pushIdProvider.getInstanceId() ?: "")
            )

            Preferences.INSTANCE.setRealDriverId(carListResponse.driverId)
            return carListResponse
        } catch (e: XmlApiException) {
            when (e.errorMessage.message) {
                ERROR_MESSAGE_USERNAME -> UserHandler.logout(false)
                ERROR_MESSAGE_DRIVER -> UserHandler.logout(true)
                else -> {
                    if (e.errorMessage.isUserMustChangePassword()) {
                        throw UserMustChangeUserNameException(e.errorMessage)
                    }
                }
            }
            throw e
        }
    }

    companion object {
        @Deprecated("Avoid using error message")
        private const val ERROR_MESSAGE_USERNAME = "Invalid username or password"

        @Deprecated("Avoid using error message")
        private const val ERROR_MESSAGE_DRIVER = "Unknown driver"
    }
}
