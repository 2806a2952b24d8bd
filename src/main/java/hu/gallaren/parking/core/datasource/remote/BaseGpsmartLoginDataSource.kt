/*
 * Binds the XML data source base to LoginGpsmartAPI, so subclasses parse XmlBaseResponse subtypes
 * fetched through the login service.
 */
package hu.gallaren.parking.core.datasource.remote

import com.google.gson.Gson
import com.stanfy.gsonxml.GsonXml
import hu.gallaren.parking.core.api.LoginGpsmartAPI
import hu.gallaren.parking.core.api.response.XmlBaseResponse

abstract class BaseGpsmartLoginDataSource<R>(service: LoginGpsmartAPI, gson: Gson, gsonXml: GsonXml) :
    BaseRemoteXmlDataSource<LoginGpsmartAPI, R>(service, gson, gsonXml) where R : XmlBaseResponse
