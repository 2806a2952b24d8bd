/*
 * Dagger module that binds AppNavigator to the Context it was built with.
 */
package hu.gallaren.parking.core.dagger.contextModules

import android.content.Context
import dagger.Module
import dagger.Provides

@Module
class NavigatorModule(
    private val context: Context
) {
    /**
     * Unscoped, so each injection gets a new AppNavigator.
     */
    @Provides
    fun provideHomeNavigator(): AppNavigator {
        return AppNavigator(context)
    }
}
