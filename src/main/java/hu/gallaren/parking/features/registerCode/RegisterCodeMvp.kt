/*
 * Contract for the register-code screen: the presenter validates the entered code and drives the
 * view's progress, error and back-navigation callbacks.
 */
package hu.gallaren.parking.features.registerCode

import hu.gallaren.parking.core.mvp.Mvp

interface RegisterCodeMvp : Mvp {

    interface View : Mvp.View {
        fun showProgress()
        fun hideProgress()

        fun showConfirmationError()
        fun showRegexpError()
        fun goBack()
    }

    interface Presenter : Mvp.Presenter<View, RegisterCodeViewModel> {
        fun onRegisterButtonClicked(code: String, codeConfirm: String)
    }
}
