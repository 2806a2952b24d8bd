package hu.gallaren.parking.core.api.interceptors

import com.google.gson.reflect.TypeToken
import com.stanfy.gsonxml.GsonXml
import hu.gallaren.mtv.backend.SessionBasedDomain
import hu.gallaren.parking.core.datasource.remote.LoginRemoteDataSource
import java.io.IOException
import java.net.HttpURLConnection
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Handles HTTP 401 responses, and tries to relogin user and resend the same request again, if we detect proper session failure error from the response
 */
class ExpiredGpsmartSessionHandlingInterceptor @Inject constructor(
    loginRemoteDataSource: LoginRemoteDataSource, private val gsonXml: GsonXml
) : BaseExpiredSessionInterceptor(loginRemoteDataSource) {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // The original request is always sent first; a retry happens only on a 401 whose XML body
        // reports an expired session.
        var response = chain.proceed(request)

        val responseCode = response.code

        if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            //we would expect only xml content in session error responses from the server, so no other type of responses

            val body = response.body
            if (body != null) {
                // A peeked copy is read, so when no retry happens the returned 401 response still
                // has its whole body.
                val errorMessage = (gsonXml.fromXml(
                    response.peekBody(Long.MAX_VALUE).charStream(), object : TypeToken<SessionBasedDomain>() {}.type
                ) as SessionBasedDomain).errorMessage
                // A missing errorMessage counts as no session failure, so the original 401 is
                // passed on unchanged.
                val isSessionFailure =
                    errorMessage?.let {
                        it.isSessionExpired
                    } ?: false

                if (isSessionFailure) {
                    // The retry runs only once; a second 401 is returned to the caller as is.
                    response.close()
                    response = handleExpiredSession(chain, request)
                }
            }
        }

        return response
    }
}
