/*
 * Builds a prepare-parking request from a vehicle and a zone code, sends it to the remote data
 * source and converts the reply into ZoneData.
 */
package hu.gallaren.parking.core.repository

import hu.gallaren.parking.core.api.ApiException
import hu.gallaren.parking.core.api.request.PrepareParkingRequest
import hu.gallaren.parking.core.api.response.Vehicle
import hu.gallaren.parking.core.datasource.remote.PrepareParkingRemoteDataSource
import hu.gallaren.parking.core.domain.ZoneData
import hu.gallaren.parking.core.domain.converters.ZoneDataConverter
import hu.gallaren.parking.features.fcm.FcmIdProvider
import java.io.IOException
import javax.inject.Inject

class GetZoneInfoRepository @Inject constructor(
    private val prepareParkingRemoteDataSource: PrepareParkingRemoteDataSource,
    private val fcmIdProvider: FcmIdProvider,
    private val zoneDataConverter: ZoneDataConverter
){
    @Throws(ApiException::class, IOException::class)
    fun getZoneInfo(zoneCode: String, vehicle: Vehicle): ZoneData {
        // The plate number is sent with every hyphen removed, so "ABC-123" becomes "ABC123". A
        // missing push instance id is sent as an empty string, and the integer car id is widened
        // to Long.
        return zoneDataConverter.convert(
            prepareParkingRemoteDataSource.prepareParking(
                PrepareParkingRequest(
                countryCode = vehicle.country,
                category = vehicle.carType,
                pushId = fcmIdProvider.getInstanceId() ?: "",
                licensePlateNumber = vehicle.plateNumber.replace("-", ""),
                zoneCode = zoneCode,
                carId = vehicle.carId.toLong()
            ))
        )
    }
}
