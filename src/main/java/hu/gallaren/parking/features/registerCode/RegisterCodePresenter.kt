/*
 * Validates a code entered twice, then submits it with the stored driver id through the
 * interactor. The view shows progress until the request either succeeds and navigates back or
 * fails with a toast.
 */
package hu.gallaren.parking.features.registerCode

import hu.gallaren.mtv.utils.Preferences
import hu.gallaren.parking.core.interactor.RequestNewCodeInteractor
import javax.inject.Inject

class RegisterCodePresenter @Inject constructor(
    private val requestNewCodeInteractor: RequestNewCodeInteractor
) : RegisterCodeMvp.Presenter {

    override var view: RegisterCodeMvp.View? = null

    override var viewModel: RegisterCodeViewModel? = null

    override fun onRegisterButtonClicked(code: String, codeConfirm: String) {
        // Checked first, so differing inputs report only the mismatch even if both fail the
        // pattern.
        if (code != codeConfirm){
            view?.showConfirmationError()
            return
        }

        val codeRegex = Regex(PASSWORD_REGEXP)
        if (!code.matches(codeRegex)){
            view?.showRegexpError()
            return
        }

        val driverId: String = Preferences.INSTANCE.driverId
        requestNewCodeInteractor.driverId = driverId
        requestNewCodeInteractor.newCode = code

        view?.showProgress()
        requestNewCodeInteractor.execute(
            {
                view?.hideProgress()
                view?.goBack()
            },

            {
                view?.hideProgress()
                view?.showToast(it.message ?: "")
            }
        )
    }

    private companion object {
        /**
         * Needs a digit, a lowercase and an uppercase letter and eight or more characters;
         * "Parking12" passes, "parking12" fails.
         */
        const val PASSWORD_REGEXP = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z]).{8,}\$"
    }
}
