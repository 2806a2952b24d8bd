/*
 * Logs a user in and yields the car list from the repository. Callers must set loginData before
 * execute.
 */
package hu.gallaren.parking.core.interactor

import hu.gallaren.mtv.backend.LoginData
import hu.gallaren.parking.core.api.response.CarListResponse
import hu.gallaren.parking.core.repository.LoginRepository
import javax.inject.Inject

class LoginInteractor @Inject constructor(private val loginRepository: LoginRepository) : Interactor<CarListResponse>() {
    lateinit var loginData: LoginData
    /**
     * RFID mode sends the rfId. Otherwise the driverId is sent. Both paths send the same user name
     * and password.
     */
    override fun getData(): CarListResponse = if (loginData.isRfidModeEnabled) {
        loginRepository.loginWithRfid(loginData.userName, loginData.password, loginData.rfId)
    } else {
        loginRepository.login(loginData.userName, loginData.password, loginData.driverId)
    }
}
