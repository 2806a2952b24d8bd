/*
 * One listed file. Both fields stay null when their "@"-prefixed keys are absent.
 */
package hu.gallaren.route.core.api.response

import com.google.gson.annotations.SerializedName

data class File(
    @SerializedName("@name")
    val name: String? = null,
    @SerializedName("@lastmodified")
    val lastModified: String? = null
)
