/*
 * Shared relogin step for interceptors that detect an expired session. It logs in again with the
 * stored credentials, saves the new session id and replays the original request with a fresh
 * session cookie.
 */
package hu.gallaren.parking.core.api.interceptors

import hu.gallaren.mtv.utils.Preferences
import hu.gallaren.mtv.utils.UserHandler
import hu.gallaren.parking.core.datasource.remote.LoginRemoteDataSource
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

abstract class BaseExpiredSessionInterceptor(private val loginRemoteDataSource: LoginRemoteDataSource) : Interceptor {

    @Throws(IOException::class)
    protected fun handleExpiredSession(chain: Interceptor.Chain, request: Request): Response {
        val loginResponse = loginRemoteDataSource.login(UserHandler.getUsername(), UserHandler.getPassword())
        Preferences.INSTANCE.setSessionId(loginResponse.user?.ssid)

        // Removing the old Cookie header first means the retry carries only the new session id;
        // any other cookies in that header are dropped too.
        val newRequest = request.newBuilder()
            .removeHeader(SessionIdInterceptor.HEADER_NAME)
            .addHeader(SessionIdInterceptor.HEADER_NAME, SessionIdInterceptor.SESSION_VALUE_PREFIX + Preferences.INSTANCE.getSessionId())
            .build()

        return chain.proceed(newRequest)
    }
}
