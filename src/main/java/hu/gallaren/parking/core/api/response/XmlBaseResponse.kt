/*
 * Base for responses with optional error and status messages, each checked by case-insensitive
 * substring matching on its text.
 */
package hu.gallaren.parking.core.api.response

import com.google.gson.annotations.SerializedName

abstract class XmlBaseResponse(@SerializedName("error") var errorMessage: ErrorMessage? = null, @SerializedName("status") var status: ErrorMessage? = null) {
    data class ErrorMessage(
        @SerializedName("@Message")
        val message: String?
        ,@SerializedName("@Time")
        val time: String? = null
    ) {

        /**
         * A null message gives false. Only the message is lowercased, so each pattern must stay
         * lowercase to match.
         */
        fun isUserMustChangePassword() = message?.lowercase()?.contains("user must change code") ?: false

        fun isAlreadyUsedCode() = message?.lowercase()?.contains("code exists") ?: false

        fun isSessionExpired() = message?.lowercase()?.contains("ssid is expired") ?: false

        fun isDelayError() = message?.lowercase()?.contains("delayed") ?: false

        /**
         * A null or non-integer time gives 0. For example, "15" gives 15 and "abc" gives 0.
         */
        fun getRemainingDelayTime() = try { time?.toInt() ?: 0 } catch (e: Exception) {0}
    }
}
