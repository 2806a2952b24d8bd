/*
 * Dagger factory that gets AppPrefs from an AndroidModule. get delegates to the static provide
 * method, which calls the module's method and passes the result through checkNotNullFromProvides.
 * A null from the module therefore fails at this point instead of reaching whatever injects the
 * prefs.
 */
package hu.gallaren.parking.core.dagger.contextModules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideAppPrefs$app_patternReleaseFactory implements Factory<AppPrefs> {
  private final AndroidModule module;

  public AndroidModule_ProvideAppPrefs$app_patternReleaseFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public AppPrefs get() {
    return provideAppPrefs$app_patternRelease(module);
  }

  public static AndroidModule_ProvideAppPrefs$app_patternReleaseFactory create(
      AndroidModule module) {
    return new AndroidModule_ProvideAppPrefs$app_patternReleaseFactory(module);
  }

  public static AppPrefs provideAppPrefs$app_patternRelease(AndroidModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppPrefs$app_patternRelease());
  }
}
