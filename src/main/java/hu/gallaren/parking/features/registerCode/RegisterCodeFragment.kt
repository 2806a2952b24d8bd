/*
 * Register-code screen that reads both password fields when the register button is clicked and
 * passes them to the injected presenter, which answers through this view with progress, field
 * errors or navigation back. The presenter is bound in onViewCreated and released in
 * onDestroyView. Progress and back navigation only act when the host activity is MainActivity.
 */
package hu.gallaren.parking.features.registerCode

import android.os.Bundle
import android.view.View
import hu.gallaren.mtv.R
import hu.gallaren.mtv.activity.MainActivity
import hu.gallaren.parking.BaseFragment
import hu.gallaren.parking.core.dagger.ViewComponent
import hu.gallaren.mtv.databinding.FragmentRegisterCodeBinding
import javax.inject.Inject

class RegisterCodeFragment : BaseFragment<FragmentRegisterCodeBinding, RegisterCodeViewModel>(R.layout.fragment_register_code),
    RegisterCodeMvp.View {

    override val viewModelClass = RegisterCodeViewModel::class.java

    @Inject
    lateinit var presenter: RegisterCodeMvp.Presenter

    override fun inject(viewComponent: ViewComponent) {
        viewComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.registerView(this, viewModel)

        binding?.btnRegister?.setOnClickListener {
            // A null binding or empty field becomes an empty string, so the presenter always gets
            // non-null text.
            val pass1: String = binding?.editPassword1?.text?.toString() ?: ""
            val pass2: String = binding?.editPassword2?.text?.toString() ?: ""
            presenter.onRegisterButtonClicked(pass1, pass2)
        }
    }

    override fun showProgress() {
        (activity as? MainActivity)?.showLoadingDialog()
    }

    override fun hideProgress() {
        (activity as? MainActivity)?.hideLoadingDialog()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with registerView in onViewCreated.
        presenter.unregisterView()
    }

    override fun showConfirmationError() {
        // Mismatch errors go on the confirmation field, while pattern errors go on the first
        // field.
        binding?.editPassword2?.setError(getString(R.string.match_error))
    }

    override fun showRegexpError() {
        binding?.editPassword1?.setError(getString(R.string.invalid_code))
    }

    override fun goBack() {
        (activity as? MainActivity)?.onBackPressed()
    }
}
