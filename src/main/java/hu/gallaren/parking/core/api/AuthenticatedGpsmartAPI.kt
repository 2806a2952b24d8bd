/*
 * Retrofit endpoints on the tracking server that expect an authenticated session. Each returns a
 * raw ResponseBody call, so callers must parse the reply themselves. Every annotation holds an
 * absolute URL, which Retrofit uses as is instead of joining it to the base URL.
 */
package hu.gallaren.parking.core.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * REST API connection to the tracking server. Requires successful authentication (session)
 */
interface AuthenticatedGpsmartAPI {
    /**
     * All three query values are required and are sent as plain numbers.
     */
    @GET("https://xml.tracking-service.example/cgi-bin/getpositions.cgi")
    fun getCurrentPosition(
        @Query("UserID") userID: Long,
        @Query("Type") type: Int,
        @Query("CarID") carID: Int
    ): Call<ResponseBody>

    /**
     * Rfid, PushId and Code are nullable; Retrofit omits a null query parameter from the URL entirely.
     */
    @GET("https://xml.tracking-service.example/cgi-bin/drivers_v2.cgi")
    fun loadDrivers(
        @Query("Rfid") rfId: String?,
        @Query("PushId") pushID: String?,
        @Query("Code") code: String?
    ): Call<ResponseBody>

    /**
     * Uses the same endpoint as loadDrivers and differs only in its query parameters; a null
     * newCode is left out of the URL.
     */
    @GET("https://xml.tracking-service.example/cgi-bin/drivers_v2.cgi")
    fun requestNewCode(@Query("Code") code: String, @Query("NewCode") newCode: String?): Call<ResponseBody>

    /**
     * The action value selects what the endpoint does; a null routeName is omitted from the query.
     */
    @GET("https://xml.tracking-service.example/cgi-bin/google_directions.cgi")
    fun routes(
        @Query("action") action: String,
        @Query("UserID") userID: Long,
        @Query("driverId") driverID: String,
        @Query("routeName") routeName: String?
    ): Call<ResponseBody>

    /**
     * The private flag is an Int rather than a Boolean, so callers must pass a number.
     */
    @GET("https://xml.tracking-service.example/cgi-bin/device_proxy.cgi")
    fun sendRfidDriverIdentification(
        @Query("carID") carID: Int,
        @Query("driverID") driverID: String,
        @Query("private") isPrivate: Int,
        @Query("comment") comment: String?
    ): Call<ResponseBody>
}
