/*
 * Passes comment lookups, saves and bulk removal straight to the local comment data source, with
 * no caching or conversion of its own.
 */
package hu.gallaren.parking.core.repository

import hu.gallaren.parking.core.datasource.local.LocalCommentDataSource
import hu.gallaren.parking.core.domain.db.RouteRegisterComment
import javax.inject.Inject

class CommentsRepository @Inject constructor(
    private val localCommentDataSource: LocalCommentDataSource
) {
    /**
     * The query string is handed on unchanged, so the data source decides how it matches.
     */
    fun queryComments(query: String): List<RouteRegisterComment> {
        return localCommentDataSource.loadComments(query)
    }

    fun saveComment(comment: String) {
        localCommentDataSource.saveComment(comment)
    }

    fun removeAllComments() {
        localCommentDataSource.removeComments()
    }
}
