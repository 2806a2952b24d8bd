/*
 * Holds the files listed under the "file" key, defaulting to an empty list.
 */
package hu.gallaren.route.core.api.response

import com.google.gson.annotations.SerializedName

data class Directory(
    @SerializedName("file")
    val files: List<File> = emptyList()
)
