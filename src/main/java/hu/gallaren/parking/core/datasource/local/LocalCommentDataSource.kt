package hu.gallaren.parking.core.datasource.local

import hu.gallaren.parking.core.domain.db.RouteRegisterComment
import javax.inject.Inject

class LocalCommentDataSource @Inject constructor(
    private val mtvaDatabase: MtvaDatabase
) {

    fun loadComments(query: String): List<RouteRegisterComment> {
        // The DAO's instr(...) = 1 makes this a prefix match; an empty query matches every comment.
        return mtvaDatabase.commentDao().findCommentsByQuery(query)
    }

    fun removeComments() {
        mtvaDatabase.commentDao().deleteAllComment()
    }

    fun saveComment(comment: String) {
        // Id 0 lets Room auto-generate the key.
        mtvaDatabase.commentDao().insert(RouteRegisterComment(0, comment))
    }
}
