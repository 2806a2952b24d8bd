/*
 * Turns link clicks into openUrl calls on the registered view; while view is null, a click does
 * nothing.
 */
package hu.gallaren.parking.features.settings

import javax.inject.Inject

class SettingsPresenter @Inject constructor() : SettingsMvp.Presenter {

    override var view: SettingsMvp.View? = null
    override var viewModel: SettingsViewModel? = null

    override fun onTermsAndConditionClicked() {
        view?.openUrl("http://www.company.example/terms-of-use/")
    }

    override fun onPrivacyPolicyClicked() {
        view?.openUrl("https://www.company.example/privacy-policy/")
    }

    override fun onHelpClicked() {

    }
}
