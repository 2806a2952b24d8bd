/*
 * Exception carrying a visibleErrorMessage: the message text itself, or empty when built from a
 * throwable.
 */
package hu.gallaren.parking.core.api

open class ApiException : Exception {
    constructor(message: String) : super(message) {
        visibleErrorMessage = message
    }

    constructor(throwable: Throwable) : super(throwable) {
        visibleErrorMessage = ""
    }

    val visibleErrorMessage: String
}
