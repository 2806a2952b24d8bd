/*
 * Root Dagger graph built from AndroidModule and the modules it includes. It is scoped @Singleton,
 * so singleton bindings are created once per component instance. Objects the framework creates
 * (fragment dependency wrappers, services, a comment provider) get their fields injected here.
 * plus hands out a ViewComponent bound to a caller-supplied NavigatorModule.
 */
package hu.gallaren.parking.core.dagger

import dagger.Component
import hu.gallaren.mtv.fragment.BaseDialogFragment
import hu.gallaren.parking.BaseFragment
import hu.gallaren.parking.core.dagger.contextModules.AndroidModule
import hu.gallaren.parking.core.dagger.contextModules.NavigatorModule
import hu.gallaren.parking.features.comment.CommentInteractorProvider
import hu.gallaren.parking.features.fcm.FirebaseMessagingService
import hu.gallaren.parking.features.fcm.StopParkingService
import javax.inject.Singleton

@Component(
    modules = [
        AndroidModule::class
    ]
)
@Singleton
interface ApplicationComponent {
    /**
     * Each call yields a new subcomponent with its own ActivityScope cache, and that subcomponent
     * sees every binding in this graph.
     */
    operator fun plus(navigationModule: NavigatorModule): ViewComponent
    fun inject(dependencyWrapper: BaseFragment.DependencyWrapper)
    fun inject(dependencyWrapper: BaseDialogFragment.DependencyWrapper)
    fun inject(service: StopParkingService)
    fun inject(service: FirebaseMessagingService)
    fun inject(provider: CommentInteractorProvider)
}
