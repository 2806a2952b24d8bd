/*
 * Dagger factory that supplies an AppNavigator from a NavigatorModule's provideHomeNavigator
 * method. get routes through the static method, which calls the module and rejects a null result
 * through checkNotNullFromProvides.
 */
package hu.gallaren.parking.core.dagger.contextModules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigatorModule_ProvideHomeNavigatorFactory implements Factory<AppNavigator> {
  private final NavigatorModule module;

  public NavigatorModule_ProvideHomeNavigatorFactory(NavigatorModule module) {
    this.module = module;
  }

  @Override
  public AppNavigator get() {
    return provideHomeNavigator(module);
  }

  public static NavigatorModule_ProvideHomeNavigatorFactory create(NavigatorModule module) {
    return new NavigatorModule_ProvideHomeNavigatorFactory(module);
  }

  public static AppNavigator provideHomeNavigator(NavigatorModule instance) {
    // Runs on every get, so no navigator is reused unless the module or outside scoping reuses it.
    return Preconditions.checkNotNullFromProvides(instance.provideHomeNavigator());
  }
}
