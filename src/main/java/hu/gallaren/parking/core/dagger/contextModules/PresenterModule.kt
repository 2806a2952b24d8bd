/*
 * Maps each presenter contract interface to its concrete presenter for ViewComponent. A fragment
 * asking for ParkingMvp.Presenter thus receives a ParkingPresenter. @Binds methods carry no code:
 * Dagger builds the concrete class from that class's own binding and forwards it. Including
 * NavigatorModule brings AppNavigator into the subcomponent. Because that module needs a Context,
 * its instance must be passed to ApplicationComponent.plus.
 */
package hu.gallaren.parking.core.dagger.contextModules

import dagger.Binds
import dagger.Module
import hu.gallaren.costcenter.AutoCompleteSearchMvp
import hu.gallaren.costcenter.AutoCompleteSearchPresenter
import hu.gallaren.parking.features.actionSelector.ActionSelectorMvp
import hu.gallaren.parking.features.actionSelector.ActionSelectorPresenter
import hu.gallaren.parking.features.driverSelector.DriverSelectorMvp
import hu.gallaren.parking.features.driverSelector.DriverSelectorPresenter
import hu.gallaren.parking.features.parking.ParkingMvp
import hu.gallaren.parking.features.parking.ParkingPresenter
import hu.gallaren.parking.features.parkingHistory.ParkingHistoryMvp
import hu.gallaren.parking.features.parkingHistory.ParkingHistoryPresenter
import hu.gallaren.parking.features.registerCode.RegisterCodeMvp
import hu.gallaren.parking.features.registerCode.RegisterCodePresenter
import hu.gallaren.parking.features.routes.RoutesMvp
import hu.gallaren.parking.features.routes.RoutesPresenter
import hu.gallaren.parking.features.settings.SettingsMvp
import hu.gallaren.parking.features.settings.SettingsPresenter
import hu.gallaren.parking.features.storedRoute.StoredRouteMvp
import hu.gallaren.parking.features.storedRoute.StoredRoutePresenter

@Module(includes = [NavigatorModule::class])
abstract class PresenterModule {
    /**
     * None of these bindings has a scope annotation, so every injection creates a fresh presenter
     * instead of sharing one per ViewComponent.
     */
    @Binds
    abstract fun provideActionSelectorPresenter(presenter: ActionSelectorPresenter): ActionSelectorMvp.Presenter

    @Binds
    abstract fun provideParkingPresenter(presenter: ParkingPresenter): ParkingMvp.Presenter

    @Binds
    abstract fun provideParkingHistoryPresenter(presenter: ParkingHistoryPresenter): ParkingHistoryMvp.Presenter

    @Binds
    abstract fun provideRegisterCodePresenter(presenter: RegisterCodePresenter): RegisterCodeMvp.Presenter

    @Binds
    abstract fun provideCostCenterSearchPresenter(presenter: AutoCompleteSearchPresenter): AutoCompleteSearchMvp.Presenter

    @Binds
    abstract fun provideDriverSelectorPresenter(presenter: DriverSelectorPresenter): DriverSelectorMvp.Presenter

    @Binds
    abstract fun provideStoredRoutePresenter(presenter: StoredRoutePresenter): StoredRouteMvp.Presenter

    @Binds
    abstract fun provideSettingsPresenter(presenter: SettingsPresenter): SettingsMvp.Presenter

    @Binds
    abstract fun provideRoutesPresenter(presenter: RoutesPresenter): RoutesMvp.Presenter
}
