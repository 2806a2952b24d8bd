package hu.gallaren.parking.core.dagger.contextModules

import android.content.Context

/**
 * What NavigatorModule provides to each ViewComponent, built from the module's context.
 */
class AppNavigator(context: Context)
