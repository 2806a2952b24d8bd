/*
 * Fixes the XML data source base to AuthenticatedGpsmartAPI; subclasses set resultClass and call
 * executeXmlParsing or executeStringResponse on that service.
 */
package hu.gallaren.parking.core.datasource.remote

import com.google.gson.Gson
import com.stanfy.gsonxml.GsonXml
import hu.gallaren.parking.core.api.AuthenticatedGpsmartAPI
import hu.gallaren.parking.core.api.response.XmlBaseResponse

abstract class BaseRemoteGpsmartAuthenticatedDataSource<R : XmlBaseResponse>(
    service: AuthenticatedGpsmartAPI,
    gson: Gson,
    gsonXml: GsonXml
) :
    BaseRemoteXmlDataSource<AuthenticatedGpsmartAPI, R>(service, gson, gsonXml)
