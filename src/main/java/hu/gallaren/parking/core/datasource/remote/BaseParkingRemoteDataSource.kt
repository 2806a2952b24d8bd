/*
 * Adds a result-code check on top of the generic Retrofit data source. After the base accepts the
 * HTTP reply and body, a funcCode other than OK in result raises ParkingAPIException, which is
 * built with resourceResolver.
 */
package hu.gallaren.parking.core.datasource.remote

import com.google.gson.Gson
import hu.gallaren.parking.core.api.ApiException
import hu.gallaren.parking.core.api.ParkingAPI
import hu.gallaren.parking.core.api.ParkingAPIException
import hu.gallaren.parking.core.api.response.ParkingBaseResponse
import hu.gallaren.parking.core.dagger.contextModules.ResourceResolver
import retrofit2.Response

abstract class BaseParkingRemoteDataSource<R : ParkingBaseResponse>(
    api: ParkingAPI,
    gson: Gson,
    private val resourceResolver: ResourceResolver
) : BaseRemoteDataSource<R, ParkingAPI>(api, gson) {

    @Throws(ApiException::class)
    override fun handleResponse(response: Response<R>): R {
        super.handleResponse(response).apply {
            // A null result skips the check, so the body is returned unchanged.
            result?.let {
                if (it.funcCode != RESULT_OK) {
                    throw ParkingAPIException(it, resourceResolver)
                }
            }
        }.run {
            return this
        }
    }

    companion object {
        private const val RESULT_OK = "OK"
    }
}
