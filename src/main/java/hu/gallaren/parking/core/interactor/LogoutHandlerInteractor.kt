/*
 * Clears the locally stored comments and e-waybill items in one background job. On success it
 * reports Unit.
 */
package hu.gallaren.parking.core.interactor

import hu.gallaren.parking.core.repository.CommentsRepository
import hu.gallaren.parking.core.repository.EwaybillRepository
import javax.inject.Inject

class LogoutHandlerInteractor @Inject constructor(
    private val commentsRepository: CommentsRepository,
    private val ewaybillRepository: EwaybillRepository
) :
    Interactor<Unit>() {
    override fun getData() = removeAll()

    protected fun removeAll() {
        // Comments are removed first. If that call throws, the e-waybill items stay, and the error
        // goes to onError.
        commentsRepository.removeAllComments()
        ewaybillRepository.removeAllItem()
    }

}
