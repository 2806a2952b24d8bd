/*
 * Defines the view and presenter contracts: a presenter holds a view and an optional ViewModel
 * between registerView and unregisterView, and reports errors to the view as toasts.
 */
package hu.gallaren.parking.core.mvp

import androidx.lifecycle.ViewModel
import hu.gallaren.mtv.MtvApplication
import hu.gallaren.mtv.R
import hu.gallaren.parking.core.api.ApiException

interface Mvp {
    interface View {
        open fun showToast(message: String) {
        }

        open fun showToast(messageResId: Int) {
        }
    }

    interface Presenter<V : View, M : ViewModel> {
        fun registerView(view: V, viewModel: M?) {
            this.view = view
            this.viewModel = viewModel
        }

        fun unregisterView() {
            view = null
            viewModel = null
        }

        /**
         * An ApiException supplies its own visible message, while any other error shows the
         * default backend string. Nothing is shown once the view is unregistered.
         */
        open fun onError(error: Throwable) {
            view?.let { view ->
                view.showToast(if (error is ApiException) error.visibleErrorMessage else MtvApplication.getInstance()
                    .getString(
                        R.string.error_backend_default
                    ))
            }
        }

        var viewModel: M?

        var view: V?
    }

}
