/*
 * Holds the version text for the settings screen and forwards every presenter call to the wrapped
 * presenter. Its view and viewModel properties read and write the presenter's own fields, so this
 * object and the presenter always report the same registration.
 */
package hu.gallaren.parking.features.settings

import androidx.lifecycle.ViewModel
import hu.gallaren.mtv.R
import hu.gallaren.parking.core.dagger.contextModules.ResourceResolver

class SettingsViewModel(
    private val presenter: SettingsMvp.Presenter,
    private val resourceResolver: ResourceResolver
) : ViewModel(), SettingsMvp.Presenter {

    /**
     * Read once at construction, so it stays the same for the life of this view model.
     */
    val version = resourceResolver.string(R.string.version, "1.14.3 (63)")


    /**
     * Delegating instead of storing means registerView on either object leaves both seeing the
     * same view and viewModel.
     */
    override var view: SettingsMvp.View?
        get() = presenter.view
        set(value) { presenter.view = value }
    override var viewModel: SettingsViewModel?
        get() = presenter.viewModel
        set(value) { presenter.viewModel = value }

    override fun onTermsAndConditionClicked() {
        presenter.onTermsAndConditionClicked()
    }

    override fun onPrivacyPolicyClicked() {
        presenter.onPrivacyPolicyClicked()
    }

    override fun onHelpClicked() {
        presenter.onHelpClicked()
    }

    override fun onError(error: Throwable) {
        presenter.onError(error)
    }

    override fun registerView(view: SettingsMvp.View, viewModel: SettingsViewModel?) {
        presenter.registerView(view, viewModel)
    }

    override fun unregisterView() {
        presenter.unregisterView()
    }
}
