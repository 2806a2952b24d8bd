/*
 * Builds the networking graph: one shared Gson, three OkHttp clients and three singleton
 * Retrofits. The clients differ only in their interceptors. All three Retrofits use the same base
 * URL and Gson converter, and ApiModule is included so the API interfaces built from them live in
 * the same component. Every client is made by createOkHttpClient, which keeps one Cache on this
 * module instance and is synchronized so that Cache is created once.
 */
package hu.gallaren.parking.core.dagger.dataModules

import android.os.Build
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import hu.gallaren.parking.core.api.interceptors.ExpiredGpsmartSessionHandlingInterceptor
import hu.gallaren.parking.core.api.interceptors.ExpiredParkingSessionHandlingInterceptor
import hu.gallaren.parking.core.api.interceptors.SessionIdInterceptor
import hu.gallaren.parking.core.api.interceptors.UserAgentInterceptor
import hu.gallaren.parking.core.dagger.contextModules.AndroidModule.Companion.ROOT_CACHE_DIR
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module(includes = [ApiModule::class])
class DataModule {

    @Provides
    @Singleton
    fun provideGson(): Gson {
        // On API 24 and higher the pattern ends in XXX, an ISO 8601 offset such as +01:00, which
        // SimpleDateFormat accepts only from that level. Older devices use a pattern with no zone
        // field.
        return GsonBuilder().setDateFormat(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) "yyyy-MM-dd'T'HH:mm:ssXXX" else "yyyy-MM-dd'T'HH:mm:ss").create()
    }

    ////////////////////////// OKHTTP////////////////////////
    @Provides
    internal fun provideOkHttpClient(
            @Named(ROOT_CACHE_DIR) rootCacheDirectory: File,
            userAgentInterceptor: UserAgentInterceptor
    ): OkHttpClient {
        // This is the plain client, with no session id and no expiry handling, and it backs the
        // unnamed Retrofit used for login. It is unscoped, so each injection builds a new client
        // object, though every client shares one Cache.
        return createOkHttpClient(
            rootCacheDirectory = rootCacheDirectory,
            networkInterceptors = listOf(userAgentInterceptor, StethoInterceptor()),
            interceptors = emptyList()
        )
    }


    @Provides
    @Named(NAME_AUTHENTICATED_GPSMART_API)
    internal fun provideAuthenticatedGpsmartOkhttpClient(
            @Named(ROOT_CACHE_DIR) rootCacheDirectory: File,
            userAgentInterceptor: UserAgentInterceptor,
            sessionIdInterceptor: SessionIdInterceptor,
            expiredGpsmartSessionHandlingInterceptor: ExpiredGpsmartSessionHandlingInterceptor
    ): OkHttpClient {
        // Network interceptors run in list order on each network request, after the cache and
        // again on each redirect hop. Stetho comes last so it sees the user agent and session id
        // already added. The expiry handler is an application interceptor: it runs once per call
        // and wraps the cache and redirects.
        return createOkHttpClient(
            rootCacheDirectory = rootCacheDirectory,
            networkInterceptors = listOf(
                userAgentInterceptor,
                sessionIdInterceptor,
                StethoInterceptor()
            ),
            interceptors = listOf(expiredGpsmartSessionHandlingInterceptor)
        )
    }

    @Provides
    @Named(NAME_PARKING_API)
    internal fun provideParkingOkhttpClient(
            @Named(ROOT_CACHE_DIR) rootCacheDirectory: File,
            userAgentInterceptor: UserAgentInterceptor,
            sessionIdInterceptor: SessionIdInterceptor,
            parkingSessionHandlingInterceptor: ExpiredParkingSessionHandlingInterceptor
    ): OkHttpClient {
        // This matches the GPSMART client except for the expiry interceptor.
        return createOkHttpClient(
            rootCacheDirectory = rootCacheDirectory,
            networkInterceptors = listOf(
                userAgentInterceptor,
                sessionIdInterceptor,
                StethoInterceptor()
            ),
            interceptors = listOf(parkingSessionHandlingInterceptor)
        )
    }

    /////////////////// RETROFIT ////////////////////
    @Provides
    @Singleton
    internal fun providesRetrofit(gson: Gson, okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(BASE_URL)
            .client(okHttpClient)
            .build()
    }


    /**
     * The qualifier on the client parameter must match this one. Without it, Dagger would inject
     * the plain unnamed client.
     */
    @Provides
    @Named(NAME_AUTHENTICATED_GPSMART_API)
    @Singleton
    internal fun provideAuthenticatedRetrofit(
            gson: Gson,
            @Named(NAME_AUTHENTICATED_GPSMART_API) okHttpClient: OkHttpClient
    ): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(BASE_URL)
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Named(NAME_PARKING_API)
    @Singleton
    internal fun provideParkingRetrofit(
            gson: Gson,
            @Named(NAME_PARKING_API) okHttpClient: OkHttpClient
    ): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(BASE_URL)
            .client(okHttpClient)
            .build()
    }

    /**
     * One Cache instance on the cache directory, made by the first client and shared by all three.
     */
    private var cache: Cache? = null

    @Synchronized
    private fun createOkHttpClient(
        rootCacheDirectory: File,
        networkInterceptors: List<Interceptor>,
        interceptors: List<Interceptor>
    ): OkHttpClient {
        // The first call fixes the directory, and later calls reuse that Cache even if given
        // another File. A single instance is kept because OkHttp allows only one Cache on a
        // directory at a time.
        val cache = this.cache ?: Cache(rootCacheDirectory, CACHE_SIZE.toLong()).also { this.cache = it }

        val builder = OkHttpClient.Builder().apply {
            // The three timeouts are separate, each 120 s: connect, idle time between reads, and
            // idle time between writes. A slow transfer can therefore run longer than 120 s in
            // total.
            connectTimeout(NETWORK_REQUEST_TIMEOUT_SECONDS.toLong(), TimeUnit.SECONDS)
            readTimeout(NETWORK_REQUEST_TIMEOUT_SECONDS.toLong(), TimeUnit.SECONDS)
            writeTimeout(NETWORK_REQUEST_TIMEOUT_SECONDS.toLong(), TimeUnit.SECONDS)

            networkInterceptors.forEach { addNetworkInterceptor(it) }
            interceptors.forEach { addInterceptor(it) }

            cache(cache)
            // Redirects are followed, including switches between http and https.
            followRedirects(true)
            followSslRedirects(true)
        }

        return builder.build()
    }

    companion object {
        const val NETWORK_REQUEST_TIMEOUT_SECONDS = 120 // 2mins
        /**
         * 10 × 1024 × 1024 = 10,485,760 bytes, converted to Long for the Cache constructor.
         */
        const val CACHE_SIZE = 10 * 1024 * 1024 // 10MB

        const val RESPONSE_CACHE_DIRECTORY = "response_cache"

        /**
         * Retrofit requires the base URL to end in '/', and relative endpoint paths resolve
         * beneath it.
         */
        const val BASE_URL = "https://parking.gpsmart.eu/parking/"

        const val NAME_AUTHENTICATED_GPSMART_API = "authenticated_gpsmart_api"
        const val NAME_PARKING_API = "authenticated_api"
    }
}
