/*
 * Turns a parking backend result into an exception. The message is the string resource named by
 * reasonCode, or the server's msg when the resolver returns 0 for that name.
 */
package hu.gallaren.parking.core.api

import hu.gallaren.parking.core.api.response.ParkingBaseResponse
import hu.gallaren.parking.core.dagger.contextModules.ResourceResolver

class ParkingAPIException : ApiException {
    val result: ParkingBaseResponse.Result

    constructor(result: ParkingBaseResponse.Result, resourceResolver: ResourceResolver) : super(
        when (resourceResolver.identifier(result.reasonCode, "string")) {
            0 -> {
                result.msg
            }
            else -> {
                resourceResolver.stringFromIdentifier(result.reasonCode)
            }
        }
    ) {
        this.result = result
    }
}
