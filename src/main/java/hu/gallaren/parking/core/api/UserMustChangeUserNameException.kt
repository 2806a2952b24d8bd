/*
 * XmlApiException subtype built from an XML error message; adds no members.
 */
package hu.gallaren.parking.core.api

import hu.gallaren.parking.core.api.response.XmlBaseResponse

class UserMustChangeUserNameException(errorMessage: XmlBaseResponse.ErrorMessage) : XmlApiException(errorMessage)
