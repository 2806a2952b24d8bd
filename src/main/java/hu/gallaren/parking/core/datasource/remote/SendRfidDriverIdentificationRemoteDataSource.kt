package hu.gallaren.parking.core.datasource.remote

import com.google.gson.Gson
import com.stanfy.gsonxml.GsonXml
import hu.gallaren.parking.core.api.AuthenticatedGpsmartAPI
import hu.gallaren.parking.core.api.response.XmlBaseResponse
import javax.inject.Inject

class SendRfidDriverIdentificationRemoteDataSource @Inject constructor(
    service: AuthenticatedGpsmartAPI,
    gson: Gson,
    gsonXml: GsonXml
) :
    BaseRemoteGpsmartAuthenticatedDataSource<XmlBaseResponse>(service, gson, gsonXml) {

    /**
     * isPrivate is sent as 1 or 0. The reply is returned as raw text and not parsed, so
     * resultClass is unused here.
     */
    fun sendRfidDriverIdentification(
        carId: Int,
        driverCount: String,
        isPrivate: Boolean,
        comment: String?
    ): String? =
        executeStringResponse(
            service.sendRfidDriverIdentification(
                carId,
                driverCount,
                if (isPrivate) 1 else 0,
                comment
            )
        )

    override val resultClass = XmlBaseResponse::class.java
}
