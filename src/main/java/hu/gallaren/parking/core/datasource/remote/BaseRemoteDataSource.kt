/*
 * Runs a Retrofit call synchronously and turns its reply into the body type R. execute hands the
 * reply to handleResponse, which subclasses can override to add checks. Any exception raised on
 * the way, IO failures included, leaves execute as an ApiException.
 */
package hu.gallaren.parking.core.datasource.remote

import com.google.gson.Gson
import hu.gallaren.parking.core.api.ApiException
import java.io.IOException
import retrofit2.Call
import retrofit2.Response

abstract class BaseRemoteDataSource<R, S>(protected val service: S, protected val gson: Gson) {

    @Throws(ApiException::class, IOException::class)
    protected fun execute(request: Call<R>): R {
        try {
            val response = request.execute()
            return handleResponse(response)
        } catch (exception: Exception) {
            // ApiExceptions pass through unchanged; anything else is wrapped once.
            throw when (exception) {
                is ApiException -> exception
                else -> ApiException(exception)
            }
        }
    }

    @Throws(ApiException::class)
    protected open fun handleResponse(response: Response<R>): R {
        if (response.isSuccessful) {
            return response.body() ?: throw ApiException("Response is null")
        } else {
            throw ApiException("Server error")
        }
    }
}
