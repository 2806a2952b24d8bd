/*
 * Fetches a car's current position from the authenticated XML service and parses the reply as
 * CarGroupList, throwing on any error the base detects.
 */
package hu.gallaren.parking.core.datasource.remote

import com.google.gson.Gson
import com.stanfy.gsonxml.GsonXml
import hu.gallaren.parking.core.api.AuthenticatedGpsmartAPI
import hu.gallaren.parking.core.api.response.CarGroupList
import javax.inject.Inject

class GetCarPositionRemoteDataSource @Inject constructor(
    api: AuthenticatedGpsmartAPI,
    gson: Gson,
    gsonXml: GsonXml
) :
    BaseRemoteGpsmartAuthenticatedDataSource<CarGroupList>(api, gson, gsonXml) {

    fun getCarPosition(userId: Long, userType: Int, carId: Int): CarGroupList =
        executeXmlParsing(service.getCurrentPosition(userId, userType, carId))

    /**
     * Tells the base which class to parse into.
     */
    override val resultClass = CarGroupList::class.java
}
