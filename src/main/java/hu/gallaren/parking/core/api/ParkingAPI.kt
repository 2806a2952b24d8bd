/*
 * Retrofit endpoints of the parking backend. Each is a POST whose request object is serialized as
 * the body and whose reply is converted into the matching typed response. The paths are relative,
 * so they resolve against the Retrofit base URL, unlike the absolute ones in the tracking server
 * interfaces.
 */
package hu.gallaren.parking.core.api

import hu.gallaren.parking.core.api.request.ParkingQueryRequest
import hu.gallaren.parking.core.api.request.PrepareParkingRequest
import hu.gallaren.parking.core.api.request.StartParkingRequest
import hu.gallaren.parking.core.api.request.StopParkingRequest
import hu.gallaren.parking.core.api.request.ZonesRequest
import hu.gallaren.parking.core.api.response.ParkingQueryResponse
import hu.gallaren.parking.core.api.response.PrepareParkingResponse
import hu.gallaren.parking.core.api.response.StartParkingResponse
import hu.gallaren.parking.core.api.response.StopParkingResponse
import hu.gallaren.parking.core.api.response.ZonesResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ParkingAPI {

    /**
     * The parameter is named pushToken, but the whole ZonesRequest object becomes the body.
     */
    @POST("parking-zones")
    fun getZones(@Body pushToken: ZonesRequest): Call<ZonesResponse>

    @POST("parking-query")
    fun getCurrentParkingState(@Body parkingQueryRequest: ParkingQueryRequest): Call<ParkingQueryResponse>

    @POST("parking-start-prepare")
    fun prepareParking(@Body prepareParkingRequest: PrepareParkingRequest): Call<PrepareParkingResponse>

    @POST("parking-start")
    fun startParking(@Body startParkingRequest: StartParkingRequest):
            Call<StartParkingResponse>

    @POST("parking-stop")
    fun stopParking(@Body stopParkingRequest: StopParkingRequest): Call<StopParkingResponse>
}
