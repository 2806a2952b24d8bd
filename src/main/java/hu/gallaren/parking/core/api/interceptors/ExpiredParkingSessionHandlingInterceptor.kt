package hu.gallaren.parking.core.api.interceptors

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import hu.gallaren.parking.core.api.response.ParkingBaseResponse
import hu.gallaren.parking.core.datasource.remote.LoginRemoteDataSource
import java.io.IOException
import java.net.HttpURLConnection
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Handles HTTP 401 responses, and tries to relogin user and resend the same request again, if we detect proper session failure error from the response
 */
class ExpiredParkingSessionHandlingInterceptor @Inject constructor(
    private val gson: Gson, loginRemoteDataSource: LoginRemoteDataSource
) : BaseExpiredSessionInterceptor(loginRemoteDataSource) {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        var response = chain.proceed(request)

        val responseCode = response.code

        if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            //we would expect only json content, during session error responses, from parking backend, so no other type of responses

            val body = response.body
            if (body != null) {
                // A peeked copy of the JSON body is read, so a non-retried 401 reaches callers with
                // its whole body.
                val isSessionFailure = (gson.fromJson(
                    response.peekBody(Long.MAX_VALUE).string(), object : TypeToken<ParkingBaseResponse>() {}.type
                ) as ParkingBaseResponse).result?.reasonCode == ERROR_EXPIRED_TOKEN

                if (isSessionFailure) {
                    response.close()
                    response = handleExpiredSession(chain, request)
                }
            }
        }

        return response
    }

    private companion object {
        /**
         * Only this exact reason code triggers re-login.
         */
        @Deprecated("")
        const val ERROR_EXPIRED_TOKEN = "EXPIRED_TOKEN"
    }
}
