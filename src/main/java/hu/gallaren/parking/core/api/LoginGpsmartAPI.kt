package hu.gallaren.parking.core.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * REST API connection to the tracking server. Doesn't require successful authentication (session)
 */
interface LoginGpsmartAPI {
    /**
     * Credentials travel as form fields in the POST body, so they stay out of the request URL.
     */
    @FormUrlEncoded
    @POST("https://xml.tracking-service.example/cgi-bin/login.cgi")
    fun login(@Field("Username") userName: String, @Field("Password") password: String): Call<ResponseBody>
}
