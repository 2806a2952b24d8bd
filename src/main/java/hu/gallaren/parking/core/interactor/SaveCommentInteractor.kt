/*
 * Stores a comment only if no stored comment has exactly the same text. This keeps the saved list
 * free of duplicates.
 */
package hu.gallaren.parking.core.interactor

import hu.gallaren.parking.core.domain.db.RouteRegisterComment
import hu.gallaren.parking.core.repository.CommentsRepository
import javax.inject.Inject

class SaveCommentInteractor @Inject constructor(private val commentsRepository: CommentsRepository) :
    Interactor<Unit>() {
    lateinit var comment: String
    override fun getData() = saveIfAbsent()

    protected fun saveIfAbsent() {
        // The query result is checked again for an exact text match. Only such a match stops the
        // save.
        val list = commentsRepository.queryComments(comment)
        var c: RouteRegisterComment? = null
        list.forEach {
            if (it.comment == comment) c = it
        }
        // With no exact match, c stays null and the elvis branch saves the comment. When a match
        // exists, run returns Unit and nothing is saved.
        c?.run {
            // already saved, nothing to do
        } ?: commentsRepository.saveComment(comment)

    }

}
