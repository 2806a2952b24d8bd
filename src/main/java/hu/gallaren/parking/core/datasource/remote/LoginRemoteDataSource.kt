/*
 * Logs in against the login XML service with a user name and password. The reply is parsed as
 * LoginResponse, and error fields in it raise XmlApiException.
 */
package hu.gallaren.parking.core.datasource.remote

import com.google.gson.Gson
import com.stanfy.gsonxml.GsonXml
import hu.gallaren.parking.core.api.LoginGpsmartAPI
import hu.gallaren.parking.core.api.response.LoginResponse
import javax.inject.Inject

class LoginRemoteDataSource @Inject constructor(
    api: LoginGpsmartAPI,
    gson: Gson,
    gsonXml: GsonXml
) :
    BaseGpsmartLoginDataSource<LoginResponse>(api, gson, gsonXml) {
    fun login(userName: String, password: String): LoginResponse =
        executeXmlParsing(service.login(userName, password))

    override val resultClass = LoginResponse::class.java
}
