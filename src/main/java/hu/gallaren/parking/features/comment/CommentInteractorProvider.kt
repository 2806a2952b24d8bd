/*
 * Bundles three injected interactors. It fills them from the application graph during
 * construction, so they are ready as soon as an instance exists.
 */
package hu.gallaren.parking.features.comment

import hu.gallaren.parking.BaseApplication
import hu.gallaren.parking.core.interactor.LogoutHandlerInteractor
import hu.gallaren.parking.core.interactor.SaveCommentInteractor
import hu.gallaren.parking.core.interactor.SaveEWaybillhistoryInteractor

import javax.inject.Inject

class CommentInteractorProvider() {
    @Inject
    lateinit var saveCommentInteractor: SaveCommentInteractor
    @Inject
    lateinit var saveEWaybillhistoryInteractor: SaveEWaybillhistoryInteractor
    @Inject
    lateinit var logoutHandlerInteractor: LogoutHandlerInteractor

    init {
        BaseApplication.graph.inject(this)
    }

}
