/*
 * Declares the settings contract: the view can only open URLs, and the presenter receives three
 * clicks.
 */
package hu.gallaren.parking.features.settings

import hu.gallaren.parking.core.mvp.Mvp

interface SettingsMvp : Mvp {

    interface View: Mvp.View {

        fun openUrl(url: String)
    }

    interface Presenter : Mvp.Presenter<View, SettingsViewModel> {

        fun onTermsAndConditionClicked()

        fun onPrivacyPolicyClicked()

        fun onHelpClicked()

    }

}
