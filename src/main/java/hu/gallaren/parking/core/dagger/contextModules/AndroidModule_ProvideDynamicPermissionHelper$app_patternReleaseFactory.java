/*
 * Dagger factory that supplies a DynamicPermissionHelper from an AndroidModule. get forwards to
 * the static provide method, which calls the module and sends the result through
 * checkNotNullFromProvides, so a null helper fails at once.
 */
package hu.gallaren.parking.core.dagger.contextModules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hu.gallaren.parking.features.utils.DynamicPermissionHelper;

public final class AndroidModule_ProvideDynamicPermissionHelper$app_patternReleaseFactory implements Factory<DynamicPermissionHelper> {
  private final AndroidModule module;

  public AndroidModule_ProvideDynamicPermissionHelper$app_patternReleaseFactory(
      AndroidModule module) {
    this.module = module;
  }

  @Override
  public DynamicPermissionHelper get() {
    // The module method runs on every get, so whether callers share one helper depends on that
    // method or on scoping around this factory.
    return provideDynamicPermissionHelper$app_patternRelease(module);
  }

  public static AndroidModule_ProvideDynamicPermissionHelper$app_patternReleaseFactory create(
      AndroidModule module) {
    return new AndroidModule_ProvideDynamicPermissionHelper$app_patternReleaseFactory(module);
  }

  public static DynamicPermissionHelper provideDynamicPermissionHelper$app_patternRelease(
      AndroidModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDynamicPermissionHelper$app_patternRelease());
  }
}
