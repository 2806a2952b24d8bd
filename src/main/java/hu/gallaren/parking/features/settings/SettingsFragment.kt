/*
 * Shows the settings screen and hands its lifecycle to an injected presenter. After the view is
 * created, the fragment registers itself and its view model with the presenter, and it unregisters
 * when the view is destroyed. The presenter calls back through openUrl. The view model comes from
 * a custom factory built on the injected presenter and resource resolver, so injection must fill
 * those lateinit fields before the factory's create runs.
 */
package hu.gallaren.parking.features.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import hu.gallaren.mtv.R
import hu.gallaren.mtv.databinding.FragmentSettingsBinding
import hu.gallaren.parking.BaseFragment
import hu.gallaren.parking.core.dagger.ViewComponent
import hu.gallaren.parking.core.dagger.contextModules.ResourceResolver
import javax.inject.Inject

class SettingsFragment : BaseFragment<FragmentSettingsBinding, SettingsViewModel>(R.layout.fragment_settings),
    SettingsMvp.View {

    @Inject
    lateinit var presenter: SettingsMvp.Presenter
    @Inject
    lateinit var resourceResolver: ResourceResolver

    override val viewModelClass: Class<SettingsViewModel> = SettingsViewModel::class.java

    override fun inject(viewComponent: ViewComponent) {
        viewComponent.inject(this)
    }

    /**
     * Hands the URL to whichever app handles ACTION_VIEW for it; if no app can, startActivity
     * throws ActivityNotFoundException.
     */
    override fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.registerView(this, viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.unregisterView()
    }

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {

            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any class that SettingsViewModel is assignable to passes, so asking for
                // ViewModel itself also yields a SettingsViewModel, while an unrelated class
                // throws.
                if (!modelClass.isAssignableFrom(SettingsViewModel::class.java)) {
                    throw IllegalArgumentException("ViewModel Not Found")
                }
                @Suppress("UNCHECKED_CAST")
                return SettingsViewModel(presenter, resourceResolver) as T
            }
        }
    }
}
