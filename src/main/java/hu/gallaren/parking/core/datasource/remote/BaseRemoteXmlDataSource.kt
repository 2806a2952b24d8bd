/*
 * Executes Retrofit calls that return raw bodies and parses them from XML into resultClass with
 * GsonXml. executeXmlParsing runs the call synchronously and passes the reply to
 * handleXmlResponse. That method rejects HTTP failures, missing bodies, malformed XML, and replies
 * that carry errorMessage or status. executeStringResponse skips every one of these checks and
 * returns the body text.
 */
package hu.gallaren.parking.core.datasource.remote

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.stanfy.gsonxml.GsonXml
import hu.gallaren.parking.core.api.ApiException
import hu.gallaren.parking.core.api.XmlApiException
import hu.gallaren.parking.core.api.response.XmlBaseResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

abstract class BaseRemoteXmlDataSource<S, R>(
    service: S, gson: Gson,
    private val gsonXml: GsonXml
) : BaseRemoteDataSource<R, S>(service, gson) where R : XmlBaseResponse {

    /**
     * Class that GsonXml deserialises into; each subclass sets it to its own R.
     */
    abstract val resultClass: Class<R>

    protected fun executeXmlParsing(request: Call<ResponseBody>): R {
        val response = request.execute()
        return handleXmlResponse(response)
    }

    @Suppress("UNCHECKED_CAST")
    private fun handleXmlResponse(response: Response<ResponseBody>): R {
        if (response.isSuccessful) {
            response.body()?.apply {
                try {
                    gsonXml.fromXml(this.charStream(), resultClass).apply {
                        errorMessage?.let {
                            throw XmlApiException(it)
                        }

                        // Any non-null status is treated as an error, just like errorMessage, so a
                        // reply passes only when both are absent.
                        status?.let {
                            throw XmlApiException(it)
                        }
                    }.run {
                        return this
                    }

                } catch (exception: JsonSyntaxException) {
                    throw ApiException(exception)
                }
            } ?: throw ApiException("Response is null")
        } else {
            throw ApiException("Server error")
        }
    }

    fun executeStringResponse(request: Call<ResponseBody>): String? {
        val response = request.execute()
        return response.body()?.string()
    }
}
