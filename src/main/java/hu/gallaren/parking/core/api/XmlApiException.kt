package hu.gallaren.parking.core.api

import hu.gallaren.parking.core.api.response.XmlBaseResponse

/**
 * Represents an exception based on error message (from response xml result)
 */
open class XmlApiException(val errorMessage: XmlBaseResponse.ErrorMessage) :
    ApiException(errorMessage.message ?: "")
