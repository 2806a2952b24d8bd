/*
 * Replaces the User-Agent header on every request with a fixed value, overriding any default the
 * client would send.
 */
package hu.gallaren.parking.core.api.interceptors

import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sets user agent name for rest api calls
 */
class UserAgentInterceptor @Inject constructor() : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request().newBuilder().header("User-Agent", "SmartId").build())
    }
}
