/*
 * Dagger factory that supplies a cache directory as a File from an AndroidModule. get forwards to
 * the static provide method, which calls the module and rejects a null result through
 * checkNotNullFromProvides.
 */
package hu.gallaren.parking.core.dagger.contextModules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

public final class AndroidModule_ProvideCacheDir$app_patternReleaseFactory implements Factory<File> {
  private final AndroidModule module;

  public AndroidModule_ProvideCacheDir$app_patternReleaseFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public File get() {
    // No caching here, so each call reaches the module again.
    return provideCacheDir$app_patternRelease(module);
  }

  public static AndroidModule_ProvideCacheDir$app_patternReleaseFactory create(
      AndroidModule module) {
    return new AndroidModule_ProvideCacheDir$app_patternReleaseFactory(module);
  }

  public static File provideCacheDir$app_patternRelease(AndroidModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCacheDir$app_patternRelease());
  }
}
