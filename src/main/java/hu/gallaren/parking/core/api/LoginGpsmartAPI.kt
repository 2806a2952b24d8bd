package hu.gallaren.parking.core.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * REST API connection to the tracking server. Doesn't require successful authentication (session)
 */
interface LoginGpsmartAPI {
    /**
     * Credentials travel as query parameters, so they are part of the request URL.
     */
    @GET("https://xml.tracking-service.example/cgi-bin/login.cgi")
    fun login(@Query("Username") userName: String, @Query("Password") password: String): Call<ResponseBody>
}
