/*
 * Activity-scoped Dagger subcomponent, obtained through ApplicationComponent.plus, that injects
 * fragments and custom views. It inherits every application binding and adds presenter bindings
 * from PresenterModule. PresenterModule in turn pulls in NavigatorModule, whose Context comes from
 * the instance handed to plus.
 */
package hu.gallaren.parking.core.dagger

import dagger.Subcomponent
import hu.gallaren.costcenter.AutoCompleteSearchFragment
import hu.gallaren.mtv.fragment.DriverChangerFragment
import hu.gallaren.mtv.fragment.LoginFragment
import hu.gallaren.parking.core.dagger.contextModules.PresenterModule
import hu.gallaren.parking.features.actionSelector.ActionSelectorFragment
import hu.gallaren.parking.features.comment.CommentAutoCompleteTextView
import hu.gallaren.parking.features.driverSelector.DriverSelectorFragment
import hu.gallaren.parking.features.parking.ParkingFragment
import hu.gallaren.parking.features.parkingHistory.ParkingHistoryFragment
import hu.gallaren.parking.features.registerCode.RegisterCodeFragment
import hu.gallaren.parking.features.routes.RoutesFragment
import hu.gallaren.parking.features.settings.SettingsFragment
import hu.gallaren.parking.features.storedRoute.StoredRouteFragment
import hu.gallaren.parking.features.waybill.EwaybillAutocompleteTextView

@ActivityScope
@Subcomponent(
    modules = [
        PresenterModule::class
    ]
)
interface ViewComponent {
    fun inject(fragment: AutoCompleteSearchFragment)
    fun inject(fragment: ActionSelectorFragment)
    fun inject(fragment: ParkingFragment)
    fun inject(fragment: ParkingHistoryFragment)
    fun inject(fragment: RegisterCodeFragment)
    fun inject(fragment: DriverSelectorFragment)
    fun inject(fragment: StoredRouteFragment)
    fun inject(fragment: SettingsFragment)
    fun inject(fragment: RoutesFragment)
    /**
     * Views are injected through the same subcomponent as fragments, so presenter and navigator
     * bindings reach them too.
     */
    fun inject(view: EwaybillAutocompleteTextView)
    fun inject(view: CommentAutoCompleteTextView)
    fun inject(fragment: LoginFragment)
    fun inject(fragment: DriverChangerFragment)
}
