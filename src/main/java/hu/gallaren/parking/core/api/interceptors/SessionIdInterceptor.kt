/*
 * Attaches the stored session id as a CGISESSID cookie to each outgoing request. The relogin step
 * reuses its constants to rebuild the same header.
 */
package hu.gallaren.parking.core.api.interceptors

import hu.gallaren.mtv.utils.Preferences
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the currently stored session id to the cookies
 */
class SessionIdInterceptor @Inject constructor() : Interceptor {

    companion object {
        const val HEADER_NAME = "Cookie"
        const val SESSION_VALUE_PREFIX = "CGISESSID="
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any existing Cookie header, so only this session cookie is sent.
        val newRequest = chain.request().newBuilder()
            .header(HEADER_NAME, SESSION_VALUE_PREFIX + Preferences.INSTANCE.getSessionId()).build()

        return chain.proceed(newRequest)
    }
}
